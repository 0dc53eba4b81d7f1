package com.syvitra.utils

import okhttp3.ResponseBody

/**
 * A value with the state of the operation that produced it: SUCCESS with data, ERROR with a
 * message, or LOADING.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        /**
         * An error from a non-2xx Retrofit reply. The message is the raw error body (JSON with
         * "message" and "code"), which callers hand to ApiUtil or parse themselves; a missing
         * body gives a null message.
         */
        fun <T> errorRetrofit(errorBody: ResponseBody?, data: T?): Resource<T> =
            Resource(Status.ERROR, data, errorBody?.string())
    }
}
