/*
 * Runs the edit-profile network requests through MainRepository and hands each result to the UI as
 * a Resource in LiveData. The request types are basic details, countries, timezones, image upload
 * and preferred locations. Each request method first posts loading to its own LiveData, then
 * subscribes on the IO scheduler and observes on the main thread. On success it posts success with
 * the response; on failure it posts an error message taken from the ANError body. All requests
 * except the image upload also toggle the shared progress flag, and every subscription goes into
 * one CompositeDisposable that is disposed in onCleared. Callers start a request with a method
 * that takes arguments and read its result through the matching no-argument accessor at the end of
 * the class.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.TimezonResponseList
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

class BasicDetailViewModel(private val mainRepository: MainRepository) : BaseViewModel(mainRepository) {

    /**
     * Each private LiveData holds the latest state of one request type and is exposed only as
     * read-only LiveData through the accessors below.
     */
    private val editProfileObserver = MutableLiveData<Resource<SuccessResponse>>()
    private val userData = MutableLiveData<Resource<UpdateBasicDetailResponse>>()
    private val countries: MutableLiveData<Resource<Countries>> = MutableLiveData()
    private val getUserData: MutableLiveData<Resource<GetBasicDetail>> = MutableLiveData()
    private val imageData: MutableLiveData<Resource<UploadImageResponse>> = MutableLiveData()
    private val preferredLocations: MutableLiveData<Resource<PreferredLocationsResponse>> = MutableLiveData()
    private val updatePreferredLocationsObserver = MutableLiveData<Resource<SuccessResponse>>()
    private val timezones = MutableLiveData<Resource<TimezonResponseList>>()
    /**
     * One flag for every request except uploadImage, so it holds whatever the last request posted
     * rather than a count of pending requests.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Holds every subscription so onCleared can cancel them all together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun getBasicDetails(data: JSONObject, token: String) {
        // postValue hands the value to the main thread. If several posts land before it runs,
        // observers get only the last one, so a quick response can replace the loading state
        // before it is seen.
        progress.postValue(true)
        getUserData.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getBasicDetail(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    getUserData.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)

                    try {
                        // If the throwable is not an ANError, the cast throws, and the catch below
                        // posts the fixed fallback message. Otherwise the raw error body string
                        // becomes the message without being parsed.
                        val errorMessage = (it as ANError).errorBody
                        getUserData.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        getUserData.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * Unlike the other requests, this one and getTimezoneList read the error body as JSON and keep
     * only its message field.
     */
    fun getCountryList(data: JSONObject) {
        progress.postValue(true)
        countries.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getCountries(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    countries.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)
                    try {
                        val errorMessage = (it as ANError).errorBody
                        // For a body of {"message":"Invalid"}, the error posted is "Invalid". If
                        // the body is not a JSON object with a message key, the constructor or get
                        // throws, and the catch posts the fallback.
                        val jsonobject = JSONObject(errorMessage)
                        val data = jsonobject.get("message")
                        countries.postValue(Resource.error(data.toString(), null))
                    } catch (ex: Exception) {
                        countries.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * Takes no arguments and sends no token to the repository.
     */
    fun getTimezoneList() {
        progress.postValue(true)
        timezones.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getTimezones().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    timezones.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)
                    try {
                        val errorMessage = (it as ANError).errorBody
                        val jsonobject = JSONObject(errorMessage)
                        val data = jsonobject.get("message")
                        timezones.postValue(Resource.error(data.toString(), null))
                    } catch (ex: Exception) {
                        timezones.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }


    /**
     * The result goes into userData, which is read through basicDetails() rather than the
     * no-argument getBasicDetails().
     */
    fun addBasicDetails(data: JSONObject, token: String) {
        progress.postValue(true)
        userData.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.addBasicDetail(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    userData.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)

                    try {
                        val errorMessage = (it as ANError).errorBody
                        userData.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        userData.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * The result goes to editProfileObserver, read through getEditProfileObserver().
     */
    fun editProfile(data: JSONObject, token: String) {
        progress.postValue(true)
        editProfileObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.editProfile(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    editProfileObserver.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)

                    try {
                        val errorMessage = (it as ANError).errorBody
                        editProfileObserver.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        editProfileObserver.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * Posts loading but never touches progress, so any progress indicator driven by that flag
     * stays as it was during the upload.
     */
    fun uploadImage(data: File, languageid: String, token: String) {
        imageData.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.uploadImage(data, languageid, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success branch posts only the response; no progress update is needed
                    // because the flag was never raised.
                    imageData.postValue(Resource.success(it))

                }, {
                    try {
                        val errorMessage = (it as ANError).errorBody
                        imageData.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        imageData.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * Read the result through getPreferredLocationsObserver(). The error body is posted raw, as in
     * getBasicDetails.
     */
    fun getPreferredLocations(data: JSONObject, token: String) {
        progress.postValue(true)
        preferredLocations.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getPreferredLocations(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    preferredLocations.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)
                    try {
                        val errorMessage = (it as ANError).errorBody
                        preferredLocations.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        preferredLocations.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )

    }

    /**
     * Unlike the other requests, this one takes a typed request object instead of a JSONObject.
     */
    fun updatePreferredLocations(updatePreferredLocationRequest: UpdatePreferredLocationRequest, token: String) {

        progress.postValue(true)
        updatePreferredLocationsObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.updatePreferredLocation(updatePreferredLocationRequest, token).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    updatePreferredLocationsObserver.postValue(Resource.success(it))

                }, {
                    progress.postValue(false)
                    try {
                        val errorMessage = (it as ANError).errorBody
                        updatePreferredLocationsObserver.postValue(Resource.error(errorMessage, null))
                    } catch (ex: Exception) {
                        updatePreferredLocationsObserver.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests so their callbacks no longer post to this ViewModel.
        // A disposed CompositeDisposable also disposes any subscription added to it afterwards.
        compositeDisposable.dispose()
    }

    /**
     * Exposes the result of addBasicDetails, not getBasicDetails.
     */
    fun basicDetails(): LiveData<Resource<UpdateBasicDetailResponse>> {
        return userData
    }

    fun getEditProfileObserver(): LiveData<Resource<SuccessResponse>> {
        return editProfileObserver
    }

    /**
     * This overload of getBasicDetails only returns the LiveData. The overload taking data and
     * token starts the request.
     */
    fun getBasicDetails(): LiveData<Resource<GetBasicDetail>> {
        return getUserData
    }

    /**
     * This no-argument overload only returns the upload LiveData. The overload taking a File
     * starts the upload.
     */
    fun uploadImage(): LiveData<Resource<UploadImageResponse>> {
        return imageData
    }

    /**
     * Read-only view of the countries state posted by getCountryList.
     */
    fun getCountries(): LiveData<Resource<Countries>> {
        return countries
    }

    /**
     * Read-only view of the timezone state posted by getTimezoneList.
     */
    fun getTimezones(): LiveData<Resource<TimezonResponseList>> {
        return timezones
    }

    fun getPreferredLocationsObserver(): LiveData<Resource<PreferredLocationsResponse>> {
        return preferredLocations
    }

    /**
     * Exposes the outcome of updatePreferredLocations, kept separate from the LiveData that holds
     * the fetched locations.
     */
    fun getUpdatePreferredLocationsObserver(): LiveData<Resource<SuccessResponse>> {
        return updatePreferredLocationsObserver
    }

}
