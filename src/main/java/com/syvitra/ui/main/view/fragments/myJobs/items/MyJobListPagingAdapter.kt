/*
 * Renders paged job entries into list cards and sends taps back to the host through the Callback
 * interface. PagingDataAdapter passes each loaded MyJobDto to ProductViewHolder.bind. That method
 * resets and fills every view on the card: the status label and its colour, a salary line, the
 * re-invite label and the applied-time label. The salary line depends on AI rejection, applied
 * status, confidentiality, salary type and hired status. The currencySymbol and exchangeRate given
 * at construction apply to every row. Any symbol other than USD shows a conversion icon, and a
 * positive rate appends a converted amount. Later steps in bind overwrite earlier ones, so the
 * hired-status block must stay after the salary and colour logic.
 */
package com.syvitra.ui.main.view.fragments.myJobs.items

import android.content.Context
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.myJobs.MyJobDto
import com.syvitra.databinding.ItemMyJobsBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Utilities
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Every row reads currencySymbol and exchangeRate at bind time, and callback receives all
 * navigation and dialog requests. They are vals, so showing a different currency or rate needs a
 * new adapter.
 */
class MyJobListPagingAdapter(
    val callback: Callback, val currencySymbol: String,val exchangeRate: Double
) : PagingDataAdapter<MyJobDto, MyJobListPagingAdapter.ProductViewHolder>(ProductDiffCallback()) {

    /**
     * getItem returns null for a placeholder position while paging is still loading. The holder is
     * then left unbound and keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemMyJobsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * It is an inner class so bind can read the adapter's callback, currencySymbol and
     * exchangeRate directly.
     */
    inner class ProductViewHolder(private val binding: ItemMyJobsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each view touched here is assigned on every path. A skipped
         * assignment would carry the previous job's text, colour or visibility into this row.
         */
        fun bind(item: MyJobDto) {
            binding.tvJobTitle.text = item.jobTitleText
            binding.tvIndustryName.text = item.industryName
            binding.tvExperience.text = item.experience
            binding.tvJobLocation.text = item.countryName
            // The salary is cleared first because a salaryType other than 1 or 2 skips every inner
            // when below. That row then shows an empty salary rather than a stale one.
            binding.tvSalary.text = ""

            // The count picks the plural form and the formatted number fills its placeholder. A
            // null count is treated as 0 for both.
            binding.tvNumberOfPositions.text = itemView.context.resources.getQuantityString(
                R.plurals.available_positions_format,
                item.numberOfPositions.orZero(),
                Utilities.getFormattedNumber(item.numberOfPositions.orZero())
            )

            binding.tvJobPostedDate.text = DateTimeUtils.convertUTCDateToLocalInterviewDate(
                item.createdAt ?: ""
            )

            // When ai_rejected is zero the row shows the applied-status text. Any other value
            // shows the underlined AI-rejected label instead. Both paths pick a salary line by the
            // same confidentiality and salary-type rules.
            if (item.ai_rejected == 0)
            {
                binding.tvJobStatus.text =
                    Utilities.getJobStatusString(itemView.context, item.appliedStatus.orZero())

                // Branch order matters here. The offered-salary statuses are checked before
                // confidentiality, so salary_offered is shown even when is_confidential is
                // non-zero.
                when {
                    // These applied statuses show the offered salary
                    item.appliedStatus.orZero() == 6 ||
                            item.appliedStatus.orZero() == 7 ||
                            item.appliedStatus.orZero() == 8 ||
                            item.appliedStatus.orZero() == 16 -> {

                        // For USD the raw amount stands alone and the conversion icon is hidden.
                        // Any other symbol shows the icon, even when no usable rate exists.
                        if(currencySymbol.equals("USD", ignoreCase = true))
                        {
                            val formatter: DecimalFormat =
                                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                            // The pattern drops decimals and groups thousands, so 52500.6 is shown
                            // as "52,501".
                            formatter.applyPattern("#,###")

                            binding.ivConvInfo.visibility=View.GONE
                            binding.tvSalary.text = "" + formatter.format(item.salary_offered)
                        }
                        else{
                            val formatter: DecimalFormat =
                                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                            formatter.applyPattern("#,###")


                            binding.ivConvInfo.visibility=View.VISIBLE
                            if (exchangeRate > 0.0)
                            {
                                // For example, salary_offered 50000 with exchangeRate 0.9 and
                                // symbol EUR gives "50,000 (45,000 EUR)".
                                val convertedOfferValue = item.salary_offered * exchangeRate

                                binding.tvSalary.text = formatter.format(item.salary_offered)+" ("+formatter.format(convertedOfferValue)+" "+currencySymbol+")"
                            }
                            else
                            {
                                // A zero or negative rate skips conversion and shows only the
                                // unconverted amount.
                                binding.tvSalary.text = "" + formatter.format(item.salary_offered)
                            }
                        }

                    }

                    // This branch is reached only for statuses not listed above. Any non-zero
                    // is_confidential falls through to the else branch and shows the confidential
                    // text.
                    item.is_confidential == 0 -> {

                        if(currencySymbol.equals("USD", ignoreCase = true))
                        {
                            val formatter: DecimalFormat =
                                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                            formatter.applyPattern("#,###")

                            binding.ivConvInfo.visibility=View.GONE

                            when {
                                item.salaryType == 1 -> { // Fixed salary
                                    binding.tvSalary.text = formatter.format(item.fixedSalary)

                                }
                                item.salaryType == 2 -> { // Salary range
                                    val minPrice = formatter.format(item.minSalary)
                                    val maxPrice = formatter.format(item.maxSalary)
                                    // A range without conversion is joined as, for example,
                                    // "40,000- 60,000".
                                    binding.tvSalary.text = "$minPrice- $maxPrice"
                                }
                            }
                        }
                        else
                        {
                            val formatter: DecimalFormat =
                                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                            formatter.applyPattern("#,###")

                            binding.ivConvInfo.visibility=View.VISIBLE

                            when {
                                item.salaryType == 1 -> { // Fixed salary

                                    if (exchangeRate > 0.0)
                                    {
                                        // A fixed salary of 60000 at rate 0.9 with symbol EUR
                                        // reads "60,000 (54,000 EUR)".
                                        val convertedSeconds = item.fixedSalary * exchangeRate

                                        binding.tvSalary.text =  formatter.format(item.fixedSalary)+" ("+formatter.format(convertedSeconds)+" "+currencySymbol+")"
                                    }
                                    else
                                    {
                                        binding.tvSalary.text = formatter.format(item.fixedSalary)
                                    }



                                }
                                item.salaryType == 2 -> { // Salary range

                                    if (exchangeRate > 0.0)
                                    {
                                        val convertedMinSeconds = item.minSalary * exchangeRate
                                        val convertedMaxSeconds = item.maxSalary * exchangeRate

                                        // The unconverted range comes from the
                                        // job_list_salary_format resource, while the converted
                                        // range is joined by hand. For example, min 40000 and max
                                        // 60000 at rate 0.9 append "(36,000 - 54,000 EUR)".
                                        val minPrice = itemView.context.getString(R.string.job_list_salary_format, formatter.format(item.minSalary), formatter.format(item.maxSalary))

                                        val convertedFromSalary = formatter.format(convertedMinSeconds)
                                        val convertedToSalary = formatter.format(convertedMaxSeconds)

                                        val oriPrice = "$minPrice"+" ("+"$convertedFromSalary"+" - "+"$convertedToSalary"+" "+currencySymbol+")"
                                        binding.tvSalary.text = oriPrice
                                    }
                                    else
                                    {
                                        val minPrice = formatter.format(item.minSalary)
                                        val maxPrice = formatter.format(item.maxSalary)
                                        binding.tvSalary.text = "$minPrice- $maxPrice"
                                    }

                                }
                            }
                        }

                    }

                    else -> {
                        // The conversion icon is hidden because no amount is shown.
                        binding.tvSalary.text = itemView.context.getString(R.string.confidential)
                        binding.ivConvInfo.visibility=View.GONE
                    }
                }
            }
            else
            {
                // The whole string is underlined so the label reads as tappable. The tap opens the
                // reason dialog through the listener set below.
                val content = SpannableString(itemView.context.resources.getString(R.string.job_detail_label_ai_rejected))
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                binding.tvJobStatus.setText(content)

                // These are the same salary rules as the non-rejected path, but without the
                // offered-salary statuses. So salary_offered appears on an AI-rejected row only
                // when hiredStatus is 3 overrides it later.
                if (item.is_confidential == 0) {

                    if(currencySymbol.equals("USD", ignoreCase = true))
                    {
                        val formatter: DecimalFormat =
                            NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                        formatter.applyPattern("#,###")

                        binding.ivConvInfo.visibility=View.GONE

                        when {
                            item.salaryType == 1 -> { // Fixed salary

                                binding.tvSalary.text = formatter.format(item.fixedSalary)
                            }
                            item.salaryType == 2 -> { // Salary range
                                val minPrice = formatter.format(item.minSalary)
                                val maxPrice = formatter.format(item.maxSalary)
                                binding.tvSalary.text = "$minPrice- $maxPrice"
                            }
                        }
                    }
                    else
                    {
                        val formatter: DecimalFormat =
                            NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                        formatter.applyPattern("#,###")

                        binding.ivConvInfo.visibility=View.VISIBLE

                        when {
                            item.salaryType == 1 -> { // Fixed salary

                                if (exchangeRate > 0.0)
                                {
                                    val convertedSeconds = item.fixedSalary * exchangeRate

                                    binding.tvSalary.text =  formatter.format(item.fixedSalary)+" ("+formatter.format(convertedSeconds)+" "+currencySymbol+")"
                                }
                                else
                                {
                                    binding.tvSalary.text = formatter.format(item.fixedSalary)
                                }



                            }
                            item.salaryType == 2 -> { // Salary range

                                if (exchangeRate > 0.0)
                                {
                                    val convertedMinSeconds = item.minSalary * exchangeRate
                                    val convertedMaxSeconds = item.maxSalary * exchangeRate

                                    val minPrice = itemView.context.getString(R.string.job_list_salary_format, formatter.format(item.minSalary), formatter.format(item.maxSalary))

                                    val convertedFromSalary = formatter.format(convertedMinSeconds)
                                    val convertedToSalary = formatter.format(convertedMaxSeconds)

                                    val oriPrice = "$minPrice"+" ("+"$convertedFromSalary"+" - "+"$convertedToSalary"+" "+currencySymbol+")"
                                    binding.tvSalary.text = oriPrice
                                }
                                else
                                {
                                    val minPrice = formatter.format(item.minSalary)
                                    val maxPrice = formatter.format(item.maxSalary)
                                    binding.tvSalary.text = "$minPrice- $maxPrice"
                                }

                            }
                        }
                    }


                }
                else
                {
                    // Confidential jobs show the text label and no conversion icon, whatever the
                    // currency.
                    binding.tvSalary.text = itemView.context.getString(R.string.confidential)
                    binding.ivConvInfo.visibility=View.GONE
                }
            }

            // The listener is reassigned on every bind so it captures the current item. For a row
            // whose ai_rejected is zero, the tap does nothing.
            binding.tvJobStatus.setOnClickListener {
                if(item.ai_rejected != 0)
                {
                    callback.launchAIRejectedDialog(item.gemini_candidate_reason ?: "")
                }
            }

            binding.ivConvInfo.setOnClickListener {

                // A new popup is inflated on each tap. The true argument makes it focusable, and
                // showAsDropDown anchors it below the icon.
                val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View = inflater.inflate(R.layout.custom_conversion_dialog, null)
                val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                popupWindow.showAsDropDown(binding.ivConvInfo)
            }

            // Applied status 5 is shown in red
            if(!(item.appliedStatus == 5)) {
                // A null appliedStatus is not equal to 5, so it gets the primary colour. The
                // hiredStatus block below can still replace this colour.
                binding.tvJobStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    )
                )
            }
            else {
                binding.tvJobStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red
                    )
                )
            }

            // A non-null hiredStatus overrides the status text and colour set above. Values other
            // than 1, 2 and 3 leave them unchanged.
            if (item.hiredStatus != null){
                when (item.hiredStatus!!) {

                    1 -> { // Status Accepted

                        binding.tvJobStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorPrimary
                            )
                        )

                        binding.tvJobStatus.text=itemView.context.getString(R.string.job_detail_label_job_offer_accepted)
                    }

                    2 -> { // Status Rejected

                        binding.tvJobStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.red
                            )
                        )

                        binding.tvJobStatus.text=itemView.context.getString(R.string.job_detail_label_job_offer_rejected_by_you)
                    }

                    3 -> { // Status Expired

                        binding.tvJobStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.red
                            )
                        )

                        // Expired offers also replace the salary line with salary_offered, even
                        // for confidential or AI-rejected jobs.
                        binding.tvJobStatus.text=itemView.context.getString(R.string.job_offer_expired)

                        val format = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
                        format.applyPattern("#,###")

                        if(currencySymbol.equals("USD", ignoreCase = true))
                        {
                            binding.ivConvInfo.visibility=View.GONE
                            binding.tvSalary.text = "" + format.format(item.salary_offered)
                        }
                        else
                        {
                            binding.ivConvInfo.visibility=View.VISIBLE
                            // As in the offered-salary branch, the icon shows for any non-USD
                            // symbol, but conversion is appended only when the rate is positive.
                            if (exchangeRate > 0.0)
                            {
                                val convertedOfferValue = item.salary_offered * exchangeRate

                                binding.tvSalary.text = format.format(item.salary_offered)+" ("+format.format(convertedOfferValue)+" "+currencySymbol+")"
                            }
                            else
                            {
                                binding.tvSalary.text = "" + format.format(item.salary_offered)
                            }
                        }
                    }
                }
            }

            // Any non-zero isReInvite shows the label. Both branches are needed so a recycled row
            // does not keep the label from another job.
            if (item.isReInvite == 0) {
                binding.tvReInviteLabel.gone()
            } else {
                binding.tvReInviteLabel.visible()
            }

            // Job Applied duration
            if (!item.userAppliedAt.isNullOrEmpty()) {
                // A DateUtils relative span such as "3 days ago" is used only while the day
                // difference stays at 6 or below. Beyond that, a formatted date replaces it.
                val time: CharSequence = DateUtils.getRelativeTimeSpanString(
                    DateTimeUtils.convertUTCDateToMilliseconds(item.userAppliedAt)
                )
                val displayDate: CharSequence = if (DateTimeUtils.getDaysDifferenceFromCurrentDate(
                        item.userAppliedAt
                    ) > 6
                ) {
                    DateTimeUtils.formatUTCDateToDate(item.userAppliedAt)
                } else {
                    time
                }
                binding.tvJobAppliedDuration.text = displayDate
            } else {
                // The label is cleared for a null or empty userAppliedAt so a recycled row does
                // not show another job's time.
                binding.tvJobAppliedDuration.text = ""
            }

            // Only appliedStatus exactly 6 opens the offer screen. Statuses 7, 8 and 16 also show
            // salary_offered but open the detail screen. A null jobId is sent as 0.
            binding.root.setOnClickListener {

                // Applied status 6 opens the job offer screen
                if (item.appliedStatus == 6) {
                    callback.launchJobOfferScreen(item.jobId.orZero())
                } else {
                    callback.launchJobDetailScreen(item.jobId.orZero())
                }
            }
        }
    }

    /**
     * The host implements these methods. The adapter calls them only from the click listeners set
     * in bind.
     */
    interface Callback {
        fun launchJobDetailScreen(jobId: Int)
        fun launchJobOfferScreen(jobId: Int)
        fun launchAIRejectedDialog(reason: String)
    }

}
