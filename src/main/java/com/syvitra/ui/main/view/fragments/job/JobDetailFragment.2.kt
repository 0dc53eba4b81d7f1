package com.syvitra.ui.main.view.fragments.job

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobDetailFragment : Fragment(), NoInternetConnectionInterface, NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {
    companion object {}

    private lateinit var binding: FragmentJobDetailBinding

    /**
     * Stays 0 until a job is set; the share handler stores it as a string id.
     */
    private var jobId = 0
    private var jobDetail: JobDetail? = null
    private var showingAllDesiredSkills = false
    private var showingAllBenefits = false
    private var mContext: Context? = null
    /**
     * Stays 0 until an interview is known; accept and reject send whatever value it holds.
     */
    private var interviewId = 0

    private fun setListeners() {

        binding.tvClosed.setOnClickListener {
            // The cast fails if the fragment is no longer attached to an activity.
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_number_picker_dialog, null)
            // Passing true makes the popup focusable, so it takes key input and the back key
            // dismisses it.
            val popw = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popw.showAsDropDown(binding.tvClosed)
        }

        binding.ivConvInfo.setOnClickListener {
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_conversion_dialog, null)
            val popw = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popw.showAsDropDown(binding.ivConvInfo)
        }

        // The underline makes the website text read as a link, since tapping it opens the job's
        // site.
        binding.textView113.paintFlags =
            binding.textView113.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.ivShare.setOnClickListener {
            // Sharing needs the loaded role and country names, so taps before the detail arrives
            // do nothing.
            if (jobDetail == null) {
                return@setOnClickListener
            }

            launchShareIntent(
                requireContext(),
                jobId,
                jobDetail?.data?.job_role_name.toString(),
                jobDetail?.data?.country_name.toString()
            )

            // Track distinct shared jobs; the rating prompt opens once two have been shared
            val values = Prefs.getStringSetValues(requireContext(), "PREF_KEY_JOB_SHARECOUNT")

            // The set only grows while it holds fewer than two ids, so the prompt opens at most
            // once; later shares skip this block.
            if (values!!.size < 2) {
                // The current id goes first and the set drops duplicates, so sharing the same job
                // again does not count. Stored {"5"} plus job 7 gives {"7","5"} and opens the
                // prompt; stored {"5"} plus job 5 stays {"5"}.
                val newValues = LinkedHashSet<String>()
                newValues.add(jobId.toString())
                newValues.addAll(values)
                Prefs.setStringSetValues(requireContext(), "PREF_KEY_JOB_SHARECOUNT", newValues)
                if (newValues.size == 2) {
                    Utilities.openRatingsUI(requireActivity() as Activity)
                }
            }
        }

        binding.tvJobApply.setOnClickListener {
            // With no loaded detail a tap does nothing; otherwise unsubscribed users get the
            // purchase dialog instead of applying.
            jobDetail?.let { job ->
                if (isSubscribed(job)) {
                    applyJob(0)
                }else showBuySubscriptionDialog(requireContext())
            }
        }

        binding.relJobStatus.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.bottomSheetJobStatus)
        }

        binding.relSeeMoreJobs.setOnClickListener {
            requireActivity().finish()
        }

        binding.textView113.setOnClickListener {
            val url = jobDetail?.data?.website_link
            // The same link is passed as both arguments.
            showWebsite(requireContext(), url, url)
        }

        // A missing link is passed as an empty string rather than null.
        binding.ivFacebook.setOnClickListener { Utilities.callFacebookPageURL(mContext!!, jobDetail?.data?.facebook_link ?: "") }

        binding.ivLinkedin.setOnClickListener { Utilities.callUrlFromIntent(mContext!!, jobDetail?.data?.linkedin_link ?: "") }

        binding.clJobDetailBack.setOnClickListener { requireActivity().finish() }

        binding.tvAccept.setOnClickListener {
            callAcceptRejectInterviewInviteApi(interviewId, true)
        }

        binding.tvReject.setOnClickListener {
            callAcceptRejectInterviewInviteApi(interviewId, false)
        }

        binding.tvJoin.setOnClickListener {
            getTwilioToken()
        }

        // For right-to-left languages (Arabic, Urdu) the arrow drawable goes on the left side
        binding.tvSeeMoreDesiredSkills.setOnClickListener {
            // The flag flips on each tap; collapsed shows "see more" with ic_more, expanded shows
            // "see less" with the upward arrow.
            if (showingAllDesiredSkills) {
                showingAllDesiredSkills = false
                binding.tvSeeMoreDesiredSkills.text = getString(R.string.job_detail_label_see_more)
                // The match is exact and case-sensitive, so only the stored codes "ar" and "ur"
                // move the arrow to the left.
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_more, 0, 0, 0)
                } else {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0)
                }
                showDesiredSkills(false)
            } else {
                showingAllDesiredSkills = true
                binding.tvSeeMoreDesiredSkills.text = getString(R.string.job_detail_label_see_less)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upward_arrow_black, 0, 0, 0)
                } else {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_upward_arrow_black, 0)
                }
                showDesiredSkills(true)
            }
        }

        binding.tvSeeMoreBenefits.setOnClickListener {
            // Same toggle as desired skills, with its own flag so the two lists expand
            // independently.
            if (showingAllBenefits) {
                showingAllBenefits = false
                binding.tvSeeMoreBenefits.text = getString(R.string.job_detail_label_see_more)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_more, 0, 0, 0)
                } else {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0)
                }
                showBenefits(false)
            } else {
                showingAllBenefits = true
                binding.tvSeeMoreBenefits.text = getString(R.string.job_detail_label_see_less)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upward_arrow_black, 0, 0, 0)
                } else {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_upward_arrow_black, 0)
                }
                showBenefits(true)
            }
        }

        binding.tvChangeCurrency.setOnClickListener { getCurrencyList() }

        binding.llSubText.setOnClickListener {
            gotoSubscription()
        }
        binding.ivLock.setOnClickListener {
            gotoSubscription()
        }
    }

    private fun gotoSubscription() {
        // Request code 113 identifies this launch when the subscription screen returns its result.
        startActivityForResult(Intent(context, SubscribeActivity::class.java), 113)
    }

}
