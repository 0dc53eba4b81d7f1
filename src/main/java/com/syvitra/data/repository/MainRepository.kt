/*
 * Gives callers one typed entry point for each remote call the app makes. Each method passes its
 * arguments unchanged to the injected ApiHelper and returns that helper's RxJava Single as it is.
 * The class keeps no state besides that helper. It does no caching, validation, retry or thread
 * switching, and never subscribes, so scheduling and error handling belong to whoever subscribes
 * to the returned Single. Most methods take a JSONObject body, and those that need a session also
 * take a token string, which is forwarded without being checked; a few take typed request objects,
 * a File or plain strings instead.
 */
package com.syvitra.data.repository

import com.syvitra.data.api.ApiHelper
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
 * apiHelper is the only field and arrives through the constructor. Every method's behaviour comes
 * from the ApiHelper instance given here, so passing a different implementation, such as a fake in
 * tests, changes all of them at once.
 */
class MainRepository constructor(private val apiHelper: ApiHelper) {

    /**
     * Forwards to apiHelper.getUsers(), not to a method named getLanguages, and passes no
     * arguments, so neither a body nor a token is sent from this layer. Renaming either method
     * means updating this mapping by hand.
     */
    fun getLanguages():Single<LanguageListData> = apiHelper.getUsers()

    fun getTimezones():Single<TimezonResponseList> = apiHelper.getTimezones()

    /**
     * getUserData and register take only a JSONObject body and no token, unlike most calls further
     * down.
     */
    fun getUserData(data:JSONObject): Single<UserData> = apiHelper.getUserData(data)

    fun register(data: JSONObject): Single<UserData> = apiHelper.register(data)

    /**
     * Forwards to addBasicDetails, with a plural name on the helper side. educationCheck and
     * workExpCheck below return the same UpdateBasicDetailResponse type, so code that handles the
     * result can treat all three alike at the type level.
     */
    fun addBasicDetail(data: JSONObject,token:String):Single<UpdateBasicDetailResponse> = apiHelper.addBasicDetails(data,token)

    fun deleteAccount(data: JSONObject,token:String):Single<SuccessResponse> = apiHelper.deleteAccount(data,token)

    fun educationCheck(data: JSONObject,token:String):Single<UpdateBasicDetailResponse> = apiHelper.educationCheck(data,token)

    fun workExpCheck(data: JSONObject,token:String):Single<UpdateBasicDetailResponse> = apiHelper.workExpCheck(data,token)

    fun editProfile(data: JSONObject,token:String):Single<SuccessResponse> = apiHelper.editProfile(data,token)

    /**
     * Forwards the File object itself, together with an id string and the token, to
     * uploadImageFile. Nothing here checks whether the file exists or how large it is, so any such
     * outcome comes back only through the returned Single.
     */
    fun uploadImage(data: File,id:String,token:String):Single<UploadImageResponse> = apiHelper.uploadImageFile(data,id,token)

    /**
     * Takes a typed WorkExperienceParam instead of a JSONObject, so the request shape is fixed by
     * that model class rather than built by the caller. addEducationDetail below does the same
     * with EducationDetail.
     */
    fun addWorkExperience(data: WorkExperienceParam,token:String):Single<UpdateWorkExperienceResponse> = apiHelper.addWorkExperience(data,token)

    fun addEducationDetail(data: EducationDetail,token:String):Single<SuccessResponse> = apiHelper.addEducationDetail(data,token)

    /**
     * The school and college course lists reach different helper methods but both come back as
     * CourseList, so one parser or adapter can serve either result.
     */
    fun getSchoolCourseList(data: JSONObject,token:String):Single<CourseList> = apiHelper.getSchoolCourseList(data,token)

    fun getCollegeCourseList(data: JSONObject,token:String):Single<CourseList> = apiHelper.getCollegeCourseList(data,token)

    fun getExperienceList(data: JSONObject,token:String):Single<ExperienceList> = apiHelper.getExperienceList(data,token)

    fun addExperienceList(data: JSONObject,token:String):Single<SuccessResponse> = apiHelper.addExperienceList(data,token)

    fun getProfileData(data: JSONObject,token: String):Single<MyProfileResponse> = apiHelper.getProfileData(data, token)

    /**
     * The privacy policy and the terms below take no token and both return SettingResponse.
     */
    fun getPrivacyPolicy(data: JSONObject):Single<SettingResponse> = apiHelper.getPrivacyPolicy(data)

    fun logout(data: JSONObject,token:String):Single<SuccessResponse> = apiHelper.logout(data, token)

    fun getTermsCondition(data:JSONObject):Single<SettingResponse> = apiHelper.getTermsCondition(data)

    fun downloadCV(data:JSONObject,token: String):Single<DownloadCV> = apiHelper.downloadCV(data, token)
    /**
     * Takes no arguments at all, so any body or header this request needs must be supplied inside
     * ApiHelper.
     */
    fun getModulesVisibilityStatus():Single<ModulesVisibilityStatusResponse> = apiHelper.getModulesVisibilityStatus()

    fun getAnswerTypes(data: JSONObject, token: String): Single<AnswerType> = apiHelper.getAnswerTypes(data, token)

    /**
     * Forwards to apiHelper.getQuestions, a name that differs from this method's. The answer side,
     * submitAnswer, takes a typed SubmitAnswer and yields a PersonalityTestResponse rather than a
     * SuccessResponse.
     */
    fun getQuestionTypes(data: JSONObject, token: String): Single<QuestionResponse> = apiHelper.getQuestions(data, token)

    fun submitAnswer(data: SubmitAnswer, token: String): Single<PersonalityTestResponse> = apiHelper.submitAnswer(data,token)

    fun getJObRole(data: JSONObject, token: String): Single<JobRole> = apiHelper.getJObRole(data, token)

    fun getBasicDetail(data: JSONObject, token: String): Single<GetBasicDetail> = apiHelper.getBasicDetail(data, token)

    fun getEducationDetail(data: JSONObject, token: String): Single<GetEducationDetail> = apiHelper.getEducationDetail(data, token)

    fun getWorkDetail(data: JSONObject, token: String): Single<GetWorkDetail> = apiHelper.getWorkDetail(data, token)


    /**
     * forgotPassword, resendOTP, resetPassword, verifyOtp and editPhone each take only a body and
     * no token, and all five return SuccessResponse, so callers can tell the results apart only by
     * which call they made.
     */
    fun forgotPassword(data: JSONObject):Single<SuccessResponse> = apiHelper.forgotPassword(data)

    fun resendOTP(data: JSONObject):Single<SuccessResponse> = apiHelper.resendOTP(data)

    fun resetPassword(data: JSONObject):Single<SuccessResponse> = apiHelper.resetPassword(data)

    fun verifyOtp(data: JSONObject):Single<SuccessResponse> = apiHelper.verifyOtp(data)

    fun editPhone(data: JSONObject):Single<SuccessResponse> = apiHelper.editPhone(data)

    fun pledge(data: JSONObject, token: String): Single<SuccessResponse> = apiHelper.pledge(data,token)

    fun updatePTPopup(data: JSONObject, token: String): Single<SuccessResponse> = apiHelper.updatePTPopup(data,token)

    fun fetchJobs(data: JSONObject, token: String): Single<JobListData> = apiHelper.fetchJobs(data, token)

    fun jobDetail(data: JSONObject, token: String): Single<JobDetail> = apiHelper.jobDetail(data, token)

    fun applyJob(data: JSONObject, token: String): Single<ApplyJobResponse> = apiHelper.applyJob(data, token)

    fun getCountries(data: JSONObject): Single<Countries> = apiHelper.getCountries(data)
    fun getPreferredLocations(data: JSONObject, token: String): Single<PreferredLocationsResponse> = apiHelper.getPreferredLocations(data, token)
    /**
     * Takes a typed UpdatePreferredLocationRequest, while the matching read call above takes a
     * JSONObject body. Reads and writes of preferred locations are therefore built differently by
     * callers.
     */
    fun updatePreferredLocation(updatePreferredLocationRequest: UpdatePreferredLocationRequest, token: String): Single<SuccessResponse> = apiHelper.updatePreferredLocation(updatePreferredLocationRequest, token)

    fun getIndustries(data: JSONObject, token: String): Single<IndustryData> = apiHelper.getIndustries(data, token)

    fun getCourseMajor(data: JSONObject, token: String): Single<MajorCourseData> = apiHelper.getCourseMajor(data, token)

    /**
     * checkVersion sends only a body, with no token.
     */
    fun checkVersion(data: JSONObject): Single<VersionCheck> = apiHelper.checkVersion(data)

    fun getSubscriptionPlans(data:JSONObject,token:String): Single<SubscriptionPlansResponse> = apiHelper.getSubscriptionPlans(data, token)

    fun getSubscription(data:JSONObject,token:String):Single<GetSubscriptionResponse> = apiHelper.getSubscription(data, token)

    fun getSubscriptionDetails(data:JSONObject,token:String) : Single<GetSubscriptionDetailsResponse> = apiHelper.getSubscriptionDetails(data, token)

    fun getInterviewList(data:JSONObject,token:String) : Single<InterviewListResponse> = apiHelper.getInterviewList(data, token)

    /**
     * The history call returns the same InterviewListResponse type as getInterviewList, so one
     * list model serves both current and past interviews.
     */
    fun getInterviewHistoryList(data:JSONObject,token:String) : Single<InterviewListResponse> = apiHelper.getInterviewHistoryList(data, token)

    /**
     * The interview-invite and job-offer accept/reject calls both return SuccessResponse. Which
     * action is taken depends entirely on the fields the caller puts in the body.
     */
    fun callAcceptRejectInterviewInviteApi(data:JSONObject,token:String) : Single<SuccessResponse> = apiHelper.callAcceptRejectInterviewInviteApi(data, token)

    fun callAcceptRejectJobOfferApi(data:JSONObject,token:String) : Single<SuccessResponse> = apiHelper.callAcceptRejectJobOfferApi(data, token)

    /**
     * The two Twilio token calls reach separate helper methods but share TwilioTokenResponse, so
     * the caller picks the variant and handles the result the same way.
     */
    fun getTwilioToken(data: JSONObject,token:String) : Single<TwilioTokenResponse> = apiHelper.getTwilioToken(data, token)
    fun getTwilioTokenEmail(data: JSONObject,token:String) : Single<TwilioTokenResponse> = apiHelper.getTwilioTokenEmail(data, token)

    /**
     * getSecretKey through generateMidAssessmentTest, and getCoursesList, take no token argument.
     * Only updateHelloEnglishPasscode, updateHelloEnglishTestScores and
     * getCoursesListFromSyvitra among the Hello English calls pass one.
     */
    fun getSecretKey(data: JSONObject) : Single<GetSecretKeyResponse> = apiHelper.getSecretKey(data)

    /**
     * getAccessToken and refreshAccessToken both return GetAccessTokenResponse. This class keeps
     * neither result, so storing a token and choosing when to refresh it are up to the caller.
     */
    fun getAccessToken(data:JSONObject) : Single<GetAccessTokenResponse> = apiHelper.getAccessToken(data)

    fun refreshAccessToken(data:JSONObject) : Single<GetAccessTokenResponse> = apiHelper.refreshAccessToken(data)

    fun fetchPasscode(data:JSONObject) : Single<FetchPassCodeResponse> = apiHelper.fetchPasscode(data)

    /**
     * Takes a token, unlike the Hello English calls around it, and returns AcceptedCandidateList.
     */
    fun getInterviewAcceptedCandidates(data:JSONObject, token:String) : Single<AcceptedCandidateList> = apiHelper.getInterviewAcceptedCandidates(data, token)

    fun fetchPasscodeStatus(data:JSONObject) : Single<FetchPassCodeStatusResponse> = apiHelper.fetchPasscodeStatus(data)

    fun getUserProgress(data:JSONObject) : Single<UserProgressResponse> = apiHelper.getUserProgress(data)

    /**
     * Returns the same UserProgressResponse type as getUserProgress but reaches a different helper
     * method, getAggregateData.
     */
    fun getAggregateData(data: JSONObject): Single<UserProgressResponse> = apiHelper.getAggregateData(data)

    fun fetchInitialTestStatus(data:JSONObject) : Single<FetchInitialTestStatusResponse> = apiHelper.fetchInitialTestStatus(data)

    fun fetchTestScores(data:JSONObject) : Single<FetchTestScoreResponse> = apiHelper.fetchTestScores(data)

    fun generateMidAssessmentTest(data:JSONObject) : Single<GenerateHelloEnglishTestResponse> = apiHelper.generateMidAssessmentTest(data)

    /**
     * Takes a typed GetCourseListRequest instead of a JSONObject. Its result type,
     * CoursesListResponse, differs from the CourseListSyvitraResponse that
     * getCoursesListFromSyvitra returns.
     */
    fun getCoursesList(getCourseListRequest: GetCourseListRequest) : Single<CoursesListResponse> = apiHelper.getCoursesList(getCourseListRequest)

    fun updateHelloEnglishPasscode(data:JSONObject,token:String) : Single<SuccessResponse> = apiHelper.updateHelloEnglishPasscode(data,token)

    fun updateHelloEnglishTestScores(data:JSONObject,token:String) : Single<SuccessResponse> = apiHelper.updateHelloEnglishTestScores(data,token)

    fun getCoursesListFromSyvitra(data:JSONObject,token:String) : Single<CourseListSyvitraResponse> = apiHelper.getCoursesListFromSyvitra(data,token)

    /**
     * getReferralsList and getMyJobs follow the usual pattern of a body plus a token passed
     * straight through.
     */
    fun getReferralsList(data:JSONObject,token:String) : Single<ReferralsResponse> = apiHelper.getReferralsList(data,token)

    fun getMyJobs(data:JSONObject,token:String) : Single<MyJobsResponse> = apiHelper.getMyJobs(data,token)

    /**
     * Takes the resume as a String, not as a File like uploadImage does, together with userId and
     * the token, all forwarded in that order.
     */
    fun uploadCVForParsing(resume:String,userId:String,token:String) : Single<SuccessResponse> = apiHelper.uploadCVForParsing(resume,userId,token)

    /**
     * Unlike getSecretKey, this key fetch takes a token, so it is only reachable once the caller
     * holds one.
     */
    fun fetchHEKeys(data:JSONObject,token:String) : Single<HEKeysResponse> = apiHelper.fetchHEKeys(data,token)
}
