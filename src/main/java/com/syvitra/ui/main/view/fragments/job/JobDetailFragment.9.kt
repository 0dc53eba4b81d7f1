package com.syvitra.ui.main.view.fragments.job

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.isNullOrZero
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Prefs
import com.google.gson.JsonObject
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JobDetailFragment : Hilt_JobDetailFragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding
    private var jobId: Int = 0
    private var comingFrom: String? = null
    private var isJobApplied: Boolean = false
    private var jobDetail: JobDetail? = null
    private var appliedStatus: Int = 0
    private var interviewId: Int = 0
    private var acceptRejectInterviewInviteStatus = 0
    private var token: String? = null

    companion object

    private fun callAcceptRejectInterviewInviteApi(interviewId: Int, isAccept: Boolean) {
        val params = JsonObject()
        params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        params.addProperty("application_id", interviewId)
        // The status is set before the network check, so it changes even when nothing is sent. It
        // is kept in a field so it outlives this call.
        this.acceptRejectInterviewInviteStatus = if (isAccept) 1 else 2 //1 - accept, 2 - reject
        params.addProperty("status", acceptRejectInterviewInviteStatus)

        // Without a network, the request is silently skipped.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.acceptRejectInterviewInviteApi(params, token)
            }
        }
    }

    /**
     * This and showInterviewDetailView toggle the same views in opposite directions, so only one
     * of the two layouts shows at a time.
     */
    private fun showJobDetailView() {
        binding.clInterviewDetail.gone()
        if (comingFrom == "JobsListingFragment") {
            binding.relSeeMoreJobs.visible()
        }
        binding.tvJobApply.visible()
        binding.tvJobRejectedLabel.visible()
        binding.clJobStatus.visible()
    }

    private fun showInterviewDetailView() {
        binding.clInterviewDetail.visible()
        binding.relSeeMoreJobs.gone()
        binding.tvJobApply.gone()
        binding.tvJobRejectedLabel.gone()
        binding.clJobStatus.gone()
    }

    private fun onJobAppliedSuccessfully() {
        isJobApplied = true
        binding.tvJobApply.visible()
        binding.tvJobRejectedLabel.gone()
        binding.clJobStatus.gone()
        // "See more jobs" is shown only when the applied status is 1 and the screen was opened
        // from JobsListingFragment.
        if (appliedStatus == 1 && comingFrom == "JobsListingFragment") {
            binding.relSeeMoreJobs.visible()
        } else {
            binding.relSeeMoreJobs.gone()
        }
        binding.tvJobApply.text = getString(R.string.job_detail_label_applied)
        // Clicks are turned off so the "Applied" label cannot send a second apply request.
        binding.tvJobApply.isClickable = false
        binding.tvJobApply.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_white, 0)
        binding.tvJobApply.compoundDrawablePadding = 6
    }

    private fun onInterviewAccepted() {
        binding.tvReject.gone()
        binding.tvAccept.text = getString(R.string.interview_accepted)
        binding.tvAccept.isClickable = false
        binding.tvAccept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_white, 0)
        binding.tvAccept.compoundDrawablePadding = 6
    }

    private fun applyJob(applyAnywayKey: Int) {
        val params = JsonObject()
        params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        params.addProperty("job_id", jobId)
        params.addProperty("is_applyanyway", applyAnywayKey)

        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.applyJobApi(token, params)
            }
        }
    }

    private fun getTwilioToken() {
        // The token is requested only after both camera and microphone are granted. On denial
        // nothing more happens here beyond the denied message set below.
        TedPermission.Builder()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    val params = JsonObject()
                    val applicationId = jobDetail?.data?.application_id
                    // A non-null, non-zero application id from the loaded job detail wins;
                    // otherwise the interview id is sent as the application id.
                    if (!applicationId.isNullOrZero()) {
                        applicationId?.let { params.addProperty("application_id", it) }
                    } else {
                        params.addProperty("application_id", interviewId)
                    }
                    // Unlike the other requests, the language id goes out here as a string.
                    params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id").toString())
                    if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.getTwilioToken(token, params)
                        }
                    }
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                }
            })
            .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
            .setPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
            .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
            .check()
    }

    private fun callVideoActivity(roomName: String, twilioToken: String) {
        // The overlay is hidden before leaving, so it is not left showing when the user returns.
        binding.progress.progressOverlay.visibility = View.GONE
        // Missing detail fields fall back to 0 or an empty string, so the call screen never
        // receives null.
        val jobId = jobDetail?.data?.job_id.orZero()
        val applicationId = jobDetail?.data?.application_id.orZero()
        val jobRoleName = jobDetail?.data?.job_role_name.orEmpty()
        val employerProfilePicture = jobDetail?.data?.employer_profile_picture.orEmpty()
        val employerName = jobDetail?.data?.employer_name.orEmpty()
        val groupId = jobDetail?.data?.group_id.orZero()
        // The result comes back to this fragment under request code 109.
        startActivityForResult(
            GroupVideoCallActivity.getStartIntent(
                requireContext(),
                roomName,
                twilioToken,
                jobId,
                applicationId,
                jobRoleName,
                employerProfilePicture,
                employerName,
                groupId
            ),
            109
        )
    }
}
