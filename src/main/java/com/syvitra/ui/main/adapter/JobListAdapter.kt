/*
 * Feeds a RecyclerView of job postings from a list in which null entries stand for a loading row.
 * getItemViewType picks the row kind from nullness, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder back by the same test. A slot must therefore not
 * switch between null and non-null without the adapter being told. DataViewHolder formats each
 * posting, optionally converting salaries with the adapter-wide currency code and exchange rate,
 * and routes taps to the host through Callback.
 */
package com.syvitra.ui.main.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.jobs.DataX
import com.syvitra.extensions.orZero
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Utilities
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * The list is held by reference, so items the owner adds or changes, directly or through addData,
 * are what the RecyclerView reads. currencySymbol is compared against "USD", and exchangeRate
 * multiplies salaries; zero or negative means no conversion.
 */
class JobListAdapter(
    private val data: ArrayList<DataX?>,
    val context: Context,
    val callback: Callback,
    val currencySymbol: String,
    val exchangeRate: Double
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 1 marks a posting row and type 2 the progress row; the two values only need to differ.
     */
    private val VIEW_TYPE_ONE = 1
    private val VIEW_TYPE_TWO = 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Posting rows inflate with the parent's context, while the progress row uses the
        // adapter's context.
        return if (viewType == VIEW_TYPE_ONE) {
            DataViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.job_list_item, parent, false)
            )
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_progress, parent, false)
            ProgressViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This null test must match getItemViewType, otherwise the cast to DataViewHolder or
        // ProgressViewHolder fails at runtime.
        if (data[position] != null) {
            data[position]?.let {
                (holder as DataViewHolder).bind(
                    it,
                    callback, currencySymbol, exchangeRate
                )
            }
        } else {
            (holder as ProgressViewHolder).bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] != null) {
            VIEW_TYPE_ONE
        } else {
            VIEW_TYPE_TWO
        }
    }


    /**
     * Only appends to the backing list; the caller must notify the RecyclerView of the inserted
     * range before the new rows appear.
     */
    fun addData(list: List<DataX>) {
        data.addAll(list)
    }

    /**
     * viewHolder to bind data on views
     * */
    class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Every branch below sets text and visibility both ways, because recycled holders would
         * otherwise keep values from an earlier posting.
         */
        fun bind(
            data: DataX,
            callback: Callback,
            currencySymbol: String,
            exchangeRate: Double
        ) {

             Utilities.setLocale(itemView.context)
             val jobTitle : TextView = itemView.findViewById(R.id.textView106)
             val industry : TextView = itemView.findViewById(R.id.textView107)
             val country : TextView = itemView.findViewById(R.id.textView109)
             val experience : TextView = itemView.findViewById(R.id.textView110)
             val salary : TextView = itemView.findViewById(R.id.textView111)
             val numOfPositions : TextView = itemView.findViewById(R.id.tvNumberOfPositions)
             val updateAt : TextView = itemView.findViewById(R.id.tvJobPostedDuration)
             val tvPostedAgo: TextView = itemView.findViewById(R.id.tvJobPostedLabel)
             val parentLayout : CardView = itemView.findViewById(R.id.parentLayout)
             val share : ImageView = itemView.findViewById(R.id.iv_share)
             val applied : TextView = itemView.findViewById(R.id.tv_closed)
             val conversionInfo : ImageView = itemView.findViewById(R.id.iv_conv_info)

            jobTitle.text = data.job_title_text
            industry.text = data.industry_name
            country.text = data.country_name
            experience.text = data.experience

            // The count both selects the plural form and is shown formatted; in English, 1 selects
            // the singular quantity string and 3 the plural one.
            numOfPositions.text = itemView.context.resources.getQuantityString(
                R.plurals.available_positions_format,
                data.no_of_positions.orZero(),
                Utilities.getFormattedNumber(data.no_of_positions.orZero())
            )

            // When created_at is null or empty, this row's posted-time text is cleared.
            if (!data.created_at.isNullOrEmpty()) {
                val dateString =
                    DateUtils.getRelativeTimeSpanString(DateTimeUtils.convertUTCDateToMilliseconds(data.created_at.orEmpty()))
                // Postings more than 6 days old, by DateTimeUtils' day count, show a formatted
                // date; newer ones show the relative span, such as "3 days ago".
                updateAt.text =
                    if (DateTimeUtils.getDaysDifferenceFromCurrentDate(data.created_at) > 6) {
                        DateTimeUtils.formatUTCDateToDate(data.created_at)
                    } else {
                        dateString
                    }
            } else {
                updateAt.text = ""
            }

            // An is_confidential value of 0 shows figures; any other value shows the confidential
            // label and hides the info icon.
            if (data.is_confidential == 0) {

                conversionInfo.visibility = View.VISIBLE

                // A fixed en-US format with pattern #,### groups thousands with commas and drops
                // fractions whatever the device locale, e.g. 1234567.8 becomes 1,234,568.
                val nf = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat

                nf.applyPattern("#,###");


                // For USD no conversion is shown; for other codes the USD figure comes first and
                // the converted one follows in brackets.
                if (currencySymbol.equals("USD", ignoreCase = true)) {

                    conversionInfo.visibility = View.GONE

                    if (data.salary_type == 1) {
                        salary.text = nf.format(data.fixed_salary)
                    } else {
                        salary.text =
                            itemView.context.getString(
                                R.string.job_list_salary_format,
                                nf.format(data.min_salary),
                                nf.format(data.max_salary)
                            )
                    }
                }
                else {

                    conversionInfo.visibility = View.VISIBLE

                    // A salary_type of 1 is a single fixed amount; any other value is a min–max
                    // range.
                    if (data.salary_type == 1) {

                        if(exchangeRate > 0){
                            // For example, a fixed 50000 at rate 0.9 with code EUR gives "50,000
                            // (45,000 EUR)".
                            val convertedSalary = data.fixed_salary * exchangeRate
                            salary.text =
                                nf.format(data.fixed_salary) + " (" + nf.format(convertedSalary) + " " + currencySymbol + ")"
                        }
                        else{
                            salary.text = nf.format(data.fixed_salary)
                        }
                    }
                    else{

                        // Range example: 40000–60000 at rate 0.9 with EUR shows the range string
                        // followed by " (36,000 - 54,000 EUR)".
                        if(exchangeRate > 0){
                            val convertedMinSalary = data.min_salary * exchangeRate
                            val convertedMaxSalary = data.max_salary * exchangeRate

                            val salaryBeforeConversion =  itemView.context.getString(
                                R.string.job_list_salary_format,
                                nf.format(data.min_salary),
                                nf.format(data.max_salary)
                            )
                            salary.text =
                                salaryBeforeConversion+ " (" + nf.format(convertedMinSalary) + " - " + nf.format(convertedMaxSalary) + " " + currencySymbol + ")"
                        }
                        else{
                            salary.text =
                                itemView.context.getString(
                                    R.string.job_list_salary_format,
                                    nf.format(data.min_salary),
                                    nf.format(data.max_salary)
                                )
                        }
                    }

                }

            } else {
                salary.text = itemView.context.getString(R.string.confidential)
                conversionInfo.visibility = View.GONE
            }

            // Statuses 1 and 2 are treated as closed: the share icon and posted time are hidden
            // and the closed label is shown. For open postings the label is INVISIBLE rather than
            // GONE, so it keeps its space.
            if (data.jobStatus != 1 && data.jobStatus != 2) {
                share.visibility = View.VISIBLE
                applied.visibility = View.INVISIBLE

                updateAt.visibility = View.VISIBLE
                tvPostedAgo.visibility = View.VISIBLE
            } else {
                share.visibility = View.GONE
                applied.visibility = View.VISIBLE

                updateAt.visibility = View.GONE
                tvPostedAgo.visibility = View.GONE
            }

            applied.text = itemView.context.getString(R.string.closed)

            // Listeners are reassigned on each bind so they capture the current posting rather
            // than one from a recycled row.
            parentLayout.setOnClickListener {
                callback.launchJobDetailActivity(
                    data.job_id.orZero(), data.job_title_text
                )
            }
            share.setOnClickListener {
               callback.launchShareIntent(data.job_id.orZero(), data.job_title_text, data.country_name)
            }

            // A new focusable PopupWindow is inflated and anchored below the icon on every tap.
            conversionInfo.setOnClickListener{
                itemView.context.run {
                    val inflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupWindow = PopupWindow(
                        inflater.inflate(
                            R.layout.custom_conversion_dialog,
                            null
                        ),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    popupWindow.showAsDropDown(conversionInfo)
                }
            }
            applied.setOnClickListener {
                itemView.context.run {
                    val inflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupWindow = PopupWindow(
                        inflater.inflate(
                            R.layout.custom_number_picker_dialog,
                            null
                        ),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    popupWindow.showAsDropDown(applied)
                }
            }


        }

    }

    /**
     * placeholder row shown while more items are loading
     * */
    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nothing to bind; the progress layout is static.
         */
        fun bind(position: Int) {
        }
    }

    /**
     * interface to implement callbacks
     * */
    interface Callback {
        /**
         * Implemented by the host to open the detail screen and to share a posting; job_id goes
         * through orZero before it is passed.
         */
        fun launchJobDetailActivity(jobId: Int, jobTitle: String)
        fun launchShareIntent(jobId: Int, jobTitle : String, jobCountry : String)
    }

}
