/*
 * Wraps a Kotlin lambda as a LiveData Observer, so each changed value goes straight to that
 * lambda.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EducationDetailsObserver (private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers are equal when they are the same object or hold equal functions, so an observer
     * built from the same lambda matches on removal.
     */
    override fun equals(other: Any?): Boolean {
        if (
            this === other ||
            (
                    other is Observer<*>
                            && other is FunctionAdapter
                            && functionDelegate == other.functionDelegate
                    )
        ) {
            return true
        } else {
            return false
        }
    }

    override fun getFunctionDelegate() = function

    /**
     * Hashes on the same function that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
