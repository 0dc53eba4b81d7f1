/*
 * Helpers for the home screen. One copies a fetched profile response into preferences and MoEngage
 * user attributes, and another sends the stored push token and app version to MoEngage. Three
 * functions build dialogs for unfinished steps (CV, personality test, English test) on one shared
 * layout, and a fourth is a plain alert for the English test. Each of these dialogs logs a
 * MoEngage event with the user id read from preferences, then starts the next activity.
 * checkIsSubscriptionActive reads back two integer flags that onSuccessProfile stores, so its
 * answer follows the last profile saved under those keys.
 */
package com.syvitra.ui.main.view.activity.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvitra.R
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Constants
import com.syvitra.utils.Prefs
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.firebase.MoEFireBaseHelper

/**
 * Writes profile fields under fixed preference keys. Any reader must use these exact keys, as
 * checkIsSubscriptionActive does for the subscribed and free-trial flags.
 */
fun onSuccessProfile(activity: Activity, users: MyProfileResponse) {
    Prefs.setIntValues(
        activity,
        "PREF_KEY_JOB_MODULE_VISIBILITY",
        users.data.job_module
    )
    Prefs.setIntValues(
        activity,
        "PREF_KEY_COURSES_MODULE_VISIBILITY",
        users.data.courses_module
    )

    Prefs.setIntValues(
        activity,
        "PREF_KEY_IS_SUBSCRIBED",
        users.data.is_subscribed
    )
    Prefs.setIntValues(
        activity,
        "PREF_KEY_IS_FREE_TRIAL",
        users.data.is_free_trial
    )
    // Written only when present. A null days_left leaves whatever the key held before untouched.
    if (users.data.days_left != null) {
        Prefs.setStringValues(
            activity,
            "Free Trial Days",
            users.data.days_left ?: ""
        )
    }
    // The end date and package id are written only when a subscription object exists. A null
    // package_id is stored as 0.
    if (users.data.subscription != null) {
        Prefs.setStringValues(
            activity,
            "SubsEndDate",
            users.data.subscription?.end_date
        )
        Prefs.setIntValues(
            activity,
            "PackageId",
            users.data.subscription?.package_id ?: 0
        )
    }

    // Any nonzero value counts as true, not just 1. For example, is_free_trial 2 sends true and 0
    // sends false. The subscribed attribute below follows the same rule.
    if (users.data.is_free_trial == 0) {
        MoEAnalyticsHelper.setUserAttribute(activity, "is_free_trial", false)
    } else {
        MoEAnalyticsHelper.setUserAttribute(activity, "is_free_trial", true)
    }

    if (users.data.is_subscribed == 0) {
        MoEAnalyticsHelper.setUserAttribute(activity, "is_subscribed", false)
    } else {
        MoEAnalyticsHelper.setUserAttribute(activity, "is_subscribed", true)
    }

    // Counts and completion values are stored as strings through toString or string templates, so
    // readers must parse them back into numbers.
    Prefs.setStringValues(
        activity,
        "resumeUploadCount",
        users.data.resume_upload_count.toString()
    )
    Prefs.setStringValues(
        activity,
        "PREF_KEY_BASICPROFILECOMPLETION",
        "${users.data.basic_profile_completion}"
    )
    Prefs.setStringValues(
        activity,
        "PREF_KEY_EDUCATIONCOMPLETION",
        "${users.data.education_profile_completion}"
    )
    Prefs.setStringValues(
        activity,
        "PREF_KEY_WORKCOMPLETION",
        "${users.data.work_profile_completion}"
    )

    // Only timezone_id is tested. Name and code are written whenever the id is non-null, whatever
    // their own values.
    if (users.data.timezone_id != null) {
        Prefs.setStringValues(
            activity,
            "PREF_KEY_TIMEZONE",
            users.data.timezone_name
        )
        Prefs.setStringValues(
            activity,
            "PREF_KEY_TIMEZONE_ABB",
            users.data.timezone_code
        )
    }

    val country_living_in_id = users.data.country_living_in_id
    Prefs.setStringValues(
        activity,
        "PREF_KEY_COUNTRYLIVINGIN",
        "$country_living_in_id"
    )
    // The number goes to both preferences and MoEngage, and only when it is non-null.
    if (users.data.mobile_number != null) {
        Prefs.setStringValues(
            activity,
            "mobile_number",
            users.data.mobile_number
        )
        MoEAnalyticsHelper.setMobileNumber(activity, users.data.mobile_number);
    }
    // Null values are stored as empty strings, so these keys are overwritten on every call.
    Prefs.setStringValues(activity, "helloEnglishSecretKey", users.data.he_secret_key ?: "")
    Prefs.setStringValues(activity, "helloEnglishPasscode", users.data.he_passcode ?: "")


}

/**
 * Passes the token saved under PREF_KEY_FCM_TOKEN, or an empty string when none was read, and tags
 * the user with a fixed version name.
 */
fun sendFCMTokenAndVersionNameToMoengage(activity: Activity) {
    val fcmToken = Prefs.getStringValues(activity, "PREF_KEY_FCM_TOKEN")
    MoEFireBaseHelper.getInstance().passPushToken(activity, fcmToken ?: "")
    MoEAnalyticsHelper.setUserAttribute(
        activity,
        "appVersionName",
        "2.7.7"
    )


}

/**
 * Standard alert with two buttons. The cancel button has a null listener, so tapping it only
 * closes the dialog.
 */
fun alertPreAssessmentTest(activity: Activity) {
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(activity.getString(R.string.please_give_pre_assessment_test_first))
        .setPositiveButton(activity.getString(R.string.start_test)) { dialogInterface, i ->
            val properties = Properties()
            properties.addAttribute(
                "user_id",
                Prefs.getStringValues(activity, "id")
            )
            properties.addAttribute("Source", "Jobs screen")

            // The event is tracked before the test screen starts, tagged with Jobs screen as its
            // source.
            MoEAnalyticsHelper.trackEvent(activity, "englishLevelTestClicked", properties)
            activity.startActivity(
                EnglishLevelTestActivity.getStartIntent(
                    activity,
                    "HomeActivity"
                )
            )
        }
        .setNegativeButton(activity.getString(R.string.cancel), null)
    val dialog = builder.create()
    dialog.show()
}

/**
 * Custom dialog with two actions. Confirm logs CV_UPLOAD_CLICKED and opens CV parsing. The
 * cancel-labelled button logs CV_CREATE_CLICKED and opens CV creation.
 */
fun showCVNotCompletedAlert(activity: Activity) {
    val dialog = Dialog(activity)
    dialog.window?.setBackgroundDrawableResource(
        android.R.color.transparent
    )
    // Window features must be requested before setContentView. Android rejects a feature request
    // once content has been added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Back and outside taps do not close the dialog. Only the close icon or one of the action
    // buttons dismisses it.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_complete_steps_new)
    // The layout must contain all these ids. findViewById returns null otherwise, and the text and
    // listener calls below would throw.
    val btnConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
    val btnCancel = dialog.findViewById<TextView>(R.id.tvCancel)
    val tvlabelSecond = dialog.findViewById<TextView>(R.id.tvlabelSecond)
    val tvAreYouSureLabel = dialog.findViewById<TextView>(R.id.tvAreYouSureLabel)
    val icon = dialog.findViewById<ImageView>(R.id.ivIcon)

    tvlabelSecond.text = activity.getString(R.string.cv_dialog_text)
    tvAreYouSureLabel.text = activity.getString(R.string.finish_your_syvitra_cv)
    val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
    iv_close.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })

    icon.setImageDrawable(activity.resources.getDrawable(R.drawable.new_cv_ic_popup))
    btnConfirm.setOnClickListener(View.OnClickListener { view: View? ->
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(activity, "id"))
        properties.addAttribute("page", "Jobs screen")
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(activity, "CV_UPLOAD_CLICKED", properties)

        // Dismissed before leaving, so the dialog is not still showing when the user comes back to
        // this activity.
        dialog.dismiss()

        activity.startActivity(
            Intent(
                activity,
                CVParsingNewActivity::class.java
            )
        )
    })
    btnCancel.setOnClickListener(View.OnClickListener { view: View? ->
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(activity, "id"))
        properties.addAttribute("page", "Jobs screen")
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(activity, "CV_CREATE_CLICKED", properties)

        dialog.dismiss()
        // Unlike the upload path, this one expects a result. The calling activity receives it
        // under request code 107 in its onActivityResult.
        activity.startActivityForResult(
            CVCreateActivity.getStartIntent(
                activity,
                "HomeActivity"
            ), 107
        )
    })
    dialog.show()
}

/**
 * Reuses the CV dialog layout with texts and icon for the personality test. Here the cancel view
 * is relabelled as the only action button.
 */
fun showPTNotCompletedAlert(activity: Activity) {
    val dialog = Dialog(activity)
    dialog.window?.setBackgroundDrawableResource(
        android.R.color.transparent
    )
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_complete_steps_new)
    val btnConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
    val btnCancel = dialog.findViewById<TextView>(R.id.tvCancel)

    val tvlabelSecond = dialog.findViewById<TextView>(R.id.tvlabelSecond)
    val tvAreYouSureLabel = dialog.findViewById<TextView>(R.id.tvAreYouSureLabel)
    val icon = dialog.findViewById<ImageView>(R.id.ivIcon)
    tvlabelSecond.text = activity.getString(R.string.personality_test_dialog_text)
    tvAreYouSureLabel.text = activity.getString(R.string.take_your_personality_test)
    btnCancel.text = activity.getString(R.string.take_personality_test)
    icon.setImageDrawable(activity.resources.getDrawable(R.drawable.new_pt_icon_popup))

    val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
    iv_close.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })

    // Confirm is hidden, so the close icon and the relabelled button are the only ways out of this
    // non-cancelable dialog.
    btnConfirm.visibility = View.GONE
    btnCancel.setOnClickListener(View.OnClickListener { view: View? ->
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(activity, "id"))
        properties.addAttribute("Source", "Jobs screen")

        MoEAnalyticsHelper.trackEvent(activity, "personalityTestClicked", properties)
        dialog.dismiss()
        // Sets a shared global flag before launching, so any code reading Constants.isFromHome
        // afterwards sees true.
        Constants.isFromHome = true
        activity.startActivity(
            PersonalityTest.getStartIntent(
                activity,
                "HomeActivity"
            )
        )
    })
    dialog.show()
}

/**
 * Same single-action setup as the personality dialog, but it points to the English level test.
 */
fun showETNotCompletedAlert(activity: Activity) {
    val dialog = Dialog(activity)
    dialog.window?.setBackgroundDrawableResource(
        android.R.color.transparent
    )
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_complete_steps_new)
    val btnConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
    val btnCancel = dialog.findViewById<TextView>(R.id.tvCancel)
    val tvlabelSecond = dialog.findViewById<TextView>(R.id.tvlabelSecond)
    val tvAreYouSureLabel = dialog.findViewById<TextView>(R.id.tvAreYouSureLabel)
    val icon = dialog.findViewById<ImageView>(R.id.ivIcon)

    tvlabelSecond.text = activity.getString(R.string.english_test_dialog_text)
    tvAreYouSureLabel.text = activity.getString(R.string.take_your_english_test)
    btnCancel.text = activity.getString(R.string.take_english_test)
    val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
    iv_close.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })

    icon.setImageDrawable(activity.resources.getDrawable(R.drawable.new_et_icon_popup))
    btnConfirm.visibility = View.GONE
    btnCancel.setOnClickListener(View.OnClickListener { view: View? ->
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(activity, "id"))
        properties.addAttribute("Source", "Jobs screen")

        // Uses the same event name and source as alertPreAssessmentTest, so clicks from both
        // dialogs are counted together.
        MoEAnalyticsHelper.trackEvent(activity, "englishLevelTestClicked", properties)
        dialog.dismiss()
        activity.startActivity(
            EnglishLevelTestActivity.getStartIntent(
                activity,
                "HomeActivity"
            )
        )
    })
    dialog.show()
}

/**
 * Active if either stored flag is nonzero. For example, subscribed 0 with free trial 1 gives true,
 * and both 0 gives false.
 */
fun checkIsSubscriptionActive(context: Context): Boolean {
    val isUserSubscriptionActive: Boolean
    isUserSubscriptionActive =
        Prefs.getIntValues(
            context,
            "PREF_KEY_IS_SUBSCRIBED"
        ) != 0 || Prefs.getIntValues(
            context,
            "PREF_KEY_IS_FREE_TRIAL"
        ) != 0
    return isUserSubscriptionActive
}
