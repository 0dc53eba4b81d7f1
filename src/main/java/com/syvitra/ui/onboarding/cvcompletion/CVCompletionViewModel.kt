/*
 * Holds the state of the CV completion flow. Three repository calls run in viewModelScope. Each
 * posts a loading Resource and then either a success wrapping the response body or a Retrofit
 * error, and all of these go into a public SingleLiveData. The two fetch calls also switch the
 * shared progress flag. Each launch has its own exception handler, which holds this view model and
 * posts a generic error to the same live data when the call throws. The other fields are plain
 * live data that hold form values for the screens to read and set.
 */
package com.syvitra.ui.onboarding.cvcompletion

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
import kotlinx.coroutines.launch

@HiltViewModel
class CVCompletionViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {

    /**
     * These three are public vars, so a caller can swap in a new instance. Observers already on
     * the old instance would not see values posted to the new one.
     */
    var _totalExpStr: MutableLiveData<String> = MutableLiveData()
    var _totalExpId: MutableLiveData<Int> = MutableLiveData()
    var _allDetailsFilled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set true when getBasicDetails or getUserDetails starts. Set false when either one gets a
     * response or when its exception handler runs.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The exception handler classes post to these directly, so they must stay public.
     */
    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _basicDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _userDetails = SingleLiveData<Resource<MyProfileResponse>>()

    /**
     * Each handler is built with CoroutineExceptionHandler.Key, so the launch context finds it as
     * its exception handler.
     */
    private val exceptionHandlerUpdateBasicDetails =
        UpdateBasicDetailsExceptionHandler(CoroutineExceptionHandler.Key, this)
    private val exceptionHandlerBscDet =
        BasicDetailsExceptionHandler(CoroutineExceptionHandler.Key, this)
    private val exceptionHandlerUsrDet =
        UserDetailsExceptionHandler(CoroutineExceptionHandler.Key, this)

    /**
     * Reads the token from Prefs each time it is called. The view model does not cache it.
     */
    fun getToken(context: Context): String {
        return Prefs.getToken(context)
    }

    //api call
    fun updateBasicDetails(
        token: String, body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
        // Loading is posted before the request. Updates do not touch the progress flag.
        _updateDetails.postValue(Resource.loading(null))
        // If the call throws, the rest of this block is skipped and
        // exceptionHandlerUpdateBasicDetails posts the error instead.
        val response = mainRepositoryClass.updateBasicDetails(token, body)
        // A non-2xx response does not throw. It is posted as errorRetrofit, built from the error
        // body. On success, body() may be null.
        if (response.isSuccessful) _updateDetails.postValue(Resource.success(response.body()))
        else _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }


    //api call
    fun getBasicDetails(
        token: String, body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerBscDet) {
        progress.postValue(true)
        _basicDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getBasicDetails(token, body)
        // Reached only when a response arrives. On a failure the exception handler resets progress.
        progress.postValue(false)
        if (response.isSuccessful) _basicDetails.postValue(Resource.success(response.body()))
        else _basicDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }


    fun getUserDetails(
        token: String, body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerUsrDet) {
        progress.postValue(true)
        _userDetails.postValue(Resource.loading(null))
        // A thrown failure here skips the progress reset below. UserDetailsExceptionHandler clears
        // progress instead.
        val response = mainRepositoryClass.getUserDetails(token, body)
        progress.postValue(false)
        if (response.isSuccessful) {
            val data = response.body()
            data?.data
            // Success wraps the whole MyProfileResponse body.
            _userDetails.postValue(Resource.success(response.body()))
        } else _userDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }

    /**
     * Each pair below exposes a private MutableLiveData through a getter that returns the same
     * instance. Callers can both observe the value and set it.
     */
    private val _dob: MutableLiveData<String> = MutableLiveData()
    val dob: MutableLiveData<String>
        get() = _dob

    private val _genderId: MutableLiveData<Int> = MutableLiveData()
    val genderId: MutableLiveData<Int>
        get() = _genderId

    private val _introductionVideo: MutableLiveData<String> = MutableLiveData()
    val introductionVideo: MutableLiveData<String>
        get() = _introductionVideo

    private val _isPassportValid: MutableLiveData<Int> = MutableLiveData()
    val isPassportValid: MutableLiveData<Int>
        get() = _isPassportValid

    private val _streetAddress: MutableLiveData<String> = MutableLiveData()
    val streetAddress: MutableLiveData<String>
        get() = _streetAddress

    private val _numberOfDependents: MutableLiveData<String> = MutableLiveData()
    val numberOfDependents: MutableLiveData<String>
        get() = _numberOfDependents

    /**
     * Holds the list of preferred locations. Nothing in this class fills it.
     */
    private val _getPreferredLocations: MutableLiveData<List<PreferredLocationsDto>> =
        MutableLiveData()
    val getPreferredLocations: MutableLiveData<List<PreferredLocationsDto>>
        get() = _getPreferredLocations

    private val _profilePicture: MutableLiveData<String> = MutableLiveData()
    val profilePicture: MutableLiveData<String>
        get() = _profilePicture

    /**
     * Nationality and country of residence are each stored as an Int id plus a separate String
     * name. Keeping them matching is up to the caller.
     */
    private val _nationality: MutableLiveData<Int> = MutableLiveData()
    val nationality: MutableLiveData<Int>
        get() = _nationality

    private val _nationalityName: MutableLiveData<String> = MutableLiveData()
    val nationalityName: MutableLiveData<String>
        get() = _nationalityName

    private val _countryLivingInId: MutableLiveData<Int> = MutableLiveData()
    val countryLivingInId: MutableLiveData<Int>
        get() = _countryLivingInId

    private val _countryLivingInName: MutableLiveData<String> = MutableLiveData()
    val countryLivingInName: MutableLiveData<String>
        get() = _countryLivingInName

    /**
     * The timezone is spread over four String fields, and even its id is a String, unlike the Int
     * ids above.
     */
    private val _timezoneId: MutableLiveData<String> = MutableLiveData()
    val timezoneId: MutableLiveData<String>
        get() = _timezoneId

    private val _timezoneName: MutableLiveData<String> = MutableLiveData()
    val timezoneName: MutableLiveData<String>
        get() = _timezoneName

    private val _timezoneOffset: MutableLiveData<String> = MutableLiveData()
    val timezoneOffset: MutableLiveData<String>
        get() = _timezoneOffset

    private val _timezoneCode: MutableLiveData<String> = MutableLiveData()
    val timezoneCode: MutableLiveData<String>
        get() = _timezoneCode
}
