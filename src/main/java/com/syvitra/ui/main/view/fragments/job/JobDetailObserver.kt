package com.syvitra.ui.main.view.fragments.job

import androidx.lifecycle.Observer

class JobDetailObserver<T>(private val function: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is JobDetailObserver<*> && function == other.function

    /**
     * Must agree with equals, so observers wrapping one function share a hash.
     */
    override fun hashCode(): Int = function.hashCode()
}
