/*
 * Runs four onboarding requests (verify OTP, resend OTP, edit email, update the PT popup) and
 * reports each one to the UI as a LiveData stream of Resource states. Each public method launches
 * a coroutine in viewModelScope, posts loading, awaits a repository call and then posts either
 * success with the response body or an error built from the error body. Every request has its own
 * MutableLiveData and its own CoroutineExceptionHandler, so a thrown exception becomes a generic
 * error on that request's stream only. The requests do not depend on each other, and calling one
 * again posts a new loading and result on the same stream.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.UserData
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.dataNew.REPOSITORY.MyUserPreferencesRepository
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class VerificationViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass,
   private  val userPreferencesRepository: MyUserPreferencesRepository
) : ViewModel() {

    /**
     * The mutable field is private, so only this class posts states; observers get the read-only
     * LiveData getter below.
     */
    private val mutableVerifyOtp = MutableLiveData<Resource<UserData>>()
    val _verifyOtp: LiveData<Resource<UserData>>
        get() = mutableVerifyOtp

    private val mutableResendOtp = MutableLiveData<Resource<SuccessResponse>>()
    val _resendOtp: LiveData<Resource<SuccessResponse>>
        get() = mutableResendOtp

    private val mutableEditEmail = MutableLiveData<Resource<SuccessResponse>>()
    val _editEmail: LiveData<Resource<SuccessResponse>>
        get() = mutableEditEmail

    private val mutableUpdatePtpopup = MutableLiveData<Resource<SuccessResponse>>()
    val _updatePtpopup: LiveData<Resource<SuccessResponse>>
        get() = mutableUpdatePtpopup

    /**
     * Catches any exception the launched block throws, such as a failed network call, and turns it
     * into an error state instead of a crash; postValue is used because it can be called from any
     * thread.
     */
    private val exceptionHandlerVerifyOtp = CoroutineExceptionHandler { _, _ ->
        mutableVerifyOtp.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerResendOtp = CoroutineExceptionHandler { _, _ ->
        mutableResendOtp.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerEditEmail = CoroutineExceptionHandler { _, _ ->
        mutableEditEmail.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerPtPopup = CoroutineExceptionHandler { _, _ ->
        mutableUpdatePtpopup.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Returns the launched Job and passes the body map unchanged to the repository.
     */
    fun verifyOtp(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerVerifyOtp){
        mutableVerifyOtp.postValue(Resource.loading(null))
        val response = mainRepositoryClass.verifyOtp(body)
        if(response.isSuccessful){
            // A successful response can still have a null body, so a success state may carry null
            // data.
            mutableVerifyOtp.postValue(Resource.success(response.body()))
        }else{
            // A non-success HTTP status takes this branch; Resource.errorRetrofit builds the error
            // from the raw error body.
            mutableVerifyOtp.postValue(Resource.errorRetrofit(response.errorBody(),null))
        }
    }

    fun resendOtp(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerResendOtp){
        mutableResendOtp.postValue(Resource.loading(null))
        val response = mainRepositoryClass.resendOtp(body)
        if(response.isSuccessful){
            mutableResendOtp.postValue(Resource.success(response.body()))
        }else{
            mutableResendOtp.postValue(Resource.errorRetrofit(response.errorBody(),null))
        }
    }

    fun editEmail(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerEditEmail){
        mutableEditEmail.postValue(Resource.loading(null))
        val response = mainRepositoryClass.editEmail(body)
        if(response.isSuccessful){
            mutableEditEmail.postValue(Resource.success(response.body()))
        }else{
            mutableEditEmail.postValue(Resource.errorRetrofit(response.errorBody(),null))
        }
    }

    /**
     * The token is passed to the repository as its own argument, separate from the body map.
     */
    fun updatePtPopup(token: String, body: Map<String, String>) = viewModelScope.launch(exceptionHandlerPtPopup){
        mutableUpdatePtpopup.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updatePTPopup(token,body)
        if(response.isSuccessful){
            mutableUpdatePtpopup.postValue(Resource.success(response.body()))
        }else{
            mutableUpdatePtpopup.postValue(Resource.errorRetrofit(response.errorBody(),null))
        }
    }
}
