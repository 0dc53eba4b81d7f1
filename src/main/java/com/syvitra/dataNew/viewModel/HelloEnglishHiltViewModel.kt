/*
 * Wraps four Hello English network calls from MainRepositoryClass and publishes each call's state
 * as a Resource through its own LiveData. Each public method launches a coroutine in
 * viewModelScope that posts loading, awaits the repository call, then posts either success with
 * the Retrofit body or errorRetrofit with the error body. An exception thrown inside a call is
 * caught by that call's CoroutineExceptionHandler, which posts a generic error to the same
 * LiveData. The four flows share no state, so they can run in any order or at the same time.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.HEKeysResponse
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.helloEnglish.fetchTestScoreRes
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HelloEnglishHiltViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {

    /**
     * Each endpoint owns one mutable holder, and only this class writes to it; observers read the
     * LiveData views below.
     */
    private val heKeysResponse = MutableLiveData<Resource<HEKeysResponse>>()
    private val passcodeResponse = MutableLiveData<Resource<SuccessResponse>>()
    private val heScoreResponse = MutableLiveData<Resource<fetchTestScoreRes>>()
    private val heRefreshToken = MutableLiveData<Resource<SuccessResponse>>()

    /**
     * These getters return the private holders typed as LiveData, so observers cannot post values
     * themselves.
     */
    val _heKeysResponse: LiveData<Resource<HEKeysResponse>> get() = heKeysResponse // 1
    val _passcodeResponse: LiveData<Resource<SuccessResponse>> get() = passcodeResponse // 2
    val _heScoreResponse: LiveData<Resource<fetchTestScoreRes>> get() = heScoreResponse // 3
    val _heRefreshToken: LiveData<Resource<SuccessResponse>> get() = heRefreshToken // 4


    //exception-handler for api-1
    private val exceptionHandlerUsrDet = CoroutineExceptionHandler { coroutineContext, throwable ->
        heKeysResponse.postValue(Resource.error("Something went wrong", null))
    }
    //exception-handler for api-2
    private val exceptionHandlerCheReqEdu =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            passcodeResponse.postValue(Resource.error("Something went wrong", null))
        }
    //exception-handler for api-3
    private val exceptionHandlerCandRes = CoroutineExceptionHandler { coroutineContext, throwable ->
        heScoreResponse.postValue(Resource.error("Something went wrong", null))
    }
    //exception-handler for api-4
    private val exceptionHandlerActJob = CoroutineExceptionHandler { coroutineContext, throwable ->
        heRefreshToken.postValue(Resource.error("Something went wrong", null))
    }

    // api-1
    fun getHEKeysResponse(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerUsrDet) {
            // Loading is posted before the request so observers can show progress. Because
            // postValue hands values to the main thread asynchronously, a fast response may
            // replace loading before observers receive it.
            heKeysResponse.postValue(Resource.loading(null))
            val response = mainRepositoryClass.fetchHelloEnglishKeys(token, body)
            // Retrofit treats only HTTP 2xx replies as successful; the body can still be null and
            // is passed on as is.
            if (response.isSuccessful) {
                heKeysResponse.postValue(Resource.success(response.body()))
            } else {
                // A non-2xx reply keeps the server's error body for Resource.errorRetrofit. A
                // thrown failure such as lost connectivity skips this branch and reaches the
                // handler's fixed message.
                heKeysResponse.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    // api-2
    fun fetchPasscode(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerCheReqEdu) {
            passcodeResponse.postValue(Resource.loading(null))
            val response = mainRepositoryClass.helloEnglishFetchPasscode(token, body)
            if (response.isSuccessful) {
                passcodeResponse.postValue(Resource.success(response.body()))
            } else {
                passcodeResponse.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    // api-3
    fun fetchHeScore(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerCandRes) {
            heScoreResponse.postValue(Resource.loading(null))
            val response = mainRepositoryClass.helloEnglishFetchScore(token, body)
            if (response.isSuccessful) {
                heScoreResponse.postValue(Resource.success(response.body()))
            } else {
                heScoreResponse.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    // api-4
    fun doHERefreshToken(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerActJob) {
            // Each call starts a new coroutine without cancelling earlier ones, so overlapping
            // calls post to the same LiveData in the order they complete.
            heRefreshToken.postValue(Resource.loading(null))
            val response = mainRepositoryClass.helloEnglishRefreshAccesstoken(token, body)
            if (response.isSuccessful) {
                heRefreshToken.postValue(Resource.success(response.body()))
            } else {
                heRefreshToken.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }


}
