/*
 * Runs each Hello English network call from MainRepository on an RxJava io thread, handles the
 * result on the main thread, and publishes a loading, success or error state through one LiveData
 * per call, plus a progress flag shared by every call. Some calls chain and share state:
 * getSecretKey saves the secret key to Prefs and the request JSON, then starts getAccessToken;
 * fetchPasscode reads that saved key and the app token, then starts updateHelloEnglishPassCode.
 * getUserProgress fills userProgressMap, which getCoursesListFromSyvitra copies onto its courses,
 * so progress should be loaded first. onCleared disposes every subscription.
 */
package com.syvitra.ui.englishLevelTest

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.androidnetworking.error.ANError
import com.syvitra.data.model.HEKeysResponse
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.helloEnglish.FetchInitialTestStatusResponse
import com.syvitra.data.model.helloEnglish.FetchPassCodeResponse
import com.syvitra.data.model.helloEnglish.FetchPassCodeStatusResponse
import com.syvitra.data.model.helloEnglish.FetchTestScoreResponse
import com.syvitra.data.model.helloEnglish.GenerateHelloEnglishTestResponse
import com.syvitra.data.model.helloEnglish.GetAccessTokenResponse
import com.syvitra.data.model.helloEnglish.GetSecretKeyResponse
import com.syvitra.data.model.helloEnglish.courseList.CoursesListResponse
import com.syvitra.data.model.helloEnglish.courseListSyvitra.CourseListSyvitraResponse
import com.syvitra.data.model.helloEnglish.getCourseListRequest.GetCourseListRequest
import com.syvitra.data.model.helloEnglish.userProgress.ProgressDto
import com.syvitra.data.model.helloEnglish.userProgress.UserProgressResponse
import com.syvitra.data.repository.MainRepository
import com.syvitra.extensions.orZero
import com.syvitra.utils.HelloEnglishResource
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource
import com.syvitra.utils.Utilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import timber.log.Timber

class HelloEnglishViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Read once when the view model is built and kept for its whole life, so a later change in
     * Utilities is not picked up here.
     */
    val enterpriseId = Utilities.getHelloEnglishEnterpriseId()

    /**
     * A response counts as a success only when its status equals this text exactly. Any other
     * value counts as an error, and so does a null status.
     */
    private val successLabel = "success"
    /**
     * Used only by generateMidAssessmentTest, which checks for this value, so there any status
     * other than this one counts as a success.
     */
    private val failedLabel = "failed"

    /**
     * JSON field names that callers use to build request bodies; getSecretKey writes the fetched
     * key into the request under apiKeySecretKey before passing that same object on to
     * getAccessToken.
     */
    val apiKeySecretKey = "secretKey"
    val apiKeyEnterpriseId = "enterpriseId"
    val apiKeyAccessToken = "accessToken"
    val apiKeyPasscode = "passcode"
    val apiKeyTestType = "testType"
    /**
     * Holds every subscription started here. Disposing it in onCleared cancels pending requests,
     * so no callback posts to a LiveData after the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set by callers while paging through user progress; groupUserProgressData resets the counts
     * only when this is 0, and adds to the existing counts for any other value.
     */
    var pageIndex: Int = 0

    /**
     * One flag for every call: each start sets it true and each finish sets it false, so when
     * calls overlap, the first one to finish clears it while the others are still running.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Maps a course id to the number of progress entries seen for it, across the pages loaded
     * since pageIndex was last 0. Entries with a null course id are counted under the empty string
     * key.
     */
    val userProgressMap = HashMap<String, Int>()


    /**
     * Each private mutable LiveData is exposed through a read-only LiveData getter, so only this
     * class can post states; the secret key flow uses the Hello English resource wrapper.
     */
    private val _secretKeyObserver =
        MutableLiveData<HelloEnglishResource<GetSecretKeyResponse>>()
    val secretKeyObserver: LiveData<HelloEnglishResource<GetSecretKeyResponse>>
        get() = _secretKeyObserver

    private val _accessTokenObserver =
        MutableLiveData<HelloEnglishResource<GetAccessTokenResponse>>()
    val accessTokenObserver: LiveData<HelloEnglishResource<GetAccessTokenResponse>>
        get() = _accessTokenObserver

    private val _refreshAccessTokenObserver =
        MutableLiveData<HelloEnglishResource<GetAccessTokenResponse>>()
    val refreshAccessTokenObserver: LiveData<HelloEnglishResource<GetAccessTokenResponse>>
        get() = _refreshAccessTokenObserver

    private val _passCodeObserver =
        MutableLiveData<HelloEnglishResource<FetchPassCodeResponse>>()
    val passCodeObserver: LiveData<HelloEnglishResource<FetchPassCodeResponse>>
        get() = _passCodeObserver

    private val _passCodeStatusObserver =
        MutableLiveData<HelloEnglishResource<FetchPassCodeStatusResponse>>()
    val passCodeStatusObserver: LiveData<HelloEnglishResource<FetchPassCodeStatusResponse>>
        get() = _passCodeStatusObserver

    private val _userProgressObserver =
        MutableLiveData<HelloEnglishResource<UserProgressResponse>>()
    val userProgressObserver: LiveData<HelloEnglishResource<UserProgressResponse>>
        get() = _userProgressObserver

    private val _aggregateDataObserver =
        MutableLiveData<HelloEnglishResource<UserProgressResponse>>()
    val aggregateDataObserver: LiveData<HelloEnglishResource<UserProgressResponse>>
        get() = this._aggregateDataObserver

    private val _fetchInitialTestStatusObserver =
        MutableLiveData<HelloEnglishResource<FetchInitialTestStatusResponse>>()
    val initialTestStatusObserver: LiveData<HelloEnglishResource<FetchInitialTestStatusResponse>>
        get() = this._fetchInitialTestStatusObserver

    private val _fetchTestScoresObserver =
        MutableLiveData<HelloEnglishResource<FetchTestScoreResponse>>()
    val testScoresObserver: LiveData<HelloEnglishResource<FetchTestScoreResponse>>
        get() = this._fetchTestScoresObserver

    private val _coursesListObserver =
        MutableLiveData<HelloEnglishResource<CoursesListResponse>>()
    val coursesListObserver: LiveData<HelloEnglishResource<CoursesListResponse>>
        get() = this._coursesListObserver

    /**
     * The calls that go to the Syvitra backend (passcode update, test scores, course list) use the
     * general Resource wrapper instead of HelloEnglishResource.
     */
    private val _updateHelloEnglishPassCodeObserver =
        MutableLiveData<Resource<SuccessResponse>>()
    val updateHelloEnglishPassCodeObserver: LiveData<Resource<SuccessResponse>>
        get() = this._updateHelloEnglishPassCodeObserver

    private val _updateHelloEnglishTestScoresObserver =
        MutableLiveData<Resource<SuccessResponse>>()
    val updateHelloEnglishTestScoresObserver: LiveData<Resource<SuccessResponse>>
        get() = this._updateHelloEnglishTestScoresObserver

    private val _coursesListSyvitraObserver =
        MutableLiveData<Resource<CourseListSyvitraResponse>>()
    val coursesListSyvitraObserver: LiveData<Resource<CourseListSyvitraResponse>>
        get() = this._coursesListSyvitraObserver

    private val _generateMidAssessmentTestObserver =
        MutableLiveData<HelloEnglishResource<GenerateHelloEnglishTestResponse>>()
    val generateMidAssessmentTestObserver: LiveData<HelloEnglishResource<GenerateHelloEnglishTestResponse>>
        get() = this._generateMidAssessmentTestObserver

    /**
     * Results go to heKeyObserver, which is read through heKeyObserver() rather than a property.
     * No loading state is posted here; only the progress flag shows the call is running.
     */
    fun fetchHEKey(data: JSONObject, token: String) {
        progress.postValue(true)
        compositeDisposable.add(
            mainRepository.fetchHEKeys(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    heKeyObserver.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    // Reads the "message" field from the JSON error body. If the error is not an
                    // ANError, or its body is missing, is not JSON or has no message, the generic
                    // text is posted instead.
                    try {
                        val message = JSONObject((it as ANError).errorBody).get("message")
                        heKeyObserver.postValue(Resource.error(message.toString(), null))
                    } catch (ignored: java.lang.Exception) {
                        heKeyObserver.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )
    }

    /**
     * Starts the key and token chain. On success, progress stays true because getAccessToken runs
     * next and clears it; it is cleared here only on failure.
     */
    fun getSecretKey(data: JSONObject, context: Context) {
        progress.postValue(true)
        _secretKeyObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.getSecretKey(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == successLabel) {
                        _secretKeyObserver.postValue(HelloEnglishResource.success(it))
                        // Writes the key into the caller's own JSONObject, so the access token
                        // request that follows sends the enterprise data together with the key. A
                        // null key is sent and saved as an empty string.
                        data.put(apiKeySecretKey, it.secretkey ?: "")
                        // fetchPasscode later reads this saved key for its update request, so this
                        // call has to succeed before that one.
                        Prefs.setStringValues(
                            context,
                            "helloEnglishSecretKey",
                            it.secretkey ?: ""
                        )
                        // Started only on success. It posts its own loading, success and error
                        // states to accessTokenObserver.
                        getAccessToken(data, context)

                    } else {
                        progress.postValue(false)
                        _secretKeyObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _secretKeyObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _secretKeyObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    fun getAccessToken(data: JSONObject, context: Context) {
        progress.postValue(true)
        _accessTokenObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.getAccessToken(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a success response overwrites the saved access token; on an error
                    // status the token saved earlier stays in Prefs unchanged.
                    if (it.status == successLabel) {
                        Prefs.setStringValues(
                            context,
                            "helloEnglishAccessToken",
                            it.accessToken ?: ""
                        )
                        progress.postValue(false)
                        _accessTokenObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        progress.postValue(false)
                        _accessTokenObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _accessTokenObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _accessTokenObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Works like getAccessToken and writes to the same Prefs key, so a refresh overwrites the
     * token saved earlier. Its results go to a separate LiveData so that screens can tell a
     * refresh apart from the first fetch.
     */
    fun refreshAccessToken(data: JSONObject, context: Context) {
        progress.postValue(true)
        _refreshAccessTokenObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.refreshAccessToken(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == successLabel) {
                        Prefs.setStringValues(
                            context,
                            "helloEnglishAccessToken",
                            it.accessToken ?: ""
                        )
                        _refreshAccessTokenObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        _refreshAccessTokenObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _refreshAccessTokenObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _refreshAccessTokenObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * On success, posts the passcode and then at once sends it to the Syvitra backend through
     * updateHelloEnglishPassCode. Progress stays true until that update finishes.
     */
    fun fetchPasscode(data: JSONObject, context: Context) {
        progress.postValue(true)
        _passCodeObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.fetchPasscode(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == successLabel) {
                        _passCodeObserver.postValue(HelloEnglishResource.success(it))
                        val obj = JSONObject()
                        // A null passcode is sent as an empty string, and
                        // updateHelloEnglishPassCode later saves that same value to Prefs.
                        obj.put("he_passcode", it.passcode ?: "")
                        // Uses the key saved by getSecretKey; if getSecretKey never succeeded,
                        // this sends whatever Prefs.getStringValues returns for a missing key.
                        obj.put(
                            "he_secret_key",
                            Prefs.getStringValues(
                                context,
                                "helloEnglishSecretKey"
                            )
                        )
                        // The app login token is read from the default shared preferences, not
                        // from Prefs. A null or empty token is passed on as an empty string.
                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                            context
                        )
                        val token = sharedPreferences.getString(
                            "token",
                            null
                        )
                        updateHelloEnglishPassCode(
                            obj, if (token.isNullOrEmpty()) "" else sharedPreferences
                                .getString("token", null).toString(),
                            context

                        )


                    } else {
                        progress.postValue(false)
                        _passCodeObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _passCodeObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _passCodeObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Called only from fetchPasscode. It reports to its own LiveData, so passCodeObserver can show
     * success even when this follow-up update fails.
     */
    private fun updateHelloEnglishPassCode(
        obj: JSONObject,
        token: String,
        context: Context
    ) {
        progress.postValue(true)
        _updateHelloEnglishPassCodeObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.updateHelloEnglishPasscode(obj, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    // The passcode is saved locally only after the backend accepts it, and it is
                    // taken from the request object, not from the response.
                    Prefs.setStringValues(
                        context,
                        "helloEnglishPasscode",
                        obj.getString("he_passcode")
                    )
                    _updateHelloEnglishPassCodeObserver.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        // The raw error body is posted as the message. If the error is not an
                        // ANError, the cast fails and the generic text is posted instead.
                        _updateHelloEnglishPassCodeObserver.postValue(
                            Resource.error(
                                (it as ANError).errorBody,
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _updateHelloEnglishPassCodeObserver.postValue(
                            Resource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * The caller chooses which scores to send by which fields it puts into data; only after the
     * backend accepts them are those same fields copied into Prefs.
     */
    fun updateHelloEnglishTestScores(
        data: JSONObject,
        token: String,
        context: Context
    ) {
        progress.postValue(true)
        _updateHelloEnglishTestScoresObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.updateHelloEnglishTestScores(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    // Each score is saved only if its field was in the request. For example, a
                    // request with just mid_assessment_test updates "mid-assessment" and leaves
                    // "pre-assessment" as it was.
                    if (data.has("pre_assessment_test")) {
                        Prefs.setStringValues(
                            context,
                            "pre-assessment",
                            data.getString("pre_assessment_test")
                        )
                    }
                    if (data.has("mid_assessment_test")) {
                        Prefs.setStringValues(
                            context,
                            "mid-assessment",
                            data.getString("mid_assessment_test")
                        )
                    }
                    _updateHelloEnglishTestScoresObserver.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        _updateHelloEnglishTestScoresObserver.postValue(
                            Resource.error(
                                (it as ANError).errorBody,
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _updateHelloEnglishTestScoresObserver.postValue(
                            Resource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }


    /**
     * Publishes the result only; nothing is saved and no follow-up call is started.
     */
    fun fetchPasscodeStatus(data: JSONObject) {
        progress.postValue(true)
        _passCodeStatusObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.fetchPasscodeStatus(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == successLabel) {
                        _passCodeStatusObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        _passCodeStatusObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _passCodeStatusObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _passCodeStatusObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)

                        )
                    }
                })
        )
    }

    /**
     * A success posts the response first and then counts its entries. Because postValue hands
     * delivery to the main thread and this callback already runs there, userProgressMap is filled
     * before any observer sees the success.
     */
    fun getUserProgress(data: JSONObject) {
        progress.postValue(true)
        _userProgressObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.getUserProgress(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == successLabel) {
                        progress.postValue(false)
                        _userProgressObserver.postValue(HelloEnglishResource.success(it))
                        // A null progress list counts as empty: on page 0 this still clears the
                        // map, and on any other page the counts stay as they were.
                        groupUserProgressData(it.progress ?: emptyList())
                    } else {
                        progress.postValue(false)
                        _userProgressObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _userProgressObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _userProgressObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    // Counts progress entries per course id; the map is reset on the first page.
    private fun groupUserProgressData(progressList: List<ProgressDto>) {
        // Course ids are collected first and counted in a second loop. Example: on page 0, ids A,
        // A, B give {A=2, B=1}; a second page with one A then gives {A=3, B=1}.
        val eventList = progressList.toMutableList()
        val eventNamesList = ArrayList<String>()
        for (event in eventList) {
            eventNamesList.add(event.courseId ?: "")
        }
        // The map lives across calls, so page 0 starts the counts over and every later page adds
        // to them.
        if (pageIndex == 0) {
            userProgressMap.clear()
        }
        Timber.e("userProgressMap : $userProgressMap")
        for (courseId
        in eventNamesList) {
            if (userProgressMap.containsKey(courseId)) {
                // The key is known to be present here; orZero only covers a null value.
                userProgressMap[courseId] = userProgressMap[courseId].orZero() + 1
            } else {
                userProgressMap[courseId] = 1
            }
        }
        Timber.e("progressMap : $userProgressMap")
    }

    /**
     * This call decides success by whether the response's success field is null or empty, not by
     * its status. On an error, the response itself is still attached as data, so observers can
     * read what came back.
     */
    fun getCoursesList(getCourseListRequest: GetCourseListRequest) {
        progress.postValue(true)
        _coursesListObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.getCoursesList(getCourseListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.success.isNullOrEmpty()) {
                        progress.postValue(false)
                        _coursesListObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                it
                            )
                        )
                    } else {
                        progress.postValue(false)
                        _coursesListObserver.postValue(HelloEnglishResource.success(it))
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _coursesListObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _coursesListObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Same response type as getUserProgress, but this call does not touch userProgressMap; it only
     * posts the response.
     */
    fun getAggregateData(data: JSONObject) {
        progress.postValue(true)
        _aggregateDataObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.getAggregateData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == successLabel) {
                        _aggregateDataObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        _aggregateDataObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _aggregateDataObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _aggregateDataObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Publishes the test status response as it arrives; only a status of exactly "success" counts
     * as a success.
     */
    fun fetchInitialTestStatus(data: JSONObject) {
        progress.postValue(true)
        _fetchInitialTestStatusObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.fetchInitialTestStatus(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == successLabel) {
                        _fetchInitialTestStatusObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        _fetchInitialTestStatusObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _fetchInitialTestStatusObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _fetchInitialTestStatusObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Only publishes the fetched scores. Saving scores locally happens in
     * updateHelloEnglishTestScores.
     */
    fun fetchTestScores(data: JSONObject) {
        progress.postValue(true)
        _fetchTestScoresObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.fetchTestScores(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == successLabel) {
                        _fetchTestScoresObserver.postValue(HelloEnglishResource.success(it))
                    } else {
                        _fetchTestScoresObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _fetchTestScoresObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _fetchTestScoresObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }


    /**
     * On success the response is not posted here; syncProgressWithCoursesList posts it after
     * merging in the progress counts. If progress was never loaded, courses are posted without
     * attempted units being set.
     */
    fun getCoursesListFromSyvitra(data: JSONObject, token: String) {
        progress.postValue(true)
        _coursesListSyvitraObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getCoursesListFromSyvitra(
                data, token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    syncProgressWithCoursesList(it)
                }, {
                    progress.postValue(false)
                    try {
                        // The raw error body becomes the message. If the error is not an ANError,
                        // the generic text is posted instead.
                        _coursesListSyvitraObserver.postValue(
                            Resource.error(
                                (it as ANError).errorBody,
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _coursesListSyvitraObserver.postValue(
                            Resource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    // Copies the per-course progress counts onto the course list before publishing it.
    private fun syncProgressWithCoursesList(coursesListResponse: CourseListSyvitraResponse) {
        // Both branches post the same response; the merge step only runs when there are counts.
        // Example: counts {A=3} with courses A and C set A's attemptedUnits to 3, while C keeps
        // the value it came with.
        if (userProgressMap.isNotEmpty()) {
            // This local holds the course entries, not the counts; inside the loop the counts are
            // reached through this.userProgressMap. A null data or course list means there is
            // nothing to update.
            val userProgressMap = coursesListResponse.data?.courseListDto ?: emptyList()
            userProgressMap.forEach { courseListDto ->
                if (this.userProgressMap.containsKey(courseListDto.courseId)) {
                    // Changes the course objects inside the response in place, so the response
                    // that is posted already carries the attempted units.
                    courseListDto.attemptedUnits =
                        this.userProgressMap[courseListDto.courseId].orZero()
                }
            }
            _coursesListSyvitraObserver.postValue(Resource.success(coursesListResponse))
        } else {
            _coursesListSyvitraObserver.postValue(Resource.success(coursesListResponse))
        }
    }

    /**
     * Here the check runs the other way from the other calls: only a status of exactly "failed" is
     * an error. A null or any other status is posted as a success.
     */
    fun generateMidAssessmentTest(data: JSONObject) {
        progress.postValue(true)
        _generateMidAssessmentTestObserver.postValue(HelloEnglishResource.loading(null))
        compositeDisposable.add(
            mainRepository.generateMidAssessmentTest(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    if (it.status == failedLabel) {
                        _generateMidAssessmentTestObserver.postValue(
                            HelloEnglishResource.error(
                                it.error ?: "",
                                null
                            )
                        )
                    } else {
                        _generateMidAssessmentTestObserver.postValue(HelloEnglishResource.success(it))
                    }
                }, {
                    progress.postValue(false)
                    try {
                        Timber.e("Response, " + it.message + ", " + it.cause)
                        _generateMidAssessmentTestObserver.postValue(
                            HelloEnglishResource.error(
                                it.message ?: "",
                                null
                            )
                        )

                    } catch (ignored: java.lang.Exception) {
                        _generateMidAssessmentTestObserver.postValue(
                            HelloEnglishResource.error("Something went wrong", null)
                        )
                    }
                })
        )
    }

    /**
     * Declared after fetchHEKey but still set up while the object is built, before any method can
     * run, so fetchHEKey always has it ready.
     */
    private val heKeyObserver = MutableLiveData<Resource<HEKeysResponse>>()
    fun heKeyObserver(): LiveData<Resource<HEKeysResponse>> {
        return heKeyObserver
    }

    /**
     * Disposes the shared CompositeDisposable. In RxJava, anything added to it after this is
     * disposed right away, so a call made after clearing does nothing.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
