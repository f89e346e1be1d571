/*
 * Success flag and status code that every response subclass must supply.
 */
package com.syletro.android.accupasspartner.data

abstract class BaseResponseI {
    abstract val isSuccess: Boolean
    abstract val statusCode: Int
}
