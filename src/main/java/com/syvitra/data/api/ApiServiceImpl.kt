/*
 * Implements ApiService by turning each call into one HTTP request built with Rx2AndroidNetworking
 * and returning it as an RxJava Single. Each Single yields the response body parsed into the named
 * model class, or an error if the request or parsing fails. Most paths are appended to
 * Constants.API_BASE_URL; the methods near the end that build on Constants.helloEnglishBaseUrl
 * talk to a second service and send no access_token header. Callers pass request fields either as
 * a ready JSONObject or as a model object that the library serializes. The class holds no state
 * between calls, so methods can be called in any order.
 */
package com.syvitra.data.api

import com.androidnetworking.common.Priority
import com.syvitra.data.model.HEKeysResponse
import com.syvitra.data.model.LanguageListData
import com.syvitra.data.model.SettingResponse
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.TimezonResponseList
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.UserData
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.applyJobResponse.ApplyJobResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.basicdetail.GetEducationDetail
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.cv.DownloadCV
import com.syvitra.data.model.education.CourseList
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.getSubscription.GetSubscriptionResponse
import com.syvitra.data.model.getSubscriptionDetails.GetSubscriptionDetailsResponse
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
import com.syvitra.data.model.helloEnglish.userProgress.UserProgressResponse
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.instruction.AnswerType
import com.syvitra.data.model.interview.InterviewListResponse
import com.syvitra.data.model.interviewAcceptedCandidatesList.AcceptedCandidateList
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.data.model.jobs.JobListData
import com.syvitra.data.model.major_course.MajorCourseData
import com.syvitra.data.model.modulesVisibilityStatus.ModulesVisibilityStatusResponse
import com.syvitra.data.model.myJobs.MyJobsResponse
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.personalityTest.PersonalityTestResponse
import com.syvitra.data.model.plans.SubscriptionPlansResponse
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.data.model.questions.QuestionResponse
import com.syvitra.data.model.questions.submit.SubmitAnswer
import com.syvitra.data.model.referrals.ReferralsResponse
import com.syvitra.data.model.twilioToken.TwilioTokenResponse
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.utils.Constants
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.io.File
import org.json.JSONObject

/**
 * Stateless apart from the captured base URL; one instance can serve any number of concurrent
 * requests because every method builds a fresh request object.
 */
class ApiServiceImpl : ApiService {
    /**
     * Read once when the instance is constructed, so a later change to the constant does not reach
     * an existing instance. Paths are joined by plain concatenation with no separator added, so
     * the base must end with a slash: a base ending in /api/ plus "user/login" gives
     * /api/user/login.
     */
    private val BASE_URL: String = Constants.API_BASE_URL

    /**
     * A POST with no body and no token, so it can run before any login. With a base ending in
     * /api/, the request goes to /api/user/language_listing and the reply is parsed into
     * LanguageListData.
     */
    override fun getLanguages(): Single<LanguageListData> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/language_listing")
            .build()
            .getObjectSingle(LanguageListData::class.java)

    }

    /**
     * Unlike most calls here this is a GET, with neither body nor headers, so the server must not
     * need any input to list time zones.
     */
    override fun getTimezones(): Single<TimezonResponseList> {
        return Rx2AndroidNetworking.get(BASE_URL + "user/timezones")
            .build()
            .getObjectSingle(TimezonResponseList::class.java)

    }

    /**
     * Sends the caller's credentials JSON as the body, without a token, because this call is what
     * yields the user data that later calls draw their token from. The reply shares the UserData
     * type with register.
     */
    override fun getUserData(data: JSONObject): Single<UserData> {
        return  Rx2AndroidNetworking.post(BASE_URL + "user/login")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UserData::class.java)
    }

    /**
     * Registration returns the same UserData type as login, so callers can handle a fresh signup
     * and a login with one success path.
     */
    override fun register(data: JSONObject): Single<UserData> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/user_signup")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UserData::class.java)
    }

    /**
     * Sends the file as a multipart upload; only the file and the token reach the request.
     */
    override fun uploadFileImage(
        data: File,
        id: String,
        token: String
    ): Single<UploadImageResponse> {
        // The part is named "file", so the server must read that field name. Priority.HIGH makes
        // the library's queue run this request ahead of lower-priority ones, and the Connection:
        // close header asks the server to drop the connection after replying.
        return Rx2AndroidNetworking.upload(BASE_URL + "user/upload_file")
            .addHeaders("Content-Type","multipart/form-data")
            .addHeaders("Connection", "close")
            .addHeaders("access_token", token)
            .addMultipartFile("file",data)
            .setPriority(Priority.HIGH)
            .build()
            .getObjectSingle(UploadImageResponse::class.java)
    }

    /**
     * Posts the caller's basic-detail fields with the token in the access_token header; the reply
     * type is shared with educationCheck and workExpCheck.
     */
    override fun addBasicDetails(
        data: JSONObject,
        token: String
    ): Single<UpdateBasicDetailResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_basic_details")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UpdateBasicDetailResponse::class.java)

    }

    /**
     * Needs both a token and a body; a failed or rejected request arrives through the Single, so
     * callers must not clear local session data before it succeeds.
     */
    override fun deleteAccount(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/delete_user_account")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Same request shape and reply type as addBasicDetails but aimed at user/education_check, so
     * one handler can process both replies.
     */
    override fun educationCheck(
        data: JSONObject,
        token: String
    ): Single<UpdateBasicDetailResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/education_check")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UpdateBasicDetailResponse::class.java)
    }

    /**
     * Posts to user/work_expirience_check; the path spelling must match the server exactly, so do
     * not correct it here alone.
     */
    override fun workExpCheck(
        data: JSONObject,
        token: String
    ): Single<UpdateBasicDetailResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/work_expirience_check")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UpdateBasicDetailResponse::class.java)
    }

    /**
     * Posts personal details as a JSONObject and expects only a generic SuccessResponse, so any
     * updated profile must be fetched again, for example through getProfileData.
     */
    override fun editProfile(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_personal_details")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Takes a WorkExperienceParam object rather than a JSONObject; addApplicationJsonBody
     * serializes it with the library's configured JSON parser, so its field names decide the keys
     * the server receives.
     */
    override fun addWorkExperience(
        data: WorkExperienceParam,
        token: String
    ): Single<UpdateWorkExperienceResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_work_expirience")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addApplicationJsonBody(data)
            .build()
            .getObjectSingle(UpdateWorkExperienceResponse::class.java)
    }

    /**
     * Like addWorkExperience, the EducationDetail object is serialized by the library, so renaming
     * its fields changes the request. Only a SuccessResponse comes back.
     */
    override fun addEducationExperience(
        data: EducationDetail,
        token: String
    ): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_education_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addApplicationJsonBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Returns a CourseList, the same type as getCollegeCourseList; the two differ only in path, so
     * the JSON filters in data decide which courses are listed.
     */
    override fun getSchoolCourseList(data: JSONObject, token: String): Single<CourseList> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/school_college_course_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(CourseList::class.java)
    }

    /**
     * Parsed into the same CourseList type as the school listing.
     */
    override fun getCollegeCourseList(data: JSONObject, token: String): Single<CourseList> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/college_course_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(CourseList::class.java)
    }

    /**
     * Lists experience options using the caller's JSON filters; the reply type ExperienceList is
     * used by no other method here.
     */
    override fun getExperience(data: JSONObject, token: String): Single<ExperienceList> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/experience_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(ExperienceList::class.java)
    }

    /**
     * Lists job roles; data carries whatever filter the server needs, so an empty JSONObject sends
     * an empty body, not a missing one.
     */
    override fun getJobRole(data: JSONObject, token: String): Single<JobRole> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/job_roles_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(JobRole::class.java)
    }

    /**
     * Posts the chosen experience with the token and returns only a generic SuccessResponse.
     */
    override fun addExperience(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_user_experience")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Fetches the signed-in user's profile; the token header identifies the session, and data
     * carries any extra fields the server expects.
     */
    override fun getProfileData(
        data: JSONObject,
        token: String
    ): Single<MyProfileResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_user_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(MyProfileResponse::class.java)
    }

    /**
     * Sends no token, so the policy text can be shown before sign-in; the reply type is shared
     * with getTermsCondition.
     */
    override fun getPrivacyPolicy(data: JSONObject): Single<SettingResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/privacy_policy")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SettingResponse::class.java)
    }

    /**
     * Sends the token so the server can end that session; clearing it on the device is left to the
     * caller.
     */
    override fun logout(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/user_logout")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Like getPrivacyPolicy, no token is sent and the reply is a SettingResponse.
     */
    override fun getTermsCondition(data: JSONObject): Single<SettingResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_terms_and_conditions")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SettingResponse::class.java)
    }

    /**
     * Returns a DownloadCV model, not the file bytes; any file transfer the model points to
     * happens outside this method.
     */
    override fun downloadCV(data: JSONObject, token: String): Single<DownloadCV> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/download_cv")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(DownloadCV::class.java)
    }

    /**
     * A bare GET with no token, so module visibility can be checked before or after login.
     */
    override fun getModulesVisibilityStatus(): Single<ModulesVisibilityStatusResponse> {
        return Rx2AndroidNetworking.get(BASE_URL + "user/modules_status")
            .build()
            .getObjectSingle(ModulesVisibilityStatusResponse::class.java)
    }

    /**
     * Fetches answer types for the personality test, using the same request shape as getQuestions.
     */
    override fun getAnswerTypes(data: JSONObject, token: String): Single<AnswerType> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/personality_test_answer_types")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(AnswerType::class.java)
    }

    /**
     * Same token-and-JSON request shape as the other listings, parsed into AcceptedCandidateList.
     */
    override fun getInterviewAcceptedCandidates(
        data: JSONObject,
        token: String
    ): Single<AcceptedCandidateList> {
        return Rx2AndroidNetworking.post(
            BASE_URL + "user/get_interview_accepted_candidate_listing"
        )
            .addHeaders("Content-Type", "application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(AcceptedCandidateList::class.java)
    }

    /**
     * Fetches personality-test questions; answers go back through submitAnswer.
     */
    override fun getQuestions(data: JSONObject, token: String): Single<QuestionResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/personality_test_question_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(QuestionResponse::class.java)
    }

    /**
     * The SubmitAnswer object is serialized by the library, so its field names are the keys the
     * server reads. The reply is a PersonalityTestResponse rather than a generic success.
     */
    override fun submitAnswer(
        data: SubmitAnswer,
        token: String
    ): Single<PersonalityTestResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/personality_test_answer_submission")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addApplicationJsonBody(data)
            .build()
            .getObjectSingle(PersonalityTestResponse::class.java)
    }

    /**
     * The three basic, education and work getters share one request shape and differ only in path
     * and reply type.
     */
    override fun getBasicDetails(data: JSONObject, token: String): Single<GetBasicDetail> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_basic_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetBasicDetail::class.java)
    }

    /**
     * Reads education details back as GetEducationDetail; saving them goes through
     * addEducationExperience with a different body type.
     */
    override fun getEducationDetails(
        data: JSONObject,
        token: String
    ): Single<GetEducationDetail> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_education_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetEducationDetail::class.java)
    }

    /**
     * Reads work details back as GetWorkDetail; saving uses addWorkExperience.
     */
    override fun getWorkDetail(data: JSONObject, token: String): Single<GetWorkDetail> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_work_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetWorkDetail::class.java)
    }

    /**
     * Runs without a token because the user cannot sign in yet; the OTP calls below share this
     * tokenless shape.
     */
    override fun forgotPassword(data: JSONObject): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/forgot_password")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Asks the server to send a fresh OTP; which address or number gets it is decided by the
     * fields in data.
     */
    override fun resendOTP(data: JSONObject): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/send_otp")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Sends the new password without a token, so whatever proves the reset must be carried in
     * data.
     */
    override fun resetPassword(data: JSONObject): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/reset_password")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Verifies an OTP without a token and returns only a SuccessResponse; callers read success or
     * failure from that reply.
     */
    override fun verifyOtp(data: JSONObject): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/verify_otp")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Posts the JSON to user/edit_email with no token, so any proof of identity must be inside
     * data.
     */
    override fun editPhone(data: JSONObject): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/edit_email")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Records acceptance of the pledge for the token's user; only a SuccessResponse comes back.
     */
    override fun pledge(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/accept_pledge")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Posts to user/update_PT_popup; the mixed-case segment must match the server path exactly.
     */
    override fun updatePTPopup(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_PT_popup")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)

    }

    /**
     * Fetches a job listing; paging or filter fields, if any, travel in data, since the method
     * adds none itself.
     */
    override fun fetchJobs(data: JSONObject, token: String): Single<JobListData> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/job_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(JobListData::class.java)
    }

    /**
     * Fetches one job's details; which job is chosen by the fields the caller puts in data.
     */
    override fun jobDetail(data: JSONObject, token: String): Single<JobDetail> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_job_details")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(JobDetail::class.java)
    }

    /**
     * Applies for a job and returns ApplyJobResponse, a type distinct from the generic
     * SuccessResponse.
     */
    override fun applyJob(data: JSONObject, token: String): Single<ApplyJobResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/apply_for_job")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(ApplyJobResponse::class.java)
    }

    /**
     * Lists countries without a token, so it can feed screens shown before sign-in.
     */
    override fun getCountries(data: JSONObject): Single<Countries> {

        return Rx2AndroidNetworking.post(BASE_URL + "user/get_country_listing")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(Countries::class.java)
    }

    /**
     * Lists preferred locations with the token header; changes go back through
     * updatePreferredLocation.
     */
    override fun getPreferredLocations(
        data: JSONObject,
        token: String
    ): Single<PreferredLocationsResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/preferred_locations_listing")
            .addHeaders("Content-Type", "application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(PreferredLocationsResponse::class.java)

    }

    /**
     * The request object is serialized by the library rather than passed as a JSONObject; the path
     * spelling "prefered" must stay as the server expects it.
     */
    override fun updatePreferredLocation(
        updatePreferredLocationRequest: UpdatePreferredLocationRequest,
        token: String
    ): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_prefered_job_locations")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addApplicationJsonBody(updatePreferredLocationRequest)
            .build()
            .getObjectSingle(SuccessResponse::class.java)

    }

    /**
     * Lists industries with the caller's JSON filters and the token header.
     */
    override fun getIndustries(data: JSONObject, token: String): Single<IndustryData> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/industry_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(IndustryData::class.java)
    }

    /**
     * Lists course majors; same request shape as the other listings.
     */
    override fun getCourseMajor(data: JSONObject, token: String): Single<MajorCourseData> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/course_major_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(MajorCourseData::class.java)
    }

    /**
     * Fetches the available subscription plans; the user's current subscription comes from
     * getSubscription instead.
     */
    override fun getSubscriptionPlans(
        data: JSONObject,
        token: String
    ): Single<SubscriptionPlansResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/subscription_packs")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SubscriptionPlansResponse::class.java)
    }

    /**
     * Fetches the user's subscription; getSubscriptionDetails below takes the same inputs but
     * returns a separate model.
     */
    override fun getSubscription(
        data: JSONObject,
        token: String
    ): Single<GetSubscriptionResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_subscription")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetSubscriptionResponse::class.java)
    }

    /**
     * Same inputs as getSubscription, parsed into GetSubscriptionDetailsResponse.
     */
    override fun getSubscriptionDetails(
        data: JSONObject,
        token: String
    ): Single<GetSubscriptionDetailsResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_subscription_details")
            .addHeaders("Content-Type", "application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetSubscriptionDetailsResponse::class.java)
    }

    /**
     * Sends no token, so the version check can run at start-up before any session exists.
     */
    override fun checkVersion(data: JSONObject): Single<VersionCheck> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/version_check")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(VersionCheck::class.java)
    }

    /**
     * New invites and history share InterviewListResponse, so one adapter can render either list.
     */
    override fun getInterviewList(
        data: JSONObject,
        token: String
    ): Single<InterviewListResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/new_interview_invites")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(InterviewListResponse::class.java)
    }

    /**
     * Same reply type as getInterviewList; only the path differs.
     */
    override fun getInterviewHistoryList(
        data: JSONObject,
        token: String
    ): Single<InterviewListResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/interview_history")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(InterviewListResponse::class.java)
    }

    /**
     * Accept or reject travels as a field inside data; the method itself only posts it with the
     * token.
     */
    override fun callAcceptRejectInterviewInviteApi(
        data: JSONObject,
        token: String
    ): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/interview_accept_reject")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Like the interview call above, the accept or reject choice is inside data and only a
     * SuccessResponse returns.
     */
    override fun callAcceptRejectJobOfferApi(
        data: JSONObject,
        token: String
    ): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/job_offer_accept_reject")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * The first of the calls built on Constants.helloEnglishBaseUrl; like the rest of them it
     * sends no access_token header, so any credentials must be in data.
     */
    override fun getSecretKey(data: JSONObject): Single<GetSecretKeyResponse> {

        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "getSecretKey")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetSecretKeyResponse::class.java)
    }

    /**
     * Shares GetAccessTokenResponse with refreshAccessToken, so both results can be handled by the
     * same code.
     */
    override fun getAccessToken(data: JSONObject): Single<GetAccessTokenResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "getAccessToken")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetAccessTokenResponse::class.java)
    }

    /**
     * Same reply type as getAccessToken; only the path differs.
     */
    override fun refreshAccessToken(data: JSONObject): Single<GetAccessTokenResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "refreshAccessToken")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GetAccessTokenResponse::class.java)
    }

    /**
     * Fetches a passcode from the second service; updateHelloEnglishPasscode is the separate call
     * that posts a passcode to the main backend.
     */
    override fun fetchPasscode(data: JSONObject): Single<FetchPassCodeResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "fetchPasscode")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(FetchPassCodeResponse::class.java)
    }

    /**
     * Checks passcode status with the same tokenless request shape as fetchPasscode.
     */
    override fun fetchPasscodeStatus(data: JSONObject): Single<FetchPassCodeStatusResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "fetchPasscodeStatus")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(FetchPassCodeStatusResponse::class.java)
    }

    /**
     * Shares UserProgressResponse with getAggregateData, so both replies parse into one model even
     * though the paths differ.
     */
    override fun getUserProgress(data: JSONObject): Single<UserProgressResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "getUserProgress")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UserProgressResponse::class.java)
    }

    /**
     * Parsed into UserProgressResponse, the same type as getUserProgress.
     */
    override fun getAggregateData(data: JSONObject): Single<UserProgressResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "getAggregateData")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(UserProgressResponse::class.java)
    }

    /**
     * Asks the second service for the initial test status; no token header is added.
     */
    override fun fetchInitialTestStatus(
        data: JSONObject
    ): Single<FetchInitialTestStatusResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "fetchInitialTestStatus")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(FetchInitialTestStatusResponse::class.java)
    }

    /**
     * Fetches test scores from the second service; updateHelloEnglishTestScores is the separate
     * call that posts scores to the main backend.
     */
    override fun fetchTestScores(data: JSONObject): Single<FetchTestScoreResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "fetchTestScores")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(FetchTestScoreResponse::class.java)
    }

    /**
     * Posts to the generateTestForUserHttps path, not a path named after the method, and parses
     * the reply into GenerateHelloEnglishTestResponse.
     */
    override fun generateMidAssessmentTest(
        data: JSONObject
    ): Single<GenerateHelloEnglishTestResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "generateTestForUserHttps")
            .addHeaders("Content-Type","application/json")
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(GenerateHelloEnglishTestResponse::class.java)
    }

    /**
     * The only call to the second service that takes a model object; the library serializes
     * GetCourseListRequest, so its field names become the request keys.
     */
    override fun getCoursesList(
        getCourseListRequest: GetCourseListRequest
    ): Single<CoursesListResponse> {
        return Rx2AndroidNetworking.post(Constants.helloEnglishBaseUrl + "fetchCourseList")
            .addHeaders("Content-Type","application/json")
            .addApplicationJsonBody(getCourseListRequest)
            .build()
            .getObjectSingle(CoursesListResponse::class.java)
    }

    /**
     * Fetches a token from the user/twilio_token path with the session token in the header.
     */
    override fun getTwilioToken(data: JSONObject, token: String): Single<TwilioTokenResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/twilio_token")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(TwilioTokenResponse::class.java)
    }

    /**
     * Same request shape and reply type as getTwilioToken, aimed at the user/twilio_token_email
     * path.
     */
    override fun getTwilioTokenEmail(
        data: JSONObject,
        token: String
    ): Single<TwilioTokenResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/twilio_token_email")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(TwilioTokenResponse::class.java)
    }

    /**
     * Unlike fetchPasscode, this goes to the main backend with the access_token header.
     */
    override fun updateHelloEnglishPasscode(data: JSONObject, token: String): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_hello_english_passcode")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Posts test scores to the main backend with the session token; the reply is only a generic
     * success.
     */
    override fun updateHelloEnglishTestScores(
        data: JSONObject,
        token: String
    ): Single<SuccessResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/update_hello_english_test_scores")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Lists courses from the main backend with the token header, in contrast to getCoursesList,
     * which asks the second service.
     */
    override fun getCoursesListFromSyvitra(
        data: JSONObject,
        token: String
    ): Single<CourseListSyvitraResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/get_hello_english_courses")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(CourseListSyvitraResponse::class.java)
    }

    /**
     * Lists referral codes for the token's user with the usual JSON request shape.
     */
    override fun getReferralsList(
        data: JSONObject,
        token: String
    ): Single<ReferralsResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/referral_code_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(ReferralsResponse::class.java)
    }

    /**
     * Lists the user's jobs, parsed into MyJobsResponse rather than the JobListData used by
     * fetchJobs.
     */
    override fun getMyJobs(data: JSONObject, token: String): Single<MyJobsResponse> {
        return Rx2AndroidNetworking.post(BASE_URL + "user/my_jobs_listing")
            .addHeaders("Content-Type","application/json")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(MyJobsResponse::class.java)
    }

    /**
     * Sends the resume as a String form field, not as a file part.
     */
    override fun uploadCVForParsing(
        resume: String,
        userId: String,
        token: String
    ): Single<SuccessResponse> {
        // Uses a URL-encoded form body with the fields resume and user_id instead of JSON, so no
        // Content-Type header is set by hand.
        return Rx2AndroidNetworking.post(BASE_URL + "user/upload_candidate_resume")
            .addHeaders("access_token", token)
            .addUrlEncodeFormBodyParameter("resume", resume)
            .addUrlEncodeFormBodyParameter("user_id", userId)
            .build()
            .getObjectSingle(SuccessResponse::class.java)
    }

    /**
     * Fetches keys from the main backend with the session token, sending data as the JSON body.
     */
    override fun fetchHEKeys(data: JSONObject, token: String): Single<HEKeysResponse> {
        return  Rx2AndroidNetworking.post(BASE_URL + "user/fetch_hello_english_keys")
            .addHeaders("access_token", token)
            .addJSONObjectBody(data)
            .build()
            .getObjectSingle(HEKeysResponse::class.java)
    }

}
