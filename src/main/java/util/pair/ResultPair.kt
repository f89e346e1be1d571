package util.pair

import ma.HttpRequest
import ma.HttpResponse

/**
 * Both request and response are nullable and must be checked separately.
 */
class ResultPair(val first: HttpRequest?, val second: HttpResponse?)
