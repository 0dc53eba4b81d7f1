package com.syvitra.utils

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.prefferedlocation.PreferredLocationActivity
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.activity.setting.Settings
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import org.json.JSONObject
import timber.log.Timber

/**
 * Opens the screen a clicked MoEngage notification (push or inbox message) points to.
 */
object NotificationUtils {

    const val TAG = "NotificationUtils"

    /**
     * notification_type takes the app's deep-link screen names, and the screen gets that name in
     * DL_ATTRS as SplashActivity passes it. A payload with a job_id opens that job. Returns false,
     * leaving the click to MoEngage's default handling, when the user is signed out or the
     * payload names no known screen.
     */
    fun notificationRedirectionHandledSuccessfully(
        activity: Activity,
        payload: JSONObject
    ): Boolean {
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", null)
        if (token.isNullOrEmpty()) return false
        val type = payload.optString("notification_type")
        Timber.d("$TAG notification_type : $type")
        val intent = if (payload.optInt("job_id") != 0) {
            JobDetailActivity.getStartIntent(
                activity,
                payload.optInt("job_id"),
                payload.optInt("interview_id").takeIf { it != 0 },
                TAG
            )
        } else {
            val screen = when (type) {
                "jobListing", "interviews", "myJobs", "qualifiedJobs", "profile" ->
                    HomeActivity::class.java
                "uploadCV" -> CVParsingNewActivity::class.java
                "preferredLocation" -> PreferredLocationActivity::class.java
                "referral" -> ReferActivity::class.java
                "subscribe" -> SubscribeActivity::class.java
                "settings" -> Settings::class.java
                "editWorkExperience" -> EditWorkExperience::class.java
                "introVideo" -> EditBasicDetail::class.java
                "personalityTest" -> PersonalityTest::class.java
                else -> return false
            }
            Intent(activity, screen).putExtra("DL_ATTRS", type)
        }
        activity.startActivity(intent)
        return true
    }
}
