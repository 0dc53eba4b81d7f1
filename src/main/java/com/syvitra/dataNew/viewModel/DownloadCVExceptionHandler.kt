/*
 * Coroutine exception handler that turns any uncaught failure in the CV download coroutine into a
 * generic error posted to the view model's _downloadCV field, dropping the exception's details.
 */
package com.syvitra.dataNew.viewModel

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadCVExceptionHandler(private val viewModel: MyProfileHiltViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._downloadCV.postValue(Resource.error("Something went wrong", null))
    }
}
