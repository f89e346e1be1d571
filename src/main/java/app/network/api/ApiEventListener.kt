package app.network.api

import app.tracking.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Consulted by OkHttp on 401 replies: logs them and retries nothing. */
class ApiEventListener : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        Logger.logError("401 ${response.request.url}")
        return null
    }
}
