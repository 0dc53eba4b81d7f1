/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash code come from the wrapped
 * lambda.
 */
package com.syvitra.ui.onboarding.auth.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SigninObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same lambda instance compare equal, so equality-based lookups, such
     * as removing an observer, match either wrapper. The other object must be both an Observer and
     * a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
