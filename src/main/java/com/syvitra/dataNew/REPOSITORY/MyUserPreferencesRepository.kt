/*
 * Implements UserPreferencesRepository on a Preferences DataStore, with one getter and one setter
 * for each key declared in the companion. Each getter first puts a catch with a handler for that
 * key on the store's data flow, then turns the flow into a flow of one nullable value with a
 * function for that key, and passes it to read. Setters hand the store an edit block, written
 * inline or built by a helper. clearPreferences runs one edit of its own.
 */
package com.syvitra.dataNew.REPOSITORY

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * The user's settings in the Preferences DataStore. A read takes the current snapshot; a key never
 * set reads as the type's empty value ("", 0, false, empty set), and a failed read (anything but
 * an IOException, which reads as empty) comes back as a failed Result. Each write is one edit.
 */
class MyUserPreferencesRepository @Inject constructor(
    private val userDataStorePreferences: DataStore<Preferences>
) : UserPreferencesRepository {

    /**
     * The name strings are what the store holds on disk, so renaming one makes its stored value
     * read as never set.
     */
    companion object {
        val KEY_LANGUAGE_NAME = stringPreferencesKey("language_name")
        val KEY_LANGUAGE_ID = stringPreferencesKey("language_id")
        val KEY_TOKEN = stringPreferencesKey("token")
        val KEY_FCM_TOKEN = stringPreferencesKey("fcm_token")
        val KEY_USER_ID = stringPreferencesKey("user_id")
        val KEY_MOBILE_NUMBER = stringPreferencesKey("mobile_number")
        val KEY_FIRST_NAME = stringPreferencesKey("first_name")
        val KEY_LAST_NAME = stringPreferencesKey("last_name")
        val KEY_EMAIL = stringPreferencesKey("email")
        val KEY_PHONE = stringPreferencesKey("phone")
        val KEY_USER_PROFILE_PICTURE = stringPreferencesKey("user_profile_picture")
        val KEY_NONCE = stringPreferencesKey("nonce")
        /**
         * Flags such as subscribed, free trial and pledge are stored as Int, and the counts and
         * completions further down as String, so callers convert them themselves.
         */
        val KEY_IS_SUBSCRIBED = intPreferencesKey("is_subscribed")
        val KEY_COUNTRY_LIVING_IN = stringPreferencesKey("country_living_in")
        val KEY_SAVED_ANSWERS = stringPreferencesKey("saved_answers")
        val KEY_TIMEZONE = stringPreferencesKey("timezone")
        val KEY_TIMEZONE_ABB = stringPreferencesKey("timezone_abb")
        val KEY_CODE = stringPreferencesKey("code")
        val KEY_RESUME_UPLOAD_COUNT = stringPreferencesKey("resume_upload_count")
        val KEY_BASIC_PROFILE_COMPLETION = stringPreferencesKey("basic_profile_completion")
        val KEY_EDUCATION_COMPLETION = stringPreferencesKey("education_completion")
        val KEY_WORK_COMPLETION = stringPreferencesKey("work_completion")
        val KEY_IS_FREE_TRIAL = intPreferencesKey("is_free_trial")
        val KEY_FREE_TRIAL_DAYS = intPreferencesKey("free_trial_days")
        val KEY_IS_PLEDGE_ACCEPTED = intPreferencesKey("is_pledge_accepted")
        /**
         * String sets: adding a string that is already present keeps one entry.
         */
        val KEY_JOB_OPEN_COUNT = stringSetPreferencesKey("job_open_count")
        val KEY_JOB_SHARE_COUNT = stringSetPreferencesKey("job_share_count")
        val KEY_HE_PRE_ASSESSMENT = stringPreferencesKey("he_pre_assessment")
        val KEY_HE_MID_ASSESSMENT = stringPreferencesKey("he_mid_assessment")
        val KEY_HE_PASSCODE = stringPreferencesKey("he_passcode")
        val KEY_HE_KEY = stringPreferencesKey("he_key")
        val KEY_JOB_MODULE_VISIBILITY = intPreferencesKey("job_module_visibility")
        val KEY_COURSES_MODULE_VISIBILITY = intPreferencesKey("courses_module_visibility")
        val KEY_MEMBER_SHIP_DAYS = stringPreferencesKey("member_ship_days")
        val KEY_SHOW_TIMEZONE = booleanPreferencesKey("show_timezone")
    }

    /**
     * first() takes one snapshot and stops collecting, and a missing value becomes the empty
     * argument. For example, getIsSubscribed on a fresh store gives Result.success(0). runCatching
     * turns anything thrown while collecting into Result.failure instead of letting it reach the
     * caller.
     */
    private suspend fun <T> read(flow: Flow<T?>, empty: T): Result<T> =
        runCatching { flow.first() ?: empty }

    /** For the two keys whose own error handlers are private to their files. */
    private val dataOrEmpty: Flow<Preferences>
        get() = userDataStorePreferences.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }

    /**
     * invoke(this, it) passes the flow's collector to the handler, which is what lets a handler
     * emit a replacement; a new handler object is made on every read.
     */
    override suspend fun getLanguageName() = read(LanguageNameMapFlow(userDataStorePreferences.data.catch { LanguageNameErrorHandler().invoke(this, it) }), "")
    /**
     * edit suspends until the change is written, and the block runs as one transaction.
     */
    override suspend fun setLanguageName(languageName: String) { userDataStorePreferences.edit(setLanguageNameEdit(languageName)) }

    override suspend fun getLanguageId() = read(LanguageIdMapFlow(userDataStorePreferences.data.catch { emitEmptyPreferencesOnLanguageIdError(it) }), "")
    override suspend fun setLanguageId(languageId: String) { userDataStorePreferences.edit(setLanguageIdEdit(languageId)) }

    override suspend fun getToken() = read(TokenMappedFlow(userDataStorePreferences.data.catch { handleTokenError(it) }), "")
    override suspend fun setToken(token: String) { userDataStorePreferences.edit { it.setToken(token) } }

    override suspend fun getFcmToken() = read(FcmTokenFlow(userDataStorePreferences.data.catch { fcmTokenCatch(it) }), "")
    override suspend fun setFcmToken(fcmToken: String) { userDataStorePreferences.edit { it.setFcmToken(fcmToken) } }

    override suspend fun getUserId() = read(UserIdMappedFlow(userDataStorePreferences.data.catch { handleUserIdError(it) }), "")
    override suspend fun setUserId(userId: String) { userDataStorePreferences.edit { it.setUserId(userId) } }

    override suspend fun getMobileNumber() = read(MobileNumberFlow(userDataStorePreferences.data.catch { handleMobileNumberReadError(it) }), "")
    override suspend fun setMobileNumber(mobileNumber: String) { userDataStorePreferences.edit(setMobileNumberEdit(mobileNumber)) }

    override suspend fun getFirstName() = read(FirstNameFlow(userDataStorePreferences.data.catch { handleFirstNameError(it) }), "")
    override suspend fun setFirstName(firstName: String) { userDataStorePreferences.edit { it.setFirstName(firstName) } }

    override suspend fun getLastName() = read(LastNameMapFlow(userDataStorePreferences.data.catch { LastNameErrorHandler().invoke(this, it) }), "")
    override suspend fun setLastName(lastName: String) { userDataStorePreferences.edit(setLastNameEdit(lastName)) }

    /**
     * The catch sits before the mapping, as in every getter here, so an exception thrown while
     * mapping is not handled by emailCatch and ends up as a failed Result from read.
     */
    override suspend fun getEmail() = read(userDataStorePreferences.data.catch { emailCatch(it) }.emailMap(), "")
    override suspend fun setEmail(email: String) { userDataStorePreferences.edit { it.setEmail(email) } }

    override suspend fun getPhone() = read(PhoneFlow(userDataStorePreferences.data.catch { handlePhoneReadError(it) }), "")
    override suspend fun setPhone(phone: String) { userDataStorePreferences.edit(setPhoneEdit(phone)) }

    /**
     * Reads through dataOrEmpty: an IOException yields empty preferences and so the empty default,
     * and any other error becomes a failed Result.
     */
    override suspend fun getUserProfilePicture() = read(ProfilePictureMappedFlow(dataOrEmpty), "")
    override suspend fun setUserProfilePicture(userProfilePicture: String) { userDataStorePreferences.edit { it.setUserProfilePicture(userProfilePicture) } }

    override suspend fun getNonce() = read(NonceFlow(userDataStorePreferences.data.catch { handleNonceReadError(it) }), "")
    override suspend fun setNonce(nonce: String) { userDataStorePreferences.edit(setNonceEdit(nonce)) }

    /**
     * This handler takes the collector as an explicit parameter instead of being called with it as
     * receiver.
     */
    override suspend fun getIsSubscribed() = read(SubscribedMapFlow(userDataStorePreferences.data.catch { handleSubscribedError(this, it) }), 0)
    override suspend fun setIsSubscribed(isSubscribed: Int) { userDataStorePreferences.edit(setIsSubscribedEdit(isSubscribed)) }

    override suspend fun getCountryLivingIn() = read(CountryLivingInFlow(userDataStorePreferences.data.catch { countryLivingInCatch(it) }), "")
    /**
     * The given string is stored as is, so storing an empty string and never setting the key read
     * the same.
     */
    override suspend fun setCountryLivingIn(countryLivingIn: String) { userDataStorePreferences.edit { it[KEY_COUNTRY_LIVING_IN] = countryLivingIn } }

    override suspend fun getSavedAnswers() = read(SavedAnswersMap(userDataStorePreferences.data.catch { savedAnswersCatch(it) }), "")
    override suspend fun setSavedAnswers(savedAnswers: String) { userDataStorePreferences.edit { it.setSavedAnswers(savedAnswers) } }

    override suspend fun getTimezone() = read(TimezoneMappedFlow(userDataStorePreferences.data.catch { timezoneCatch(it) }), "")
    override suspend fun setTimezone(timezone: String) { userDataStorePreferences.edit { it.setTimezone(timezone) } }

    override suspend fun getTimezoneAbb() = read(TimezoneAbbMappedFlow(userDataStorePreferences.data.catch { handleTimezoneAbbError(it) }), "")
    override suspend fun setTimezoneAbb(timezoneAbb: String) { userDataStorePreferences.edit { it.setTimezoneAbb(timezoneAbb) } }

    override suspend fun getCode() = read(CodeFlow(userDataStorePreferences.data.catch { codeCatch(it) }), "")
    override suspend fun setCode(code: String) { userDataStorePreferences.edit { it[KEY_CODE] = code } }

    override suspend fun getResumeUploadCount() = read(ResumeUploadCountMap(userDataStorePreferences.data.catch { resumeUploadCountCatch(it) }), "")
    override suspend fun setResumeUploadCount(resumeUploadCount: String) { userDataStorePreferences.edit { it.setResumeUploadCount(resumeUploadCount) } }

    override suspend fun getBasicProfileCompletion() = read(BasicProfileCompletionFlow(userDataStorePreferences.data.catch { basicProfileCompletionCatch(it) }), "")
    override suspend fun setBasicProfileCompletion(basicProfileCompletion: String) { userDataStorePreferences.edit { it[KEY_BASIC_PROFILE_COMPLETION] = basicProfileCompletion } }

    override suspend fun getEducationCompletion() = read(userDataStorePreferences.data.catch { educationCompletionCatch(it) }.educationCompletionMap(), "")
    override suspend fun setEducationCompletion(educationCompletion: String) { userDataStorePreferences.edit { it.setEducationCompletion(educationCompletion) } }

    /**
     * Also reads through dataOrEmpty.
     */
    override suspend fun getWorkCompletion() = read(WorkCompletionMappedFlow(dataOrEmpty), "")
    override suspend fun setWorkCompletion(workCompletion: String) { userDataStorePreferences.edit { it.setWorkCompletion(workCompletion) } }

    override suspend fun getIsFreeTrial() = read(IsFreetrialMapFlow(userDataStorePreferences.data.catch { handleIsFreeTrialError(this, it) }), 0)
    override suspend fun setIsFreeTrial(isFreeTrial: Int) { userDataStorePreferences.edit { it.setIsFreeTrial(isFreeTrial) } }

    override suspend fun getFreeTrialDays() = read(FreeTrialDaysFlow(userDataStorePreferences.data.catch { handleFreeTrialDaysError(it) }), 0)
    override suspend fun setFreeTrialDays(freeTrialDays: Int) { userDataStorePreferences.edit { it.setFreeTrialDays(freeTrialDays) } }

    override suspend fun getIsPledgeAccepted() = read(PledgeAcceptedMapFlow(userDataStorePreferences.data.catch { handlePledgeAcceptedError(this, it) }), 0)
    override suspend fun setIsPledgeAccepted(isPledgeAccepted: Int) { userDataStorePreferences.edit { it.setIsPledgeAccepted(isPledgeAccepted) } }

    /**
     * The setter replaces the whole set. Adding one entry means a get followed by a set, which are
     * two separate transactions, so concurrent updates must be ordered by the caller.
     */
    override suspend fun getJobOpenCount() = read(JobOpenCountFlow(userDataStorePreferences.data.catch { emitEmptyPreferencesOnJobOpenCountError(it) }), emptySet())
    override suspend fun setJobOpenCount(jobOpenCount: Set<String>) { userDataStorePreferences.edit(setJobOpenCountEdit(jobOpenCount)) }

    override suspend fun getJobShareCount() = read(JobShareCountFlow(userDataStorePreferences.data.catch { emitEmptyPreferencesOnJobShareCountError(it) }), emptySet())
    override suspend fun setJobShareCount(jobShareCount: Set<String>) { userDataStorePreferences.edit(setJobShareCountEdit(jobShareCount)) }

    override suspend fun getHePreAssessment() = read(HePreAssessmentMapFlow(userDataStorePreferences.data.catch { hePreAssessmentErrorHandler(it) }), "")
    override suspend fun setHePreAssessment(hePreAssessment: String) { userDataStorePreferences.edit { it.setHePreAssessment(hePreAssessment) } }

    override suspend fun getHeMidAssessment() = read(HeMidAssessmentMapFlow(userDataStorePreferences.data.catch { heMidAssessmentErrorHandler(it) }), "")
    override suspend fun setHeMidAssessment(heMidAssessment: String) { userDataStorePreferences.edit { it.setHeMidAssessment(heMidAssessment) } }

    override suspend fun getHePasscode() = read(HePasscodeMapFlow(userDataStorePreferences.data.catch { hePasscodeErrorHandler(it) }), "")
    override suspend fun setHePasscode(hePasscode: String) { userDataStorePreferences.edit { it.setHePasscode(hePasscode) } }

    override suspend fun getHeKey() = read(HeKeyFlow(userDataStorePreferences.data.catch { handleHeKeyError(it) }), "")
    override suspend fun setHeKey(heKey: String) { userDataStorePreferences.edit { it.setHeKey(heKey) } }

    /**
     * An unset visibility flag reads as 0.
     */
    override suspend fun getJobModuleVisibility() = read(JobModuleVisibilityFlow(userDataStorePreferences.data.catch { handleJobModuleVisibilityError(this, it) }), 0)
    override suspend fun setJobModuleVisibility(visible: Int) { userDataStorePreferences.edit(setJobModuleVisibilityEdit(visible)) }

    /**
     * Same shape as getEmail: an extension maps the caught flow instead of a wrapping call.
     */
    override suspend fun getCoursesModuleVisibility() = read(userDataStorePreferences.data.catch { coursesModuleVisibilityCatch(it) }.coursesModuleVisibilityMap(), 0)
    override suspend fun setCoursesModuleVisibility(visible: Int) { userDataStorePreferences.edit { it[KEY_COURSES_MODULE_VISIBILITY] = visible } }

    override suspend fun getMemberShipDays() = read(MemberShipDaysFlow(userDataStorePreferences.data.catch { MemberShipDaysErrorHandler().invoke(this, it) }), "")
    override suspend fun setMemberShipDays(memberShipDays: String) { userDataStorePreferences.edit(setMemberShipDaysEdit(memberShipDays)) }

    /**
     * An unset flag reads as false.
     */
    override suspend fun getShowTimezone() = read(ShowTimezoneMap(userDataStorePreferences.data.catch { showTimezoneCatch(it) }), false)
    override suspend fun setShowTimezone(showTimezone: Boolean) { userDataStorePreferences.edit { it.setShowTimezone(showTimezone) } }

    /**
     * Runs clearPreferencesEdit on the mutable preferences in a single edit, so a reader sees the
     * state before it or after it, never a mix.
     */
    override suspend fun clearPreferences() { userDataStorePreferences.edit { it.clearPreferencesEdit() } }
}
