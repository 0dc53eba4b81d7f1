/*
 * Coroutine exception handler that turns any uncaught failure in the profile loading coroutine
 * into a generic error posted to the view model's _profile field, dropping the exception's
 * details.
 */
package com.syvitra.dataNew.viewModel

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileExceptionHandler(private val viewModel: MyProfileHiltViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._profile.postValue(Resource.error("Something went wrong", null))
    }
}
