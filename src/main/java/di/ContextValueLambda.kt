/*
 * Koin definition body for AppModule: whatever scope and parameters arrive, it returns the Context
 * captured at construction.
 */
package di

import android.content.Context

class ContextValueLambda(private val context: Context) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Context {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Context {
        return context
    }
}
