/*
 * Lets a plain function be registered as a LiveData Observer by passing each changed value
 * straight to it.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function:(Any?)->Unit):Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * The hash follows the wrapped function, so it agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
