/*
 * Coroutine exception handler for the nationality view model's country-list request: any exception
 * escaping a coroutine launched with it posts a generic error Resource to the model's countries
 * LiveData.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality

import com.syvitra.utils.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SelectNationalityCountriesExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: SelectNationalityViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._countries.postValue(Resource.error("Something went wrong", null))
    }
}
