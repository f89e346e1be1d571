/*
 * Holds an optional OkHttp request and its optional response together.
 */
package util.pair

import okhttp3.Request
import okhttp3.Response

class ResultPair(val first: Request?, val second: Response?)
