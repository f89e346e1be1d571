package app.network.api

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm

/** Signs request maps as JWT (HS256) with the configured key. */
class ApiInterceptor(private val config: ApiConfig) {
    fun sign(request: Map<String, Any>): String =
        JWT.create().withPayload(request).sign(Algorithm.HMAC256(config.signingKey))

    fun encode(request: Map<String, Any>): String = sign(request)
}
