/*
 * Coroutine exception handler for the nationality view model's basic-details update: any exception
 * escaping a coroutine launched with it posts a generic error Resource to the model's
 * update-details LiveData.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality

import com.syvitra.utils.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectNationalityUpdateExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: SelectNationalityViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._updateDetails.postValue(Resource.error("Something went wrong", null))
    }
}
