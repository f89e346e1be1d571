/*
 * Models a result as one of five states, each able to carry nullable data. The companion factories
 * return the base Resource<T> type, so callers can branch with an exhaustive when.
 */
package com.syletro.android.accupasspartner.data

sealed class Resource<T> {
    data class Loading<T>(val data: T?) : Resource<T>()
    data class Success<T>(val data: T?) : Resource<T>()
    data class Error<T>(val data: T?, val errorMsg: String) : Resource<T>()
    data class ErrorCode<T>(val data: T?, val errorCode: Int) : Resource<T>()

    /**
     * Unlike the other states, its data is typed R, so an error can carry a payload unrelated to
     * T.
     */
    data class ErrorOther<T, R>(val data: R?, val errorMsg: String) : Resource<T>()


    companion object {


        fun <T> loading(data: T?): Resource<T> {
            return Loading(data)
        }

        fun <T> success(data: T?): Resource<T> {
            return Success(data)
        }

        fun <T> error(data: T?, errorMsg: String): Resource<T> {
            return Error(data, errorMsg)
        }

        fun <T> error(): Resource<T> {
            return Error(null, "")
        }

        fun <T> error(errorMsg: String): Resource<T> {
            return Error(null, errorMsg)
        }

        fun <T> errorCode(errorCode: Int): Resource<T> {
            return ErrorCode(null, errorCode)
        }

        fun <T> errorCodeDefault(): Resource<T> {
            return ErrorCode(null, 0)
        }


        /**
         * T appears in no argument, so callers must give it explicitly or through the expected
         * type.
         */
        fun <T, R> errorOther(data: R?, errorMsg: String): Resource<T> {
            return ErrorOther(data, errorMsg)
        }

    }

}
