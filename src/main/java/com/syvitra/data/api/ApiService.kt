/*
 * Declares the network calls the data layer can make; each returns an RxJava Single, which
 * delivers either one parsed response model or one error. Most calls take a JSONObject request
 * body. Many also take a token String, passed as a separate parameter rather than inside the body.
 * A few take a typed request object or a File instead of a JSONObject. Some response models are
 * shared by several calls, so changing one of those models affects every call that returns it. The
 * implementing class decides how the body and token are sent.
 */
package com.syvitra.data.api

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

import io.reactivex.Single

import java.io.File

import org.json.JSONObject

/**
 * Implementations must supply every call; none has a default body, so adding a method here
 * requires each implementer to add it too.
 */
interface ApiService {

    /**
     * Takes a body but no token. It resolves to UserData, the same model register returns.
     */
    fun getUserData(
        data: JSONObject,
    ): Single<UserData>

    fun getSecretKey(
        data: JSONObject,
    ): Single<GetSecretKeyResponse>

    /**
     * Both getAccessToken and refreshAccessToken resolve to GetAccessTokenResponse, so a change to
     * that model touches both flows.
     */
    fun getAccessToken(
        data: JSONObject,
    ): Single<GetAccessTokenResponse>

    fun refreshAccessToken(
        data: JSONObject,
    ): Single<GetAccessTokenResponse>

    /**
     * Takes a typed GetCourseListRequest and no token. By contrast, getCoursesListFromSyvitra
     * takes a JSONObject plus a token and returns a different model.
     */
    fun getCoursesList(
        getCourseListRequest: GetCourseListRequest,
    ): Single<CoursesListResponse>

    fun getCoursesListFromSyvitra(
        data: JSONObject,
        token: String,
    ): Single<CourseListSyvitraResponse>

    /**
     * One of three calls with no parameters at all; the other two are getTimezones and
     * getLanguages.
     */
    fun getModulesVisibilityStatus(): Single<ModulesVisibilityStatusResponse>

    /**
     * This and the two update calls that follow send a body with a token and resolve to the
     * generic SuccessResponse.
     */
    fun updatePTPopup(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun updateHelloEnglishPasscode(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun updateHelloEnglishTestScores(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    /**
     * Sent without a token and resolved to VersionCheck, so it can be called before any token
     * exists.
     */
    fun checkVersion(
        data: JSONObject,
    ): Single<VersionCheck>

    fun fetchInitialTestStatus(
        data: JSONObject,
    ): Single<FetchInitialTestStatusResponse>

    /**
     * getPrivacyPolicy and getTermsCondition share SettingResponse, so the method called is the
     * only thing that tells the two requests apart.
     */
    fun getPrivacyPolicy(
        data: JSONObject,
    ): Single<SettingResponse>

    fun getTermsCondition(
        data: JSONObject,
    ): Single<SettingResponse>

    fun fetchPasscodeStatus(
        data: JSONObject,
    ): Single<FetchPassCodeStatusResponse>

    fun fetchPasscode(
        data: JSONObject,
    ): Single<FetchPassCodeResponse>

    fun fetchTestScores(
        data: JSONObject,
    ): Single<FetchTestScoreResponse>

    /**
     * Resolves to UserProgressResponse without a token, like getUserProgress further down. Both
     * calls depend on that one model's shape.
     */
    fun getAggregateData(
        data: JSONObject,
    ): Single<UserProgressResponse>

    fun getTimezones(): Single<TimezonResponseList>

    fun getLanguages(): Single<LanguageListData>

    fun getCountries(
        data: JSONObject,
    ): Single<Countries>

    /**
     * Returns UserData rather than a SuccessResponse, so callers receive a user model directly
     * from registration.
     */
    fun register(
        data: JSONObject,
    ): Single<UserData>

    /**
     * forgotPassword, resendOTP, verifyOtp and resetPassword all take no token and resolve to
     * SuccessResponse. This interface enforces no order among them.
     */
    fun forgotPassword(
        data: JSONObject,
    ): Single<SuccessResponse>

    fun resendOTP(
        data: JSONObject,
    ): Single<SuccessResponse>

    fun verifyOtp(
        data: JSONObject,
    ): Single<SuccessResponse>

    fun resetPassword(
        data: JSONObject,
    ): Single<SuccessResponse>

    /**
     * logout and deleteAccount send the token with the body and get back only a SuccessResponse.
     */
    fun logout(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun deleteAccount(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>


    fun editProfile(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    /**
     * Unlike editProfile just above, this call takes no token.
     */
    fun editPhone(
        data: JSONObject,
    ): Single<SuccessResponse>

    /**
     * The current and history interview lists share InterviewListResponse, so the list parsing
     * applies to both.
     */
    fun getInterviewList(
        data: JSONObject,
        token: String,
    ): Single<InterviewListResponse>

    fun getInterviewHistoryList(
        data: JSONObject,
        token: String,
    ): Single<InterviewListResponse>

    fun getQuestions(
        data: JSONObject,
        token: String,
    ): Single<QuestionResponse>

    /**
     * Takes a typed SubmitAnswer body and resolves to PersonalityTestResponse, not the generic
     * SuccessResponse.
     */
    fun submitAnswer(
        data: SubmitAnswer,
        token: String,
    ): Single<PersonalityTestResponse>

    fun pledge(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun fetchJobs(
        data: JSONObject,
        token: String,
    ): Single<JobListData>

    fun jobDetail(
        data: JSONObject,
        token: String,
    ): Single<JobDetail>

    /**
     * Sends a File instead of a JSONObject. The id and token go along as separate String
     * parameters.
     */
    fun uploadFileImage(
        data: File,
        id: String,
        token: String,
    ): Single<UploadImageResponse>

    fun getSubscriptionPlans(
        data: JSONObject,
        token: String,
    ): Single<SubscriptionPlansResponse>

    fun getSubscriptionDetails(
        data: JSONObject,
        token: String,
    ): Single<GetSubscriptionDetailsResponse>


    /**
     * addBasicDetails, educationCheck and workExpCheck all resolve to UpdateBasicDetailResponse
     * despite covering different profile sections.
     */
    fun addBasicDetails(
        data: JSONObject,
        token: String,
    ): Single<UpdateBasicDetailResponse>

    fun educationCheck(
        data: JSONObject,
        token: String,
    ): Single<UpdateBasicDetailResponse>


    /**
     * Takes a typed EducationDetail and returns SuccessResponse. addWorkExperience, by contrast,
     * takes a WorkExperienceParam and returns its own UpdateWorkExperienceResponse.
     */
    fun addEducationExperience(
        data: EducationDetail,
        token: String,
    ): Single<SuccessResponse>

    fun workExpCheck(
        data: JSONObject,
        token: String,
    ): Single<UpdateBasicDetailResponse>


    fun addWorkExperience(
        data: WorkExperienceParam,
        token: String,
    ): Single<UpdateWorkExperienceResponse>

    fun getIndustries(
        data: JSONObject,
        token: String,
    ): Single<IndustryData>

    /**
     * The school and college course lists differ only by method and both resolve to CourseList.
     */
    fun getSchoolCourseList(
        data: JSONObject,
        token: String,
    ): Single<CourseList>

    fun getCollegeCourseList(
        data: JSONObject,
        token: String,
    ): Single<CourseList>

    /**
     * The resume is passed as a String, not a File, with userId and token as separate parameters.
     */
    fun uploadCVForParsing(
        resume: String,
        userId: String,
        token: String,
    ): Single<SuccessResponse>

    fun downloadCV(
        data: JSONObject,
        token: String,
    ): Single<DownloadCV>


    /**
     * getBasicDetails, getEducationDetails and getWorkDetail each return their own model from the
     * basicdetail package.
     */
    fun getBasicDetails(
        data: JSONObject,
        token: String,
    ): Single<GetBasicDetail>

    fun getEducationDetails(
        data: JSONObject,
        token: String,
    ): Single<GetEducationDetail>

    fun getWorkDetail(
        data: JSONObject,
        token: String,
    ): Single<GetWorkDetail>

    fun getReferralsList(
        data: JSONObject,
        token: String,
    ): Single<ReferralsResponse>

    fun getInterviewAcceptedCandidates(
        data: JSONObject,
        token: String,
    ): Single<AcceptedCandidateList>

    /**
     * Job-offer and interview-invite responses both go through JSON bodies and resolve only to
     * SuccessResponse, so any result beyond success must come from elsewhere.
     */
    fun callAcceptRejectJobOfferApi(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun getJobRole(
        data: JSONObject,
        token: String,
    ): Single<JobRole>

    fun addExperience(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun getExperience(
        data: JSONObject,
        token: String,
    ): Single<ExperienceList>

    fun getMyJobs(
        data: JSONObject,
        token: String,
    ): Single<MyJobsResponse>

    fun callAcceptRejectInterviewInviteApi(
        data: JSONObject,
        token: String,
    ): Single<SuccessResponse>

    fun applyJob(
        data: JSONObject,
        token: String,
    ): Single<ApplyJobResponse>

    fun getProfileData(
        data: JSONObject,
        token: String,
    ): Single<MyProfileResponse>

    /**
     * getTwilioToken and getTwilioTokenEmail share TwilioTokenResponse.
     */
    fun getTwilioToken(
        data: JSONObject,
        token: String,
    ): Single<TwilioTokenResponse>

    fun getTwilioTokenEmail(
        data: JSONObject,
        token: String,
    ): Single<TwilioTokenResponse>

    fun getCourseMajor(
        data: JSONObject,
        token: String,
    ): Single<MajorCourseData>

    fun getPreferredLocations(
        data: JSONObject,
        token: String,
    ): Single<PreferredLocationsResponse>

    fun getAnswerTypes(
        data: JSONObject,
        token: String,
    ): Single<AnswerType>

    /**
     * Takes a typed UpdatePreferredLocationRequest instead of a JSONObject, alongside the token.
     */
    fun updatePreferredLocation(
        updatePreferredLocationRequest: UpdatePreferredLocationRequest,
        token: String,
    ): Single<SuccessResponse>

    fun getSubscription(
        data: JSONObject,
        token: String,
    ): Single<GetSubscriptionResponse>

    fun fetchHEKeys(
        data: JSONObject,
        token: String,
    ): Single<HEKeysResponse>

    /**
     * This call and generateMidAssessmentTest take a body but no token.
     */
    fun getUserProgress(
        data: JSONObject,
    ): Single<UserProgressResponse>

    fun generateMidAssessmentTest(
        data: JSONObject,
    ): Single<GenerateHelloEnglishTestResponse>
}
