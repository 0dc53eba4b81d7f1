/*
 * Hosts the job-detail navigation graph and chooses its start arguments from one of three sources.
 * These are an app link's query parameters, extras written by getStartIntent, or push-notification
 * extras whose coming-from value names MyFirebaseMessagingService; the last are handled in
 * onNewIntent. Each creation also records the job id in a stored set and opens the ratings UI when
 * that set reaches ten distinct ids. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, opens the ratings UI once per rating notification kind. Activity results
 * are passed on to the fragment currently shown in the nav host.
 */
package com.syvitra.ui.main.view.fragments.job

import android.content.BroadcastReceiver
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.syvitra.R
import com.syvitra.service.MyFirebaseMessagingService
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class JobDetailActivity : Hilt_JobDetailActivity() {

    companion object {
        private const val EXTRA_JOB_ID = "EXTRA_JOB_ID"
        private const val EXTRA_INTERVIEW_ID = "EXTRA_INTERVIEW_ID"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"
        private const val EXTRA_SHOW_REJOIN_LABEL = "EXTRA_SHOW_REJOIN_LABEL"
        private const val EXTRA_SHOW_OPEN_JOBS = "EXTRA_SHOW_OPEN_JOBS"
        private const val EXTRA_SEARCHED_JOB = "EXTRA_SEARCHED_JOB"

        /**
         * Every extra is put even when its value is null, so an intent built here always has the
         * EXTRA_COMING_FROM key.
         */
        fun getStartIntent(context: Context, jobId: Int, interviewId: Int?, comingFrom: String? = null, showRejoinLabel: Boolean = false, showOpenjobs: Boolean = false, searchedJob: String? = null): Intent {
            val intent = Intent(context, JobDetailActivity::class.java)
            intent.putExtra(EXTRA_JOB_ID, jobId)
            intent.putExtra(EXTRA_INTERVIEW_ID, interviewId)
            intent.putExtra(EXTRA_COMING_FROM, comingFrom)
            intent.putExtra(EXTRA_SHOW_REJOIN_LABEL, showRejoinLabel)
            intent.putExtra(EXTRA_SHOW_OPEN_JOBS, showOpenjobs)
            intent.putExtra(EXTRA_SEARCHED_JOB, searchedJob)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate so the activity is created already in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_job_detail)

        val appLinkData: Uri? = intent.data
        if (appLinkData != null) {
            val pathSegments = appLinkData.pathSegments
            // The app link carries the job id as the jobId query parameter and the interview id as
            // id.
            val myJobIdExtra = appLinkData.getQueryParameter("jobId")
            val interviewIdExtra = appLinkData.getQueryParameter("id")
            val screenName = pathSegments[pathSegments.size - 1]

            // When jobId is missing or not numeric, no graph is set from the link.
            if (myJobIdExtra?.toIntOrNull() != null ) {
                val myExtras = intent.extras
                // An app link launch usually has no such extra, so this is often null.
                val showReJoinLabel = myExtras?.get(EXTRA_SHOW_REJOIN_LABEL)

                // The link's jobId is known to be numeric here, so toInt succeeds. The
                // interview id stays a string here, not an Int.
                val bundle = bundleOf("job_id" to myJobIdExtra.toInt(), "interviewId" to interviewIdExtra, "ARG_COMING_FROM" to "depp_linking", "ARG_SHOW_REJOIN_LABEL" to showReJoinLabel)

                val navController: NavController = findNavController(R.id.job_detail_fragment)
                navController.setGraph(R.navigation.job_detail_navigation, bundle)
            }
        } else{
            // Since getStartIntent always puts the coming-from key, its intents take this branch
            // even when comingFrom is null, because null differs from the service name. The else
            // branch gets notification intents and intents lacking the key. onNewIntent sets a
            // graph only for the first of these.
            if (intent.hasExtra(EXTRA_COMING_FROM) && intent.getStringExtra(
                    EXTRA_COMING_FROM) != MyFirebaseMessagingService::class.java.name) {
                val myExtras = intent.extras
                // Values are read untyped and copied into the bundle as they are, so the
                // destination sees the same types that getStartIntent put.
                val jobId = myExtras?.get(EXTRA_JOB_ID)
                val interviewId = myExtras?.get(EXTRA_INTERVIEW_ID)
                val comingFrom = myExtras?.get(EXTRA_COMING_FROM)
                val showReJoinLabel = myExtras?.get(EXTRA_SHOW_REJOIN_LABEL)
                val showOpenjobs = myExtras?.get(EXTRA_SHOW_OPEN_JOBS)

                val bundle = bundleOf("job_id" to jobId, "interviewId" to interviewId, "ARG_COMING_FROM" to comingFrom, "ARG_SHOW_REJOIN_LABEL" to showReJoinLabel, "EXTRA_SHOW_OPEN_JOBS" to showOpenjobs, "EXTRA_SEARCHED_JOB" to intent.getStringExtra(EXTRA_SEARCHED_JOB))

                val navController: NavController = findNavController(R.id.job_detail_fragment)
                navController.setGraph(R.navigation.job_detail_navigation, bundle)
            } else {
                onNewIntent(intent)

            }
        }

        // Holds the ids of jobs opened so far, counted toward showing the ratings prompt.
        val openJobsIds = Prefs.getStringSetValues(applicationContext, "PREF_KEY_JOB_OPENCOUNT")
        val size = openJobsIds?.size!!
        // Once ten ids are stored, this whole block is skipped, so the set stops changing.
        if (size < 10) {
            val newSet = mutableSetOf<String>()
            // Launches without the extra, such as app links, record the id 0.
            newSet.add(intent.getIntExtra(EXTRA_JOB_ID, 0).toString())
            newSet.addAll(openJobsIds)
            Prefs.setStringSetValues(applicationContext, "PREF_KEY_JOB_OPENCOUNT", newSet)
            // Being a set, reopening a known job adds nothing. For example, with 9 stored ids, a
            // new job makes 10 and opens the ratings UI, while reopening one of the 9 leaves the
            // count at 9.
            if (newSet.size == 10) {
                Utilities.openRatingsUI(this)
            }
        }
        // One receiver is registered for both actions, and a single unregisterReceiver call in
        // onDestroy removes both registrations.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver,
                IntentFilter("BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver,
                IntentFilter("BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED"))


    }

    // Shows the ratings UI once per rating notification type
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
            "BROADCAST_ACTION_RATING_NOTIFICATION_RECEIVED" -> {
                // The flag is false until the prompt has been shown once.
                val showOrNot = Prefs.getBooleanValues(
                    this@JobDetailActivity,
                    "RATING_SHOWN_AI"
                )
                if (showOrNot) {
                    Timber.tag("shown_already").d("yes")
                    return
                }
                // The flag is stored before the UI opens, so any later broadcast of this action
                // returns early.
                Prefs.setBooleanValues(
                    applicationContext,
                    "RATING_SHOWN_AI", true
                )
                Utilities.openRatingsUI(this@JobDetailActivity)
            }
                "BROADCAST_ACTION_SFH_RATING_NOTIFICATION_RECEIVED" -> {
                    // This is tracked separately from RATING_SHOWN_AI, so each notification kind
                    // can prompt once.
                    val showOrNot = Prefs.getBooleanValues(
                        this@JobDetailActivity,
                        "RATING_SHOWN_SFH"
                    )
                    if (showOrNot) {
                        Timber.tag("shown_already").d("yes")
                        return
                    }
                    Prefs.setBooleanValues(
                        applicationContext,
                        "RATING_SHOWN_SFH", true
                    )
                    Utilities.openRatingsUI(this@JobDetailActivity)
                }
                else ->  Timber.e("Action not found")

        }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only push-notification intents set the graph here; other intents pass through with no
        // effect.
        if (intent.hasExtra(EXTRA_COMING_FROM) && intent.getStringExtra(EXTRA_COMING_FROM) == MyFirebaseMessagingService::class.java.name) {
                // Missing ids become 0, and the rejoin label is always false for notification
                // launches.
                val bundle = bundleOf("job_id" to intent.getIntExtra(EXTRA_JOB_ID, 0), "interviewId" to intent.getIntExtra(EXTRA_INTERVIEW_ID, 0), "ARG_COMING_FROM" to intent.getStringExtra(EXTRA_COMING_FROM), "ARG_SHOW_REJOIN_LABEL" to false, "EXTRA_SHOW_OPEN_JOBS" to intent.getBooleanExtra(EXTRA_SHOW_OPEN_JOBS, false), "EXTRA_SEARCHED_JOB" to intent.getStringExtra(EXTRA_SEARCHED_JOB))

                val navController: NavController = findNavController(R.id.job_detail_fragment)
                navController.setGraph(R.navigation.job_detail_navigation, bundle)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown, so results reach that fragment.
        val recognized =
            supportFragmentManager.findFragmentById(R.id.job_detail_fragment)!!.childFragmentManager.primaryNavigationFragment
        recognized?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
