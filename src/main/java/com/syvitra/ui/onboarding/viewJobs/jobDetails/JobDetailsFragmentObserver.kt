/*
 * Wraps a one-argument function as a LiveData Observer, so each value passed to onChanged goes
 * straight to that function.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function; equality and hash follow the wrapped function.
internal class JobDetailsFragmentObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    /**
     * Returns true only when other is both an Observer and a FunctionAdapter with an equal
     * delegate; null or any other object gives false.
     */
    override fun equals(other: Any?): Boolean { if (if (!(other is Observer<*>) || !(other is FunctionAdapter)) false else (functionDelegate == other.functionDelegate))  {
        return (true)
    } else {
        return (false)
    }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int { return functionDelegate.hashCode()}

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
