/*
 * Coroutine exception handler for the gender screen's view model: any exception that escapes a
 * coroutine launched with it becomes a generic error Resource posted to the model's update-details
 * LiveData.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender

import com.syvitra.utils.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectGenderExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: SelectGenderViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._updateDetails.postValue(Resource.error("Something went wrong", null))
    }
}
