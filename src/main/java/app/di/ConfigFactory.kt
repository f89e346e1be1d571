/*
 * Supplies the ApiConfig whose baseUrl ApiServiceFactory uses. It is built with ApiConfig's
 * no-argument constructor and shared as a single by AppModule.
 */
package app.di

import app.data.SpInfoProvider
import app.network.api.ApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactory : Function2<Scope, ParametersHolder, ApiConfig> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ApiConfig {

        scope.get<SpInfoProvider>(SpInfoProvider::class, null, null)

        return ApiConfig()

    }
}
