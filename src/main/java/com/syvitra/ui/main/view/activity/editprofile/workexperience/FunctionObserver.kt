/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it; equality and hash
 * follow the wrapped function, so two wrappers of one lambda compare equal.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =other is Observer<*> && other is FunctionAdapter &&functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
