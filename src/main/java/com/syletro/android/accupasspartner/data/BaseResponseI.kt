package com.syletro.android.accupasspartner.data

/**
 * Common status fields that every response body overrides as constructor properties.
 */
abstract class BaseResponseI {
    abstract val IsSuccess: Boolean
    abstract val StatusCode: Int
}
