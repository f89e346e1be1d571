package di

import android.content.Context

/**
 * The result depends only on the constructor's context, never on either argument.
 */
class ContextValueLambdaAlt(private val context: Context) :
    (ub.a_2, rb.a_2) -> Context {

    override fun invoke(scope: ub.a_2, parameters: rb.a_2): Context {
        return context
    }
}
