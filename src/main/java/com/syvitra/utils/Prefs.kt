/*
 * Wraps Android SharedPreferences behind static helpers and key constants. The typed get/set
 * helpers read and write the private "location" file, return "", 0, 0L or false for a missing key,
 * and commit asynchronously with apply(). The first-start flag and string sets live in a separate
 * "app_prefs" file, and getToken reads the app's default preferences file, so a value shows up
 * only through helpers that use the same file. clearAll empties "location" and "app_prefs" but
 * leaves the default file untouched.
 */
package com.syvitra.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class Prefs {
    companion object {

        const val PREF_KEY_USER_FIRST_NAME = "name"
        const val PREF_KEY_USER_LAST_NAME = "lastname"
        const val PREF_KEY_USER_PROFILE_PICTURE = "PREF_KEY_USER_PROFILE_PICTURE"
        const val PREF_KEY_USER_EMAIL_ID = "PREF_KEY_USER_EMAIL_ID"

        const val PREF_KEY_SHOW_TIMEZONE="PREF_KEY_SHOW_TIMEZONE"
        const val PREF_KEY_TIMEZONE="PREF_KEY_TIMEZONE"
        const val PREF_KEY_TIMEZONE_ABB="PREF_KEY_TIMEZONE_ABB"

        const val PREF_KEY_COURSES_MODULE_VISIBILITY= "PREF_KEY_COURSES_MODULE_VISIBILITY"
        /**
         * Visibility values are ints, with 1 as the default and 0 as off; getIntValues falls back
         * to 0 for a missing key, not to this constant.
         */
        const val PREF_KEY_DEFAULT_VALUE_COURSES_MODULE_VISIBILITY= 1
        const val PREF_VALUE_COURSES_MODULE_OFF= 0

        const val PREF_KEY_JOB_MODULE_VISIBILITY= "PREF_KEY_JOB_MODULE_VISIBILITY"
        const val PREF_KEY_DEFAULT_VALUE_JOB_MODULE_VISIBILITY= 1
        const val PREF_VALUE_JOB_MODULE_OFF= 0

        const val PREF_KEY_LANGUAGE_ID ="language_id"
        const val PREF_KEY_LANGUAGE_NAME  ="language_name"
        const val PREF_KEY_DEFAULT_LANGUAGE_CODE = "en"


        const val PREF_KEY_TOKEN = "token"
        const val PREF_KEY_IS_SUBSCRIBED = "PREF_KEY_IS_SUBSCRIBED"
        const val PREF_KEY_IS_FREE_TRIAL = "PREF_KEY_IS_FREE_TRIAL"
        const val PREF_KEY_IS_MID_ASSESSMENT_TEST_GENERATED = "PREF_KEY_IS_MID_ASSESSMENT_TEST_GENERATED"
        const val PREF_KEY_COUNTRYLIVINGIN = "PREF_KEY_COUNTRYLIVINGIN"
        const val PREF_KEY_BASICPROFILECOMPLETION ="PREF_KEY_BASICPROFILECOMPLETION"
        const val PREF_KEY_EDUCATIONCOMPLETION = "PREF_KEY_EDUCATIONCOMPLETION"
        const val PREF_KEY_WORKCOMPLETION = "PREF_KEY_WORKCOMPLETION"
        const val PREF_KEY_SAVEDANSWERS = "PREF_KEY_SAVEDANSWERS"
        const val PREF_KEY_JOB_OPENCOUNT = "PREF_KEY_JOB_OPENCOUNT"
        const val PREF_KEY_JOB_SHARECOUNT = "PREF_KEY_JOB_SHARECOUNT"

        const val PREF_KEY_IS_FIRST_START = "PREF_KEY_IS_FIRST_START"
        const val PREF_KEY_IS_PLEDGE_ACCEPTED = "PREF_KEY_IS_PLEDGE_ACCEPTED"

        const val PREF_KEY_he_enterprise_id = "PREF_KEY_he_enterprise_id"
        const val PREF_KEY_he_access_token = "PREF_KEY_he_access_token"
        const val PREF_KEY_he_secret_key = "PREF_KEY_he_secret_key"
        const val PREF_KEY_NONCE = "PREF_KEY_NONCE"
        const val PREF_KEY_FCM_TOKEN = "PREF_KEY_FCM_TOKEN"


        /**
         * Every typed get/set helper below goes through this file, named "location" and opened in
         * private mode.
         */
        fun getSharedPreferences(ctx: Context): SharedPreferences {
            return ctx.getSharedPreferences("location", Context.MODE_PRIVATE)
        }

        /**
         * Both clears use apply(), so they are queued asynchronously; the default preferences file
         * read by getToken is not cleared here.
         */
        fun clearAll(ctx: Context) {
            getSharedPreferences(ctx).edit().clear().apply()
            ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().apply()
        }


        /**
         * Under SharedPreferences rules, putting a null s acts as removing the key, so the next
         * getStringValues returns "".
         */
        fun setStringValues(ctx: Context, key: String, s: String?) {
            val editor = getSharedPreferences(ctx).edit()
            editor.putString(key, s)
            editor.apply()
        }

        fun getStringValues(ctx: Context, key: String): String? {
            // A missing key gives "" rather than null; the nullable return type only follows the
            // platform signature.
            return getSharedPreferences(ctx).getString(key, "")
        }

        fun setIntValues(ctx: Context, key: String, i: Int) {
            val editor = getSharedPreferences(ctx).edit()
            editor.putInt(key, i)
            editor.apply()
        }

        fun getIntValues(ctx: Context, key: String): Int {
            return getSharedPreferences(ctx).getInt(key, 0)
        }

        fun setBooleanValues(ctx: Context, key: String, b: Boolean?) {
            val editor = getSharedPreferences(ctx).edit()
            // The !! makes a null b throw NullPointerException before anything is written;
            // setLongValues does the same for l.
            editor.putBoolean(key, b!!)
            editor.apply()
        }

        fun getBooleanValues(ctx: Context, key: String): Boolean {
            return getSharedPreferences(ctx).getBoolean(key, false)
        }

        fun getLongValues(ctx: Context, key: String): Long {
            return getSharedPreferences(ctx).getLong(key, 0L)
        }

        fun setLongValues(ctx: Context, key: String, l: Long?) {
            val editor = getSharedPreferences(ctx).edit()
            editor.putLong(key, l!!)
            editor.apply()
        }

        fun getToken(context:Context) : String {
            val  pref= PreferenceManager.getDefaultSharedPreferences(context)
            // An empty or missing token yields "", the same result as falling through to the final
            // return.
            if (pref.getString(PREF_KEY_TOKEN, "")?.isNotEmpty()==true){
                return pref.getString(PREF_KEY_TOKEN, "").toString()
            }
            return ""
        }

        /**
         * Despite its name, this only writes: the first call stores false, and from then on
         * isFirstStart reports false until setFirstStartPreference changes it.
         */
        fun getAppLevelSharePreferences(context: Context){

            val prefs =
                context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

            // When first start
            if (prefs.getBoolean(PREF_KEY_IS_FIRST_START, true)) {
                val editor = prefs.edit()
                editor.putBoolean(PREF_KEY_IS_FIRST_START, false)
                editor.apply()
            }
        }

        fun isFirstStart(context: Context): Boolean {
            val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            // Defaults to true, so a fresh install or a cleared app_prefs counts as a first start.
            return prefs.getBoolean(PREF_KEY_IS_FIRST_START, true)
        }

        fun setFirstStartPreference(context: Context,setFirst: Boolean) {
            val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean(PREF_KEY_IS_FIRST_START, setFirst)
            editor.apply()
        }

        fun setStringSetValues(ctx: Context, key: String, set: Set<String>) {
            val editor = ctx.getSharedPreferences("app_prefs",Context.MODE_PRIVATE).edit()
            // Removing and putting in the same editor replaces any earlier set under key within
            // one apply().
            editor.remove(key)
            editor.putStringSet(key, set)
            editor.apply()
        }

        fun getStringSetValues(ctx: Context, key: String): Set<String>? {
            // A missing key returns a new empty set.
            return ctx.getSharedPreferences("app_prefs",Context.MODE_PRIVATE).getStringSet(key, mutableSetOf<String>())
        }


    }
}
