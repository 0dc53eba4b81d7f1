/*
 * A Hilt view model holds the fields of a CV creation form as LiveData and runs three repository
 * requests: updating basic details, fetching basic details and fetching user details. Each request
 * is launched in viewModelScope. It first posts a loading Resource, then posts success with the
 * response body or an error built from the error body, to its own result holder. Any exception
 * thrown by the repository call goes to a matching CoroutineExceptionHandler, which posts a
 * generic error instead. The caller reads the token with getToken first and passes it to each
 * request. The two fetch methods also share the progress flag.
 */
package com.syvitra.ui.onboarding.cvcreate

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CVCreateViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass)  :
    ViewModel()
{
    /**
     * Set to true before the request and to false after it in getBasicDetails and getUserDetails,
     * but not in updateBasicDetails. If both fetches overlap, the first to finish sets it to false
     * while the other is still running.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Each result holder receives loading first and then one success or error value from its
     * request or its exception handler.
     */
    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _basicDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _userDetails = SingleLiveData<Resource<MyProfileResponse>>()


    /**
     * The backing fields are exposed through getters of the same mutable type, so observers can
     * also write values into them.
     */
    private val _dob = MutableLiveData<String>()
    val dob: MutableLiveData<String> get() = _dob
    private val _genderId = MutableLiveData<Int>()
    val genderId: MutableLiveData<Int> get() = _genderId
    private val _introductionVideo = MutableLiveData<String>()
    val introductionVideo: MutableLiveData<String> get() = _introductionVideo
    private val _isPassportValid = MutableLiveData<Int>()
    val isPassportValid: MutableLiveData<Int> get() = _isPassportValid
    private val _streetAddress = MutableLiveData<String>()
    val streetAddress: MutableLiveData<String> get() = _streetAddress
    private val _numberOfDependents = MutableLiveData<String>()
    val numberOfDependents: MutableLiveData<String> get() = _numberOfDependents
    private val _getPreferredLocations = MutableLiveData<List<PreferredLocationsDto>>()
    val getPreferredLocations: MutableLiveData<List<PreferredLocationsDto>> get() = _getPreferredLocations
    private val _profilePicture = MutableLiveData<String>()
    val profilePicture: MutableLiveData<String> get() = _profilePicture
    private val _nationality = MutableLiveData<Int>()
    val nationality: MutableLiveData<Int> get() = _nationality
    private val _nationalityName = MutableLiveData<String>()
    val nationalityName: MutableLiveData<String> get() = _nationalityName
    private val _countryLivingInId = MutableLiveData<Int>()
    val countryLivingInId: MutableLiveData<Int> get() = _countryLivingInId
    private val _countryLivingInName = MutableLiveData<String>()
    val countryLivingInName: MutableLiveData<String> get() = _countryLivingInName
    private val _timezoneId = MutableLiveData<String>()
    val timezoneId: MutableLiveData<String> get() = _timezoneId
    private val _timezoneName = MutableLiveData<String>()
    val timezoneName: MutableLiveData<String> get() = _timezoneName
    private val _timezoneOffset = MutableLiveData<String>()
    val timezoneOffset: MutableLiveData<String> get() = _timezoneOffset
    private val _timezoneCode = MutableLiveData<String>()
    val timezoneCode: MutableLiveData<String>  get() = _timezoneCode
    /**
     * These three are public vars with no backing field. Reassigning one replaces the instance
     * that observers were attached to.
     */
    var _totalExpId = MutableLiveData<Int>()
    var _totalExpStr = MutableLiveData<String>()
    var _allDetailsFilled: MutableLiveData<Boolean> = MutableLiveData()





    /**
     * The handler is installed on a root coroutine, so an exception from the update call ends up
     * here and is posted as an error with no data. Cancellation exceptions do not reach it.
     */
    private val exceptionHandlerUpdateBasicDetails = CoroutineExceptionHandler { _, _ ->

        _updateDetails.postValue(Resource.error("Something went wrong", null))

    }


    private val exceptionHandlerBscDet = CoroutineExceptionHandler { _, _ ->

        _basicDetails.postValue(Resource.error("Something went wrong", null))

    }

    private val exceptionHandlerUsrDet = CoroutineExceptionHandler { _, _ ->

        _userDetails.postValue(Resource.error("Something went wrong", null))

    }


    /**
     * The token comes from Prefs and is passed unchanged to the request methods below.
     */
    fun getToken(context: Context): String {

       return Prefs.getToken(context)

    }



    /**
     * Returns the launched Job so the caller can cancel or await it. The body map goes to the
     * repository as given.
     */
    fun updateBasicDetails(token: String, body: Map<String, String>):Job
    {
        return viewModelScope.launch(exceptionHandlerUpdateBasicDetails){

            // postValue queues the value for the main thread. Posting loading before the
            // suspending call lets observers show a pending state.
            _updateDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateBasicDetails(token, body)
            // Retrofit treats any HTTP status from 200 to 299 as successful. body() may still be
            // null, and success wraps it as is.
            if (response.isSuccessful)
            {

                _updateDetails.postValue(Resource.success(response.body()))
            }else{

                // For a non-2xx status, the raw error body is handed to Resource.errorRetrofit
                // with no data.
                _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }
    }

    //getBasicDetails
    fun getBasicDetails(token: String, body: Map<String, String>): Job
    {
        return viewModelScope.launch(exceptionHandlerBscDet){
            progress.postValue(true)
            _basicDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getBasicDetails(token, body)
            // Progress is cleared before the result is posted, whether the response succeeded or
            // not.
            progress.postValue(false)
            if (response.isSuccessful)
            {

                _basicDetails.postValue(Resource.success(response.body()))
            }else{

                _basicDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    }

    /**
     * Follows the same sequence as getBasicDetails, but for the profile response and its own
     * holder and exception handler.
     */
    fun getUserDetails(token: String, body: Map<String, String>): Job
    {
        return viewModelScope.launch(exceptionHandlerUsrDet){
            progress.postValue(true)
            _userDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getUserDetails(token, body)
            progress.postValue(false)
            if (response.isSuccessful)
            {
                response.body()?.data
                // The whole response body is posted, not just its data field.
                _userDetails.postValue(Resource.success(response.body()))
            }else{

                _userDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    }





}
