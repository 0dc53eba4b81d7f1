/*
 * Shows education entries in a RecyclerView: each row is inflated from education_list_item and
 * filled by DataViewHolder.bind with the entry at its position. The list passed in is the one read
 * and appended to.
 */
package com.syvitra.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.myprofile.GetCollegeDetial
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs

class CollegeListAdapter(
    private val data: ArrayList<GetCollegeDetial>, val context: Context
) : RecyclerView.Adapter<CollegeListAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DataViewHolder {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView does
        // the attaching.
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.education_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Appends to the list the adapter reads, but sends no change notification, so the caller must
     * notify for new rows to show.
     */
    fun addData(list: List<GetCollegeDetial>) {
        data.addAll(list)
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            data: GetCollegeDetial
        ) {
            // Resources come from the context LocaleHelper.setLocale returns for the saved
            // language_name value; only the present label uses them.
            val resources =
                LocaleHelper.setLocale(
                    itemView.context, Prefs.getStringValues(itemView.context, "language_name")
                ).resources
            this@DataViewHolder.apply {
                this@DataViewHolder.itemView.apply {
                    val courseName: TextView = findViewById(R.id.textView58)
                    val instituteName: TextView = findViewById(R.id.textView59)
                    val description: TextView = findViewById(R.id.textView60)
                    val duration: TextView = findViewById(R.id.year)

                    // Visibility is set on both branches because recycled holders may still carry
                    // a previous row's state.
                    if (data.course_name.isNullOrEmpty()) {
                        courseName.visibility = View.GONE
                    } else {
                        courseName.visibility = View.VISIBLE
                        courseName.text = data.course_name
                    }

                    // Hidden when null, empty or only whitespace; a value like "  " passes the
                    // length check but fails after trim.
                    if (data.institute_name == null || data.institute_name!!.length == 0) {
                        instituteName.visibility = View.GONE
                    } else {
                        if (data.institute_name!!
                                .trim()
                                .toString().isNotEmpty()
                        ) {
                            instituteName.visibility = View.VISIBLE
                            instituteName.text = data.institute_name
                        } else {
                            instituteName.visibility = View.GONE
                        }

                    }
                    // Same rule as the institute name: null, empty or blank hides the description.
                    if (data.description == null || data.description!!.length == 0) {
                        description.visibility = View.GONE
                    } else {
                        if (data.description!!
                                .trim()
                                .toString().isNotEmpty()
                        ) {
                            description.visibility = View.VISIBLE
                            description.text = data.description
                        } else {
                            description.visibility = View.GONE
                        }

                    }
                    // Both years must be non-empty, even for a current entry; is_current 1 swaps
                    // in the present string, so 2018 and 2022 show "2018-" plus that string,
                    // otherwise "2018-2022".
                    if (!data.year_from.isNullOrEmpty() && !data.year_to.isNullOrEmpty()) {
                        if (data.is_current != null && data.is_current == 1) {
                            duration.text = data.year_from + "-" + resources.getString(R.string.present)
                        } else {
                            duration.text = data.year_from + "-" + data.year_to
                        }
                    } else {
                        // Clearing the text stops a recycled row from keeping another entry's
                        // years.
                        duration.text = ""
                    }
                }
            }
        }
    }
}
