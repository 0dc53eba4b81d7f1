/*
 * Wraps an ApiService so the rest of the app reaches the backend through one object. Each method
 * hands its arguments to a matching ApiService method and returns the resulting RxJava Single as
 * is. Most requests carry their parameters in an org.json JSONObject built by the caller, while a
 * few pass typed request objects, a File or plain strings. Methods that also take a token string
 * pass it straight through beside the body, and those without one send only the body. No state is
 * held beyond the injected service, and threading, error handling and retries are left to whoever
 * subscribes.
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
 * The only field is the service passed in at construction, and it is never replaced, so every call
 * made through one instance goes to the same ApiService.
 */
class ApiHelper(private val apiService: ApiService) {

   /**
    * Despite its name, this returns the language list, fetched through apiService.getLanguages
    * with no body and no token.
    */
   fun getUsers(): Single<LanguageListData> = apiService.getLanguages()

   fun getTimezones(): Single<TimezonResponseList> = apiService.getTimezones()

   /**
    * getUserData and register both resolve to UserData and take no token, so neither requires the
    * caller to hold one; the JSONObject is forwarded unchanged.
    */
   fun getUserData(data: JSONObject): Single<UserData> = apiService.getUserData(data)

   fun register(data: JSONObject): Single<UserData> = apiService.register(data)

   /**
    * The file, user id and token go to apiService.uploadFileImage in that order; the method names
    * differ, so searching ApiService for uploadImageFile finds nothing.
    */
   fun uploadImageFile(
      data: File,
      id: String,
      token: String
   ): Single<UploadImageResponse> = apiService.uploadFileImage(data, id, token)

   /**
    * addBasicDetails, educationCheck and workExpCheck all resolve to UpdateBasicDetailResponse
    * rather than SuccessResponse, so result handling written for one of them fits the others.
    */
   fun addBasicDetails(data: JSONObject, token: String): Single<UpdateBasicDetailResponse> =
      apiService.addBasicDetails(data, token)

   fun deleteAccount(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.deleteAccount(data, token)

   fun educationCheck(data: JSONObject, token: String): Single<UpdateBasicDetailResponse> =
      apiService.educationCheck(data, token)

   fun workExpCheck(data: JSONObject, token: String): Single<UpdateBasicDetailResponse> =
      apiService.workExpCheck(data, token)

   fun editProfile(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.editProfile(data, token)

   /**
    * Unlike most writes here, the work experience is sent as a typed WorkExperienceParam rather
    * than a JSONObject, and the result is an UpdateWorkExperienceResponse.
    */
   fun addWorkExperience(
      data: WorkExperienceParam,
      token: String
   ): Single<UpdateWorkExperienceResponse> = apiService.addWorkExperience(data, token)

   /**
    * The EducationDetail body goes to apiService.addEducationExperience, so the differing name
    * matters when tracing this call into ApiService.
    */
   fun addEducationDetail(data: EducationDetail, token: String): Single<SuccessResponse> =
      apiService.addEducationExperience(data, token)

   fun getSchoolCourseList(data: JSONObject, token: String): Single<CourseList> =
      apiService.getSchoolCourseList(data, token)

   fun getCollegeCourseList(data: JSONObject, token: String): Single<CourseList> =
      apiService.getCollegeCourseList(data, token)

   /**
    * Reads go through apiService.getExperience and the write below through
    * apiService.addExperience; both take a JSONObject body and a token.
    */
   fun getExperienceList(data: JSONObject, token: String): Single<ExperienceList> =
      apiService.getExperience(data, token)


   fun addExperienceList(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.addExperience(data, token)

   fun getProfileData(data: JSONObject, token: String): Single<MyProfileResponse> =
      apiService.getProfileData(data, token)

   /**
    * getPrivacyPolicy and getTermsCondition share the SettingResponse type and send no token.
    */
   fun getPrivacyPolicy(data: JSONObject): Single<SettingResponse> =
      apiService.getPrivacyPolicy(data)

   fun logout(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.logout(data, token)

   fun getTermsCondition(data: JSONObject): Single<SettingResponse> =
      apiService.getTermsCondition(data)

   fun downloadCV(data: JSONObject, token: String): Single<DownloadCV> =
      apiService.downloadCV(data, token)

   /**
    * Takes neither a body nor a token, so it can be called before any user data or login exists.
    */
   fun getModulesVisibilityStatus(): Single<ModulesVisibilityStatusResponse> =
      apiService.getModulesVisibilityStatus()

   fun getAnswerTypes(data: JSONObject, token: String): Single<AnswerType> =
      apiService.getAnswerTypes(data, token)

   fun getInterviewAcceptedCandidates(
      data: JSONObject,
      token: String
   ): Single<AcceptedCandidateList> = apiService.getInterviewAcceptedCandidates(data, token)

   fun getQuestions(data: JSONObject, token: String): Single<QuestionResponse> =
      apiService.getQuestions(data, token)

   /**
    * The answers travel as a typed SubmitAnswer, and the reply is a PersonalityTestResponse, not
    * the plain SuccessResponse used by most other writes.
    */
   fun submitAnswer(data: SubmitAnswer, token: String): Single<PersonalityTestResponse> =
      apiService.submitAnswer(data, token)

   /**
    * The odd capitalisation of getJObRole exists only on this side; it calls
    * apiService.getJobRole.
    */
   fun getJObRole(data: JSONObject, token: String): Single<JobRole> =
      apiService.getJobRole(data, token)

   fun getBasicDetail(data: JSONObject, token: String): Single<GetBasicDetail> =
      apiService.getBasicDetails(data, token)

   fun getEducationDetail(data: JSONObject, token: String): Single<GetEducationDetail> =
      apiService.getEducationDetails(data, token)

   fun getWorkDetail(data: JSONObject, token: String): Single<GetWorkDetail> =
      apiService.getWorkDetail(data, token)

   /**
    * forgotPassword, resendOTP, resetPassword, verifyOtp and editPhone send only a JSONObject and
    * all resolve to SuccessResponse, so callers tell them apart only by which method they call and
    * what the body holds.
    */
   fun forgotPassword(data: JSONObject): Single<SuccessResponse> =
      apiService.forgotPassword(data)

   fun resendOTP(data: JSONObject): Single<SuccessResponse> =
      apiService.resendOTP(data)

   fun resetPassword(data: JSONObject): Single<SuccessResponse> =
      apiService.resetPassword(data)

   fun verifyOtp(data: JSONObject): Single<SuccessResponse> =
      apiService.verifyOtp(data)

   fun editPhone(data: JSONObject): Single<SuccessResponse> =
      apiService.editPhone(data)

   fun pledge(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.pledge(data, token)

   fun updatePTPopup(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.updatePTPopup(data, token)

   fun fetchJobs(data: JSONObject, token: String): Single<JobListData> =
      apiService.fetchJobs(data, token)

   fun jobDetail(data: JSONObject, token: String): Single<JobDetail> =
      apiService.jobDetail(data, token)

   fun applyJob(data: JSONObject, token: String): Single<ApplyJobResponse> =
      apiService.applyJob(data, token)

   /**
    * getCountries and checkVersion take no token, unlike the job and location calls around them.
    */
   fun getCountries(data: JSONObject): Single<Countries> =
      apiService.getCountries(data)

   fun getPreferredLocations(
      data: JSONObject,
      token: String
   ): Single<PreferredLocationsResponse> = apiService.getPreferredLocations(data, token)

   /**
    * The typed request object and token are passed through unchanged and the result is a plain
    * SuccessResponse, while reading the locations goes through getPreferredLocations with a
    * JSONObject.
    */
   fun updatePreferredLocation(
      updatePreferredLocationRequest: UpdatePreferredLocationRequest,
      token: String
   ): Single<SuccessResponse> = apiService.updatePreferredLocation(updatePreferredLocationRequest, token)

   fun getIndustries(data: JSONObject, token: String): Single<IndustryData> =
      apiService.getIndustries(data, token)

   fun getCourseMajor(data: JSONObject, token: String): Single<MajorCourseData> =
      apiService.getCourseMajor(data, token)

   fun checkVersion(data: JSONObject): Single<VersionCheck> =
      apiService.checkVersion(data)

   /**
    * The three subscription calls each take a JSONObject and a token but resolve to three distinct
    * response types, so their results are not interchangeable.
    */
   fun getSubscriptionPlans(
      data: JSONObject,
      token: String
   ): Single<SubscriptionPlansResponse> = apiService.getSubscriptionPlans(data, token)

   fun getSubscription(
      data: JSONObject,
      token: String
   ): Single<GetSubscriptionResponse> = apiService.getSubscription(data, token)

   fun getSubscriptionDetails(
      data: JSONObject,
      token: String
   ): Single<GetSubscriptionDetailsResponse> = apiService.getSubscriptionDetails(data, token)

   fun getInterviewList(data: JSONObject, token: String): Single<InterviewListResponse> =
      apiService.getInterviewList(data, token)

   /**
    * The current and history interview lists share InterviewListResponse, so one parser or adapter
    * can serve both.
    */
   fun getInterviewHistoryList(
      data: JSONObject,
      token: String
   ): Single<InterviewListResponse> = apiService.getInterviewHistoryList(data, token)

   /**
    * Nothing in either signature separates accepting from rejecting, so that choice is left to the
    * JSONObject body the caller builds; both resolve to SuccessResponse.
    */
   fun callAcceptRejectInterviewInviteApi(
      data: JSONObject, token: String
   ): Single<SuccessResponse> =
      apiService.callAcceptRejectInterviewInviteApi(data, token)

   fun callAcceptRejectJobOfferApi(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.callAcceptRejectJobOfferApi(data, token)

   /**
    * This call and the access token, passcode, progress and test calls below take only a
    * JSONObject with no separate token string; getAccessToken and refreshAccessToken resolve to
    * the same GetAccessTokenResponse.
    */
   fun getSecretKey(data: JSONObject): Single<GetSecretKeyResponse> =
      apiService.getSecretKey(data)

   fun getAccessToken(data: JSONObject): Single<GetAccessTokenResponse> =
      apiService.getAccessToken(data)

   fun refreshAccessToken(data: JSONObject): Single<GetAccessTokenResponse> =
      apiService.refreshAccessToken(data)

   fun fetchPasscode(data: JSONObject): Single<FetchPassCodeResponse> =
      apiService.fetchPasscode(data)

   fun fetchPasscodeStatus(data: JSONObject): Single<FetchPassCodeStatusResponse> =
      apiService.fetchPasscodeStatus(data)

   fun getUserProgress(data: JSONObject): Single<UserProgressResponse> =
      apiService.getUserProgress(data)

   /**
    * Resolves to UserProgressResponse, the same type as getUserProgress, though it calls
    * apiService.getAggregateData.
    */
   fun getAggregateData(data: JSONObject): Single<UserProgressResponse> =
      apiService.getAggregateData(data)

   fun fetchInitialTestStatus(data: JSONObject): Single<FetchInitialTestStatusResponse> =
      apiService.fetchInitialTestStatus(data)

   fun fetchTestScores(data: JSONObject): Single<FetchTestScoreResponse> =
      apiService.fetchTestScores(data)

   fun generateMidAssessmentTest(data: JSONObject): Single<GenerateHelloEnglishTestResponse> =
      apiService.generateMidAssessmentTest(data)

   /**
    * Takes a typed request and no token, unlike getCoursesListFromSyvitra, which needs one.
    */
   fun getCoursesList(getCourseListRequest: GetCourseListRequest): Single<CoursesListResponse> =
      apiService.getCoursesList(getCourseListRequest)

   /**
    * getTwilioToken and getTwilioTokenEmail share TwilioTokenResponse and differ only in which
    * ApiService method they call.
    */
   fun getTwilioToken(data: JSONObject, token: String): Single<TwilioTokenResponse> =
      apiService.getTwilioToken(data, token)

   fun getTwilioTokenEmail(data: JSONObject, token: String): Single<TwilioTokenResponse> =
      apiService.getTwilioTokenEmail(data, token)

   /**
    * These two update calls take a token, unlike the fetch calls above that send only a body.
    */
   fun updateHelloEnglishPasscode(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.updateHelloEnglishPasscode(data, token)

   fun updateHelloEnglishTestScores(data: JSONObject, token: String): Single<SuccessResponse> =
      apiService.updateHelloEnglishTestScores(data, token)

   fun getCoursesListFromSyvitra(
      data: JSONObject,
      token: String
   ): Single<CourseListSyvitraResponse> = apiService.getCoursesListFromSyvitra(data, token)

   fun getReferralsList(data: JSONObject, token: String): Single<ReferralsResponse> =
      apiService.getReferralsList(data, token)

   fun getMyJobs(data: JSONObject, token: String): Single<MyJobsResponse> =
      apiService.getMyJobs(data, token)

   /**
    * The resume is a String here, not a File as in uploadImageFile; it is passed with the user id
    * and token in that order.
    */
   fun uploadCVForParsing(
      resume: String,
      userId: String,
      token: String
   ): Single<SuccessResponse> = apiService.uploadCVForParsing(resume, userId, token)

   /**
    * Like the other methods, this returns the Single from apiService.fetchHEKeys unchanged, so the
    * caller subscribes and handles any error.
    */
   fun fetchHEKeys(data: JSONObject, token: String): Single<HEKeysResponse> =
      apiService.fetchHEKeys(data, token)

}
