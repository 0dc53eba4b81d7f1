package com.syvitra.ui.main.view.fragments.job

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobDetailFragment : Hilt_JobDetailFragment(),
    NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {
    private var dialogJ: Dialog? = null
    private var comingFrom: String? = ""
  
    private fun showEnglishTestNotCompletedAlertForFreeTrialUser() {
        val alertDialog: AlertDialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.enjoy_your_free_trial)).setMessage(
            getString(R.string.subscribe_now_to_view_company_details_and_continue_to_apply_to_unlimited_jobs_get_interviewed_and_hired)
        ).setPositiveButton(getString(R.string.subscribe_new)) { dialog, which ->

            gotoSubscription()


        }.setNegativeButton(getString(R.string.apply_new)) { dialog, which ->

            applyJob(1)
        }


        alertDialog = builder.create()
        // The window only exists after create(), so its size is set here, between create() and
        // show(), to stretch the dialog to full width.
        val lp = alertDialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window?.attributes = lp
        alertDialog.show()

    }

    private fun showPreferredLocationMissingAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.add)) { _, _ ->
                showPreferredLocationDialog()
            }
            .setNegativeButton(getString(R.string.cancel), null)
        // The cancel button has no listener, so it only dismisses the dialog.
        builder.create().show()
    }

    private fun showPreferredLocationDialog() {
        val locationDialogBottomSheet =
            NewPreferredLocationsDialogFragment.newInstance(null, "JobDetails")
        // This fragment is registered as the callback so it receives the chosen locations.
        locationDialogBottomSheet.setCallback(this)
        locationDialogBottomSheet.show(
            requireActivity().supportFragmentManager,
            "NewPreferredLocationsDialogFragment"
        )
    }

    private fun joinCallDialog() {
        // Only one join-call dialog at a time
        if (dialogJ != null && dialogJ!!.isShowing) return
        // A new Dialog replaces any earlier one that is no longer showing.
        dialogJ = Dialog(requireContext())
        // Window features must be requested before setContentView(), or Android throws; the
        // content view is set further down for that reason.
        dialogJ!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogJ!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogJ!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The dialog cannot be dismissed by back press or an outside tap, so only the close icon
        // or the join button ends it.
        dialogJ!!.setCancelable(false)
        dialogJ!!.setCanceledOnTouchOutside(false)
        dialogJ!!.setContentView(R.layout.custom_dialog_employer_joined)

        val closeimg: ImageView = dialogJ!!.findViewById(R.id.iv_close)
        val tvdelete: TextView = dialogJ!!.findViewById(R.id.tv_join)

        tvdelete.setOnClickListener {
            dialogJ!!.dismiss()
            comingFrom = ""
            getTwilioToken()
        }
        closeimg.setOnClickListener {
            dialogJ!!.dismiss()
        }
        dialogJ!!.show()
    }

}
