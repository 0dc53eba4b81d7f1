package com.syvitra.ui.onboarding.cvcompletion

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed only on getBasicDetails. Any failure clears the progress flag and posts a fixed
 * generic error, and the cause is discarded.
 */
class BasicDetailsExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: CVCompletionViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.progress.postValue(false)
        viewModel._basicDetails.postValue(Resource.error("Something went wrong", null))
    }
}
