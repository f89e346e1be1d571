/*
 * Builds an OkHttpClient that adds headers from the shared SessionInfo to each request through
 * TokenInterceptor, hands authentication challenges to ApiEventListener, and applies fixed
 * timeouts. AppModule registers it as a factory, so every lookup builds a new client.
 */
package app.di

import app.data.SessionInfo
import app.network.api.ApiEventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

object HttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {

        val tokenProvider = scope.get<SessionInfo>(SessionInfo::class, null, null)
        return OkHttpClient.Builder().apply {
            // Interceptors run in the order they are added, so at a raised level this logger would
            // print requests before TokenInterceptor adds its headers; at NONE it logs nothing.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            addInterceptor(interceptor)
            addInterceptor(TokenInterceptor(tokenProvider))
            // OkHttp calls the authenticator when a response comes back 401.
            authenticator(ApiEventListener())
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(25, TimeUnit.SECONDS)
            readTimeout(25, TimeUnit.SECONDS)
        }.build()

    }
}
