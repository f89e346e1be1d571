package util.pair

import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse

/**
 * Both request and response are nullable and must be checked separately.
 */
class ResultPair(val first: HttpRequest?, val second: HttpResponse?)
