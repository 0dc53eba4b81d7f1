/*
 * Runs five network loads for the work-experience screen: each loader posts a loading Resource,
 * subscribes to a MainRepository stream on the io scheduler, and posts success or error into its
 * own LiveData, which the fragment reads through the same-named no-argument getters. Every
 * subscription joins one CompositeDisposable that is disposed in onCleared. The shared progress
 * flag is raised by four of the loaders and lowered when their stream ends either way.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class WorkExperienceViewModel(private val mainRepository: MainRepository) : BaseViewModel(mainRepository) {
    /**
     * Each backing MutableLiveData is private; callers get only the LiveData view from the getters
     * below, so only this class posts to it.
     */
    private val addWork = MutableLiveData<Resource<UpdateWorkExperienceResponse>>()
    private val industry = MutableLiveData<Resource<IndustryData>>()
    private val countries = MutableLiveData<Resource<Countries>>()
    private val getWork = MutableLiveData<Resource<GetWorkDetail>>()
    private val jobRole = MutableLiveData<Resource<JobRole>>()
    /**
     * Public and mutable, and shared by four loaders: with two loads in flight, the first to
     * finish sets it false while the other is still running.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Holds every subscription so onCleared can cancel any still running; once disposed, anything
     * added later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Posts progress true and a loading Resource before subscribing; postValue is used, so these
     * may be called from any thread.
     */
    fun addWorkExperience(data: WorkExperienceParam, token: String) {
        progress.postValue(true)
        addWork.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.addWorkExperience(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        addWork.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        // Error path: the throwable is cast to ANError and its body parsed as
                        // JSON; for a body {"message":"Invalid token"} the error Resource carries
                        // Invalid token.
                        try {
                            val err = (it as ANError).errorBody
                            val error = JSONObject(err).get("message")
                            addWork.postValue(Resource.error(error.toString(), null))
                        } catch (ex: Exception) {
                            addWork.postValue(Resource.error("Something went wrong", null))

                        }
                    })
        )
    }

    /**
     * Same loading, success and error flow as addWorkExperience, filling industry.
     */
    fun getIndustries(data: JSONObject, token: String) {
        progress.postValue(true)
        industry.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getIndustries(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        industry.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        try {
                            val err = (it as ANError).errorBody
                            val error = JSONObject(err).get("message")
                            industry.postValue(Resource.error(error.toString(), null))
                        } catch (ex: Exception) {
                            industry.postValue(Resource.error("Something went wrong", null))

                        }
                    })
        )
    }

    /**
     * Only data goes to getCountries; the token parameter is not passed on.
     */
    fun getCountryList(data: JSONObject, token: String) {
        progress.postValue(true)
        countries.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getCountries(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        countries.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        try {
                            val err = (it as ANError).errorBody
                            val error = JSONObject(err).get("message")
                            countries.postValue(Resource.error(error.toString(), null))
                        } catch (ex: Exception) {
                            countries.postValue(Resource.error("Something went wrong", null))

                        }
                    })
        )
    }

    /**
     * Results go into getWork, observed through the no-argument getWorkExperience overload.
     */
    fun getWorkExperience(data: JSONObject, token: String) {
        progress.postValue(true)
        getWork.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getWorkDetail(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        progress.postValue(false)
                        getWork.postValue(Resource.success(it))
                    },
                    {
                        progress.postValue(false)
                        try {
                            // The raw error body is passed on as the message
                            val err = (it as ANError).errorBody
                            // No JSON parsing here, so a non-JSON body reaches observers as it is;
                            // a non-ANError throwable falls back to the generic text.
                            getWork.postValue(Resource.error(err, null))
                        } catch (ex: Exception) {
                            getWork.postValue(Resource.error("Something went wrong", null))

                        }
                    })
        )
    }

    /**
     * Unlike the other loaders it never touches progress, so job-role loading shows only through
     * the jobRole Resource.
     */
    fun getJobRole(data: JSONObject, token: String) {
        jobRole.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getJObRole(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        jobRole.postValue(Resource.success(it))
                    },
                    {

                        // Every failure maps to the same fixed message; the server's error body is
                        // not read.
                        try {
                            jobRole.postValue(
                                Resource.error(
                                    "Something Went Wrong", null
                                )
                            )
                        } catch (ex: Exception) {
                            jobRole.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )

                        }
                    })
        )
    }

    /**
     * Disposing cancels pending subscriptions, so no callback posts into this ViewModel's LiveData
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * These zero-argument overloads share names with the loaders and expose each MutableLiveData
     * as read-only LiveData for observing.
     */
    fun addWorkExperience(): LiveData<Resource<UpdateWorkExperienceResponse>> {
        return addWork
    }

    fun getWorkExperience(): LiveData<Resource<GetWorkDetail>> {
        return getWork
    }

    fun getJobRole(): LiveData<Resource<com.syvitra.data.model.experience.JobRole>> {
        return jobRole
    }

    fun getCountries(): LiveData<Resource<Countries>> {
        return countries
    }

    fun getIndustries(): LiveData<Resource<IndustryData>> {
        return industry
    }

}
