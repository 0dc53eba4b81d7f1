/*
 * Gives the job-list screen a paged job stream and currency exchange rates, both fetched through
 * the injected repository. getMyJobList builds a fresh paging Flow on every call and caches it in
 * viewModelScope, so collectors share the loaded pages until the ViewModel is cleared. Both rate
 * lookups publish loading, then success or a Retrofit error, to the same SingleLiveData, so
 * observers cannot tell which lookup produced a result. An exception thrown inside either
 * coroutine becomes a generic error through the shared handler.
 */
package com.syvitra.ui.main.view.fragments.myJobs

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.syvitra.callbacks.MyJobsApiExtraDataCallbacks
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.myJobs.MyJobDto
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MyJobListingViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) :
    ViewModel() {

    private  lateinit var currentSearchResult: Flow<PagingData<MyJobDto>>;

    private val getCurrencyRate = SingleLiveData<Resource<CurrencyExchangeResponse>>()
    /**
     * Public accessor that returns the same SingleLiveData instance and does not copy it.
     */
    val _getCurrencyRate get() = getCurrencyRate
    fun getMyJobList( callbacks: MyJobsApiExtraDataCallbacks,
                      token: String, language_id: String): Flow<PagingData<MyJobDto>> {

    // The callbacks go into the paging stream, which reports list totals and subscription flags on
    // each successful page.
    val newResult = mainRepositoryClass.getMyJobListResultStream(callbacks = callbacks, token, language_id)
        .cachedIn(viewModelScope)
    currentSearchResult = newResult
    return newResult
}
    //_________getCurrencyRate Api
    private val exceptionHandlerGetCurrencyRate = CoroutineExceptionHandler { coroutineContext, throwable ->
        run {
            // Uses postValue because the handler is not guaranteed to run on the main thread.
            getCurrencyRate.postValue(Resource.error("Something went wrong", null))
        }
    }
     fun getCurrencyRateApi(countryCode:String,language_id:String)= viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
        // Loading is posted first, so observers see it before the network result.
        getCurrencyRate.postValue(Resource.loading(null))
        mainRepositoryClass.getExchangeRateByCountryCode(
            countryCode = countryCode,
            languageId = language_id
        ).let {
            if (it.isSuccessful) {
                getCurrencyRate.postValue(Resource.success(it.body()))
            } else getCurrencyRate.postValue(
                Resource.errorRetrofit(
                    it.errorBody(),
                    null
                )
            )
        }
    }

    /**
     * Identical to getCurrencyRateApi except that the country id goes into the repository argument
     * named countryCode.
     */
    fun getCurrencyRateApiById(countryId:String, language_id:String)= viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
        getCurrencyRate.postValue(Resource.loading(null))
        mainRepositoryClass.getExchangeRateByCountryId(
            countryCode = countryId,
            languageId = language_id
        ).let {
            if (it.isSuccessful) {
                getCurrencyRate.postValue(Resource.success(it.body()))
            } else getCurrencyRate.postValue(
                Resource.errorRetrofit(
                    it.errorBody(),
                    null
                )
            )
        }
    }


}
