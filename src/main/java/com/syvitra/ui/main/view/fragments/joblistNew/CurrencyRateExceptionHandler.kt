/*
 * Turns any exception that escapes a coroutine launched with this handler into a generic error
 * Resource posted to the view model's currency-rate data, so observers see a failure.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CurrencyRateExceptionHandler(val viewModel: JobsListingViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.getCurrencyRate.postValue(Resource.error("Something went wrong", null))

    }
}
