package com.syvitra.utils

import java.util.regex.Pattern

/**
 * Has no instance members; every value lives in the companion object and is reached as
 * Constants.NAME without creating a Constants object.
 */
class Constants {

    /**
     * Each const val is a compile-time constant that Kotlin copies into the code using it, so a
     * change here reaches callers only once they are rebuilt; the get() properties and the vars
     * are read through the companion at run time instead.
     */
    companion object {

        val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" +
                    ")+"
        )

        /**
         * Length bounds are plain Int counts, and nothing here compares them, so whether a bound
         * is inclusive is settled wherever each one is checked. Name and city fields share the
         * value 2, while company, street address and school name share 5.
         */
        const val FIRST_LAST_NAME_MIN_LENGTH = 2
        const val WORK_EXPERIENCE_CITY_NAME_MIN_LENGTH = 2
        const val WORK_EXPERIENCE_COMPAMY_NAME_MIN_LENGTH = 5
        const val WORK_EXPERIENCE_DESCRIPTION_NAME_MIN_LENGTH = 10
        /**
         * These two are the only bounds here with both ends. A check that uses both inclusively
         * accepts 5 to 16 characters, so a 17-character entry fails.
         */
        const val PHONE_NUMBER_MIN_LENGTH = 5
        const val PHONE_NUMBER_MAX_LENGTH = 16
        const val BASIC_DETAIL_STREET_ADDRESS_MIN_LENGTH = 5
        const val EDUCATION_CITY_MIN_LENGTH = 2
        const val EDUCATION_SCHOOL_NAME_MIN_LENGTH = 5

        /**
         * Request codes run from 101 to 113 with each number used once, so a handler comparing a
         * returned code against them can tell every one apart. A new code needs an unused number
         * such as 114, because a repeated one would make two requests indistinguishable.
         */
        const val requestCodeWorkExperienceUpdated = 101
        const val requestCodeEducationUpdated = 102
        const val requestCodeBasicDetailUpdated = 103
        const val requestCodeUserProfileUpdated = 104
        const val requestCodePersonalityTest = 105
        const val requestCodeJobListUpdate = 106
        const val requestCodeCVUpdate = 107
        const val requestCodeEnglishTestUpdate = 108
        /**
         * These two put RequestCode at the end of the name rather than the start, yet they belong
         * to the same 101 to 113 sequence.
         */
        const val updateAcceptedInterviewListRequestCode = 109
        const val initialAssessmentTestWebViewRequestCode = 110
        const val requestCodeMyJobsListUpdate = 111


        const val requestCodeJobOfferAccepted = 112
        const val requestCodeSubscribe = 113

        /**
         * Holds the exact text "Android". String equality is case-sensitive, so "android" would
         * not match it.
         */
        const val MOENGAGE_DEVICE_TYPE_ANDROID = "Android"

        // Shared app-wide state flags
        var isOTPVarified = 0
        /**
         * This var and the others down to enableAfter, like isOTPVarified above them, live in the
         * companion object, so one copy is shared by the whole process. Nothing here stores them,
         * so each starts again from its initializer in a new process. isOTPVarified is an Int
         * starting at 0 rather than a Boolean, so it can hold more than two states.
         */
        var isTnCAccepted = false
        var isFromProfile = false
        var isFromLogin = false
        var isFromHome = false
        var isMatched = false
        var isRetest = false
        var percentage = 0
        var enableAfter = false
        /**
         * Both list minimums are 6. For example, five desired skills fall short under a check of
         * size >= DESIRED_SKILLS_MIN_ITEMS_COUNT.
         */
        const val DESIRED_SKILLS_MIN_ITEMS_COUNT = 6
        const val BENEFITS_MIN_ITEMS_COUNT = 6
        const val PAGINATION_DEFAULT_LIMIT = 10

        /**
         * The one server every host of the app points at (ends in "/"): the system property
         * syvitra.api, else the backend stand-in on this machine.
         */
        val API_BASE_URL: String get() = System.getProperty("syvitra.api", "http://127.0.0.1:8085/")

        /** The socket.io server: the API host on the next port. */
        val SOCKET_URL: String get() = java.net.URI(API_BASE_URL).let { "${it.scheme}://${it.host}:${(if (it.port != -1) it.port else it.toURL().defaultPort) + 1}/" }

        /*Hello English WebView*/
        val helloEnglishBaseUrl: String get() = API_BASE_URL + "he/"

        /*UAT*/
        const val helloEnglishDebugEnterpriseId = "YOUR_HELLO_ENGLISH_DEBUG_ENTERPRISE_ID"

        /*Production*/
        const val helloEnglishProductionEnterpriseId = "YOUR_HELLO_ENGLISH_PRODUCTION_ENTERPRISE_ID"

        /**
         * Gives the two text forms of the OTP state. isOTPVarified is an Int, so nothing here
         * chooses between these strings; any choice is made by the caller.
         */
        const val MOENGAGE_OTP_VERIFIED = "Verified"
        const val MOENGAGE_OTP_NOT_VERIFIED = "Not verified"

        /**
         * The long forms have exactly the same text as prefKeyHelloEnglishMidAssessment and
         * prefKeyHelloEnglishPreAssessment, so each constant in such a pair yields the same
         * string.
         */
        const val helloEnglishTestTypeMidAssessment = "mid-assessment"
        const val helloEnglishTestTypePreAssessment = "pre-assessment"
        /**
         * The short forms are the long ones with "-assessment" removed; for example,
         * "pre-assessment" becomes "pre".
         */
        const val helloEnglishWebViewTestTypeMid = "mid"
        const val helloEnglishWebViewTestTypePre = "pre"

        /**
         * Built from helloEnglishBaseUrl, which ends in "/", giving ".../he/fetchTestScores".
         * Without that trailing slash the two would run together as ".../hefetchTestScores".
         */
        val HELLO_ENGLISH_WEBVIEW_FETCH_TEST_SCORE_URL: String get() =
            "${helloEnglishBaseUrl}fetchTestScores"

        /**
         * Unlike the getter-based addresses above, this deep link and the next one are const, so
         * they stay the same whatever syvitra.api is set to.
         */
        const val HELLO_ENGLISH_FREE_APP_VERSION_DEEP_LINK =
            "https://wz34n.app.goo.gl/RhNZ"

        const val HELLO_ENGLISH_PREMIUM_APP_VERSION_DEEP_LINK =
            "https://wz34n.app.goo.gl/downloadHEPremium"

        //Hello English Pass Code
        const val HELLO_ENGLISH_PASS_CODE_STATUS_ASSIGNED = "ASSIGNED"
        /**
         * Pass code status strings are upper case, so an equality check against a lower-case
         * "used" will not match.
         */
        const val HELLO_ENGLISH_PASS_CODE_STATUS_USED = "USED"

        //Hello English Test Status
        const val HELLO_ENGLISH_TEST_STATUS_COMPLETED = "COMPLETED"


        //Pref Keys
        const val prefKeyHelloEnglishAccessToken = "helloEnglishAccessToken"
        /**
         * A key string must stay unchanged for an entry saved earlier under it to be found again;
         * renaming a key here leaves the old entry under the old name.
         */
        const val prefKeyHelloEnglishPasscode = "helloEnglishPasscode"
        const val prefKeyHelloEnglishSecretKey = "helloEnglishSecretKey"
        const val prefKeyHelloEnglishEnterpriseId = "helloEnglishEnterpriseId"
        const val prefKeyHelloEnglishPreAssessment = "pre-assessment"
        const val prefKeyHelloEnglishMidAssessment = "mid-assessment"
        const val prefKeyHelloEnglishPostAssessment = "post-assessment"

        /**
         * Attribute keys mostly use capitalised words with spaces, but nationality, appVersionName
         * and timezone use other casing. The key is the exact string, so changing its case would
         * make a different key.
         */
        const val MOENGAGE_USER_ATTRIBUTE_USER_CREATED_AT = "Created at"
        const val MOENGAGE_USER_ATTRIBUTE_USER_UPDATED_AT = "Updated at"
        const val MOENGAGE_USER_ATTRIBUTE_SELECTED_LANGUAGE = "Selected language"
        const val MOENGAGE_USER_ATTRIBUTE_APPLICATION_ID = "Application id"
        const val MOENGAGE_USER_ATTRIBUTE_PROFILE_PICTURE = "Profile picture"
        const val MOENGAGE_USER_ATTRIBUTE_COUNTRY_CODE = "Country code"
        const val MOENGAGE_USER_ATTRIBUTE_DEVICE_TYPE = "Device type"
        const val MOENGAGE_USER_ATTRIBUTE_OPENNESS = "Openness"
        const val MOENGAGE_USER_ATTRIBUTE_CONSCIENTIOUSNESS = "Conscientiousness"
        const val MOENGAGE_USER_ATTRIBUTE_EXTRAVERSION = "Extraversion"
        const val MOENGAGE_USER_ATTRIBUTE_AGREEABLENESS = "Agreeablness"
        const val MOENGAGE_USER_ATTRIBUTE_NEUROTICISM = "Neuroticism"
        const val MOENGAGE_USER_ATTRIBUTE_INDUSTRY = "Industry"
        const val MOENGAGE_USER_ATTRIBUTE_PLEDGE = "Pledge"
        const val MOENGAGE_USER_ATTRIBUTE_USER_TYPE = "User type"
        const val MOENGAGE_USER_ATTRIBUTE_SIGN_UP_TYPE = "Sign up type"
        const val MOENGAGE_USER_ATTRIBUTE_COUNTRY_LIVING_IN = "Country living in"
        const val MOENGAGE_USER_ATTRIBUTE_CITY = "City"
        const val MOENGAGE_USER_ATTRIBUTE_STATE = "State"
        const val MOENGAGE_USER_ATTRIBUTE_NATIONALITY = "nationality"
        const val MOENGAGE_USER_ATTRIBUTE_IS_PASSPORT_VALID = "Passport valid"
        const val MOENGAGE_USER_ATTRIBUTE_PREFERRED_LOCATIONS = "Preferred locations"
        const val MOENGAGE_USER_ATTRIBUTE_NUMBER_OF_DEPENDENTS = "Number of dependents"
        const val MOENGAGE_USER_ATTRIBUTE_INDUSTRY_OTHER = "Industry other"
        const val MOENGAGE_USER_ATTRIBUTE_EXPERIENCE = "Experience"
        const val MOENGAGE_USER_ATTRIBUTE_INSTITUTE_NAME = "Institute Name"
        const val MOENGAGE_USER_ATTRIBUTE_JOB_TITLE_OTHER = "Job title other"
        const val MOENGAGE_USER_ATTRIBUTE_INTERVIEW_STATUS = "Interview status"
        const val MOENGAGE_USER_ATTRIBUTE_JOB_STATUS = "Job status"
        const val MOENGAGE_USER_ATTRIBUTE_JOB_ID = "Job id"
        const val MOENGAGE_USER_ATTRIBUTE_JOB_IS_WAITING = "Is waiting"
        const val MOENGAGE_USER_ATTRIBUTE_PRE_ASSESSMENT_TEST_SCORE = "Pre-assessment test score"
        const val MOENGAGE_USER_ATTRIBUTE_APP_VERSION_NAME = "appVersionName"
        const val MOENGAGE_USER_ATTRIBUTE_BASIC_PROFILE_COMPLETION = "Basic profile"
        const val MOENGAGE_USER_ATTRIBUTE_WORK_PROFILE_COMPLETION = "Work profile"
        const val MOENGAGE_USER_ATTRIBUTE_EDUCATION_PROFILE_COMPLETION = "Education profile"
        const val MOENGAGE_USER_ATTRIBUTE_PREFERRED_LOCATIONS_CREATED_AT = "Preferred locations created at"
        const val MOENGAGE_USER_ATTRIBUTE_PREFERRED_LOCATIONS_UPDATED_AT = "Preferred locations updated at"
        const val MOENGAGE_USER_ATTRIBUTE_MID_ASSESSMENT_TEST_SCORE = "Mid-assessment test score"
        const val MOENGAGE_USER_ATTRIBUTE_PERSONALITY_TEST_CREATED_ON = "Personality test created on"
        const val MOENGAGE_USER_ATTRIBUTE_PERSONALITY_TEST_UPDATED_ON = "Personality test updated on"
        const val MOENGAGE_USER_ATTRIBUTE_OTP_EXPIRE_DATE_TIME = "OTP Expire"
        const val MOENGAGE_USER_ATTRIBUTE_OTP_VERIFIED = "OTP verified"
        const val MOENGAGE_USER_ATTRIBUTE_GOOGLE_ID = "Google Id"
        const val MOENGAGE_USER_ATTRIBUTE_FACEBOOK_ID = "Facebook Id"
        const val MOENGAGE_USER_ATTRIBUTE_PLAN_NAME = "Plan name"
        const val MOENGAGE_USER_ATTRIBUTE_PLAN_ID = "Plan id"
        const val MOENGAGE_USER_ATTRIBUTE_TIMEZONE = "timezone"


        /**
         * These are value strings rather than keys, grouped in opposite pairs such as "Valid" and
         * "Not valid", or "Candidate in waiting list" and "Candidate not in waiting list".
         */
        const val MOENGAGE_SIGN_UP_TYPE_GOOGLE = "Google"
        const val MOENGAGE_SIGN_UP_TYPE_FACEBOOK = "Facebook"
        const val MOENGAGE_SIGN_UP_TYPE_PHONE_NUMBER = "Phone number"
        const val MOENGAGE_PASSPORT_VALID = "Valid"
        const val MOENGAGE_PASSPORT_NOT_VALID = "Not valid"
        const val MOENGAGE_USER_TYPE_CANDIDATE = "Candidate"
        const val MOENGAGE_JOB_STATUS_INTERVIEW_INVITE_REJECTED = "Interview invite rejected"
        const val MOENGAGE_JOB_STATUS_INTERVIEW_INVITE_ACCEPTED = "Interview invite accepted"
        const val MOENGAGE_JOB_CANDIDATE_IN_WAITING_LIST = "Candidate in waiting list"
        const val MOENGAGE_JOB_CANDIDATE_NOT_IN_WAITING_LIST = "Candidate not in waiting list"
        const val MOENGAGE_USER_ATTRIBUTE_PLEDGE_NOT_ACCEPTED_YET = "Not accepted yet"
        const val MOENGAGE_USER_ATTRIBUTE_PLEDGE_ACCEPTED = "Accepted"

        /**
         * "Accepted" here is the same string as MOENGAGE_USER_ATTRIBUTE_PLEDGE_ACCEPTED, so a
         * value on its own cannot tell an accepted interview invite from an accepted pledge; the
         * key it sits under has to.
         */
        const val MOENGAGE_INTERVIEW_INVITE_ACCEPTED = "Accepted"
        const val MOENGAGE_INTERVIEW_INVITE_REJECTED = "Rejected"

        /**
         * "Basic Details" and "Download CV" have the same text as APPSFLYER_EVENT_BASIC_DETAILS
         * and APPSFLYER_EVENT_DOWNLOAD_CV further down. Other names differ only in case, for
         * example "Sign Up" here against "Sign up" there.
         */
        const val MOENGAGE_EVENT_SIGN_IN = "Sign In"
        const val MOENGAGE_EVENT_SIGN_UP = "Sign Up"
        const val MOENGAGE_EVENT_BASIC_DETAILS = "Basic Details"
        const val MOENGAGE_EVENT_EDUCATION = "Education"
        const val MOENGAGE_EVENT_WORK_EXPERIENCE = "Work Experience"
        const val MOENGAGE_EVENT_PERSONALITY_TEST = "Personality Test"
        const val MOENGAGE_EVENT_ENGLISH_PROFICIENCY_SCORES = "English Proficiency Scores"
        const val MOENGAGE_EVENT_DOWNLOAD_CV = "Download CV"
        const val MOENGAGE_EVENT_INTERVIEWS_TAB = "Interviews Tab"
        const val MOENGAGE_EVENT_JOB_LISTING = "Job Listing"
        const val MOENGAGE_EVENT_SEARCH_JOB = "Search Job"
        const val MOENGAGE_EVENT_REFER_FRIEND = "Refer a Friend"
        const val MOENGAGE_EVENT_JOBS_TAB = "Jobs Tab"
        const val MOENGAGE_EVENT_COURSES_TAB = "Courses Tab"
        const val MOENGAGE_EVENT_MY_JOBS_TAB = "My Jobs Tab"
        const val MOENGAGE_EVENT_PROFILE_TAB = "Profile Tab"
        const val MOENGAGE_EVENT_CANDIDATE_SUBSCRIPTION = "Candidate subscription"
        const val MOENGAGE_EVENT_NEW_JOB_OFFER = "New job offer"
        const val MOENGAGE_EVENT_SETTINGS = "Settings"

        /**
         * Both names share the prefix "My Interview Invites - " followed by the tab name, so "New
         * Tab" and "Accepted Tab" are the only parts that differ.
         */
        const val MOENGAGE_EVENT_MY_INTERVIEW_INVITES_NEW_TAB = "My Interview Invites - New Tab"
        const val MOENGAGE_EVENT_MY_INTERVIEW_INVITES_ACCEPTED_TAB = "My Interview Invites - Accepted Tab"

        /**
         * These event attribute keys are in camelCase, except noAction_pageExit, which mixes in an
         * underscore; like all keys here, each must match exactly.
         */
        const val MOENGAGE_ATTRIBUTE_SELECTED_JOB_APPLIED = "selectedJobApplied"
        const val MOENGAGE_ATTRIBUTE_SELECTED_JOB_TITLE = "selectedJobTitle"
        const val MOENGAGE_ATTRIBUTE_JOB_TITLE = "jobTitle"
        const val MOENGAGE_ATTRIBUTE_COMPANY_NAME = "companyName"
        const val MOENGAGE_ATTRIBUTE_INDUSTRY = "industryName"
        const val MOENGAGE_ATTRIBUTE_JOB_CITY = "jobCity"
        const val MOENGAGE_ATTRIBUTE_JOB_COUNTRY = "jobCountry"
        const val MOENGAGE_ATTRIBUTE_DOWNLOAD_CV_CLICKED = "downloadCVClicked"
        const val MOENGAGE_ATTRIBUTE_PERSONALITY_TEST_CLICKED = "personalityTestClicked"
        const val MOENGAGE_ATTRIBUTE_COURSES_TAB_CLICKED = "coursesTabClicked"
        const val MOENGAGE_ATTRIBUTE_ENGLISH_LEVEL_TEST_CLICKED = "englishLevelTestClicked"
        const val MOENGAGE_ATTRIBUTE_JOBS_TAB_CLICKED = "jobsTabClicked"
        const val MOENGAGE_ATTRIBUTE_MY_JOBS_TAB_CLICKED = "myJobsTabClicked"
        const val MOENGAGE_ATTRIBUTE_INTERVIEWS_TAB_CLICKED = "interviewsTabClicked"
        const val MOENGAGE_ATTRIBUTE_PROFILE_TAB_CLICKED = "profileTabClicked"
        const val MOENGAGE_ATTRIBUTE_NO_ACTION_PAGE_EXIT = "noAction_pageExit"

        const val MOENGAGE_ATTRIBUTE_NAME_OF_INSTITUTE = "nameOfInstitute"
        const val MOENGAGE_ATTRIBUTE_MAJOR_COURSE_NAME = "courseName"
        const val MOENGAGE_ATTRIBUTE_EDUCATION_LEVEL = "educationLevel"
        const val MOENGAGE_ATTRIBUTE_EDUCATION_CITY = "educationCity"
        const val MOENGAGE_ATTRIBUTE_EDUCATION_COUNTRY = "educationCountry"
        const val MOENGAGE_ATTRIBUTE_YEAR_OF_COMPLETION = "yearOfCompletion"
        const val MOENGAGE_ATTRIBUTE_HOME_STREET_ADDRESS = "homeStreetAddress"

        const val MOENGAGE_ATTRIBUTE_YES = "Yes"
        const val MOENGAGE_ATTRIBUTE_NO = "No"

        const val MOENGAGE_ATTRIBUTE_CURRENT_COMPANY = "currentCompany"
        const val MOENGAGE_ATTRIBUTE_CURRENT_SCHOOL = "currentSchool"
        const val MOENGAGE_ATTRIBUTE_JOB_DURATION_FROM_TO = "jobDurationFromTo"

        /**
         * The subscription keys and the offer keys below start with a capital letter, unlike the
         * camelCase keys around them.
         */
        const val MOENGAGE_ATTRIBUTE_SUBSCRIPTION_NAME = "SubscriptionName"
        const val MOENGAGE_ATTRIBUTE_SUBSCRIPTION_ID = "SubscriptionId"

        const val MOENGAGE_ATTRIBUTE_RETEST_ATTEMPTED = "retestAttempted"

        const val MOENGAGE_ATTRIBUTE_SHARED_REFERRAL_CODE = "sharedReferralCode"

        const val MOENGAGE_ATTRIBUTE_COPIED_REFERRAL_CODE = "copiedReferralCode"
        const val MOENGAGE_ATTRIBUTE_VISITED_REFER_FRIEND = "visitedReferAFriend"

        //My Jobs
        const val MOENGAGE_ATTRIBUTE_CANDIDATE_ACCEPT_OFFER = "CandidateAcceptOffer"
        const val MOENGAGE_ATTRIBUTE_CANDIDATE_REJECT_OFFER = "CandidateRejectOffer"

        /**
         * The visited keys do not all follow one form: the labour-law key ends in "VisitedScreen",
         * and the how-it-works key spells the app name with an inner capital. These strings
         * therefore have to be copied as they are, not rebuilt from the constant names.
         */
        const val MOENGAGE_ATTRIBUTE_FAQ_VISITED = "faqsVisited"
        const val MOENGAGE_ATTRIBUTE_HOW_DOES_SYVITRA_WORK_VISITED = "howSyviTraWorksVisited"
        const val MOENGAGE_ATTRIBUTE_TERMS_COND_VISITED = "termsAndConditionsVisited"
        const val MOENGAGE_ATTRIBUTE_PRIVACY_POLICY_VISITED = "privacyPolicyVisited"
        const val MOENGAGE_ATTRIBUTE_CONTACT_US_VISITED = "contactUsVisited"
        const val MOENGAGE_ATTRIBUTE_LABOUR_LAWS_VISITED = "labourLawVisitedScreen"
        const val MOENGAGE_ATTRIBUTE_PERSONALITY_TEST_VISITED = "personalityTestVisited"
        const val MOENGAGE_ATTRIBUTE_PERSONALITY_TEST_INSTRUCTIONS_VISITED = "personalityTestInstructionsVisited"
        const val MOENGAGE_ATTRIBUTE_PERSONALITY_TEST_COMPLETED = "personalityTestCompleted"
        const val MOENGAGE_ATTRIBUTE_SEARCHED_STRING = "searchedString"

        /**
         * These two keys use snake_case. The two values below are the only modes of payment this
         * file defines.
         */
        const val MOENGAGE_ATTRIBUTE_MODE_OF_PAYMENT = "mode_of_payment"
        const val MOENGAGE_ATTRIBUTE_IS_RENEW = "is_renew"

        const val MOENGAGE_ATTRIBUTE_VALUE_MODE_OF_PAYMENT_COUPON = "Coupon"
        const val MOENGAGE_ATTRIBUTE_VALUE_MODE_OF_PAYMENT_GOOGLE_PLAY_BILLING = "Google play billing"

        /**
         * Appsflyer events
         * */
        const val APPSFLYER_EVENT_PLEDGE_SCREEN = "Pledge Screen"
        /**
         * Several of these names share their text with MOENGAGE_EVENT_ names, so a string on its
         * own does not show which of the two sets it came from.
         */
        const val APPSFLYER_EVENT_SELECT_LANGUAGE = "Select Language"
        const val APPSFLYER_EVENT_SIGN_UP = "Sign up"
        const val APPSFLYER_EVENT_MANUAL_LOGIN = "Manual Login"
        const val APPSFLYER_EVENT_BASIC_DETAILS = "Basic Details"
        const val APPSFLYER_EVENT_EDUCATION_LEVEL = "Education Level"
        const val APPSFLYER_EVENT_WORK_EXPERIENCE = "Work experience"
        const val APPSFLYER_EVENT_DOWNLOAD_CV = "Download CV"
        const val APPSFLYER_EVENT_PERSONALITY_TEST_START = "Personality test start"
        const val APPSFLYER_EVENT_PERSONALITY_TEST_RETEST = "Personality test re-test"
        const val APPSFLYER_EVENT_HOW_DOES_SYVITRA_WORK = "How does syvitra work"
        const val APPSFLYER_EVENT_PERSONALITY_TEST_INTRODUCTORY_SCREEN = "PT_Intro_Screen"

        /**
         * Each debug name is "Testing " followed by the matching release name, except the
         * introductory-screen one, whose suffix is written out in full instead of copying
         * "PT_Intro_Screen".
         */
        const val APPSFLYER_DEBUG_EVENT_PLEDGE_SCREEN = "Testing Pledge Screen"
        const val APPSFLYER_DEBUG_EVENT_SELECT_LANGUAGE = "Testing Select Language"
        const val APPSFLYER_DEBUG_EVENT_SIGN_UP = "Testing Sign up"
        const val APPSFLYER_DEBUG_EVENT_MANUAL_LOGIN = "Testing Manual Login"
        const val APPSFLYER_DEBUG_EVENT_BASIC_DETAILS = "Testing Basic Details"
        const val APPSFLYER_DEBUG_EVENT_WORK_EXPERIENCE = "Testing Work experience"
        const val APPSFLYER_DEBUG_EVENT_DOWNLOAD_CV = "Testing Download CV"
        const val APPSFLYER_DEBUG_EVENT_PERSONALITY_TEST_START = "Testing Personality test start"
        const val APPSFLYER_DEBUG_EVENT_PERSONALITY_TEST_RETEST = "Testing Personality test re-test"
        const val APPSFLYER_DEBUG_EVENT_HOW_DOES_SYVITRA_WORK = "Testing How does syvitra work"
        const val APPSFLYER_DEBUG_EVENT_PERSONALITY_TEST_INTRODUCTORY_SCREEN = "Testing Personality test Introductory Screen"

        /**
         * Each broadcast value repeats its constant's own name, so all eight key and action
         * strings are distinct and no two actions can be confused by value.
         */
        const val BROADCAST_KEY_NEW_NOTIFICATION = "BROADCAST_KEY_NEW_NOTIFICATION"
        const val BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED = "BROADCAST_ACTION_NEW_NOTIFICATION_RECEIVED"

        const val BROADCAST_KEY_SUBSCRIPTION_ACTIVATED = "BROADCAST_KEY_SUBSCRIPTION_ACTIVATED"
        const val BROADCAST_ACTION_SUBSCRIPTION_UPDATED = "BROADCAST_ACTION_SUBSCRIPTION_UPDATED"

        const val BROADCAST_KEY_RATING_NOTIFICATION = "BROADCAST_KEY_RATING_NOTIFICATION"
        const val BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED =
            "BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED"

        const val BROADCAST_KEY_SFH_RATING_NOTIFICATION = "BROADCAST_KEY_SFH_RATING_NOTIFICATION"
        const val BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED =
            "BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED"

        /*
        * Job applied status
        * */
        const val JOB_APPLIED_STATUS_NOT_APPLIED = 0
        /**
         * Applied-status codes run without gaps from 0, at NOT_APPLIED, to 16, so an Int outside
         * 0..16 matches none of them. The next new status would take 17.
         */
        const val JOB_APPLIED_STATUS_APPLIED = 1
        const val JOB_APPLIED_STATUS_INTERVIEW_INVITE_SENT_BUT_IN_PENDING_STATE = 2
        const val JOB_APPLIED_STATUS_INTERVIEW_INVITE_SENT_AND_ACCEPTED_BY_CANDIDATE = 3
        const val JOB_APPLIED_STATUS_INTERVIEW_INVITE_REJECTED_BY_CANDIDATE = 4
        const val JOB_APPLIED_STATUS_REJECTED_BY_EMPLOYER = 5
        const val JOB_APPLIED_STATUS_OFFER_LETTER_INVITE_SENT_BUT_IN_PENDING_STATE = 6
        const val JOB_APPLIED_STATUS_OFFER_LETTER_INVITE_SENT_AND_ACCEPTED_BY_CANDIDATE = 7
        const val JOB_APPLIED_STATUS_OFFER_LETTER_INVITE_SENT_BUT_REJECTED_BY_CANDIDATE = 8
        const val JOB_APPLIED_STATUS_APPLICATION_UNDER_REVIEW = 9
        const val JOB_APPLIED_STATUS_USER_IN_WAITING_LIST = 10
        const val JOB_APPLIED_STATUS_ANOTHER_JOB_OFFER_ACCEPTED_INTERVIEW_CANCELLED = 11
        const val JOB_APPLIED_STATUS_SHORTLISTED_FOR_HIRE = 12
        const val JOB_APPLIED_STATUS_INTERVIEW_INVITE_ACCEPTED_BUT_NOT_JOINED = 13
        const val JOB_APPLIED_STATUS_INTERVIEW_COMPLETED_NO_ACTION_AFTER_THAT = 14
        const val JOB_APPLIED_STATUS_REJECTED_BY_AI = 15
        const val JOB_APPLIED_STATUS_EXPIRED = 16

        /*
        * Interview status
        * */
        const val INTERVIEW_STATUS_INITIATED = 0
        /**
         * Interview status codes run without gaps from 0, at INITIATED, to 9. These numbers
         * overlap the applied-status codes above, so 4 means rejected by candidate as an applied
         * status but completed as an interview status; the set must be known before reading a
         * value.
         */
        const val INTERVIEW_STATUS_APPROVED = 1
        const val INTERVIEW_STATUS_REJECTED_BY_CANDIDATE = 2
        const val INTERVIEW_STATUS_CANCELLED_BY_EMPLOYER = 3
        const val INTERVIEW_STATUS_COMPLETED = 4
        const val INTERVIEW_STATUS_JOB_EXPIRED = 5
        const val INTERVIEW_STATUS_JOB_CLOSED = 6
        const val INTERVIEW_STATUS_INTERVIEW_INVITE_SENT_BY_EMPLOYER_BUT_IN_PENDING_OR_ACCEPTED_STATE_AND_EMPLOYER_REJECTS_IT =
            7
        const val INTERVIEW_STATUS_INTERVIEW_CANCELLED_AS_ANOTHER_JOB_OFFER_IS_ACCEPTED = 8
        const val INTERVIEW_STATUS_INTERVIEW_INVITE_ACCEPTED_BUT_NOT_JOINED = 9

        /**
         * Tab values start at 0 and step by 1, which lines them up with zero-based positions if
         * they are used that way.
         */
        const val INTERVIEW_TAB_NEW = 0
        const val INTERVIEW_TAB_ACCEPTED = 1
        const val INTERVIEW_TAB_HISTORY = 2

        /**
         * FAQ url
         * */
        const val faqUrl = "https://careers-app.example/candidate/#Faqs"

        /**
         * How does the app work
         * */
        const val howDoesSyvitraWorkUrl = "https://careers-app.example"

        /**
         * Candidate Information Centre
         * */
        const val candidateInformationCenterUrl = "https://careers-app.example/candidate-information-center/"

        /**
         * Youtube url
         * */
        const val youtubeUrl = "https://www.youtube.com/channel/YOUR_YOUTUBE_CHANNEL_ID"

        /**
         * Privacy policy url
         * */
        const val privacyPolicyUrl = "https://www.careers-app.example/privacy-policy/"

        /**
         * Terms of use
         * */
        const val termsOfUseUrl = "https://www.careers-app.example/terms-and-conditions/"

        /**
         * Published app short url
         * */
        const val publishedAppShortUrl = "https://short-link.example/app"

        /*
        * Job detail interview and hired status
        * */
        const val JOB_DETAIL_INTERVIEW_STATUS_PENDING = 0
        /**
         * Interview states in job details use 0, 1 and 2 for pending, accepted and rejected, which
         * differs from the INTERVIEW_STATUS_ codes, where 1 means approved and 2 means rejected by
         * candidate.
         */
        const val JOB_DETAIL_INTERVIEW_STATUS_ACCEPTED = 1
        const val JOB_DETAIL_INTERVIEW_STATUS_REJECTED = 2

        /**
         * Hired status reuses 0, 1 and 2 for pending, accepted and rejected, the same numbers as
         * the job-detail interview status above, so an Int alone does not show which of the two it
         * describes.
         */
        const val JOB_DETAIL_HIRED_STATUS_PENDING = 0
        const val JOB_DETAIL_HIRED_STATUS_ACCEPTED = 1
        const val JOB_DETAIL_HIRED_STATUS_REJECTED = 2
    }
}
