package com.syvitra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity

/**
 * Starts the screens that many places lead to.
 */
object NavigationUtils {

    /**
     * Opens HomeActivity as the only screen of a new task, so the screens that led here are
     * closed. The arguments go to HomeActivity.getStartIntent.
     */
    fun callHomeActivity(
        context: Context,
        tabIndex: Int = HomeActivity.TAB_INDEX_JOBS,
        showMatchedJobs: Boolean = false,
        showOpenJobs: Boolean = false,
        searchedJob: String = ""
    ) {
        val intent = HomeActivity.getStartIntent(
            context,
            tabIndex,
            showMatchedJobs,
            showOpenJobs,
            searchedJob
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the subscription screen on top of the home screen. Without the "settings" origin, its
     * back simply returns here.
     */
    fun launchSubscribeActivityForHomeScreen(activity: Activity) {
        activity.startActivity(Intent(activity, SubscribeActivity::class.java))
    }

    /**
     * Opens MoEngage's notification inbox. When the inbox activity is not part of the build, the
     * intent resolves to nothing and no screen is opened.
     */
    fun launchMoengageNotificationInboxActivity(context: Context) {
        val intent = Intent().setClassName(context, "com.moengage.inbox.ui.view.InboxActivity")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
