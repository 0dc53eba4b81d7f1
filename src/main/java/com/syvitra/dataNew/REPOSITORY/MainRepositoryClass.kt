/*
 * Gives view models one injectable entry point to the backend: nearly every method is a one-line
 * suspend call forwarded unchanged to the injected ApiHelperClass, whose return type it takes on,
 * while the three stream methods wrap paging sources around that same helper to produce Paging 3
 * flows. The repository keeps no state beyond the helper, so callers pass the auth token and
 * request body on every call, and nothing here retries, caches or maps errors. Each paging flow
 * captures its arguments when it is built, so changing a filter means calling the stream method
 * again.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.callbacks.MyJobsApiExtraDataCallbacks
import com.syvitra.data.model.HEKeysResponse
import com.syvitra.data.model.LanguageListData
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.TimezonResponseList
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.UploadCVResponse
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.UserData
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.applyJobResponse.ApplyJobResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.basicdetail.GetEducationDetail
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.currencyListResponse.CountryListResponse
import com.syvitra.data.model.currencyListResponse.CurrencyExchangeResponse
import com.syvitra.data.model.currencyListResponse.CurrencyListResponse
import com.syvitra.data.model.cv.DownloadCV
import com.syvitra.data.model.education.CourseList
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.getSubscription.GetSubscriptionResponse
import com.syvitra.data.model.getSubscriptionDetails.GetSubscriptionDetailsResponse
import com.syvitra.data.model.helloEnglish.fetchTestScoreRes
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.interviewAcceptedCandidatesList.AcceptedCandidateList
import com.syvitra.data.model.jobs.DataX
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.data.model.major_course.MajorCourseData
import com.syvitra.data.model.modulesVisibilityStatus.ModulesVisibilityStatusResponse
import com.syvitra.data.model.myJobs.MyJobDto
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.plans.SubscriptionPlansResponse
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.data.model.twilioToken.TwilioTokenResponse
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.API.ApiHelperClass
import com.syvitra.dataNew.API.JobsPagingSource
import com.syvitra.ui.main.view.fragments.joblistNew.JobListPagingSource
import com.syvitra.ui.main.view.fragments.myJobs.MyJobsPagingSource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The helper is constructor-injected by Hilt, so tests can pass a substitute ApiHelperClass and
 * every method below will forward to it.
 */
class MainRepositoryClass @Inject constructor(private val apiHelper: ApiHelperClass) {

    companion object {

        private const val NETWORK_PAGE_SIZE = 5

    }

    /**
     * Login, OTP, email-edit and resend calls take only a body and no token, as they run before
     * the user has one.
     */
    suspend fun userLogin(body: Map<String, String>) = apiHelper.userLogin(body)

    suspend fun verifyOtp(body: Map<String, String>) = apiHelper.verifyOtp(body)

    suspend fun editEmail(body: Map<String, String>) = apiHelper.editEmail(body)

    suspend fun resendOtp(body: Map<String, String>) = apiHelper.resendOtp(body)

    /**
     * From here on, token-taking methods pass the token straight through; any formatting such as a
     * header prefix must already be done by the caller or by the helper.
     */
    suspend fun acceptPledge(token: String, body: Map<String, String>) =
        apiHelper.acceptPledge(token, body)

    suspend fun getBasicDetails(token: String, body: Map<String, String>) =
        apiHelper.getBasicDetails(token, body)

    suspend fun getUserDetails(token: String, body: Map<String, String>) =
        apiHelper.getUserDetails(token, body)

    suspend fun educationCheck(token: String, body: Map<String, String>) =
        apiHelper.educationCheck(token, body)

    suspend fun workExpCheck(token: String, body: Map<String, String>) =
        apiHelper.workExpCheck(token, body)

    suspend fun downloadCV(token: String, body: Map<String, String>) =
        apiHelper.downloadCV(token, body)

    suspend fun updatePTPopup(token: String, body: Map<String, String>) =
        apiHelper.updatePTPopup(token, body)

    suspend fun checkRequiredEducation(token: String, body: Map<String, String>) =
        apiHelper.checkRequiredEducation(token, body)

    suspend fun uploadCandidateResume(token: String, body: Map<String, String>) =
        apiHelper.uploadCandidateResume(token, body)

    /**
     * Languages, version check and module visibility need no token, so they can run before login
     * or on a start screen.
     */
    suspend fun getLanguages() =
        apiHelper.getLanguages()

    /**
     * Takes a raw JsonObject instead of a string map, so the caller builds the JSON fields itself.
     */
    suspend fun checkVersion(body: JsonObject) =
        apiHelper.checkVersion(body)

    suspend fun getModulesVisibilityStatus() =
        apiHelper.getModulesVisibilityStatus()

    suspend fun getAcceptedCandidateList(token: String, body: Map<String, String>) =
        apiHelper.getAcceptedCandidateList(token, body)

    suspend fun getActiveJobs(token: String, body: Map<String, String>) =
        apiHelper.getActiveJobs(token, body)

    suspend fun userSignup(body: Map<String, String>) = apiHelper.userSignup(body)

    suspend fun getCountryListing(body: Map<String, String>) =
        apiHelper.getCountryListing(body)


    suspend fun preferredLocationsListing(token: String, body: Map<String, String>) =
        apiHelper.preferredLocationsListing(token, body)

    /**
     * Sends a typed UpdatePreferredLocationRequest instead of a string map, so the body's shape
     * comes from that class and not from keys chosen at the call site.
     */
    suspend fun updatePreferredJobLocations(
        token: String,
        body: UpdatePreferredLocationRequest
    ) = apiHelper.updatePreferredJobLocations(token, body)

    suspend fun experienceListing(token: String, body: Map<String, String>) =
        apiHelper.experienceListing(token, body)

    suspend fun updateBasicDetails(token: String, body: Map<String, String>) =
        apiHelper.updateBasicDetails(token, body)


    suspend fun schoolCollegeCourseListing(token: String, body: Map<String, String>) =
        apiHelper.schoolCollegeCourseListing(token, body)

    suspend fun courseMajorListing(token: String, body: Map<String, String>) =
        apiHelper.courseMajorListing(token, body)

    suspend fun updateEducationDetails(token: String, body: EducationDetail) =
        apiHelper.updateEducationDetails(token, body)

    suspend fun getEducationDetails(token: String, body: Map<String, String>) =
        apiHelper.getEducationDetails(token, body)

    /**
     * The Tmp variants call separate helper methods with the same EducationDetail body and token
     * as the non-Tmp pair above them.
     */
    suspend fun updateEducationDetailsTmp(token: String, body: EducationDetail) =
        apiHelper.updateEducationDetailsTmp(token, body)

    suspend fun getEducationDetailsTmp(token: String, body: Map<String, String>) =
        apiHelper.getEducationDetailsTmp(token, body)


    suspend fun getJobRolesListing(token: String, body: Map<String, String>) =
        apiHelper.getJobRolesListing(token, body)

    suspend fun getIndustryListing(token: String, body: Map<String, String>) =
        apiHelper.getIndustryListing(token, body)

    suspend fun updateWorkExpirience(token: String, body: WorkExperienceParam) =
        apiHelper.updateWorkExpirience(token, body)

    suspend fun getWorkDetails(token: String, body: Map<String, String>) =
        apiHelper.getWorkDetails(token, body)

    /**
     * Same pairing as the education calls: Tmp update and fetch go to their own helper methods,
     * taking the same WorkExperienceParam and map bodies as the non-Tmp versions.
     */
    suspend fun updateWorkExpirienceTmp(token: String, body: WorkExperienceParam) =
        apiHelper.updateWorkExpirienceTmp(token, body)

    suspend fun getWorkDetailsTmp(token: String, body: Map<String, String>) =
        apiHelper.getWorkDetailsTmp(token, body)

    suspend fun fetchHelloEnglishKeys(token: String, body: Map<String, String>) =
        apiHelper.fetchHelloEnglishKeys(token, body)

    suspend fun helloEnglishFetchPasscode(token: String, body: Map<String, String>) =
        apiHelper.helloEnglishFetchPasscode(token, body)

    suspend fun helloEnglishFetchScore(token: String, body: Map<String, String>) =
        apiHelper.helloEnglishFetchScore(token, body)

    suspend fun helloEnglishRefreshAccesstoken(token: String, body: Map<String, String>) =
        apiHelper.helloEnglishRefreshAccesstoken(token, body)


    /**
     * The first load asks for 20 items (initialLoadSize) and later loads ask for 10 each, and a
     * new load starts once the user scrolls within 10 items of either loaded edge. With
     * placeholders off, the list grows only as pages arrive. The factory lambda builds a fresh
     * JobListPagingSource on each refresh, since Paging cannot reuse a source after it is
     * invalidated; the callbacks object lets that source pass extra response data back to the
     * caller.
     */
    fun getJobsListResultStream(

        callbacks: ApiExtraDataCallbacks,
        token: String,
        language_id: String,
        search_by: String,
        is_open_jobs: Int,
        is_matched_jobs: String
    ): Flow<PagingData<DataX>> {

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                JobListPagingSource(
                    callbacks = callbacks,
                    service = apiHelper,
                    token = token,
                    language_id = language_id,
                    search_by = search_by,
                    is_open_jobs = is_open_jobs,
                    is_matched_jobs = is_matched_jobs
                )
            }
        ).flow
    }


    /**
     * Same paging settings as getJobsListResultStream, but is_open_jobs is a String, there is no
     * is_matched_jobs filter, and it uses JobsPagingSource from the API package instead of
     * JobListPagingSource.
     */
    fun getJobListResultStream(
        callbacks: ApiExtraDataCallbacks,
        token: String,
        language_id: String,
        search_by: String,
        is_open_jobs: String,
    ): Flow<PagingData<DataX>> {

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                JobsPagingSource(
                    callbacks = callbacks,
                    service = apiHelper,
                    token = token,
                    language_id = language_id,
                    search_by = search_by,
                    is_open_jobs = is_open_jobs
                )
            }
        ).flow
    }

    /**
     * Public job details take no token and suit a logged-out view; getJobDetails below is the
     * authenticated counterpart with the same JsonObject body.
     */
    suspend fun getJobDetailsPublic(body: JsonObject) =
        apiHelper.getJobDetailsPublic(body)

    suspend fun getJobDetails(token: String, body: JsonObject) =
        apiHelper.getJobDetails(token, body)

    suspend fun applyJob(token: String, body: JsonObject) =
        apiHelper.applyJob(token, body)

    /**
     * Unlike the two job streams, placeholders are on here, so when MyJobsPagingSource reports
     * counts of items before and after a page, the collected list can hold null entries for
     * positions not yet loaded, and the adapter must draw them. Page sizes match the other
     * streams: 20 first, then 10, prefetching within 10 items of an edge.
     */
    fun getMyJobListResultStream(
        callbacks: MyJobsApiExtraDataCallbacks,
        token: String,
        language_id: String
    ): Flow<PagingData<MyJobDto>> {

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                enablePlaceholders = true,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                MyJobsPagingSource(
                    callbacks = callbacks,
                    service = apiHelper,
                    token = token,
                    language_id = language_id
                )
            }
        ).flow
    }

    suspend fun confirmCVUploadData(token: String, body: JsonObject) =
        apiHelper.confirmCVUploadData(token, body)

    /**
     * The currency and country-listing calls take the language id as a plain argument rather than
     * a body map, and no token.
     */
    suspend fun getCurrencies(languageId: String) = apiHelper.getCurrencies(languageId)

    suspend fun getExchangeRateByCountryCode(countryCode: String, languageId: String) =
        apiHelper.getExchangeRateByCountryCode(countryCode, languageId)

    /**
     * The countryCode argument is forwarded as the first parameter of getExchangeRateByCountryId
     * exactly as given.
     */
    suspend fun getExchangeRateByCountryId(countryCode: String, languageId: String) =
        apiHelper.getExchangeRateByCountryId(countryCode, languageId)

    suspend fun getExchangeRateByCurrencyCode(currencyCode: String, languageId: String) =
        apiHelper.getExchangeRateByCurrencyCode(currencyCode, languageId)

    suspend fun getCountryListingNew(languageId: String) =
        apiHelper.getCountryListingNew(languageId)

    suspend fun getTimezones() = apiHelper.getTimezones()

    suspend fun getGuidingPopupStatus(token: String, body: JsonObject) =
        apiHelper.getGuidingPopupStatus(token, body)

    /**
     * Sends a ready-built MultipartBody, so the caller sets up the file parts and content types
     * before calling.
     */
    suspend fun uploadFileTOBE(token: String,body: MultipartBody) =
        apiHelper.uploadFileTOBE(token, body)

    /**
     * The subscription calls each take the token and a caller-built JsonObject and return whatever
     * the matching helper method returns.
     */
    suspend fun getSubscriptionPlans(token: String, body: JsonObject) =
        apiHelper.getSubscriptionPlans(token, body)

    suspend fun getSubscription(token: String, body: JsonObject) =
        apiHelper.getSubscription(token, body)

    suspend fun getSubscriptionDetails(token: String, body: JsonObject) =
        apiHelper.getSubscriptionDetails(token, body)

    suspend fun callAcceptRejectInterviewInvite(token: String, body: JsonObject) =
        apiHelper.callAcceptRejectInterviewInvite(token, body)

    suspend fun getTwilioToken(token: String, body: JsonObject) =
        apiHelper.getTwilioToken(token, body)

    /**
     * Logout and account deletion both go to the server with the token; this class clears no local
     * session or stored data itself.
     */
    suspend fun userLogout(token: String,body: JsonObject) =
        apiHelper.userLogout(token, body)

    suspend fun deleteUserAccount(token: String,body: JsonObject) =
        apiHelper.deleteUserAccount(token, body)
}
