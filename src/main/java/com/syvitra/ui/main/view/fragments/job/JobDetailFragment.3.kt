package com.syvitra.ui.main.view.fragments.job

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.ui.common.SelectCurrencyDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import org.json.JSONObject
import timber.log.Timber

/**
 * Job detail screen. Each API result drives the progress overlay, and success or error handling is
 * chosen by the HTTP result status.
 */
@AndroidEntryPoint
class JobDetailFragment :
    BaseFragment(),
    NoInternetConnectionInterface , NewPreferredLocationsDialogFragment.Callback,CurrencyClickListener {

    companion object

    private lateinit var binding: FragmentJobDetailBinding

    private var appliedStatus: Int = 0

    private var acceptRejectInterviewInviteStatus: Int = 0

    var jobDetail: JobDetail? = null
    var dialog: Dialog? = null
    var dialogL: Dialog? = null
    var minSalary: Double = 0.0
    var salary: Double = 0.0
    var salaryType: Int = 0
    var exchangeRate: Double = 0.0
    var showOpenJobsFlag = false
    var searchedJob = ""
    var currencyCode: String = ""

    //- FUNCTION TO OBSERVER DATA CHANGES
    private fun setupObserver() {
        // Observers are tied to viewLifecycleOwner so callbacks stop once the view is destroyed
        // and never touch a stale binding.
        viewModel._jobDetail.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // A success with no data leaves the screen as it was.
                    it.data?.let { it1 -> onSuccess(it1) }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // Without a loaded job detail the apply button is hidden, so applying cannot
                    // start.
                    binding.tvJobApply.gone()
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        viewModel._getCurrencyRate.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // Both values are passed to itemClickListener below. A missing currency code
                    // becomes the text "null", which is not USD and so shows the info icon.
                    exchangeRate = it?.data?.data?.exchangeRate!!
                    currencyCode = it.data?.data?.currencyCode.toString()

                    // The match is case-insensitive. For USD the conversion info icon is hidden.
                    if(currencyCode.equals("USD", true)) {
                        binding.ivConvInfo.visibility = View.GONE
                    } else {
                        binding.ivConvInfo.visibility = View.VISIBLE
                    }
                    itemClickListener(exchangeRate,currencyCode)
                }
                Status.LOADING -> {
                    // The rate lookup never shows the overlay, so the screen stays usable while it
                    // loads.
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE

                    // Without a rate, the unconverted salary is shown. Type 1 is a single value
                    // and type 2 a range like "min- max". Other types leave the text unchanged.
                    if (salaryType == 1) {
                        binding.textView119.text = CurrencyFormatter.format(salary)
                    } else if (salaryType == 2) {
                        val minS =
                            CurrencyFormatter.format(minSalary)
                        val maxS =
                            CurrencyFormatter.format(salary)
                        binding.textView119.text = "$minS- $maxS"
                    }
                }
                null -> {}
            }
        })

        //- OBSERVER TO WATCH JOB APPLIED STATUS
        viewModel._applyJob.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    if (it.data != null) {
                        // The result intent carries EXTRA_APPLIED_ON_JOB so the calling activity
                        // can tell that an application happened.
                        appliedStatus = 1
                        val intent = Intent()
                        intent.putExtra("EXTRA_APPLIED_ON_JOB", true)
                        requireActivity().setResult(Activity.RESULT_OK, intent)

                        val afValues: MutableMap<String, Any> = HashMap()
                        afValues["Job Applied"] = ""
                        AppsFlyerLib.getInstance().logEvent(requireContext(), "Job Applied", afValues)

                        onJobAppliedSuccessfully()
                        showAfterJobAppliedDisclaimer(requireContext())
                        // A missing role name is sent as "null" and a missing job id as 0.
                        sendMoEngageJobAppliedEvent(requireContext(), jobDetail?.data?.job_role_name.toString(), jobDetail?.data?.job_id.orZero(), true)
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE

                    try {
                        // The failed-apply event is sent before parsing, so it is logged even when
                        // the message is not JSON.
                        sendMoEngageJobAppliedEvent(requireContext(), jobDetail?.data?.job_role_name.toString(), jobDetail?.data?.job_id.orZero(), false)

                        // The error message is expected to be a JSON body with "message" and
                        // "code". Non-JSON text or a missing key throws, and the catch below falls
                        // back to generic handling.
                        val msg = JSONObject(it.message ?: "").get("message").toString()
                        val code = JSONObject(it.message ?: "").get("code")

                        // These checks match only when "code" is a JSON number. A quoted code
                        // falls through to generic handling.
                        if (code == 459)
                            showEnglishTestNotCompletedAlertForFreeTrialUser()
                        else if (code == 483 || code == 478)
                            // Codes 483 and 478 use CV alert variant 0, and 492 uses variant 1.
                            showCVNotCompletedAlert(msg, 0)
                        else if (code == 492)
                            showCVNotCompletedAlert(msg, 1)
                        else if (code == 479)
                            showPTNotCompletedAlert(msg)
                        else if (code == 482)
                            showPreferredLocationMissingAlert(msg)
                        else if (code == 484)
                            showNotEligibleForThisJobAlert(requireContext(), requireActivity(), msg, showOpenJobsFlag, searchedJob)
                        else if (code == 460)
                            showVideoCVForThisJobAlert(requireContext(), requireActivity(), msg)
                        else
                            ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    } catch (e: Exception) {
                        Timber.e("e.localizedMessage : ${e.localizedMessage}")
                        ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    }
                }
            }
        })

        //- OBSERVER TO CHECK ACCEPT / REJECT INTERVIEW INVITE API STATUS
        viewModel._acceptRejectInterviewInvite.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    if (it.data != null) {
                        // The result is OK with no extras for both accept and reject.
                        requireActivity().setResult(Activity.RESULT_OK)
                        // Status 1 means the invite was accepted. Any other value reloads the job
                        // detail to show the new state.
                        if (acceptRejectInterviewInviteStatus == 1) {
                            onInterviewAccepted()
                            showInterviewAcceptedPopup()
                        } else {
                            fetchJobDetail()
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        //- TWILIO TOKEN OBSERVER
        viewModel._twilioTokenObserver.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // A missing room or token is passed on as an empty string.
                    it.data?.let { data ->
                        callVideoActivity(
                            data.data?.room ?: "",
                            data.data?.token ?: ""
                        )
                        // Both invite dialogs are closed once the video call starts.
                        dialog?.let {
                            if (it.isShowing) it.dismiss()
                        }
                        dialogL?.let {
                            if (it.isShowing) it.dismiss()
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // A message that is not JSON falls through to the generic error handling
                    val code = try { JSONObject(it.message ?: "").get("code") } catch (e: Exception) { null }
                    // Code 461 opens the dedicated dialog instead of the generic error.
                    if (code == 461) {
                        showDialog()
                    } else {
                        ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    }
                }
            }
        })

        //- CURRENCY LIST OBSERVER
        viewModel._getCurrencyList.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.data?.let { data ->
                        if(!data.isNullOrEmpty()){
                            // This fragment receives the chosen currency through
                            // CurrencyClickListener.
                            val dialog = SelectCurrencyDialogFragment.newInstance(this, it.data?.data)
                            dialog.show(childFragmentManager, "dialog")
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })
    }
}
