/*
 * Gives the job list screen a paged stream of jobs and runs the exchange-rate request. getJobList
 * builds a repository stream cached in viewModelScope. getCurrencyRateApi launches a request that
 * posts loading, then success or a Retrofit error, to _getCurrencyRate. Exceptions thrown inside
 * that launch reach JobListingExceptionHandler, which posts a generic error to the same LiveData.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.jobs.DataX
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class JobListingViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {
    private var currentSearchResult: Flow<PagingData<DataX>>? = null

    /**
     * Public so that the exception handler can post to it. Observers see loading first, then one
     * result.
     */
    val _getCurrencyRate = SingleLiveData<Resource<CurrencyExchangeResponse?>?>()

    /**
     * Keyed with CoroutineExceptionHandler, so launch uses this element as the handler for
     * uncaught exceptions.
     */
    private val exceptionHandlerGetCurrencyRate =
        JobListingExceptionHandler(
            CoroutineExceptionHandler, this
        )

    fun getJobList(
        callbacks: ApiExtraDataCallbacks,
        token: String,
        language_id: String,
        search_by: String,
        is_open_jobs: String
    ): Flow<PagingData<DataX>> {
        // Each call builds a fresh stream. cachedIn keeps the loaded pages in viewModelScope, so
        // collecting again after a configuration change reuses them.
        val newResult: Flow<PagingData<DataX>> =
            mainRepositoryClass.getJobListResultStream(
                callbacks,
                token,
                language_id,
                search_by,
                is_open_jobs
            )
                .cachedIn(viewModelScope)
        currentSearchResult = newResult
        return newResult
    }

    fun getCurrencyRateApi(countryCode: String, language_id: String) =
        viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
            _getCurrencyRate.postValue(Resource.loading(null))
            val responseBody =
                mainRepositoryClass.getExchangeRateByCountryCode(countryCode, language_id)
            // Non-2xx responses post errorRetrofit with the error body. Thrown exceptions skip
            // this branch and go to the handler.
            if (responseBody.isSuccessful) {
                _getCurrencyRate.postValue(Resource.success(responseBody.body()))
            } else {
                _getCurrencyRate.postValue(
                    Resource.errorRetrofit(
                        responseBody.errorBody(),
                        null
                    )
                )
            }
        }
}
