/*
 * Coroutine exception handler that turns any uncaught failure in the work experience check
 * coroutine into a generic error posted to the view model's _workExpCheck field, dropping the
 * exception's details.
 */
package com.syvitra.dataNew.viewModel

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WorkExpCheckExceptionHandler(private val viewModel: MyProfileHiltViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._workExpCheck.postValue(Resource.error("Something went wrong", null))
    }
}
