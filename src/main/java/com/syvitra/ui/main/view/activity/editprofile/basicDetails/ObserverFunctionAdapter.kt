/*
 * Adapts a one-argument function to a LiveData Observer, so each value is passed straight to that
 * function. Two wrappers around the same function instance compare equal and hash alike, so a
 * newly built wrapper matches an existing one wherever observers are found by equality.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality follows the wrapped function
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when its delegate equals this
     * one's, whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals above.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
