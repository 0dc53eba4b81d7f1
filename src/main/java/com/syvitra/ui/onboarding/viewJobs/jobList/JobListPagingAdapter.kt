/*
 * Binds paged job listings into list rows and passes row taps to a host through Callback.
 * PagingDataAdapter supplies DataX items, diffed by ProductDiffCallback, and onCreateViewHolder
 * inflates one JobListItemBinding per row. ProductViewHolder.bind fills in the title, industry,
 * country, experience, position count, posted time and salary, then sets the closed state and the
 * click listeners. The currencySymbol and exchangeRate given to the constructor decide, for every
 * row, whether the USD salary is shown alone or with a converted amount. Both are vals, so a
 * different rate needs a new adapter.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.jobs.DataX
import com.syvitra.databinding.JobListItemBinding
import com.syvitra.extensions.orZero
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Utilities
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * callback receives taps on the row and on the share icon. currencySymbol is compared with "USD"
 * and is appended after converted amounts. exchangeRate multiplies the USD figures and is used
 * only when it is above zero.
 */
class JobListPagingAdapter(
    val callback: Callback,
    val currencySymbol: String,
    val exchangeRate: Double
) : PagingDataAdapter<DataX, JobListPagingAdapter.ProductViewHolder>(ProductDiffCallback()) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. Such a holder is not
        // bound, so it keeps whatever it showed before.
        getItem(position)?.let { product ->
            holder.bind(product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so that the root's layout params are resolved against it.
        val binding = JobListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * Declared inner so that bind can read the adapter's callback, currencySymbol and
     * exchangeRate.
     */
    inner class ProductViewHolder(private val binding: JobListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so each branch below sets both the text and the visibility of
         * every view it touches. Leaving one out would show a previous job's state.
         */
        fun bind(item: DataX) {
            binding.apply {
                textView106.text = item.job_title_text
                textView107.text = item.industry_name
                textView109.text = item.country_name
                textView110.text = item.experience
                // The count chooses the plural form, so 1 selects the singular string. Its
                // formatted value then fills the placeholder.
                tvNumberOfPositions.text = itemView.context.resources.getQuantityString(
                    R.plurals.available_positions_format,
                    item.no_of_positions.orZero(),
                    Utilities.getFormattedNumber(item.no_of_positions.orZero())
                )
                // Runs only when created_at is present. Otherwise the posted time is cleared.
                if (item.created_at.isNullOrEmpty().not()) {
                    val time = DateTimeUtils.convertUTCDateToMilliseconds(item.created_at.orEmpty())
                    val daysDifference = DateTimeUtils.getDaysDifferenceFromCurrentDate(item.created_at.orEmpty())
                    // Posts more than six days old show a date from formatUTCDateToDate. Newer
                    // posts show a span relative to now from DateUtils, such as "3 days ago". A
                    // post exactly 6 days old still gets the relative form.
                    val dateToShow = if (daysDifference > 6L) DateTimeUtils.formatUTCDateToDate(item.created_at.orEmpty()) else DateUtils.getRelativeTimeSpanString(time)
                    tvJobPostedDuration.text = dateToShow
                } else {
                    tvJobPostedDuration.text = ""
                }

                // Any non-zero is_confidential replaces the salary with the confidential label and
                // hides the conversion info icon.
                if (item.is_confidential != 0) {
                    textView111.text = itemView.context.getString(R.string.confidential)
                    ivConvInfo.visibility = View.GONE
                } else {
                    ivConvInfo.visibility = View.VISIBLE
                    // The fixed US locale with pattern "#,###" groups thousands with commas and
                    // drops decimals. For example, 1234567.8 becomes "1,234,568".
                    val decimalFormat = (NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat).apply {
                        applyPattern("#,###")
                    }
                    // Display salary based on the selected currency
                    if (currencySymbol.equals("USD", ignoreCase = true)) {
                        // With USD selected no conversion is done, so the info icon shown just
                        // above is hidden again.
                        ivConvInfo.visibility = View.GONE
                        // Display salary in USD
                        if (item.salary_type == 1) {
                            // Display fixed salary in USD
                            textView111.text = CurrencyFormatter.format(item.fixed_salary)
                        } else {
                            // Display salary range in USD
                            textView111.text = itemView.context.getString(
                                R.string.job_list_salary_format,
                                CurrencyFormatter.format(item.min_salary),
                                CurrencyFormatter.format(item.max_salary))
                        }
                    } else {
                        // Other currencies keep the info icon, even when the rate is not positive
                        // and only USD amounts are shown.
                        ivConvInfo.visibility = View.VISIBLE
                        // Display salary converted from USD using the exchange rate
                        if (item.salary_type == 1) {
                            // Display fixed salary converted from USD to respective country currency
                            if (exchangeRate > 0) {
                                val convertedMinSalary = item.fixed_salary * exchangeRate
                                val baseText = decimalFormat.format(item.fixed_salary).toString()
                                // For example, fixed_salary 1500, rate 3.5 and symbol "EUR" give
                                // "1,500 (5,250 EUR)".
                                textView111.text = "$baseText (${decimalFormat.format(convertedMinSalary)} $currencySymbol)"
                            } else {
                                // A rate of zero or below falls back to the plain USD format with
                                // no converted part.
                                textView111.text = CurrencyFormatter.format(item.fixed_salary)
                            }
                        } else {
                            // Display salary range converted from USD to respective country currency
                            if (exchangeRate > 0) {
                                val convertedMinSalary = item.min_salary * exchangeRate
                                val convertedMaxSalary = item.max_salary * exchangeRate
                                val baseText = itemView.context.getString(
                                    R.string.job_list_salary_format,
                                    decimalFormat.format(item.min_salary),
                                    decimalFormat.format(item.max_salary))
                                // Both ends of the range are converted with the same rate. For
                                // example, 1000 to 2000 at rate 2 appends "(2,000 - 4,000 EUR)" to
                                // the range text built from job_list_salary_format.
                                textView111.text = "$baseText (${decimalFormat.format(convertedMinSalary)} - ${decimalFormat.format(convertedMaxSalary)} $currencySymbol)"
                            } else {
                                textView111.text = itemView.context.getString(
                                    R.string.job_list_salary_format,
                                    CurrencyFormatter.format(item.min_salary),
                                    CurrencyFormatter.format(item.max_salary))
                            }
                        }
                    }
                }

                // Statuses 1 and 2 show the job as closed
                when (item.jobStatus) {
                    // Closed jobs lose the share icon and both the posted time and its label.
                    1, 2 -> {
                        ivShare.visibility = View.GONE
                        tvClosed.visibility = View.VISIBLE
                        tvJobPostedDuration.visibility = View.GONE
                        tvJobPostedLabel.visibility = View.GONE
                    }

                    else -> {
                        ivShare.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the closed label's space in the row
                        // layout.
                        tvClosed.visibility = View.INVISIBLE
                        tvJobPostedDuration.visibility = View.VISIBLE
                        tvJobPostedLabel.visibility = View.VISIBLE
                    }
                }

                // Set on every bind whatever the status, since visibility alone decides whether it
                // shows.
                tvClosed.text = itemView.context.getString(R.string.closed)

                // Listeners are replaced on each bind so that they capture the current item, not
                // one from an earlier use of this recycled row.
                parentLayout.setOnClickListener {
                    callback.launchJobDetailActivity(item.job_id.orZero(), item.job_title_text)
                }

                ivShare.setOnClickListener {
                    callback.launchShareIntent(
                        item.job_id.orZero(),
                        item.job_title_text, item.country_name
                    )
                }

                tvClosed.setOnClickListener {
                    val inflater =
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The view is inflated with no parent, so its root's own layout params are
                    // dropped and the WRAP_CONTENT values below size the popup.
                    val popupView: View =
                        inflater.inflate(R.layout.custom_number_picker_dialog, null)

                    // Each tap builds and shows a new popup below tvClosed. The last argument,
                    // true, makes the popup focusable.
                    val popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )

                    // Show anchored to the clicked view
                    popupWindow.showAsDropDown(tvClosed)
                }

                // Uses the same popup pattern with the conversion dialog layout, anchored below
                // the info icon.
                ivConvInfo.setOnClickListener {
                    val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView: View = inflater.inflate(R.layout.custom_conversion_dialog, null)

                    val popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )

                    // Show anchored to the clicked view
                    popupWindow.showAsDropDown(ivConvInfo)
                }
            }
        }
    }

    /**
     * Implemented by the host screen. jobId comes from job_id.orZero(), and launchShareIntent also
     * receives the country name.
     */
    interface Callback {
        fun launchJobDetailActivity(jobId: Int, jobTitle: String)
        fun launchShareIntent(jobId: Int, jobTitle: String, jobCountry: String)
    }
}
