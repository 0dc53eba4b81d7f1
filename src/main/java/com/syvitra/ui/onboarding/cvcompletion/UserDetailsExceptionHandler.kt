package com.syvitra.ui.onboarding.cvcompletion

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed only on getUserDetails. Any failure clears the progress flag and posts a fixed
 * generic error, and the cause is discarded.
 */
class UserDetailsExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: CVCompletionViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.progress.postValue(false)
        viewModel._userDetails.postValue(Resource.error("Something went wrong", null))
    }
}
