package com.syvitra.ui.main.view.fragments.job

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.SocketManager
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JobDetailFragment : Fragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding

    private val viewModel: JobsDetailsViewModel by viewModels()
    private var dialog: Dialog? = null
    private var dialogL: Dialog? = null

    @Inject
    lateinit var networkHandler: NetworkHandler
    private var jobId: Int = 0
    private var socketManager: SocketManager? = null
    lateinit var token: String

    companion object

    private fun fetchJobDetail() {
        // The request body carries the saved language id and the current jobId, which stays 0
        // until assigned.
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "language_id",
            Prefs.getIntValues(requireContext(), "language_id")
        )
        jsonObject.addProperty("job_id", jobId)
        if (networkHandler.isNetworkAvailable()) {
            // The request runs on the IO dispatcher; results are expected to come back through the
            // view model rather than this coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.getJobDetails(token, jsonObject)
            }
        } else {
            // Offline, a dialog is shown instead, with this fragment as its retry callback.
            Utilities.showInternetConnectionLostDialog(requireContext(), this)
        }
    }

    private fun getExchangeRate() {
        // Offline, nothing happens and no dialog is shown, unlike fetchJobDetail.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCurrencyRateApiById(
                    Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN").toString(),
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    private fun getExchangeRateByCCODE() {
        if (networkHandler.isNetworkAvailable()) {
            // The country comes from the device here, while getExchangeRate uses the saved
            // country-living-in preference.
            val deviceCountryCode: String = Utilities.getDeviceCountryCode(requireContext())
            lifecycleScope.launch {
                viewModel.getCurrencyRateApi(
                    deviceCountryCode,
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    private fun getCurrencyList() {
        if (networkHandler.isNetworkAvailable()) {
            // The overlay is shown before the request and is not hidden anywhere in this method.
            binding.progress.progressOverlay.visibility = View.VISIBLE
            lifecycleScope.launch {
                viewModel.getCurrencyListApi(
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    private fun showDialog() {
        // Returning early while the wait dialog is showing keeps a second one, and a second socket
        // setup, from stacking on top of it.
        if (dialog != null && dialog!!.isShowing) return
        dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Not cancelable, so back and outside taps do nothing; the close icon and its leave
        // confirmation are the only way out.
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.custom_dialog_interview_wait)
        val ivclose = dialog!!.findViewById<ImageView>(R.id.iv_close)
        val ivLoader = dialog!!.findViewById<ImageView>(R.id.iv_loader)
        // The socket listener is set up each time this dialog is built, so token must already be
        // assigned here or the lateinit access throws.
        initSocketManager(token)
        ivclose.setOnClickListener {
            // If the leave confirmation is already up, it is shown again rather than built a
            // second time.
            if (dialogL != null && dialogL!!.isShowing) {
                dialogL!!.show()
                return@setOnClickListener
            }
            dialogL = Dialog(requireContext(), R.style.full_screen_dialog)
            dialogL!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogL!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogL!!.setCancelable(false)
            dialogL!!.setContentView(R.layout.custom_dialog_interview_leave)
            val btnYes = dialogL!!.findViewById<Button>(R.id.btn_leave)
            val btnCancel = dialogL!!.findViewById<Button>(R.id.btn_dont_leave)
            btnYes.setOnClickListener {
                dialog!!.dismiss()
                dialogL!!.dismiss()
                // The listener is removed only on confirmed leave, so an employer starting the
                // interview afterwards no longer reaches this fragment.
                socketManager?.offEvent(
                    "interview_started_by_employer",
                    interviewCallStartedListener
                )
            }
            btnCancel.setOnClickListener {
                dialogL!!.dismiss()
            }
            dialogL!!.show()
        }
        Glide.with(requireContext())
            .load(R.raw.wait)
            .circleCrop()
            .into(ivLoader)
        dialog!!.show()
    }

    private fun showCVNotCompletedAlert(message: String?, value: Int) {
        // A value of 0 offers both upload and create; any other value offers only create.
        if (value == 0) {
            val dialog = Dialog(requireContext())
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_upload_cv)
            val ivCancel: ImageView = dialog.findViewById(R.id.iv_close)
            val tvConfirm: TextView = dialog.findViewById(R.id.tvConfirm)
            val tvCancel: TextView = dialog.findViewById(R.id.tvCancel)
            val tvlabelSecond: TextView = dialog.findViewById(R.id.tvlabelSecond)
            val tvAreYouSureLabel: TextView = dialog.findViewById(R.id.tvAreYouSureLabel)
            // The second label is cleared so that only the passed message is shown.
            tvlabelSecond.text = ""
            tvAreYouSureLabel.text = message
            ivCancel.setOnClickListener { dialog.dismiss() }
            tvConfirm.setOnClickListener {
                val properties = Properties()
                properties.addAttribute(
                    "user_id",
                    Prefs.getStringValues(requireContext(), "id")
                )
                properties.addAttribute("page", "Job Details")
                properties.addAttribute("source", "App flow")
                MoEAnalyticsHelper.trackEvent(requireContext(), "CV_UPLOAD_CLICKED", properties)
                dialog.dismiss()
                startActivity(Intent(context, CVParsingNewActivity::class.java))
                // finishAffinity closes every activity in this task, so unlike the create path no
                // result comes back here.
                requireActivity().finishAffinity()
            }
            tvCancel.setOnClickListener {
                val properties = Properties()
                properties.addAttribute(
                    "user_id",
                    Prefs.getStringValues(requireContext(), "id")
                )
                properties.addAttribute("page", "Job details")
                properties.addAttribute("source", "App flow")
                MoEAnalyticsHelper.trackEvent(requireContext(), "CV_CREATE_CLICKED", properties)
                dialog.dismiss()
                // Request code 107 marks a return from CV creation; both branches of this method
                // use it.
                startActivityForResult(
                    CVCreateActivity.getStartIntent(requireContext(), "JobDetailFragment"),
                    107
                )
            }
            dialog.show()
        } else {
            val builder = AlertDialog.Builder(requireContext())
            val dialog = builder.setMessage(message)
                .setPositiveButton(
                    requireContext().getString(R.string.cv_not_completed_pop_up_positive_button)
                ) { dialogInterface, which ->
                    startActivityForResult(
                        CVCreateActivity.getStartIntent(requireContext(), "JobDetailFragment"),
                        107
                    )
                }
                .setNegativeButton(
                    requireContext().getString(R.string.cv_not_completed_pop_up_negative_button),
                    null
                ).create()
            dialog.show()
        }
    }

    private fun showPTNotCompletedAlert(message: String?) {
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.setMessage(message)
            .setPositiveButton(requireContext().getString(R.string.start_test)) { dialogInterface, which ->
                val properties = Properties()
                properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                properties.addAttribute("Source", "Job Details")
                MoEAnalyticsHelper.trackEvent(requireContext(), "personalityTestClicked", properties)
                // Request code 105 marks a return from the personality test.
                startActivityForResult(
                    PersonalityTest.getStartIntent(requireContext(), "JobDetailFragment"),
                    105
                )
            }
            .setNegativeButton(
                requireContext().getString(R.string.cancel),
                null
            ).create()
        dialog.show()
    }

}
