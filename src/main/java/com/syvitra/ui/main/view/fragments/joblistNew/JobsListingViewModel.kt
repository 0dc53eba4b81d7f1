/*
 * Holds the job list screen's data: a paged job stream from the repository and two one-shot
 * requests whose results go into observable holders. Each request posts loading, then success with
 * the body or an error built from the error body. Exceptions thrown inside a request skip those
 * posts and reach a handler that posts a generic error to the same holder.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.jobs.DataX
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class JobsListingViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {
    /**
     * The JVM getter name is set explicitly, so Java callers reach this holder as
     * get_getCurrencyRate.
     */
    @get:JvmName("get_getCurrencyRate")
    val getCurrencyRate = SingleLiveData<Resource<CurrencyExchangeResponse>>()

    @get:JvmName("get_getGuidingPopupStatus")
    val getGuidingPopupStatus = SingleLiveData<Resource<SuccessResponse>>()

    /**
     * Each call builds a new stream from the repository; cachedIn keeps its loaded pages within
     * viewModelScope so collectors can share them across configuration changes.
     */
    fun getJobList(
        callbacks: ApiExtraDataCallbacks,
        token: String,
        language_id: String,
        search_by: String,
        is_open_jobs: Int,
        is_matched_jobs: String
    ): Flow<PagingData<DataX>> {
        var result = mainRepositoryClass.getJobsListResultStream(
            callbacks,
            token,
            language_id,
            search_by,
            is_open_jobs,
            is_matched_jobs
        ).cachedIn(viewModelScope)
        return result
    }
    /**
     * The country-code and country-id lookups both post to getCurrencyRate, so when both run,
     * observers see whichever result is posted last.
     */
    fun getCurrencyRateApi(countryCode: String, language_id: String): Job = viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
        getCurrencyRate.postValue(Resource.loading(null))
        val res = mainRepositoryClass.getExchangeRateByCountryCode(countryCode, language_id)
        // A non-2xx response gives Resource.errorRetrofit with the error body; a thrown exception,
        // such as a network failure, goes to exceptionHandlerGetCurrencyRate instead.
        if (res.isSuccessful) {
            getCurrencyRate.postValue(Resource.success(res.body()))
        } else
            getCurrencyRate.postValue(Resource.errorRetrofit(res.errorBody(), null))
    }
    fun getCurrencyRateApiById(countryId: String, language_id: String): Job = viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
        getCurrencyRate.postValue(Resource.loading(null))
        val res = mainRepositoryClass.getExchangeRateByCountryId(countryId, language_id)
        if (res.isSuccessful) {
            getCurrencyRate.postValue(Resource.success(res.body()))
        } else
            getCurrencyRate.postValue(Resource.errorRetrofit(res.errorBody(), null))
    }
    /**
     * Shares its name with the getGuidingPopupStatus property, which holds this call's result.
     */
    fun getGuidingPopupStatus(token: String, body: JsonObject): Job = viewModelScope.launch(exceptionHandlerGetGuidingPopupStatus) {
        getGuidingPopupStatus.postValue(Resource.loading(null))
        val res = mainRepositoryClass.getGuidingPopupStatus(token, body)
        if (res.isSuccessful) {
            getGuidingPopupStatus.postValue(Resource.success(res.body()))
        } else
            getGuidingPopupStatus.postValue(Resource.errorRetrofit(res.errorBody(), null))
    }
    /**
     * These are declared after the functions, but functions run only after construction, so the
     * handlers are set by the time any launch uses them.
     */
    private val exceptionHandlerGetCurrencyRate = CurrencyRateExceptionHandler(this)
    private val exceptionHandlerGetGuidingPopupStatus = GuidingPopupStatusExceptionHandler(this)

}
