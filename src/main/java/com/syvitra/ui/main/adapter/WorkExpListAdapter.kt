/*
 * Shows a profile's work experience entries, one per row, from a list held by reference.
 * DataViewHolder.bind fills title, company, description, industry, a city-and-country line and a
 * month-and-year duration, hiding each view that has nothing to show. The duration comes from
 * parsing ISO-style timestamps and reformatting them with localized strings for the stored
 * language preference.
 */
package com.syvitra.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.custom.ShowMoreTextView
import com.syvitra.data.model.myprofile.WorkExperience
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorkExpListAdapter(
    private val data: ArrayList<WorkExperience>,
    val context: Context
) :
    RecyclerView.Adapter<WorkExpListAdapter.DataViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.work_exp_item_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: DataViewHolder,
        position: Int
    ) {
        val item = data[position]
        holder.bind(item)
    }


    /**
     * Appends only; the caller must notify the RecyclerView of the inserted range.
     */
    fun addData(list: List<WorkExperience>) {
        data.addAll(list)
    }

    /**
     * viewHolder to bind data on views
     * */
    class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            data: WorkExperience
        ) {

            // Localized strings for the duration and present labels come from the resources of the
            // context returned for the stored language_name preference.
            val resources = LocaleHelper.setLocale(itemView.context,Prefs.getStringValues(itemView.context,"language_name")).resources
            val role =itemView. findViewById<ShowMoreTextView>(R.id.textView58)
            val designation = itemView.findViewById<TextView>(R.id.textView59)
            val companyName = itemView.findViewById<TextView>(R.id.textView60)
            val duration = itemView.findViewById<TextView>(R.id.textView61)
            val city = itemView.findViewById<TextView>(R.id.country_city)
            val industry = itemView.findViewById<TextView>(R.id.industry)

            if (!data.job_title_name.isNullOrEmpty() && data.job_title_name!!.trim().isNotEmpty()) {
                designation.text = data.job_title_name
                designation.visibility=View.VISIBLE
            }
            else{
                designation.visibility=View.GONE
            }

            if (!data.company_name.isNullOrEmpty() && data.company_name!!.trim().isNotEmpty()) {
                companyName.text = data.company_name
                companyName.visibility=View.VISIBLE
            }
            else{
                companyName.visibility=View.GONE
            }

            // The description is not trimmed, so whitespace-only text still shows.
            if (!data.description.isNullOrEmpty()) {
                role.text = data.description
                role.visibility=View.VISIBLE
            }
            else{
                role.visibility=View.GONE
            }

            /*Industry*/
            industry.visibility=View.VISIBLE
            // industry_other_text takes precedence over industry_name, the reverse of the course
            // fallback order in the education list.
            if(!data.industry_other_text.isNullOrEmpty())
            {
                industry.text = data.industry_other_text
            }
            else if(!data.industry_name.isNullOrEmpty()){
                industry.text = data.industry_name
            }
            else {
                industry.visibility=View.GONE
            }

            /*COUNTRY*/
            var country = ""

            // Builds the location line from city and country joined by a comma with no space, e.g.
            // Pune and India give "Pune,India". Either part alone is shown as is, and an empty
            // result hides the view.
            if(!data.country_name.isNullOrEmpty())
            {
                country = data.country_name!!
            }

            if(!data.city.isNullOrEmpty())
            {
                if(country.isNotEmpty())
                    city.text = data.city+","+country
                else
                    city.text = data.city
            }
            else {
                city.text = country
            }

            if(city.text.isEmpty())
                city.visibility=View.GONE
            else
                city.visibility=View.VISIBLE

            // The Z in the input pattern is a quoted literal, so timestamps are read in the
            // device's default time zone and formatted in that same zone, e.g.
            // 2021-03-15T00:00:00.000Z becomes Mar,2021.
            val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val outputPattern = "MMM,yyyy"
            val inputFormat =
                SimpleDateFormat(inputPattern, Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)

            // The text is cleared first because it is set only after every needed parse succeeds.
            // A ParseException on either date, such as a timestamp without milliseconds, leaves it
            // empty.
            duration.text = ""
            try {
                // Without year_from the duration text is left empty.
                if(!data.year_from.isNullOrEmpty()){
                    val fromDate: Date = inputFormat.parse(data.year_from)
                    val fromDateFormat =
                        outputFormat.format(fromDate)
                    // An is_current value of 1 shows from–present and ignores year_to; a missing
                    // year_to passes an empty string as the end.
                    if(data.is_current==1){
                        duration.text=resources.getString(R.string.work_experience_from_to_present_format,fromDateFormat,resources.getString(R.string.present))
                    }else{
                        if(!data.year_to.isNullOrEmpty()){
                            val toDate: Date = inputFormat.parse(data.year_to)
                            val toDateFormat =
                                outputFormat.format(toDate)
                            duration.text=resources.getString(R.string.work_experience_from_to_format,fromDateFormat,toDateFormat)
                        }
                        else{
                            duration.text=resources.getString(R.string.work_experience_from_to_format,fromDateFormat,"")
                        }
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }


        }

    }

}
