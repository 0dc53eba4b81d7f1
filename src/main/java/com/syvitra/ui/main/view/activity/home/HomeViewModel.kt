/*
 * A Hilt-injected ViewModel for the home screen. It runs three repository requests and relays
 * simple signals between screens. Each request launches in viewModelScope and posts loading, then
 * either success with the response body or an error built from the error body. A per-request
 * exception handler posts a generic error if the call throws. The other methods only post a value
 * to a private LiveData, which screens observe through a read-only property.
 */
package com.syvitra.ui.main.view.activity.home

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject
import com.moengage.inbox.core.MoEInboxHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {

    /**
     * Backing state for checkVersion. Here the public getter carries the underscore, the reverse
     * of the convention used by the later signal properties.
     */
    private val version = MutableLiveData<com.syvitra.utils.Resource<VersionCheck>>()
    val _version: LiveData<Resource<VersionCheck>>
        get() = version

    private val userDetails = SingleLiveData<Resource<MyProfileResponse>>()
    val _userDetails: SingleLiveData<Resource<MyProfileResponse>>
        get() = userDetails

    private val getGuidingPopupStatus = SingleLiveData<Resource<SuccessResponse>>()
    val _getGuidingPopupStatus: SingleLiveData<Resource<SuccessResponse>>
        get() = getGuidingPopupStatus

    private val _unreadNotificationCountObserver = MutableLiveData<Long>()
    private val _refreshJobsObserver = SingleLiveData<Boolean>()
    private val _qualifiedFilterObserver = SingleLiveData<Boolean>()
    private val _refreshMyProfileObserver = MutableLiveData<Boolean>()
    private val _refreshMyJobsObserver = MutableLiveData<Boolean>()
    private val _refreshInterviewsObserver = MutableLiveData<Boolean>()
    private val _subscribeButtonVisibilityObserver = MutableLiveData<Boolean>()

    /**
     * Catches any exception thrown inside the getUserDetails coroutine, such as a network failure,
     * and turns it into an error state. Without a handler, an uncaught exception in viewModelScope
     * reaches the thread's default handler and crashes the app.
     */
    private val exceptionHandlerUsrDet = CoroutineExceptionHandler { _, _ ->
        userDetails.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerVersion = CoroutineExceptionHandler { _, _ ->
        version.postValue(com.syvitra.utils.Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerGetGuidingPopupStatus = CoroutineExceptionHandler { _, _ ->
        getGuidingPopupStatus.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * postValue hands values to the main thread later and keeps only the newest pending one. An
     * observer can therefore receive success without ever seeing loading.
     */
    fun getUserDetails(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerUsrDet) {
            userDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getUserDetails(token, body)
            // isSuccessful covers HTTP 2xx only. Retrofit's body() can still be null there, so a
            // success state may carry null data.
            if (response.isSuccessful) {
                userDetails.postValue(Resource.success(response.body()))
            } else {
                // errorRetrofit receives the raw error body; its parsing happens inside Resource,
                // not here.
                userDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    fun checkVersion(body: JsonObject): Job =
        viewModelScope.launch(exceptionHandlerVersion) {
            version.postValue(com.syvitra.utils.Resource.loading(null))
            val response = mainRepositoryClass.checkVersion(body)
            if (response.isSuccessful) {
                version.postValue(com.syvitra.utils.Resource.success(response.body()))
            } else {
                version.postValue(com.syvitra.utils.Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    /**
     * Follows the same loading, success or error sequence as the two requests above, but reports
     * on a separate channel with its own handler. A failure here leaves the profile and version
     * states unchanged.
     */
    fun getGuidingPopupStatus(token: String, body: JsonObject): Job =
        viewModelScope.launch(exceptionHandlerGetGuidingPopupStatus) {
            getGuidingPopupStatus.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getGuidingPopupStatus(token, body)
            if (response.isSuccessful) {
                getGuidingPopupStatus.postValue(Resource.success(response.body()))
            } else {
                getGuidingPopupStatus.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    /**
     * The safe call means a null result from the inbox helper posts null, so observers of the
     * count must accept a null Long.
     */
    fun getUnreadNotificationCount(context: Context) {
        MoEInboxHelper.getInstance().getUnClickedMessagesCount(context).let {
            _unreadNotificationCountObserver.postValue(it?.count)
        }
    }

    val unreadNotificationCountObserver: LiveData<Long> = _unreadNotificationCountObserver

    /**
     * The flag is forwarded unchanged; observers decide what true and false mean. Because this is
     * a MutableLiveData, an observer that subscribes later still receives the last posted flag.
     */
    fun refreshMyProfile(refreshMyProfile: Boolean) {
        _refreshMyProfileObserver.postValue(refreshMyProfile)
    }

    val refreshMyProfileObserver: LiveData<Boolean> = _refreshMyProfileObserver

    fun refreshMyJobs(refreshMyJobs: Boolean) {
        _refreshMyJobsObserver.postValue(refreshMyJobs)
    }

    val refreshMyJobsObserver: LiveData<Boolean> = _refreshMyJobsObserver

    fun updateSubscribeButtonVisibility(showButton: Boolean) {
        _subscribeButtonVisibilityObserver.postValue(showButton)
    }

    val subscribeButtonVisibilityObserver: LiveData<Boolean> = _subscribeButtonVisibilityObserver

    fun refreshInterviews(refreshInterviews: Boolean){
        _refreshInterviewsObserver.postValue(refreshInterviews)
    }

    val refreshInterviewsObserver: LiveData<Boolean> = _refreshInterviewsObserver

    /**
     * Unlike refreshMyJobs, this signal goes through a SingleLiveData.
     */
    fun refreshJobs(refreshJobs: Boolean) {
        _refreshJobsObserver.postValue(refreshJobs)
    }

    /**
     * Exposed as SingleLiveData rather than LiveData, so callers see that type's own API.
     */
    val refreshJobsObserver: SingleLiveData<Boolean> = _refreshJobsObserver

    fun qualifiedFilter(enable: Boolean) {
        _qualifiedFilterObserver.postValue(enable)
    }

    val qualifiedFilterObserver: SingleLiveData<Boolean> = _qualifiedFilterObserver
}
