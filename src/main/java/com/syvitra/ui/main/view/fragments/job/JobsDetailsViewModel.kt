/*
 * Runs six remote calls (a currency rate by country code or by country id, job details, a job
 * application, the currency list, a reply to an interview invite, and a Twilio token) and
 * publishes each result as a Resource stream. Every call method launches in viewModelScope, posts
 * loading, awaits the repository's Retrofit Response, then posts success with the body or
 * errorRetrofit with the error body. Each stream has its own CoroutineExceptionHandler, so a
 * thrown exception becomes a generic error on that stream only. Both currency-rate methods feed
 * the same stream, so observers cannot tell which request a result came from.
 */
package com.syvitra.ui.main.view.fragments.job

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.applyJobResponse.ApplyJobResponse
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.currencyListResponse.CurrencyListResponse
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.data.model.twilioToken.TwilioTokenResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the repository injected, so fragments must obtain it through Hilt's view
 * model support rather than constructing it.
 */
@HiltViewModel
class JobsDetailsViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {

    //CALL GET CURRENCY RATE API
    private val getCurrencyRate: SingleLiveData<Resource<CurrencyExchangeResponse>> =
        SingleLiveData()
    /**
     * Shared by getCurrencyRateApi and getCurrencyRateApiById, since both post into
     * getCurrencyRate.
     */
    private val exceptionHandlerGetCurrencyRate = CoroutineExceptionHandler { _, _ ->
        getCurrencyRate.postValue(Resource.error("Something went wrong", null))
    }

    //CALL GET JOB DETAILS API
    private val jobDetail: MutableLiveData<Resource<JobDetail>> = MutableLiveData()
    /**
     * Catches exceptions thrown inside the launched block, such as network failures, which never
     * produce a Response, and turns them into an error with null data.
     */
    private val exceptionHandlerGetjobDetail = CoroutineExceptionHandler { _, _ ->
        jobDetail.postValue(Resource.error("Something went wrong", null))
    }

    //CALL APPLY JOB API
    private val applyJob: MutableLiveData<Resource<ApplyJobResponse>> = MutableLiveData()
    private val exceptionHandlerGetapplyJob = CoroutineExceptionHandler { _, _ ->
        applyJob.postValue(Resource.error("Something went wrong", null))
    }

    //CALL GET CURRENCY LIST API
    private val getCurrencyList: MutableLiveData<Resource<CurrencyListResponse>> = MutableLiveData()
    private val exceptionHandlerGetCurrencyList = CoroutineExceptionHandler { _, _ ->
        getCurrencyList.postValue(Resource.error("Something went wrong", null))
    }

    //CALL ACCEPT REJECT INTERVIEW INVITE API
    private val acceptRejectInterviewInvite: MutableLiveData<Resource<SuccessResponse>> = MutableLiveData()
    private val exceptionHandlerAcceptRejectInterviewInvite = CoroutineExceptionHandler { _, _ ->
        acceptRejectInterviewInvite.postValue(Resource.error("Something went wrong", null))
    }

    //CALL GET TWILIO TOKEN API
    private val twilioTokenObserver: MutableLiveData<Resource<TwilioTokenResponse>> = MutableLiveData()
    private val exceptionHandlerTwilioTokenObserver = CoroutineExceptionHandler { _, _ ->
        twilioTokenObserver.postValue(Resource.error("Something went wrong", null))
    }


    //GET CURRENCY RATE MODEL
    val _getCurrencyRate: SingleLiveData<Resource<CurrencyExchangeResponse>> get() = getCurrencyRate

    //GET JOB DETAILS
    val _jobDetail: MutableLiveData<Resource<JobDetail>> get() = jobDetail

    /**
     * Exposed as MutableLiveData, unlike the read-only LiveData properties below, so callers
     * outside this class can also post values into it.
     */
    val _applyJob: MutableLiveData<Resource<ApplyJobResponse>> get() = applyJob

    /**
     * Typed as read-only LiveData, so only this class can post currency-list results.
     */
    val _getCurrencyList: LiveData<Resource<CurrencyListResponse>> get() = getCurrencyList

    val _acceptRejectInterviewInvite: LiveData<Resource<SuccessResponse>> get() = acceptRejectInterviewInvite

    val _twilioTokenObserver: LiveData<Resource<TwilioTokenResponse>> get() = twilioTokenObserver

    // call getCurrencyRateApi method
    fun getCurrencyRateApi(countryCode: String, language_id: String) =
        viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
            // Loading is posted before the request. Because postValue only dispatches the latest
            // value when several arrive before the main thread runs, a very fast reply can hide
            // the loading state.
            getCurrencyRate.postValue(Resource.loading(null))
            // Suspends until the reply arrives. Only transport failures throw; HTTP error codes
            // come back as an unsuccessful Response.
            val response = mainRepositoryClass.getExchangeRateByCountryCode(countryCode ,language_id)
            // isSuccessful is true only for HTTP status codes 200 to 299.
            if (response.isSuccessful) {
                // body() can be null even on success, for example on a 204 reply, so observers may
                // receive success with null data.
                getCurrencyRate.postValue(Resource.success(response.body()))
            } else {
                // The raw error body goes to Resource.errorRetrofit, so turning it into a message
                // is left to Resource.
                getCurrencyRate.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    // CALL GET CURRENCY BY COUNTRY ID API
    fun getCurrencyRateApiById(countryId: String, language_id: String) =
        viewModelScope.launch(exceptionHandlerGetCurrencyRate) {
            getCurrencyRate.postValue(Resource.loading(null))
            // Same flow as getCurrencyRateApi, differing only in the repository lookup key.
            val response = mainRepositoryClass.getExchangeRateByCountryId(countryId ,language_id)
            if (response.isSuccessful) {
                getCurrencyRate.postValue(Resource.success(response.body()))
            } else {
                getCurrencyRate.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }


    //CALL GET JOB DETAILS API
    fun getJobDetails(token: String, body: JsonObject) =
        viewModelScope.launch(exceptionHandlerGetjobDetail) {
            jobDetail.postValue(Resource.loading(null))
            // The token and JSON body are forwarded unchanged; building the request body is left
            // to the caller.
            val response = mainRepositoryClass.getJobDetails(token,body)
            if (response.isSuccessful) {
                jobDetail.postValue(Resource.success(response.body()))
            } else {
                jobDetail.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    //CALL APPLY JOB API
    fun applyJobApi(token: String, body: JsonObject) =
        viewModelScope.launch(exceptionHandlerGetapplyJob) {
            applyJob.postValue(Resource.loading(null))
            // If this is called twice, both coroutines run, and whichever reply posts last is what
            // observers see.
            val response = mainRepositoryClass.applyJob(token, body)
            if (response.isSuccessful) {
                applyJob.postValue(Resource.success(response.body()))
            } else {
                applyJob.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    //CALL GET CURRENCIES LIST API
    fun getCurrencyListApi(body: String) =
        viewModelScope.launch(exceptionHandlerGetCurrencyList) {
            getCurrencyList.postValue(Resource.loading(null))
            // The single String argument is passed straight to the repository.
            val response = mainRepositoryClass.getCurrencies(body)
            if (response.isSuccessful) {
                getCurrencyList.postValue(Resource.success(response.body()))
            } else {
                getCurrencyList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    //CALL ACCEPT OR REJECT INTERVIEW INVITE API
    fun acceptRejectInterviewInviteApi(body: JsonObject, token: String) =
        viewModelScope.launch(exceptionHandlerAcceptRejectInterviewInvite) {
            acceptRejectInterviewInvite.postValue(Resource.loading(null))
            // The method takes the body first, but the repository takes the token first, so the
            // arguments are swapped here.
            val response = mainRepositoryClass.callAcceptRejectInterviewInvite(token, body)
            if (response.isSuccessful) {
                acceptRejectInterviewInvite.postValue(Resource.success(response.body()))
            } else {
                acceptRejectInterviewInvite.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    // CALL GET TWILIO TOKEN API
    fun getTwilioToken(body: JsonObject, token:String) =
        viewModelScope.launch(exceptionHandlerTwilioTokenObserver) {
            twilioTokenObserver.postValue(Resource.loading(null))
            // As in acceptRejectInterviewInviteApi, the argument order is swapped from (body,
            // token) to (token, body) for the repository call.
            val response = mainRepositoryClass.getTwilioToken(token,body)
            if (response.isSuccessful) {
                twilioTokenObserver.postValue(Resource.success(response.body()))
            } else {
                twilioTokenObserver.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

}
