/*
 * Builds the SessionInfo that TokenInterceptor reads the token from, using the Application,
 * SpInfoProvider, ApiClient and ApiInterceptor looked up by class. AppModule keeps it as a single,
 * so HttpClientFactory and the view models share one instance.
 */
package app.di

import android.app.Application
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.network.api.ApiClient
import app.network.api.ApiInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalDataSourceFactory: Function2<Scope, ParametersHolder, SessionInfo> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SessionInfo {
        return SessionInfo(scope.get(Application::class,null,null),scope.get(
                SpInfoProvider::class,null,null),
                scope.get(ApiClient::class, null, null),
                scope.get(ApiInterceptor::class, null, null))
    }
}
