/*
 * Callback that passes a single integer value to the implementer.
 */
package com.syvitra.callbacks

interface NoInternetConnectionInterface {
    fun noInternetCallbackValue(value: Int)
}
