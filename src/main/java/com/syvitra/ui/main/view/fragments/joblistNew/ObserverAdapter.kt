/*
 * Wraps a lambda as a LiveData Observer and exposes that lambda as its function delegate, so
 * equality and hashing follow the wrapped lambda.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A new adapter around the same lambda instance compares equal, so LiveData's observer lookup
     * matches it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
