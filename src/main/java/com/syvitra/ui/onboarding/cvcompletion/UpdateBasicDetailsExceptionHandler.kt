/*
 * Catches failures thrown inside the updateBasicDetails coroutine and posts a fixed generic error
 * to _updateDetails. It discards the cause and, unlike the other handlers, leaves progress alone.
 */
package com.syvitra.ui.onboarding.cvcompletion

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateBasicDetailsExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: CVCompletionViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._updateDetails.postValue(Resource.error("Something went wrong", null))
    }
}
