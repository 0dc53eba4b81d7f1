/*
 * Implements ApiHelperClass by forwarding each call, with the same arguments in the same order, to
 * the injected ApiServiceClass and returning its retrofit2 Response untouched. The class holds no
 * state of its own and adds no retries, caching, error mapping or thread switching. Because every
 * method is a suspend function, callers must invoke it from a coroutine, and whatever dispatcher
 * they use is the one the service call starts on. Calls that need a session take a token string
 * first, followed by a body in one of four forms: a string map, a Gson JsonObject, a typed request
 * model or an OkHttp MultipartBody. Nothing is validated here, so a server rejection arrives as a
 * non-successful Response, and any exception the service call throws propagates to the caller
 * unchanged.
 */
package com.syvitra.dataNew.API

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
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.data.model.jobs.JobListData
import com.syvitra.data.model.major_course.MajorCourseData
import com.syvitra.data.model.modulesVisibilityStatus.ModulesVisibilityStatusResponse
import com.syvitra.data.model.myJobs.MyJobsResponse
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.plans.SubscriptionPlansResponse
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.data.model.twilioToken.TwilioTokenResponse
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.google.gson.JsonObject
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Constructor injection through javax.inject lets the dependency graph supply the single
 * ApiServiceClass instance, so tests can pass a fake service directly. Every override below calls
 * that one field and nothing else.
 */
class ApiHelperImplClass @Inject constructor(
    private val apiServiceClass: ApiServiceClass
) : ApiHelperClass {
    /**
     * This method and verifyOtp, editEmail, resendOtp and userSignup pass no token, so the map is
     * the only data the service receives. An empty map is forwarded as is rather than rejected.
     */
    override suspend fun userLogin(body: Map<String, String>): Response<UserData> =
        apiServiceClass.userLogin(body)

    override suspend fun verifyOtp(body: Map<String, String>): Response<UserData> =
        apiServiceClass.verifyOtp(body)

    override suspend fun editEmail(body: Map<String, String>): Response<SuccessResponse> =
        apiServiceClass.editEmail(body)

    override suspend fun resendOtp(body: Map<String, String>): Response<SuccessResponse> =
        apiServiceClass.resendOtp(body)

    /**
     * The token is handed over exactly as received, with no prefix, trimming or null check added
     * here. The caller must therefore supply it in the form ApiServiceClass expects, and this
     * holds for every token-taking method in the class.
     */
    override suspend fun acceptPledge(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.acceptPledge(token, body)

    override suspend fun getBasicDetails(
        token: String, body: Map<String, String>
    ): Response<GetBasicDetail> = apiServiceClass.getBasicDetails(token, body)

    override suspend fun getUserDetails(
        token: String, body: Map<String, String>
    ): Response<MyProfileResponse> = apiServiceClass.getUserDetails(token, body)

    override suspend fun educationCheck(
        token: String, body: Map<String, String>
    ): Response<UpdateBasicDetailResponse> = apiServiceClass.educationCheck(token, body)

    override suspend fun workExpCheck(
        token: String, body: Map<String, String>
    ): Response<UpdateBasicDetailResponse> = apiServiceClass.workExpCheck(token, body)

    /**
     * The DownloadCV result is returned only as a parsed Response. Nothing here writes a file or
     * reads a stream, so any saving is left to the caller.
     */
    override suspend fun downloadCV(
        token: String, body: Map<String, String>
    ): Response<DownloadCV> = apiServiceClass.downloadCV(token, body)

    override suspend fun updatePTPopup(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.updatePTPopup(token, body)

    override suspend fun checkRequiredEducation(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.checkRequiredEducation(token, body)

    override suspend fun uploadCandidateResume(
        token: String, body: Map<String, String>
    ): Response<UploadCVResponse> = apiServiceClass.uploadCandidateResume(token, body)

    /**
     * This call and getModulesVisibilityStatus and getTimezones take no arguments at all, so
     * neither a token nor a body reaches the service for them.
     */
    override suspend fun getLanguages(): Response<LanguageListData> =
        apiServiceClass.getLanguages()

    /**
     * The version check uses a JsonObject body and no token, so it can run before any user is
     * signed in. The caller builds the JSON keys itself.
     */
    override suspend fun checkVersion(body: JsonObject): Response<VersionCheck> =
        apiServiceClass.checkVersion(body)

    override suspend fun getModulesVisibilityStatus(): Response<ModulesVisibilityStatusResponse> =
        apiServiceClass.getModulesVisibilityStatus()

    override suspend fun getAcceptedCandidateList(
        token: String, body: Map<String, String>
    ): Response<AcceptedCandidateList> = apiServiceClass.getAcceptedCandidateList(token, body)

    override suspend fun getActiveJobs(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.getActiveJobs(token, body)

    override suspend fun userSignup(body: Map<String, String>): Response<UserData> =
        apiServiceClass.userSignup(body)

    override suspend fun getCountryListing(body: Map<String, String>): Response<Countries> =
        apiServiceClass.getCountryListing(body)

    override suspend fun preferredLocationsListing(
        token: String, body: Map<String, String>
    ): Response<PreferredLocationsResponse> =
        apiServiceClass.preferredLocationsListing(token, body)

    /**
     * Unlike the map-based calls, this one takes a typed UpdatePreferredLocationRequest and passes
     * the object itself. How it is turned into a request body is decided by ApiServiceClass, not
     * here.
     */
    override suspend fun updatePreferredJobLocations(
        token: String, body: UpdatePreferredLocationRequest
    ): Response<SuccessResponse> = apiServiceClass.updatePreferredJobLocations(token, body)

    override suspend fun experienceListing(
        token: String, body: Map<String, String>
    ): Response<ExperienceList> = apiServiceClass.experienceListing(token, body)

    override suspend fun updateBasicDetails(
        token: String, body: Map<String, String>
    ): Response<GetBasicDetail> = apiServiceClass.updateBasicDetails(token, body)

    override suspend fun schoolCollegeCourseListing(
        token: String, body: Map<String, String>
    ): Response<CourseList> = apiServiceClass.schoolCollegeCourseListing(token, body)

    override suspend fun courseMajorListing(
        token: String,
        body: Map<String, String>
    ): Response<MajorCourseData> = apiServiceClass.courseMajorListing(token, body)

    /**
     * updateEducationDetails and updateEducationDetailsTmp share the same request and response
     * types. Swapping one for the other therefore compiles without complaint but calls a different
     * service method, and the same applies to the work-experience pairs below.
     */
    override suspend fun updateEducationDetails(
        token: String,
        body: EducationDetail
    ): Response<UpdateWorkExperienceResponse> =
        apiServiceClass.updateEducationDetails(token, body)

    override suspend fun getEducationDetails(
        token: String, body: Map<String, String>
    ): Response<GetEducationDetail> = apiServiceClass.getEducationDetails(token, body)

    override suspend fun updateEducationDetailsTmp(
        token: String, body: EducationDetail
    ): Response<UpdateWorkExperienceResponse> =
        apiServiceClass.updateEducationDetailsTmp(token, body)

    /**
     * getEducationDetailsTmp returns the same GetEducationDetail type as getEducationDetails.
     * Callers cannot tell from the type which service method produced a result, only from which
     * method they called.
     */
    override suspend fun getEducationDetailsTmp(
        token: String, body: Map<String, String>
    ): Response<GetEducationDetail> = apiServiceClass.getEducationDetailsTmp(token, body)

    override suspend fun getJobRolesListing(
        token: String, body: Map<String, String>
    ): Response<JobRole> = apiServiceClass.getJobRolesListing(token, body)

    override suspend fun getIndustryListing(
        token: String, body: Map<String, String>
    ): Response<IndustryData> = apiServiceClass.getIndustryListing(token, body)

    /**
     * The method name has to match the one declared in ApiHelperClass and the one on
     * ApiServiceClass, because it overrides the first and calls the second. A rename must
     * therefore change all three together.
     */
    override suspend fun updateWorkExpirience(
        token: String, body: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse> =
        apiServiceClass.updateWorkExpirience(token, body)

    override suspend fun getWorkDetails(
        token: String, body: Map<String, String>
    ): Response<GetWorkDetail> = apiServiceClass.getWorkDetails(token, body)

    override suspend fun updateWorkExpirienceTmp(
        token: String, body: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse> =
        apiServiceClass.updateWorkExpirienceTmp(token, body)

    override suspend fun getWorkDetailsTmp(
        token: String, body: Map<String, String>
    ): Response<GetWorkDetail> = apiServiceClass.getWorkDetailsTmp(token, body)

    /**
     * The four helloEnglish calls each send the token plus a string map and differ only in the
     * service method and response type. The refresh call returns a plain SuccessResponse, so any
     * new value must be read from that response by the caller.
     */
    override suspend fun fetchHelloEnglishKeys(
        token: String, body: Map<String, String>
    ): Response<HEKeysResponse> = apiServiceClass.fetchHelloEnglishKeys(token, body)

    override suspend fun helloEnglishFetchPasscode(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.helloEnglishFetchPasscode(token, body)

    override suspend fun helloEnglishFetchScore(
        token: String, body: Map<String, String>
    ): Response<fetchTestScoreRes> = apiServiceClass.helloEnglishFetchScore(token, body)

    override suspend fun helloEnglishRefreshAccesstoken(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse> = apiServiceClass.helloEnglishRefreshAccesstoken(token, body)

    /**
     * jobListing and jobListingPublic return the same JobListData type. The only difference in
     * what this class sends is the token, which jobListingPublic omits.
     */
    override suspend fun jobListing(token: String, body: JsonObject): Response<JobListData> =
        apiServiceClass.jobListing(token, body)

    override suspend fun jobListingPublic(body: JsonObject): Response<JobListData> =
        apiServiceClass.jobListingPublic(body)

    override suspend fun myJobListing(
        token: String, body: JsonObject
    ): Response<MyJobsResponse> = apiServiceClass.myJobListing(token, body)

    // Get job details
    override suspend fun getJobDetailsPublic(body: JsonObject): Response<JobDetail> =
        apiServiceClass.getJobDetailsPublic(body)

    /**
     * This is the token-carrying counterpart of getJobDetailsPublic above. Both produce JobDetail,
     * so a caller can pick either according to whether a session token is available.
     */
    override suspend fun getJobDetails(token: String, body: JsonObject): Response<JobDetail> =
        apiServiceClass.getJobDetails(token, body)

    override suspend fun applyJob(
        token: String, body: JsonObject
    ): Response<ApplyJobResponse> = apiServiceClass.applyJob(token, body)

    override suspend fun confirmCVUploadData(
        token: String, body: JsonObject
    ): Response<SuccessResponse> = apiServiceClass.confirmCVUploadData(token, body)

    /**
     * The currency and exchange-rate calls take plain strings instead of a body. Each string is
     * forwarded as received, with no check for empty or blank values.
     */
    override suspend fun getCurrencies(languageId: String): Response<CurrencyListResponse> =
        apiServiceClass.getCurrencies(languageId)

    override suspend fun getExchangeRateByCountryCode(
        countryCode: String, languageId: String
    ): Response<CurrencyExchangeResponse> =
        apiServiceClass.getExchangeRateByCountryCode(countryCode, languageId)

    /**
     * Arguments go to the service positionally, so the first value is sent as the first parameter
     * of getExchangeRateByCountryId whatever it is called here.
     */
    override suspend fun getExchangeRateByCountryId(
        countryCode: String, languageId: String
    ): Response<CurrencyExchangeResponse> =
        apiServiceClass.getExchangeRateByCountryId(countryCode, languageId)

    override suspend fun getExchangeRateByCurrencyCode(
        currencyCode: String, languageId: String
    ): Response<CurrencyExchangeResponse> =
        apiServiceClass.getExchangeRateByCurrencyCode(currencyCode, languageId)

    override suspend fun getCountryListingNew(languageId: String): Response<CountryListResponse> =
        apiServiceClass.getCountryListingNew(languageId)

    override suspend fun getTimezones(): Response<TimezonResponseList> =
        apiServiceClass.getTimezones()

    override suspend fun getGuidingPopupStatus(
        token: String, body: JsonObject
    ): Response<SuccessResponse> =
        apiServiceClass.getGuidingPopupStatus(token, body)

    /**
     * The MultipartBody must be fully built by the caller, including its parts and their content
     * types. It is passed through unchanged, and only the parsed UploadImageResponse comes back.
     */
    override suspend fun uploadFileTOBE(
        token: String, body: MultipartBody
    ): Response<UploadImageResponse> =
        apiServiceClass.uploadFileTOBE(token, body)

    /**
     * The three subscription calls each take a JsonObject and return distinct response types.
     * Plans, current subscription and its details are separate requests, so a caller needing more
     * than one must issue each call.
     */
    override suspend fun getSubscriptionPlans(
        token: String, body: JsonObject
    ): Response<SubscriptionPlansResponse> =
        apiServiceClass.getSubscriptionPlans(token, body)

    override suspend fun getSubscription(
        token: String, body: JsonObject
    ): Response<GetSubscriptionResponse> =
        apiServiceClass.getSubscription(token, body)

    override suspend fun getSubscriptionDetails(
        token: String, body: JsonObject
    ): Response<GetSubscriptionDetailsResponse> =
        apiServiceClass.getSubscriptionDetails(token, body)

    override suspend fun callAcceptRejectInterviewInvite(
        token: String, body: JsonObject
    ): Response<SuccessResponse> =
        apiServiceClass.callAcceptRejectInterviewInvite(token, body)

    /**
     * The TwilioTokenResponse is returned as received, and nothing here stores or reuses it. A
     * caller that needs the token again must keep it or call this method once more.
     */
    override suspend fun getTwilioToken(
        token: String, body: JsonObject
    ): Response<TwilioTokenResponse> =
        apiServiceClass.getTwilioToken(token, body)

    /**
     * Logging out only sends the request, and the token passed in is not cleared by this class.
     * Any locally held session data stays until the caller removes it.
     */
    override suspend fun userLogout(token: String, body: JsonObject): Response<SuccessResponse> =
        apiServiceClass.userLogout(token, body)

    /**
     * Account deletion is a single forwarded call with no confirmation step here. A successful
     * Response is the only signal the request was accepted, and a failure is not retried.
     */
    override suspend fun deleteUserAccount(
        token: String, body: JsonObject
    ): Response<SuccessResponse> =
        apiServiceClass.deleteUserAccount(token, body)
}
