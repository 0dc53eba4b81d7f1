package com.syvitra.ui.main.view.fragments.job

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.isNullOrZero
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class JobDetailFragment : Fragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding
    private var jobDetail: JobDetail? = null
    private var interviewId = 0
    private var appliedStatus = 0

    private var salaryType: Int = 0
    private var salary: Double = 0.0
    private var minSalary: Double = 0.0


    companion object

    private lateinit var mContext: Context

    private fun showInterviewAcceptedPopup() {
        val interviewAcceptedDialog = Dialog(requireContext())
        interviewAcceptedDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        interviewAcceptedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so it closes only through the two click handlers below.
        interviewAcceptedDialog.setCancelable(false)
        interviewAcceptedDialog.setContentView(R.layout.dialog_interview_accepted)

        val llParent = interviewAcceptedDialog.findViewById<ConstraintLayout>(R.id.cl)
        val clAddToCalendar =
            interviewAcceptedDialog.findViewById<ConstraintLayout>(R.id.clAddToCalendar)

        clAddToCalendar.setOnClickListener {
            interviewAcceptedDialog.dismiss()
            // A non-null, non-zero group_id passes true as the last argument. job_role_name must
            // be non-null here, or !! throws.
            if (jobDetail?.data?.group_id != null && jobDetail?.data?.group_id != 0) {
                Utilities.addCalendarEventIntent(
                    requireContext(),
                    jobDetail?.data?.interview_start_date ?: "",
                    jobDetail?.data?.interview_end_date ?: "",
                    jobDetail?.data?.job_role_name!!,
                    true
                )
            } else {
                Utilities.addCalendarEventIntent(
                    requireContext(),
                    jobDetail?.data?.interview_start_date ?: "",
                    jobDetail?.data?.interview_end_date ?: "",
                    jobDetail?.data?.job_role_name!!, false
                )

            }
        }
        llParent.setOnClickListener {
            interviewAcceptedDialog.dismiss()
        }

        interviewAcceptedDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause while there is no interview, no application, and the detail has
        // loaded.
        if (isNullOrZero(interviewId) && appliedStatus == 0 && jobDetail != null) {
            requireContext().sendMoEngageJobListingEvent(jobDetail?.data?.job_role_name.toString())
        }
        removeSocketListner()
    }

    override fun noInternetCallbackValue(value: Int) {
        // The value is ignored; any retry fetches the detail again.
        fetchJobDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; anything else is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // These request codes pass RESULT_OK on to the host activity.
            105, 107, 108 -> requireActivity().setResult(Activity.RESULT_OK)
            113 -> fetchJobDetail()
            109 -> {
                binding.tvJoin.text = getString(R.string.interview_list_label_rejoin)
            }
        }
    }

    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>,
        selectedLocationIds: List<Int>
    ) {
        // The location lists are not used; this only sets the activity's result to OK.
        requireActivity().setResult(Activity.RESULT_OK)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun itemClickListener(exchangeRate: Double, currencySymbol: String) {

        // binding and getString need an attached fragment, so a currency pick that arrives after
        // detach is dropped.
        if (isAdded) {
            // A fixed en-US locale keeps comma grouping whatever the device locale is. "#,###"
            // shows whole numbers only.
            val numberFormat: DecimalFormat =
                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
            numberFormat.applyPattern("#,###")

            // The salary fields are shown as the base amount, so choosing USD hides the conversion
            // info and appends no converted figure. Any other salaryType leaves the text
            // unchanged.
            if (currencySymbol.equals("USD", true)) {
                binding.ivConvInfo.visibility = View.GONE
                if (salaryType == 1) // If value is salary
                {
                    binding.textView119.text = CurrencyFormatter.format(salary)
                } else if (salaryType == 2) // If value is salary range
                {
                    val min: String = CurrencyFormatter.format(minSalary)
                    val max: String = CurrencyFormatter.format(salary)
                    val sval = "$min- $max"
                    binding.textView119.text = sval
                }

            } else {
                binding.ivConvInfo.visibility = View.VISIBLE
                if (salaryType == 1) // If value is salary
                {
                    // For example, salary 50000.0 at rate 83.5 gives 4175000.0, shown as
                    // "4,175,000" followed by the symbol.
                    val convVal = salary * exchangeRate
                    val usVal = CurrencyFormatter.format(salary)

                    val finalStr = "$usVal (" + numberFormat.format(convVal) + " " + currencySymbol + ")"
                    binding.textView119.text = finalStr

                } else if (salaryType == 2) // If value is salary range
                {
                    // In a range, salary holds the maximum and minSalary the minimum. For example,
                    // 40000 to 60000 at rate 0.9 shows "36,000 - 54,000".
                    val convValMax = salary * exchangeRate
                    val convValMin = minSalary * exchangeRate
                    val cSalery = getString(
                        R.string.job_list_salary_format,
                        CurrencyFormatter.format(minSalary),
                        CurrencyFormatter.format(salary)
                    )
                    val finalStr =
                        "$cSalery (" + numberFormat.format(convValMin) + " - " + numberFormat.format(
                            convValMax
                        ) + " " + currencySymbol + ")"
                    binding.textView119.text = finalStr
                }
            }
        }
    }
}
