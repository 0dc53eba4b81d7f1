/*
 * Wraps a lambda as a LiveData observer whose equality and hash follow the wrapped function, so
 * two wrappers of the same lambda compare equal.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddWorkExperienceFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        // Only another observer that is also a function adapter can match, by comparing delegates;
        // anything else is unequal.
        if (other is Observer<*> && other is FunctionAdapter)
            return thisFun == other.getFunctionDelegate()

        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
