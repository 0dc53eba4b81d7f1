package com.syvitra.ui.main.view.fragments.job

import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.fragments.myJobs.AIRejectedDialogFragment
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class JobDetailFragment : Fragment(),
    NoInternetConnectionInterface, NewPreferredLocationsDialogFragment.Callback,
    CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding
    private var appliedStatus = 0
    private var jobDetail: JobDetail? = null

    companion object

    // Shows the status and interview views that fit the job status and the applied status.
    private fun manageViewOnStatus() {
        // Resets to the base detail view first, and each branch below then adjusts it.
        showJobDetailView()
        // Job status 2 overrides the applied status, hiding the interview, rejection, see-more and
        // status views. The apply button is left as it is.
        if (jobDetail?.data?.jobStatus != null && jobDetail?.data!!.jobStatus == 2) {
            binding.clInterviewDetail.gone()
            binding.tvJobRejectedLabel.gone()
            binding.relSeeMoreJobs.gone()
            binding.clJobStatus.gone()
        } else {
            // appliedStatus defaults to 0, so until it is set this branch shows the apply button.
            when (appliedStatus) {
                0 -> {
                    binding.tvJobApply.visible()
                    binding.clInterviewDetail.gone()
                    binding.tvJobRejectedLabel.gone()
                    binding.relSeeMoreJobs.gone()
                    binding.clJobStatus.gone()

                }
                1 -> {
                    // Applied status 1 is handled entirely by onJobAppliedSuccessfully.
                    onJobAppliedSuccessfully()
                }
                // Status 2 offers accept and reject. Status 3 below shows join instead, and both
                // share the same date handling.
                2 -> {
                    showInterviewDetailView()
                    binding.tvReject.visible()
                    binding.tvAccept.visible()
                    binding.tvJoin.gone()

                    val s = TimeZone.getDefault().id
                    var abb = TimeZone.getDefault().getDisplayName(Locale.ENGLISH)
                    // Abbreviation built from the first letter of each word of the zone name
                    var timeZoneAbb = ""
                    // Builds the zone abbreviation from the English display name, for example
                    // "India Standard Time" becomes "IST".
                    for (i in abb.split(" ")) {
                        timeZoneAbb += i[0]
                    }
                    // The profile-zone line appears only when the show-timezone preference is on.
                    if (Prefs.getBooleanValues(requireContext(), "PREF_KEY_SHOW_TIMEZONE")) {
                        // A null or empty profile zone hides the profile-zone line.
                        if (!Prefs.getStringValues(
                                requireContext(),
                                "PREF_KEY_TIMEZONE"
                            ).isNullOrEmpty()
                        ) {
                            // The comparison with the device zone id is case-sensitive. When the
                            // profile zone matches, the second date line would repeat the local
                            // one, so it is hidden.
                            if (Prefs.getStringValues(
                                    requireContext(),
                                    "PREF_KEY_TIMEZONE"
                                ).equals(
                                    s,
                                    ignoreCase = false
                                )
                            ) {
                                binding.tvInterviewDetailDateTZ.visibility = View.GONE
                            } else {
                                // Formats the interview start in the profile's zone, followed by
                                // the abbreviation stored under PREF_KEY_TIMEZONE_ABB.
                                binding.tvInterviewDetailDateTZ.text =
                                    DateTimeUtils.convertUTCDateToProfileTZInterviewStartDate(
                                        jobDetail?.data?.interview_start_date ?: "",
                                        Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE"
                                        ).toString()
                                    ).plus(
                                        " (" + Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE_ABB"
                                        ) + ")"
                                    )
                                binding.tvInterviewDetailDateTZ.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvInterviewDetailDateTZ.visibility = View.GONE
                        }
                    } else {
                        binding.tvInterviewDetailDateTZ.visibility = View.GONE
                    }

                    // The device-local date is always set, whether or not the profile-zone line is
                    // shown.
                    binding.tvInterviewDetailDate.text =
                        DateTimeUtils.convertUTCDateToLocalInterviewStartDate(
                            jobDetail?.data?.interview_start_date ?: "",
                            Locale.ENGLISH
                        ).plus(
                            " ($timeZoneAbb)"
                        )
                }
                3 -> {
                    showInterviewDetailView()
                    binding.tvReject.gone()
                    binding.tvAccept.gone()
                    binding.tvJoin.visible()

                    val s = TimeZone.getDefault().id
                    var abb = TimeZone.getDefault().getDisplayName(Locale.ENGLISH)
                    // Abbreviation built from the first letter of each word of the zone name
                    var timeZoneAbb = ""
                    for (i in abb.split(" ")) {
                        timeZoneAbb += i[0]
                    }
                    if (Prefs.getBooleanValues(requireContext(), "PREF_KEY_SHOW_TIMEZONE")) {
                        if (!Prefs.getStringValues(
                                requireContext(),
                                "PREF_KEY_TIMEZONE"
                            ).isNullOrEmpty()
                        ) {
                            if (Prefs.getStringValues(
                                    requireContext(),
                                    "PREF_KEY_TIMEZONE"
                                ).equals(
                                    s,
                                    ignoreCase = false
                                )
                            ) {
                                binding.tvInterviewDetailDateTZ.visibility = View.GONE
                            } else {
                                binding.tvInterviewDetailDateTZ.text =
                                    DateTimeUtils.convertUTCDateToProfileTZInterviewStartDate(
                                        jobDetail?.data?.interview_start_date ?: "",
                                        Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE"
                                        ).toString()
                                    ).plus(
                                        " (" + Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE_ABB"
                                        ) + ")"
                                    )
                                binding.tvInterviewDetailDateTZ.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvInterviewDetailDateTZ.visibility = View.GONE
                        }
                    } else {
                        binding.tvInterviewDetailDateTZ.visibility = View.GONE
                    }

                    binding.tvInterviewDetailDate.text =
                        DateTimeUtils.convertUTCDateToLocalInterviewStartDate(
                            jobDetail?.data?.interview_start_date ?: "",
                            Locale.ENGLISH
                        ).plus(
                            " ($timeZoneAbb)"
                        )
                }

                4, 9, 10, 11, 12, 13, 14 -> {

                    binding.clJobStatus.visible()
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    // The status wording comes from Utilities.getJobStatusString, keyed by the
                    // applied status.
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)
                    // Only an is_reinvite of exactly 0 hides the label. A null value or any other
                    // number shows it.
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                }

                6, 7, 8, 16 -> {

                    binding.clJobStatus.visible()
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                }

                5 -> {
                    binding.tvJobApply.gone()
                    binding.tvJobRejectedLabel.gone()
                    // The rejected label gets its text but stays hidden. The status view inside
                    // clJobStatus carries the visible text.
                    binding.tvJobRejectedLabel.text =
                        resources.getString(R.string.job_detail_label_rejected)
                    binding.tvJobStatus.text =
                        resources.getString(R.string.job_detail_label_rejected)
                    // Red marks the rejection. This is one of only two branches that set the
                    // status colour.
                    binding.tvJobStatus.setTextColor(Color.parseColor("#DC3023"))
                    binding.clJobStatus.visible()
                    binding.tvReInviteLabel.gone()
                }

                15 -> {
                    binding.tvJobApply.gone()
                    binding.tvJobRejectedLabel.gone()

                    val spanString = SpannableString(
                        requireContext().resources.getString(R.string.job_detail_label_ai_rejected)
                    )
                    // Underlines the whole string, flags 0, to mark the status as tappable. The
                    // underline is applied only to the status text, not the label.
                    spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

                    binding.tvJobRejectedLabel.text =
                        resources.getString(R.string.job_detail_label_ai_rejected)
                    binding.tvJobStatus.text = spanString
                    binding.tvJobStatus.setTextColor(Color.parseColor("#DC3023"))
                    binding.clJobStatus.visible()
                    binding.tvReInviteLabel.gone()

                    // Tapping opens the AI-rejection dialog. If the job has no reason, an empty
                    // string is passed.
                    binding.tvJobStatus.setOnClickListener {
                        AIRejectedDialogFragment.newInstance(jobDetail?.data?.gemini_candidate_reason ?: "").show(childFragmentManager, "AIRejectedDialogFragment")
                    }
                }
                else -> {
                    // Any status not listed above falls back to the generic status view with its
                    // reinvite label.
                    binding.clJobStatus.visible()
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)

                }
            }
        }
    }
}
