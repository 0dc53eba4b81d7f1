/*
 * Base ViewModel that fetches the version check and the user profile through MainRepository and
 * publishes each result as a Resource in LiveData. Each request first posts a loading state, then
 * runs on the IO scheduler, and finally posts either success or error. Screens observe version()
 * and profile() and start fetches with version(data) and profileData. All subscriptions share one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.syvitra.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.androidnetworking.error.ANError
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.data.repository.MainRepository
import com.syvitra.utils.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

open class BaseViewModel(private val mainRepository: MainRepository):ViewModel() {
    private val checkVersion =  MutableLiveData<Resource<VersionCheck>>()
    private val profile =  MutableLiveData<Resource<MyProfileResponse>>()
    private val compositeDisposable = CompositeDisposable()
    fun version(): LiveData<Resource<VersionCheck>> {
        return checkVersion
    }
    fun profile():LiveData<Resource<MyProfileResponse>>{
        return profile
    }
    /**
     * Calling this again while a request is in flight starts a second subscription. Both post into
     * the same LiveData, so the last one to finish wins.
     */
    fun version(data:JSONObject){
            checkVersion.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.checkVersion(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { response ->
                    checkVersion.postValue(Resource.success(response)) }
                ) { throwable ->
                    try {
                        // A throwable that is not an ANError fails the cast with
                        // ClassCastException and is reported as the generic message. An ANError's
                        // errorBody is passed through as it is.
                        checkVersion.postValue(Resource.error((throwable as ANError).errorBody, null))
                    }catch (e:Exception){
                        checkVersion.postValue(Resource.error( "Something went wrong",null))
                    }
                }
        )
    }

    /**
     * The token goes to the repository alongside the request body. Results follow the same
     * loading, then success or error, sequence as version.
     */
    fun profileData(token: String, data: JSONObject) {
        profile.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getProfileData(data,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile.postValue(Resource.success(it)) }
                ) { apiError ->
                    try {
                        profile.postValue(Resource.error((apiError as ANError).errorBody, null))
                    }catch (e:Exception){
                        profile.postValue(Resource.error( "Something went wrong",null))
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending requests from posting into LiveData after the owner is gone. A
        // disposed container also disposes any subscription added to it later.
        compositeDisposable.dispose()
    }

}
