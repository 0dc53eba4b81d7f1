/*
 * Hilt-injected ViewModel that loads a job's details, a currency list and a currency exchange rate
 * through the repository. Each load launches in viewModelScope, posts a loading Resource, then
 * posts success with the response body or a Retrofit error built from the error body. Each call
 * has its own exception handler that posts a generic error to the matching stream, so a thrown
 * exception also ends in an error state instead of staying on loading. The rate goes through
 * SingleLiveData, the other two through MutableLiveData.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.currencyListResponse.CurrencyListResponse
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class JobDetailsViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) : ViewModel(){
    /**
     * Mutable backing stream; internal, so code in the module can post to it while the UI reads
     * the _getJobDetails view.
     */
    internal val getJobDetails: MutableLiveData<Resource<JobDetail>> = MutableLiveData()
    internal val getCurrencyList: MutableLiveData<Resource<CurrencyListResponse>> = MutableLiveData()
    internal val getCurrencyRate: SingleLiveData<Resource<CurrencyExchangeResponse>> = SingleLiveData()

    /**
     * Only reached when the job details coroutine throws; the exception itself is dropped and a
     * fixed message is posted.
     */
    private val exceptionHandlerGetJobDetl: CoroutineExceptionHandler =object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) ,
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
             getJobDetails.postValue(Resource.error("Something went wrong", null))
        }
    }
    private val exceptionHandlerGetCurrencyList: CoroutineExceptionHandler =object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) ,
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
             getCurrencyList.postValue(Resource.error("Something went wrong", null))
        }
    }
    private val exceptionHandlerGetCurrencyRate: CoroutineExceptionHandler =object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) ,
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            getCurrencyRate.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * Read-only views; the rate view keeps the SingleLiveData type rather than widening to
     * LiveData.
     */
    val _getCurrencyRate: SingleLiveData<Resource<CurrencyExchangeResponse>>
        get() = getCurrencyRate

    val _getJobDetails: LiveData<Resource<JobDetail>>
        get() = getJobDetails

    val _getCurrencyList: LiveData<Resource<CurrencyListResponse>>
        get() = getCurrencyList
    fun getJobDetailsApi(
        body: JsonObject
    )= viewModelScope.launch(exceptionHandlerGetJobDetl)  {
        // postValue hands the value to the main thread, so if the result is posted before that
        // runs, observers may see only the result and never loading.
        getJobDetails.postValue(Resource.loading(null))

        val response = mainRepositoryClass.getJobDetailsPublic(body)
        // A non-2xx response does not throw, so it is reported through errorRetrofit; a successful
        // response can still carry a null body.
        if(response.isSuccessful) {
            getJobDetails.postValue(Resource.success(response.body()))
        }else
            getJobDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }
    fun getCurrencyListApi(
        body: String
    )= viewModelScope.launch(exceptionHandlerGetCurrencyList)  {
        getCurrencyList.postValue(Resource.loading(null))

        val response = mainRepositoryClass.getCurrencies(body)
        if(response.isSuccessful) {
            getCurrencyList.postValue(Resource.success(response.body()))
        }else
            getCurrencyList.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }

    /**
     * Every call launches its own coroutine, so overlapping calls post results in completion
     * order, not request order.
     */
    fun getCurrencyRateApi(countryCode: String, language_id: String)= viewModelScope.launch(
        exceptionHandlerGetCurrencyRate)  {
        getCurrencyRate.postValue(Resource.loading(null))

        val response = mainRepositoryClass.getExchangeRateByCountryCode(countryCode,language_id)
        if(response.isSuccessful) {
            getCurrencyRate.postValue(Resource.success(response.body()))
        }else
            getCurrencyRate.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }

}
