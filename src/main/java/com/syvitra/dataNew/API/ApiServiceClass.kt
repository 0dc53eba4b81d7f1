/*
 * Describes the app's HTTP back end for Retrofit, which generates the implementation at runtime
 * and puts its base URL in front of each relative path. Each suspend method sends one request,
 * serializes its body argument, and decodes the reply into the named model. Methods return
 * Response<T> rather than T, so a non-2xx status does not throw: callers check isSuccessful or
 * body(), which is null on error, while network failures still arrive as exceptions from the
 * suspend call. Most endpoints expect an access_token header passed on every call, and those
 * without that parameter send none. Bodies are string maps, typed models or Gson JsonObject trees.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceClass {
    /**
     * Sign-up, OTP verification and login take no access_token header, so they can be called
     * without a token; a Map<String, String> body can only carry string values.
     */
    @POST("user/new_user_signup")
    suspend fun userSignup(@Body body: Map<String, String>):Response<UserData>

    @POST("user/verify_otp")
    suspend fun verifyOtp(@Body body: Map<String, String>):Response<UserData>

    @POST("user/new_login")
    suspend fun userLogin(@Body body: Map<String, String>):Response<UserData>

    @POST("user/course_major_listing")
    suspend fun courseMajorListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<MajorCourseData>

    @POST("user/school_college_course_listing")
    suspend fun schoolCollegeCourseListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<CourseList>

    @POST("user/industry_listing")
    suspend fun getIndustryListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<IndustryData>

    /**
     * The fixed Cache-Control header goes with every call and allows an answer up to 3600 seconds
     * (one hour) old, while the access_token header is still supplied per call; getBasicDetails
     * below uses the same header.
     */
    @Headers("Cache-Control: max-age=3600")
    @POST("user/get_user_details")
    suspend fun getUserDetails(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<MyProfileResponse>

    /**
     * editEmail and resendOtp also omit the token header, so anything that identifies the user has
     * to travel inside the map.
     */
    @POST("user/edit_email")
    suspend fun editEmail(
        @Body body: Map<String, String>): Response<SuccessResponse>


    @POST("user/send_otp")
    suspend fun resendOtp(
        @Body body: Map<String, String>): Response<SuccessResponse>

    @POST("user/experience_listing")
    suspend fun experienceListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<ExperienceList>

    /**
     * The resume upload sends only a string map and not multipart content; the only method here
     * that takes a MultipartBody is uploadFileTOBE.
     */
    @POST("user/upload_candidate_resume")
    suspend fun uploadCandidateResume(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<UploadCVResponse>


    @POST("user/job_roles_listing")
    suspend fun getJobRolesListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<JobRole>

    @Headers("Cache-Control: max-age=3600")
    @POST("user/get_basic_details")
    suspend fun getBasicDetails(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>): Response<GetBasicDetail>

    /**
     * Typed request models are turned into the body by the configured converter. The work and
     * education updates both decode UpdateWorkExperienceResponse, and so do their _temp
     * counterparts further down.
     */
    @POST("user/update_work_expirience")
    suspend fun updateWorkExpirience(
        @Header("access_token") access_token: String,
        @Body data: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse>

    @POST("user/update_education_details")
    suspend fun updateEducationDetails(
        @Header("access_token") access_token: String,
        @Body data: EducationDetail
    ): Response<UpdateWorkExperienceResponse>

    @POST("user/get_education_details")
    suspend fun getEducationDetails(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ): Response<GetEducationDetail>

    @POST("user/get_work_details")
    suspend fun getWorkDetails(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ): Response<GetWorkDetail>

    /**
     * The update replies with the same GetBasicDetail model that getBasicDetails returns.
     */
    @POST("user/update_basic_details")
    suspend fun updateBasicDetails(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ): Response<GetBasicDetail>

    /**
     * The POST form takes a map body, while getCountryListingNew below is a GET with language_id
     * as a query parameter (language_id "2" gives user/country_listing?language_id=2) and decodes
     * a different model.
     */
    @POST("user/get_country_listing")
    suspend fun getCountryListing(
        @Body body: Map<String, String>):Response<Countries>

    @GET("user/country_listing")
    suspend fun getCountryListingNew(
        @Query("language_id") language_id: String,
    ): Response<CountryListResponse>

    @GET("user/currencies")
    suspend fun getCurrencies(
        @Query("language_id") language_id: String,
    ):Response<CurrencyListResponse>

    /**
     * A JsonObject body can carry numbers and nested values, which the string maps cannot.
     * jobListing and getJobDetails send the token header; their _public twins take the same body
     * without it and decode the same models.
     */
    @POST("user/job_listing")
    suspend fun jobListing(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<JobListData>

    @POST("user/job_listing_public")
    suspend fun jobListingPublic(
        @Body body: JsonObject
    ):Response<JobListData>

    @POST("user/get_job_details")
    suspend fun getJobDetails(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<JobDetail>

    @POST("user/get_job_details_public")
    suspend fun getJobDetailsPublic(
        @Body body: JsonObject
    ):Response<JobDetail>

    @POST("user/subscription_packs")
    suspend fun getSubscriptionPlans(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<SubscriptionPlansResponse>

    @POST("user/apply_for_job")
    suspend fun applyJob(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<ApplyJobResponse>



    @POST("user/my_jobs_listing")
    suspend fun myJobListing(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<MyJobsResponse>

    @POST("user/get_subscription_details")
    suspend fun getSubscriptionDetails(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<GetSubscriptionDetailsResponse>

    @POST("user/download_cv")
    suspend fun downloadCV(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<DownloadCV>

    @POST("user/update_prefered_job_locations")
    suspend fun updatePreferredJobLocations(
        @Header("access_token") access_token: String,
        @Body updatePreferredLocationRequest: UpdatePreferredLocationRequest?
    ):Response<SuccessResponse>

    @POST("user/preferred_locations_listing")
    suspend fun preferredLocationsListing(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<PreferredLocationsResponse>

    /**
     * The method has no parameters, so it is a plain GET with no token, query or body.
     */
    @GET("user/timezones")
    suspend fun getTimezones(
    ): Response<TimezonResponseList>

    @POST("user/get_subscription")
    suspend fun getSubscription(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<GetSubscriptionResponse>

    @POST("user/user_logout")
    suspend fun userLogout(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<SuccessResponse>

    /**
     * The version check needs no token, so it can run before login.
     */
    @POST("user/version_check")
    suspend fun checkVersion(
        @Body body: JsonObject
    ):Response<VersionCheck>

    @GET("user/modules_status")
    suspend fun getModulesVisibilityStatus(
    ): Response<ModulesVisibilityStatusResponse>

    @POST("user/guiding_popup_status")
    suspend fun getGuidingPopupStatus(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<SuccessResponse>

    /**
     * The active-jobs call and the passcode and refresh calls decode only into SuccessResponse;
     * the score call is the only one of these with its own model.
     */
    @POST("user/get_active_jobs")
    suspend fun getActiveJobs(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<SuccessResponse>

    @POST("user/hello_english_fetchPasscode")
    suspend fun helloEnglishFetchPasscode(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<SuccessResponse>

    @POST("user/hello_english_fetchScore")
    suspend fun helloEnglishFetchScore(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<fetchTestScoreRes>

    @POST("user/hello_english_refreshAccesstoken")
    suspend fun helloEnglishRefreshAccesstoken(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<SuccessResponse>


    @POST("user/twilio_token")
    suspend fun getTwilioToken(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<TwilioTokenResponse>


    /**
     * Both checks decode UpdateBasicDetailResponse rather than a check-specific model.
     */
    @POST("user/work_expirience_check")
    suspend fun workExpCheck(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<UpdateBasicDetailResponse>

    @POST("user/education_check")
    suspend fun educationCheck(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<UpdateBasicDetailResponse>

    @POST("user/check_required_education")
    suspend fun checkRequiredEducation(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<SuccessResponse>

    /**
     * Each _temp endpoint uses the same body and response types as its counterpart above, but
     * sends to its own path.
     */
    @POST("user/get_work_details_temp")
    suspend fun getWorkDetailsTmp(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<GetWorkDetail>

    @POST("user/get_education_details_temp")
    suspend fun getEducationDetailsTmp(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>
    ):Response<GetEducationDetail>

    @POST("user/update_work_expirience_temp")
    suspend fun updateWorkExpirienceTmp(
        @Header("access_token") access_token: String,
        @Body data: WorkExperienceParam
    ): Response<UpdateWorkExperienceResponse>

    @POST("user/update_education_details_temp")
    suspend fun updateEducationDetailsTmp(
        @Header("access_token") access_token: String,
        @Body data: EducationDetail
    ): Response<UpdateWorkExperienceResponse>

    @POST("user/confirm_cv_upload_data")
    suspend fun confirmCVUploadData(
        @Header("access_token") access_token: String,
        @Body body: JsonObject
    ):Response<SuccessResponse>

    @POST("user/update_PT_popup")
    suspend fun updatePTPopup(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<SuccessResponse>

    @POST("user/accept_pledge")
    suspend fun acceptPledge(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<SuccessResponse>

    @POST("user/get_interview_accepted_candidate_listing")
    suspend fun getAcceptedCandidateList(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<AcceptedCandidateList>

    @POST("user/interview_accept_reject")
    suspend fun callAcceptRejectInterviewInvite(
        @Header("access_token") access_token: String,
        @Body body: JsonObject):Response<SuccessResponse>

    @POST("user/upload_file")
    suspend fun uploadFileTOBE(
        @Header("access_token") access_token: String,
        @Body body: MultipartBody):Response<UploadImageResponse>

    @POST("user/fetch_hello_english_keys")
    suspend fun fetchHelloEnglishKeys(
        @Header("access_token") access_token: String,
        @Body body: Map<String, String>):Response<HEKeysResponse>
    /**
     * Account deletion only reports the server's status through Response, so the caller has to
     * check isSuccessful before treating the account as deleted.
     */
    @POST("user/delete_user_account")
    suspend fun deleteUserAccount(
        @Header("access_token") access_token: String,
        @Body body: JsonObject):Response<SuccessResponse>

    /**
     * The method is declared as POST but takes no arguments, so every call sends the same request
     * with no token.
     */
    @POST("user/language_listing")
    suspend fun getLanguages():Response<LanguageListData>

    @GET("user/currencies/{currency_code}")
    suspend fun getExchangeRateByCurrencyCode(
        @Path("currency_code") currency_code: String,
        @Query("language_id") language_id: String,
    ):Response<CurrencyExchangeResponse>

    @GET("user/currencies/by-country-code/{country_code}")
    suspend fun getExchangeRateByCountryCode(
        @Path("country_code") country_code: String,
        @Query("language_id") language_id: String,
    ):Response<CurrencyExchangeResponse>

    @GET("user/currencies/by-country-id/{country_id}")
    suspend fun getExchangeRateByCountryId(
        @Path("country_id") country_code: String,
        @Query("language_id") language_id: String,
    ):Response<CurrencyExchangeResponse>
}
