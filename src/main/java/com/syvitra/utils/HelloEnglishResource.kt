package com.syvitra.utils

/**
 * Resource for the Hello English calls: the failure text is carried in `error`.
 */
data class HelloEnglishResource<out T>(val status: Status, val data: T?, val error: String?) {

    companion object {

        fun <T> success(data: T?): HelloEnglishResource<T> =
            HelloEnglishResource(Status.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?): HelloEnglishResource<T> =
            HelloEnglishResource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): HelloEnglishResource<T> =
            HelloEnglishResource(Status.LOADING, data, null)
    }
}
