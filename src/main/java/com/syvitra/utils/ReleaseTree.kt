package com.syvitra.utils

import timber.log.Timber

/**
 * Timber tree for release builds. It drops every priority, including errors.
 */
class ReleaseTree : Timber.Tree() {
    // Release builds discard all log output
    override fun log(priority: Int,tag: String?,message: String,t: Throwable?){
    }
}
