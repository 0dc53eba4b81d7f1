/*
 * Declares the app's remote calls as one interface of suspend functions, each returning a Retrofit
 * Response that wraps a typed model. Calls that need a token take it as a separate first String,
 * followed by a body that is a string map, a Gson JsonObject, a typed parameter object or a
 * MultipartBody; a few take only string ids or nothing at all. Because the result is a Response
 * rather than the bare model, a non-2xx status comes back as a value with isSuccessful false and a
 * null body, while transport failures are thrown from the suspend call. Callers must run these
 * calls in a coroutine and handle both outcomes.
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
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * No implementation appears here, so every member below must be supplied by whatever class
 * implements it; code that depends on this interface rather than on a concrete class can be given
 * a fake in tests.
 */
interface ApiHelperClass {
    /**
     * Signup, OTP verification and login all yield UserData, while resending an OTP yields only
     * SuccessResponse; none of these four takes a token. The expected map keys are not fixed by
     * the type, so a misspelt key still compiles and only fails when the server reads the request.
     */
    suspend fun userSignup(body: Map<String, String>): Response<UserData>
    suspend fun verifyOtp(body: Map<String, String>): Response<UserData>
    suspend fun resendOtp(body: Map<String, String>): Response<SuccessResponse>
    suspend fun userLogin(body: Map<String, String>): Response<UserData>
    /**
     * From here most calls take a token and a body. Because the token is a plain String, the
     * compiler will not catch a wrong or empty value passed in its place.
     */
    suspend fun getWorkDetails(
        token: String, body: Map<String, String>
    ): Response<GetWorkDetail>

    suspend fun getEducationDetails(
        token: String, body: Map<String, String>
    ): Response<GetEducationDetail>

    suspend fun getBasicDetails(
        token: String, body: Map<String, String>
    ): Response<GetBasicDetail>

    /**
     * Unlike its neighbours, this listing takes no token; getCountryListingNew below takes a
     * languageId String instead of a map.
     */
    suspend fun getCountryListing(
        body: Map<String, String>
    ): Response<Countries>

    /**
     * The update reply is parsed as GetBasicDetail, the same model getBasicDetails returns,
     * whereas workExpCheck and educationCheck reply with UpdateBasicDetailResponse.
     */
    suspend fun updateBasicDetails(
        token: String, body: Map<String, String>
    ): Response<GetBasicDetail>

    suspend fun updateWorkExpirience(
        token: String, body: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse>

    suspend fun workExpCheck(
        token: String, body: Map<String, String>
    ): Response<UpdateBasicDetailResponse>

    suspend fun educationCheck(
        token: String, body: Map<String, String>
    ): Response<UpdateBasicDetailResponse>

    /**
     * Education and work-experience updates share UpdateWorkExperienceResponse, so code handling
     * that reply can serve both. Their bodies are typed objects rather than maps.
     */
    suspend fun updateEducationDetails(
        token: String, body: EducationDetail
    ): Response<UpdateWorkExperienceResponse>

    /**
     * The three subscription calls take free-form JsonObject bodies, so the caller alone decides
     * which fields are sent, and nothing checks them at compile time.
     */
    suspend fun getSubscriptionPlans(
        token: String, body: JsonObject
    ): Response<SubscriptionPlansResponse>

    suspend fun getSubscription(
        token: String, body: JsonObject
    ): Response<GetSubscriptionResponse>

    suspend fun getSubscriptionDetails(
        token: String, body: JsonObject
    ): Response<GetSubscriptionDetailsResponse>

    suspend fun getCountryListingNew(
        languageId: String
    ): Response<CountryListResponse>

    suspend fun getCurrencies(
        languageId: String
    ): Response<CurrencyListResponse>

    suspend fun getIndustryListing(
        token: String, body: Map<String, String>
    ): Response<IndustryData>

    suspend fun experienceListing(
        token: String, body: Map<String, String>
    ): Response<ExperienceList>

    /**
     * jobListing and jobListingPublic share the same body and response types; the public variant
     * only drops the token. getJobDetails and getJobDetailsPublic pair up the same way.
     */
    suspend fun jobListing(
        token: String, body: JsonObject
    ): Response<JobListData>

    suspend fun jobListingPublic(
        body: JsonObject
    ): Response<JobListData>

    suspend fun getJobDetails(
        token: String, body: JsonObject
    ): Response<JobDetail>

    suspend fun getJobDetailsPublic(
        body: JsonObject
    ): Response<JobDetail>

    suspend fun applyJob(
        token: String, body: JsonObject
    ): Response<ApplyJobResponse>

    suspend fun userLogout(
        token: String, body: JsonObject
    ): Response<SuccessResponse>

    suspend fun updatePTPopup(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    suspend fun getJobRolesListing(
        token: String, body: Map<String, String>
    ): Response<JobRole>

    suspend fun myJobListing(
        token: String, body: JsonObject
    ): Response<MyJobsResponse>

    suspend fun getUserDetails(
        token: String, body: Map<String, String>
    ): Response<MyProfileResponse>

    /**
     * Takes no arguments at all, not even a token.
     */
    suspend fun getModulesVisibilityStatus(): Response<ModulesVisibilityStatusResponse>

    suspend fun updatePreferredJobLocations(
        token: String, body: UpdatePreferredLocationRequest
    ): Response<SuccessResponse>

    suspend fun deleteUserAccount(
        token: String, body: JsonObject
    ): Response<SuccessResponse>

    suspend fun editEmail(body: Map<String, String>): Response<SuccessResponse>

    suspend fun downloadCV(
        token: String, body: Map<String, String>
    ): Response<DownloadCV>

    suspend fun uploadCandidateResume(
        token: String, body: Map<String, String>
    ): Response<UploadCVResponse>

    suspend fun confirmCVUploadData(
        token: String, body: JsonObject
    ): Response<SuccessResponse>

    /**
     * These four Tmp calls have exactly the same parameter and response types as
     * updateWorkExpirience, getEducationDetails, getWorkDetails and updateEducationDetails. A call
     * site can switch between the two sets without changing its arguments or reply handling.
     */
    suspend fun updateWorkExpirienceTmp(
        token: String, body: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse>

    suspend fun getEducationDetailsTmp(
        token: String, body: Map<String, String>
    ): Response<GetEducationDetail>

    suspend fun getWorkDetailsTmp(
        token: String, body: Map<String, String>
    ): Response<GetWorkDetail>

    suspend fun updateEducationDetailsTmp(
        token: String, body: EducationDetail
    ): Response<UpdateWorkExperienceResponse>

    suspend fun getLanguages(): Response<LanguageListData>

    suspend fun checkRequiredEducation(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    /**
     * Of the HelloEnglish calls, only the score fetch and the keys fetch return dedicated models;
     * refreshing the access token and fetching the passcode both come back as SuccessResponse.
     */
    suspend fun helloEnglishRefreshAccesstoken(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    suspend fun helloEnglishFetchScore(
        token: String, body: Map<String, String>
    ): Response<fetchTestScoreRes>

    suspend fun helloEnglishFetchPasscode(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    suspend fun fetchHelloEnglishKeys(
        token: String, body: Map<String, String>
    ): Response<HEKeysResponse>

    suspend fun getTwilioToken(
        token: String, body: JsonObject
    ): Response<TwilioTokenResponse>

    suspend fun acceptPledge(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    suspend fun preferredLocationsListing(
        token: String, body: Map<String, String>
    ): Response<PreferredLocationsResponse>

    suspend fun getTimezones(): Response<TimezonResponseList>

    suspend fun checkVersion(
        body: JsonObject
    ): Response<VersionCheck>

    /**
     * The three exchange-rate calls take two Strings and no token, so swapped arguments still
     * compile. getExchangeRateByCountryId names its first parameter countryCode and has the same
     * signature as getExchangeRateByCountryCode, so only the method name tells the two calls
     * apart.
     */
    suspend fun getExchangeRateByCurrencyCode(
        currencyCode: String, languageId: String
    ): Response<CurrencyExchangeResponse>

    suspend fun getExchangeRateByCountryCode(
        countryCode: String, languageId: String
    ): Response<CurrencyExchangeResponse>

    suspend fun getExchangeRateByCountryId(
        countryCode: String, languageId: String
    ): Response<CurrencyExchangeResponse>

    suspend fun schoolCollegeCourseListing(
        token: String, body: Map<String, String>
    ): Response<CourseList>

    /**
     * Takes a complete MultipartBody rather than separate parts, so the caller builds the whole
     * payload, for example with MultipartBody.Builder, before calling.
     */
    suspend fun uploadFileTOBE(token: String, body: MultipartBody): Response<UploadImageResponse>
    /**
     * Like many calls here, this returns the shared SuccessResponse, so the response type alone
     * does not say which request produced it.
     */
    suspend fun getActiveJobs(
        token: String, body: Map<String, String>
    ): Response<SuccessResponse>

    suspend fun getGuidingPopupStatus(
        token: String, body: JsonObject
    ): Response<SuccessResponse>

    suspend fun callAcceptRejectInterviewInvite(
        token: String, body: JsonObject
    ): Response<SuccessResponse>

    /**
     * Accepted candidates and major courses each return their own model but use untyped map
     * bodies, like most of the listing calls above.
     */
    suspend fun getAcceptedCandidateList(
        token: String, body: Map<String, String>
    ): Response<AcceptedCandidateList>

    suspend fun courseMajorListing(
        token: String, body: Map<String, String>
    ): Response<MajorCourseData>
}
