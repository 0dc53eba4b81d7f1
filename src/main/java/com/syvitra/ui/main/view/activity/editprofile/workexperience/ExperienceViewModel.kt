/*
 * Runs two network calls through MainRepository, one fetching the experience list and one
 * submitting an experience, and publishes each outcome as a Resource in its own LiveData, plus a
 * shared progress flag. Each call first posts progress true and a loading state. It then runs the
 * request on an IO thread and, back on the main thread, posts progress false and either success or
 * error. All subscriptions go into one CompositeDisposable that is disposed in onCleared, so
 * results arriving after that are not delivered.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.androidnetworking.error.ANError
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.repository.MainRepository
import com.syvitra.utils.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class ExperienceViewModel(private val mainRepository: MainRepository) : ViewModel() {
    private val getExp = MutableLiveData<Resource<ExperienceList>>()
    private val addExp = MutableLiveData<Resource<SuccessResponse>>()
    private val compositeDisposable = CompositeDisposable()
    val progress = MutableLiveData<Boolean>()
    fun getExperience(data:JSONObject,token:String) {
        // Both requests share progress, so if they overlap, the first to finish hides the overlay
        // while the other is still running.
        progress.postValue(true)
        getExp.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getExperienceList(data,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        getExp.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        // The error text comes from the "message" field of the ANError JSON body;
                        // a throwable that is not an ANError, a null or non-JSON body, or a
                        // missing key throws here and falls back to the generic text.
                        try {
                            val anError = it as ANError
                            val errorData = anError.errorBody
                            val errorJson = JSONObject(errorData).get("message")
                            getExp.postValue(Resource.error(errorJson.toString(), null))
                        }catch (e:Exception){
                            getExp.postValue(Resource.error("Something went wrong", null))
                        }

                    }
                )
        )
    }
    fun addExperience(data:JSONObject,token: String) {
        progress.postValue(true)
        addExp.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.addExperienceList(data,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        addExp.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        // Same error handling as getExperience: any failure to read a "message"
                        // from the ANError body yields the generic text.
                        try {
                            val anError = it as ANError
                            val errorData = anError.errorBody
                            val errorJson = JSONObject(errorData).get("message")
                            addExp.postValue(Resource.error(errorJson.toString(), null))
                        }catch (e:Exception){
                            addExp.postValue(Resource.error("Something went wrong", null))
                        }

                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
    /**
     * These no-argument overloads expose the results as read-only LiveData for the fragment's
     * observers.
     */
    fun getExperience(): LiveData<Resource<ExperienceList>> {
        return getExp
    }
    fun addExperience(): LiveData<Resource<SuccessResponse>> {
        return addExp
    }

}
