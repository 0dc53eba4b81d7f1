/*
 * Runs the education-profile network calls on MainRepository: saving education details, loading
 * them, and fetching countries, course majors, and school and college course lists. Each request
 * method posts a loading Resource to its own private MutableLiveData, subscribes on the io
 * scheduler and posts a success or error Resource. A same-named method without arguments exposes
 * that data as read-only LiveData. Four of the requests also toggle the shared progress flag, and
 * all subscriptions are collected so onCleared can cancel them together.
 */
package com.syvitra.ui.main.view.activity.editprofile.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.basicdetail.GetEducationDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.education.CollegeDetail
import com.syvitra.data.model.education.CourseList
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.data.model.major_course.MajorCourseData
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class EducationViewModel(private val mainRepository: MainRepository) : BaseViewModel(mainRepository) {

    /**
     * Holds the result of addEducationalDetail. The UI reads it through the no-argument
     * addEducationalDetail().
     */
    private val addWork = MutableLiveData<Resource<SuccessResponse>>()
    private val getEducation = MutableLiveData<Resource<GetEducationDetail>>()
    private val getMajorCourse = MutableLiveData<Resource<MajorCourseData>>()
    private val schoolList = MutableLiveData<Resource<CourseList>>()
    private val collegeList = MutableLiveData<Resource<CourseList>>()
    private val collegeDetail = MutableLiveData<Resource<CollegeDetail>>()
    private val schoolDetail = MutableLiveData<Resource<SchoolDetail>>()
    private val countries = MutableLiveData<Resource<Countries>>()
    /**
     * Shared by the add, country, education-detail and course-major requests. It is set true when
     * a request starts and false when it ends, so if two overlap, the first to finish clears it
     * while the other is still running. The school and college list requests never touch it.
     */
    val progress = MutableLiveData<Boolean>()


    /**
     * Every subscription is added here so onCleared can dispose them all in one call.
     */
    private val compositeDisposable = CompositeDisposable()

    fun addEducationalDetail(
        data: EducationDetail,
        token: String
    ) {
        progress.postValue(true)
        // The loading state goes out before the request starts, so observers see it before any
        // success or error.
        addWork.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.addEducationDetail(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    addWork.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val error = (it as ANError).errorBody
                        val obj = JSONObject(error)
                        val message = obj.get("message")
                        addWork.postValue(Resource.error((message).toString(), null))
                    } catch (e: Exception) {
                        addWork.postValue(Resource.error(("Something went wrong"), null))
                    }
                })
        )
    }

    /**
     * Only data is passed to getCountries, so token plays no part in this request.
     */
    fun getCountryList(data: JSONObject, token: String) {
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
                        val error = (it as ANError).errorBody
                        val obj = JSONObject(error)
                        val message = obj.get("message")
                        countries.postValue(Resource.error((message).toString(), null))
                    } catch (e: Exception) {
                        countries.postValue(Resource.error(("Something went wrong"), null))
                    }

                })
        )
    }


    fun getEducationalDetail(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        getEducation.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getEducationDetail(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    getEducation.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        // Unlike the other requests, the raw errorBody string is used as the
                        // message without JSON parsing. Only a failed ANError cast reaches the
                        // fallback.
                        getEducation.postValue(Resource.error(((it as ANError).errorBody), null))
                    } catch (e: Exception) {
                        getEducation.postValue(Resource.error(("Something went wrong"), null))
                    }
                })
        )
    }


    fun getCourseMajor(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        getMajorCourse.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getCourseMajor(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    getMajorCourse.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val error = (it as ANError).errorBody
                        val obj = JSONObject(error)
                        val message = obj.get("message")
                        getMajorCourse.postValue(Resource.error((message).toString(), null))
                    } catch (e: Exception) {
                        getMajorCourse.postValue(Resource.error(("Something went wrong"), null))
                    }

                })
        )
    }

    fun getSchoolCourseList(
        data: JSONObject,
        token: String
    ) {
        // No progress update here, so observers of this list see loading only through its Resource
        // state.
        schoolList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getSchoolCourseList(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    schoolList.postValue(Resource.success(it))
                }, {
                    try {
                        schoolList.postValue(Resource.error(("Something Went Wrong"), null))
                    } catch (e: Exception) {
                        schoolList.postValue(Resource.error(("Something went wrong"), null))
                    }

                })
        )
    }

    fun getCollegeCourseList(
        data: JSONObject,
        token: String
    ) {
        // Behaves like getSchoolCourseList, but posts to collegeList and calls the college
        // endpoint.
        collegeList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getCollegeCourseList(data, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    collegeList.postValue(Resource.success(it))
                }, {
                    // As with the school list, the error details are dropped in favour of a
                    // constant message.
                    try {
                        collegeList.postValue(Resource.error(("Something Went Wrong"), null))
                    } catch (e: Exception) {
                        collegeList.postValue(Resource.error(("Something went wrong"), null))
                    }

                })
        )
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so no result is posted after the ViewModel
        // is cleared. Any subscription added after this point is disposed at once.
        compositeDisposable.dispose()
    }

    /**
     * This overloads the request method of the same name. The no-argument form returns the backing
     * MutableLiveData typed as LiveData, so observers cannot post to it.
     */
    fun addEducationalDetail(): LiveData<Resource<SuccessResponse>> {
        return addWork
    }

    fun getEducationalDetail(): LiveData<Resource<GetEducationDetail>> {
        return getEducation
    }

    fun getSchoolCourseList(): LiveData<Resource<CourseList>> {
        return schoolList
    }

    fun getCollegeCourseList(): LiveData<Resource<CourseList>> {
        return collegeList
    }

    fun getCourseMajor(): LiveData<Resource<MajorCourseData>> {
        return getMajorCourse
    }

    /**
     * getCountryList posts into this, even though the accessor name differs from the request
     * method's name.
     */
    fun getCountries(): LiveData<Resource<Countries>> {
        return countries
    }
}
