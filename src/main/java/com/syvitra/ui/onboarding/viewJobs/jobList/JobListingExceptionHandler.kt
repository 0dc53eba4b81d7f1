/*
 * Turns any uncaught exception from the exchange-rate coroutine into a generic error posted to the
 * view model's _getCurrencyRate, so the rate request still ends with a result. The key passed in
 * decides which context slot the handler fills.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

import com.syvitra.utils.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class JobListingExceptionHandler(key: CoroutineContext.Key<*>, val viewModel: JobListingViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._getCurrencyRate.postValue(Resource.error("Something went wrong", null))
    }
}
