/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it. Equality and hashing
 * use only the wrapped function, so separate wrappers around one lambda compare equal.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WorkDetailsFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value) }
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
