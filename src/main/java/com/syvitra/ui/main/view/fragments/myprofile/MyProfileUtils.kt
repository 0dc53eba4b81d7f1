/*
 * Pushes a parsed profile response into analytics user attributes and local preferences, and
 * offers helpers that open profile-editing and CV screens or show dialogs on the profile screen.
 * Most helpers are extension functions whose context parameter defaults to the receiver, so a
 * caller may pass a different context. Data flows one way: setMoEngageAttributes and
 * saveDataInPrefs read users.data and write it outward, and the launch and dialog helpers later
 * read the stored user id back from Prefs for event properties. Each dialog is built, wired and
 * shown in a single call and keeps no state outside itself.
 */
package com.syvitra.ui.main.view.fragments.myprofile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvitra.R
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.ui.main.view.activity.editprofile.EditProfileActivity
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.Prefs
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.skyhope.showmoretextview.ShowMoreTextView
import io.uniflow.core.threading.launchOnIO
import kotlinx.coroutines.GlobalScope

/**
 * Integer flags become booleans: 0 maps to false and any other value, for example 1 or 2, maps to
 * true.
 */
fun Context.setMoEngageAttributes(users: MyProfileResponse, context: Context = this) {
    if (users.data.is_free_trial == 0)
        MoEAnalyticsHelper.setUserAttribute(context, "is_free_trial", false)
    else
        MoEAnalyticsHelper.setUserAttribute(context, "is_free_trial", true)

    if (users.data.is_subscribed == 0)
        MoEAnalyticsHelper.setUserAttribute(context, "is_subscribed", false)
    else
        MoEAnalyticsHelper.setUserAttribute(context, "is_subscribed", true)

    // The mid-assessment score is nested inside this check, so it is sent only when a
    // pre-assessment score is also present. A user with only a mid score gets neither attribute.
    if (!users.data.pre_assessment_test.isNullOrEmpty()) {
        MoEAnalyticsHelper.setUserAttribute(
            context,
            "Pre-assessment test score",
            users.data.pre_assessment_test
        )

        if (!users.data.mid_assessment_test.isNullOrEmpty())
            MoEAnalyticsHelper.setUserAttribute(
                context,
                "Mid-assessment test score",
                users.data.mid_assessment_test
            )


    }
}

/**
 * Writes are done on an IO coroutine launched in GlobalScope, so this returns before they finish
 * and a read made right after the call may still see old values. Numeric fields are stored as
 * strings through toString.
 */
fun Context.saveDataInPrefs(users: MyProfileResponse, context: Context = this) {

    GlobalScope.launchOnIO {
        Prefs.setIntValues(context, "PREF_KEY_JOB_MODULE_VISIBILITY", users.data.job_module)
        Prefs.setIntValues(
            context,
            "PREF_KEY_COURSES_MODULE_VISIBILITY",
            users.data.courses_module
        )
        Prefs.setIntValues(
            context,
            "PREF_KEY_IS_SUBSCRIBED",
            users.data.is_subscribed
        )
        Prefs.setIntValues(context, "PREF_KEY_IS_FREE_TRIAL", users.data.is_free_trial)
        // days_left is written only when it is non-null, so a null from the server leaves the
        // previously stored value in place.
        if (users.data.days_left != null) {
            Prefs.setStringValues(
                context,
                "Free Trial Days",
                users.data.days_left ?: ""
            )
        }
        Prefs.setStringValues(
            context,
            "resumeUploadCount",
            users.data.resume_upload_count.toString()
        )
        Prefs.setStringValues(
            context, "PREF_KEY_BASICPROFILECOMPLETION",
            users.data.basic_profile_completion.toString()
        )
        Prefs.setStringValues(
            context, "PREF_KEY_EDUCATIONCOMPLETION",
            users.data.education_profile_completion.toString()
        )
        Prefs.setStringValues(
            context, "PREF_KEY_WORKCOMPLETION",
            users.data.work_profile_completion.toString()
        )
            // The timezone name and code are both gated on timezone_id being non-null, not on the
            // name or code fields themselves.
            if (users.data.timezone_id != null) {
                Prefs.setStringValues(context, "PREF_KEY_TIMEZONE", users.data.timezone_name)
                Prefs.setStringValues(context, "PREF_KEY_TIMEZONE_ABB", users.data.timezone_code)
            }
        // When the id is null, the else branch still writes, and toString on a null reference
        // yields the text "null", which is what gets stored.
        if (users.data.country_living_in_id != null) {
            Prefs.setStringValues(
                context, "PREF_KEY_COUNTRYLIVINGIN",
                users.data?.country_living_in_id.toString()
            )
        } else {
            Prefs.setStringValues(
                context, "PREF_KEY_COUNTRYLIVINGIN",
                users.data?.country_living_in_id.toString()
            )
        }
        // The phone number goes to both Prefs and the analytics profile, and only when it is
        // present.
        if (users.data.mobile_number != null) {
            Prefs.setStringValues(
                context,
                "mobile_number",
                users.data.mobile_number
            )
            MoEAnalyticsHelper.setMobileNumber(context, users.data.mobile_number)
        }
        /*Hello English changes Start*/
        Prefs.setStringValues(
            context,
            "helloEnglishSecretKey",
            users.data.he_secret_key ?: ""
        )
        Prefs.setStringValues(
            context,
            "helloEnglishPasscode",
            users.data.he_passcode ?: ""
        )
        // As with the analytics attribute, a null or empty score is skipped and the earlier stored
        // value remains.
        if (!users.data.pre_assessment_test.isNullOrEmpty()) {
            Prefs.setStringValues(
                context,
                "pre-assessment",
                users.data.pre_assessment_test
            )
        }
        /*Hello English changes End*/
        Prefs.setStringValues(
            context,
            "PREF_KEY_USER_EMAIL_ID",
            users.data.email_id.trim()
        )

    }
}

/**
 * Started for result with request code 103, so the calling activity's onActivityResult must match
 * that code to react when the edit screen returns.
 */
fun Activity.launchEditBasicDetailActivity(context: Activity = this) {
    val intent = Intent(context, EditBasicDetail::class.java)
    context.startActivityForResult(intent, 103)
}

/**
 * Logs a CV upload click, then opens the CV parsing screen with flags saying whether the profile
 * already has work experience and education entries. Any exception is printed and swallowed, so a
 * failure leaves the user on the current screen with no message.
 */
fun Activity.launchUploadCVFlow(userProfileData: MyProfileResponse?, context: Activity = this) {
    try {
        val properties = Properties()
        // The user id is read from Prefs under "id", not taken from userProfileData, so it
        // reflects whatever was last stored there.
        properties.addAttribute("user_id", Prefs.getStringValues(context, "id"))
        properties.addAttribute("page", "Profile")
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(context, "CV_UPLOAD_CLICKED", properties)
        val intent = Intent(context, CVParsingNewActivity::class.java)
        intent.putExtra(
            "from",
            "my_profile"
        )
        // isNullOrEmpty is true for a null chain, so a null userProfileData or null data gives
        // false for both work_exp and educ_det.
        intent.putExtra(
            "work_exp",
            if (userProfileData?.data?.work_experience.isNullOrEmpty()) false else true
        )
        intent.putExtra(
            "educ_det",
            if (userProfileData?.data?.get_education_detials.isNullOrEmpty()) false else true
        )
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Request code 104 lets onActivityResult tell this result apart from the basic-detail editor's
 * 103.
 */
fun Activity.launchEditProfileActivity(context: Activity = this) {
    context.startActivityForResult(EditProfileActivity.getStartIntent(context), 104)
}

/**
 * Builds a dialog with five trait entries (openness, conscientiousness, extraversion,
 * agreeableness, neuroticism). Each entry has a title TextView and a collapsible body.
 */
fun Context.showDefinitions(context: Context = this) {
    val dialog = Dialog(context, R.style.Theme_Syvitra)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.layout_ocean_defination)
    val title = dialog.findViewById<TextView>(R.id.textView22)
    val tvOpennessTitle = dialog.findViewById<TextView>(R.id.textView129)
    val tvOpenness = dialog.findViewById<ShowMoreTextView>(R.id.textView130)
    val tvConscientiousTitle = dialog.findViewById<TextView>(R.id.textView131)
    val tvConscientious = dialog.findViewById<ShowMoreTextView>(R.id.textView132)
    val tvExtraversionTitle = dialog.findViewById<TextView>(R.id.textView133)
    val tvExtraversion = dialog.findViewById<ShowMoreTextView>(R.id.textView134)
    val tvAgreeablenessTitle = dialog.findViewById<TextView>(R.id.textView135)
    val tvAgreeableness = dialog.findViewById<ShowMoreTextView>(R.id.textView136)
    val tvNeuroticismTitle = dialog.findViewById<TextView>(R.id.textView137)
    val tvNeuroticism = dialog.findViewById<ShowMoreTextView>(R.id.textView138)

    title.text = context.resources.getString(R.string.definitions)
    // Every title uses the same format string with two arguments: the trait's single-letter
    // string, then its name string.
    tvOpennessTitle.text = context.resources.getString(
        R.string.personality_test_definitions_format,
        context.resources.getString(R.string.o),
        context.resources.getString(R.string.openness1)
    )
    tvConscientiousTitle.text = context.resources.getString(
        R.string.personality_test_definitions_format,
        context.resources.getString(R.string.c),
        context.resources.getString(R.string.conscientiousness1)
    )
    tvExtraversionTitle.text = context.resources.getString(
        R.string.personality_test_definitions_format,
        context.resources.getString(R.string.e),
        context.resources.getString(R.string.extraversion1)
    )
    tvAgreeablenessTitle.text = context.resources.getString(
        R.string.personality_test_definitions_format,
        context.resources.getString(R.string.a),
        context.resources.getString(R.string.agreeableness1)
    )
    tvNeuroticismTitle.text = context.resources.getString(
        R.string.personality_test_definitions_format,
        context.resources.getString(R.string.n),
        context.resources.getString(R.string.neuroticism1)
    )

    // getText keeps any styling in the string resources, whereas the titles use getString, which
    // returns plain text.
    tvOpenness.text = context.resources.getText(R.string.openness)
    tvConscientious.text = context.resources.getText(R.string.conscientiouness)
    tvExtraversion.text = context.resources.getText(R.string.extraversion)
    tvAgreeableness.text = context.resources.getText(R.string.agreeableness)
    tvNeuroticism.text = context.resources.getText(R.string.neuroticism)

    // Must run after the text is assigned so each body has its content before the show-more
    // behaviour is configured.
    setExpandableView(context.resources, tvOpenness)
    setExpandableView(context.resources, tvConscientious)
    setExpandableView(context.resources, tvExtraversion)
    setExpandableView(context.resources, tvAgreeableness)
    setExpandableView(context.resources, tvNeuroticism)

    // The image view acts as the close button, and dismissing on click is its only action.
    val btnOk = dialog.findViewById<ImageView>(R.id.imageView14)

    btnOk.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Adds localized show-more and show-less labels and limits the collapsed body to 6 lines, so only
 * longer bodies need the toggle.
 */
private fun setExpandableView(resources: Resources, view: ShowMoreTextView) {
    view.addShowMoreText(resources.getString(R.string.show_more))
    view.addShowLessText(resources.getString(R.string.show_less))
    view.setShowingLine(6)
}
/*add the cv alret with icon and any handing*/
fun showCVNotCompletAlert(context: Context) {
    // The dialog offers two routes: confirm opens CV parsing and cancel opens CV creation. Each
    // logs its own event with the same user id, page and source properties before dismissing.
    val dialog = Dialog(context)
    // The window background is made transparent so only the layout's own background shows around
    // the content.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Because the dialog is not cancelable, back presses and outside taps do not close it. It
    // closes only through the close icon, confirm or cancel.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_complete_steps_new)
    val tvConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
    val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
    val tvlabelSecond: TextView = dialog.findViewById(R.id.tvlabelSecond)
    val tvAreYouSureLabel: TextView = dialog.findViewById(R.id.tvAreYouSureLabel)
    val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
    // The two labels are filled in code rather than from the layout, so the shared layout can show
    // CV-specific wording.
    tvlabelSecond.text = context.resources.getString(R.string.cv_dialog_text)
    tvAreYouSureLabel.text =  context.resources.getString(R.string.finish_your_syvitra_cv)

    val cvivClose = dialog.findViewById<ImageView>(R.id.iv_close)
    cvivClose.setOnClickListener {
        dialog.dismiss()
    }

    ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.new_cv_ic_popup))


    // Dismisses before starting the activity, so the dialog is not left attached when the new
    // screen opens.
    tvConfirm.setOnClickListener {
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(context, "id"))
        properties.addAttribute("page", "Profile")
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(context, "CV_UPLOAD_CLICKED", properties)
        dialog.dismiss()
        context.startActivity(
            Intent(context, CVParsingNewActivity::class.java)
        )
    }
    // Despite its role as the cancel button, this opens CVCreateActivity with "MyProfileFragment"
    // as the source argument, and logs a create event rather than an upload event.
    tvCancel.setOnClickListener {
        val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(context, "id"))
        properties.addAttribute("page", "Profile")
        properties.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(context, "CV_CREATE_CLICKED", properties)
        dialog.dismiss()
        context.startActivity(
            CVCreateActivity.getStartIntent(context, "MyProfileFragment")
        )
    }
    dialog.show()
}

/**
 * Shows a standard alert with the given message. The positive button opens CV creation with the
 * same source tag, and the negative listener is empty, so that button does only the dialog's
 * default dismissal.
 */
fun showCVNotCompletedAlert(context: Context, message: String) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(message)
        .setPositiveButton(
            context.getString(R.string.cv_not_completed_pop_up_positive_button),
            DialogInterface.OnClickListener { dialog, id ->
                context.startActivity(
                    CVCreateActivity.getStartIntent(context, "MyProfileFragment")
                )
            })
        .setNegativeButton(context.getString(R.string.cv_not_completed_pop_up_negative_button),
            DialogInterface.OnClickListener { dialog, id ->

            })
    val alertDialog = builder.create()
    alertDialog.show()
}
