/*
 * Enumerates three states, in ordinal order SUCCESS, ERROR, LOADING.
 */
package com.syvitra.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
