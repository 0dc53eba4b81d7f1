package com.syvitra.dataNew.REPOSITORY

/// Repository for managing user preferences, including language and token
interface UserPreferencesRepository {

    /// Fetches the selected language name from preferences
    suspend fun getLanguageName(): Result<String>

    /// Saves the selected language name to preferences
    suspend fun setLanguageName(languageName: String)

    /// Fetches the selected language ID from preferences
    suspend fun getLanguageId(): Result<String>

    /// Saves the selected language ID to preferences
    suspend fun setLanguageId(languageId: String)

    /// Fetches the user token from preferences
    suspend fun getToken(): Result<String>

    /// Saves the user token to preferences
    suspend fun setToken(token: String)

    /// Fetches the FCM (Firebase Cloud Messaging) token from preferences
    suspend fun getFcmToken(): Result<String>

    /// Saves the FCM token to preferences
    suspend fun setFcmToken(fcmToken: String)

    /// Retrieves the user's ID from preferences
    suspend fun getUserId(): Result<String>

    /// Saves the user's ID to preferences
    suspend fun setUserId(userId: String)

    /// Retrieves the user's mobile number from preferences
    suspend fun getMobileNumber(): Result<String>

    /// Saves the user's mobile number to preferences
    suspend fun setMobileNumber(mobileNumber: String)

    /// Retrieves the user's first name from preferences
    suspend fun getFirstName(): Result<String>

    /// Saves the user's first name to preferences
    suspend fun setFirstName(firstName: String)

    /// Retrieves the user's last name from preferences
    suspend fun getLastName(): Result<String>

    /// Saves the user's last name to preferences
    suspend fun setLastName(lastName: String)

    /// Retrieves the user's email from preferences
    suspend fun getEmail(): Result<String>

    /// Saves the user's email to preferences
    suspend fun setEmail(email: String)

    /// Retrieves the user's phone number from preferences
    suspend fun getPhone(): Result<String>

    /// Saves the user's phone number to preferences
    suspend fun setPhone(phone: String)

    /// Retrieves the profile picture from preferences
    suspend fun getUserProfilePicture(): Result<String>

    /// Saves the profile picture to preferences
    suspend fun setUserProfilePicture(userProfilePicture: String)

    /// Retrieves the nonce from preferences
    suspend fun getNonce(): Result<String>

    /// Saves the nonce to preferences
    suspend fun setNonce(nonce: String)

    /// Retrieves the subscription status from preferences
    suspend fun getIsSubscribed(): Result<Int>

    /// Saves the subscription status to preferences
    suspend fun setIsSubscribed(isSubscribed: Int)

    /// Retrieves the user's country of residence from preferences
    suspend fun getCountryLivingIn(): Result<String>

    /// Saves the user's country of residence to preferences
    suspend fun setCountryLivingIn(countryLivingIn: String)

    /// Retrieves the saved answers from preferences
    suspend fun getSavedAnswers(): Result<String>

    /// Saves the user's answers to preferences
    suspend fun setSavedAnswers(savedAnswers: String)

    /// Retrieves the user's timezone from preferences
    suspend fun getTimezone(): Result<String>

    /// Saves the user's timezone to preferences
    suspend fun setTimezone(timezone: String)

    /// Retrieves the user's timezone abbreviation from preferences
    suspend fun getTimezoneAbb(): Result<String>

    /// Saves the user's timezone abbreviation to preferences
    suspend fun setTimezoneAbb(timezoneAbb: String)

    /// Retrieves the code from preferences
    suspend fun getCode(): Result<String>

    /// Saves the code to preferences
    suspend fun setCode(code: String)

    /// Retrieves the resume upload count from preferences
    suspend fun getResumeUploadCount(): Result<String>

    /// Saves the resume upload count to preferences
    suspend fun setResumeUploadCount(resumeUploadCount: String)

    /// Retrieves the basic profile completion status from preferences
    suspend fun getBasicProfileCompletion(): Result<String>

    /// Saves the basic profile completion status to preferences
    suspend fun setBasicProfileCompletion(basicProfileCompletion: String)

    /// Retrieves the education completion status from preferences
    suspend fun getEducationCompletion(): Result<String>

    /// Saves the education completion status to preferences
    suspend fun setEducationCompletion(educationCompletion: String)

    /// Retrieves the work completion status from preferences
    suspend fun getWorkCompletion(): Result<String>

    /// Saves the work completion status to preferences
    suspend fun setWorkCompletion(workCompletion: String)

    /// Retrieves whether the user is on a free trial
    suspend fun getIsFreeTrial(): Result<Int>

    /// Saves whether the user is on a free trial
    suspend fun setIsFreeTrial(isFreeTrial: Int)

    /// Retrieves the number of free trial days from preferences
    suspend fun getFreeTrialDays(): Result<Int>

    /// Saves the number of free trial days to preferences
    suspend fun setFreeTrialDays(freeTrialDays: Int)

    /// Retrieves whether the pledge has been accepted from preferences
    suspend fun getIsPledgeAccepted(): Result<Int>

    /// Saves whether the pledge has been accepted to preferences
    suspend fun setIsPledgeAccepted(isPledgeAccepted: Int)

    /// Retrieves the set of job open counts from preferences
    suspend fun getJobOpenCount(): Result<Set<String>>

    /// Saves the set of job open count to preferences
    suspend fun setJobOpenCount(jobOpenCount: Set<String>)

    /// Retrieves the set of job share counts from preferences
    suspend fun getJobShareCount(): Result<Set<String>>

    /// Saves the set of job share counts to preferences
    suspend fun setJobShareCount(jobShareCount: Set<String>)

    /// Retrieves the HE pre-assessment status from preferences
    suspend fun getHePreAssessment(): Result<String>

    /// Saves the HE pre-assessment status to preferences
    suspend fun setHePreAssessment(hePreAssessment: String)

    /// Retrieves the HE mid-assessment status from preferences
    suspend fun getHeMidAssessment(): Result<String>

    /// Saves the HE mid-assessment status to preferences
    suspend fun setHeMidAssessment(heMidAssessment: String)

    /// Retrieves the HE passcode from preferences
    suspend fun getHePasscode(): Result<String>

    /// Saves the HE passcode to preferences
    suspend fun setHePasscode(hePasscode: String)

    /// Retrieves the HE key from preferences
    suspend fun getHeKey(): Result<String>

    /// Saves the HE key to preferences
    suspend fun setHeKey(heKey: String)

    /// Retrieves the visibility status of the jobs module from preferences
    suspend fun getJobModuleVisibility(): Result<Int>

    /// Saves the visibility status of the jobs module to preferences
    suspend fun setJobModuleVisibility(visible: Int)

    /// Retrieves the visibility status of the courses module from preferences
    suspend fun getCoursesModuleVisibility(): Result<Int>

    /// Saves the visibility status of the courses module to preferences
    suspend fun setCoursesModuleVisibility(visible: Int)

    /// Retrieves the membership days from preferences
    suspend fun getMemberShipDays(): Result<String>

    /// Saves the membership days to preferences
    suspend fun setMemberShipDays(memberShipDays: String)

    /// Retrieves whether the timezone should be shown
    suspend fun getShowTimezone(): Result<Boolean>

    /// Saves whether the timezone should be shown
    suspend fun setShowTimezone(showTimezone: Boolean)

    /// Clears all saved preferences for the user
    suspend fun clearPreferences()


}
