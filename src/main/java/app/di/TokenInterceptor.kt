package app.di

import app.data.SessionInfo
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the client identification and session token headers to every request. */
class TokenInterceptor(val tokenStore: SessionInfo): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a token changed in SessionInfo applies to the next call.
        val token =  tokenStore.getToken()
        val updatedRequest = chain.request().newBuilder()
            .addHeader("Browser", "Ticketdesk_APP")
            .addHeader("Token",  token)
            .build()

        return chain.proceed(updatedRequest)
    }
}
