/*
 * Wraps a function as a LiveData Observer that passes each value straight to it; equality and hash
 * code follow the wrapped function, so wrappers around one function match.
 */
package com.syvitra.ui.englishLevelTest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any other observer exposing a function delegate is equal exactly when both delegates are
        // equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate().equals(other.getFunctionDelegate())
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
