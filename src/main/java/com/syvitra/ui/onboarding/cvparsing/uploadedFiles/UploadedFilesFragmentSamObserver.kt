/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class UploadedFilesFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
