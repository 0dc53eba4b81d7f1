/*
 * Top-level helpers for the job detail screen, each taking the caller's Context. They decide
 * subscription access and employer-detail visibility from numeric flags, open job websites, share
 * a job through a shortened dynamic link, show alert and subscription dialogs, and send MoEngage
 * analytics events. The functions share no state with each other. The only global write is
 * Constants.isMatched, set in the not-eligible alert. Dialogs are built and shown at once, so
 * callers need a context that can host a window, on the main thread.
 */
package com.syvitra.ui.main.view.fragments.job

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvitra.R
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.utils.Constants
import com.syvitra.utils.NavigationUtils
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import timber.log.Timber

/**
 * True when the job data exists and either is_subscribed or is_free_trial equals 1. A null
 * jobDetail or null data gives false, and any other flag value, such as 2, counts as not
 * subscribed.
 */
fun isSubscribed(jobDetail: JobDetail?): Boolean {
    return (jobDetail != null && jobDetail.data != null && jobDetail.data.is_subscribed == 1) || (jobDetail != null && jobDetail.data != null && jobDetail.data.is_free_trial == 1)
}

fun showWebsite(context: Context, title: String?, websiteUrl: String?) {
    if (websiteUrl != null && websiteUrl.startsWith("http://", ignoreCase = true)) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(websiteUrl)
        context.startActivity(intent)
    } else {
        context.startActivity(WebPageActivity.getStartIntent(context, title, websiteUrl.toString(), comingFrom = "JobDetailFragment"))
    }
}

fun launchShareIntent(context: Context, jobId : Int, jobTitle : String, jobCountry : String) {
    val invitationLink = "https://www.jobs.example/jobDetails?jobId=$jobId"
    // The short link is built asynchronously, so sharing happens later, in the success listener.
    // No failure listener is attached, so if link creation fails, nothing is shared and no Share
    // event is sent.
    Firebase.dynamicLinks.shortLinkAsync {
        link = Uri.parse(invitationLink)
        domainUriPrefix = "https://links.jobs.example/"
        androidParameters("com.syvitra") {
            minimumVersion = 40
        }
        iosParameters("com.syvitra.app") {
            appStoreId = "APP_STORE_ID"
            minimumVersion = "1"
        }
    }.addOnSuccessListener { shortDynamicLink ->
        val shareMessage : String = context.getString(R.string.job_detail_share_text,
            jobTitle,
            jobCountry,
            shortDynamicLink.shortLink)
        Timber.e("shareMessage : $shareMessage")
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TEXT, shareMessage)
        // The chooser lets the user pick the target app. The message carries the job title, the
        // country and the short link.
        context.startActivity(Intent.createChooser(i, context.getString(R.string.share_using)))

        val moeProperties = Properties()
        moeProperties.addAttribute("screen_name","jobDetail")
        moeProperties.addAttribute("Job id",jobId)
        // Tracked as soon as the chooser opens, whether or not the user finishes sharing.
        MoEAnalyticsHelper.trackEvent(context, "Share", moeProperties)

    }
}

fun showBuySubscriptionDialog(context: Context) {
    val dialog = Dialog(context)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // Has to come before setContentView, because Android rejects window feature requests once
    // content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // With cancel turned off, the back button and outside taps do nothing. Only the cross or the
    // subscribe button closes the dialog.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_buy_subscription_to_unlock)
    val cl = dialog.findViewById<ConstraintLayout>(R.id.cl)
    val ivCross = dialog.findViewById<ImageView>(R.id.ivCross)
    val tvSubscribe = dialog.findViewById<TextView>(R.id.tvSubscribe)
    val textView81 = dialog.findViewById<TextView>(R.id.textView81)
    val textView82 = dialog.findViewById<TextView>(R.id.textView82)
    ivCross.setOnClickListener { dialog.dismiss() }
    tvSubscribe.setOnClickListener {
        // Closed before SubscribeActivity starts, so returning from it shows the screen without
        // the dialog.
        dialog.dismiss()
        val intent = Intent(context, SubscribeActivity::class.java)
        context.startActivity(intent)
    }
    dialog.show()
}

fun sendMoEngageJobListingEvent(context: Context, roleName : String) {
    val moeProperties = Properties()
    moeProperties.addAttribute("selectedJobApplied",false)
    moeProperties.addAttribute("selectedJobTitle",roleName)
    MoEAnalyticsHelper.trackEvent(context, "Job Listing", moeProperties)
}

fun showAfterJobAppliedDisclaimer(context: Context) {
    val builder = AlertDialog.Builder(context)
    // The OK handler is empty. Pressing it only closes the dialog, which AlertDialog does by
    // itself.
    builder.setMessage(context.getString(R.string.after_job_applied_disclaimer))
        .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i ->
        }
    val alert: AlertDialog = builder.create()
    alert.show()
}

fun sendMoEngageJobAppliedEvent(context: Context, roleName : String, jobId : Int, appliedStatus : Boolean) {
    val moeProperties = Properties()
    moeProperties.addAttribute("Job Title",roleName)
    moeProperties.addAttribute("Job id",jobId)
    moeProperties.addAttribute("isApplied",appliedStatus)
    MoEAnalyticsHelper.trackEvent(context, "Clicked on Apply", moeProperties)
}

fun showNotEligibleForThisJobAlert(context: Context, activity : Activity, message : String, showOpenJobsFlag : Boolean, searchedJob : String) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(message)
        .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i ->
            Constants.isMatched = true
            NavigationUtils.callHomeActivity(
                activity,
                0,
                true,
                showOpenJobsFlag,
                searchedJob
            )
        }
        .setNegativeButton(context.getString(R.string.cancel), null)

    val alert: AlertDialog = builder.create()
    alert.show()
}

fun showVideoCVForThisJobAlert(context: Context, activity: Activity, message: String) {

    val builder = AlertDialog.Builder(context)
    builder.setMessage(message)
        .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i ->
            activity.startActivityForResult(Intent(context, EditBasicDetail::class.java), 103)
        }
        .setNegativeButton(context.getString(R.string.cancel), null)

    val alert: AlertDialog = builder.create()
    alert.show()
}

/**
 * Always false when jobStatus is 2. For a paid subscriber (isSubscribed 1, isFreeTrial 0), details
 * are hidden only when appliedStatus is 0 and jobStatus is 1, so appliedStatus 0 with jobStatus 3
 * gives true. Everyone else, free-trial users included, sees details only when appliedStatus is
 * not 0, 1, 5, 9, 10 or 15. For example, isSubscribed 1, isFreeTrial 1 and appliedStatus 5 give
 * false, while appliedStatus 3 gives true.
 */
fun canShowEmployerDetails(isSubscribed : Int, isFreeTrial: Int, appliedStatus: Int, jobStatus: Int): Boolean {
    // Employer details are never shown when jobStatus is 2
    return when {
        jobStatus != 2 -> {
            when {
                isSubscribed == 1 && isFreeTrial == 0 -> {
                    appliedStatus != 0 || jobStatus != 1
                }

                else -> {
                    !((appliedStatus == 0 || appliedStatus == 1 || appliedStatus == 5 || appliedStatus == 15 || appliedStatus == 9 || appliedStatus == 10) || jobStatus == 2)
                }
            }
        }
        else -> false
    }
}
