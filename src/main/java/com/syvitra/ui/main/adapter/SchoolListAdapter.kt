/*
 * Shows a profile's education entries, one per row, from a list the adapter holds by reference.
 * onBindViewHolder hands each GetSchoolDetial to DataViewHolder.bind. That method picks text for
 * course, institute, major course and year, and hides any field with nothing to show.
 */
package com.syvitra.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.myprofile.GetSchoolDetial
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import java.text.ParseException

class SchoolListAdapter(
    private val data: ArrayList<GetSchoolDetial>,
    val context: Context
) :
    RecyclerView.Adapter<SchoolListAdapter.DataViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.education_list_item, parent, false)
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
     * Appends without notifying; the caller must signal the inserted range to the RecyclerView.
     */
    fun addData(list: List<GetSchoolDetial>) {
        data.addAll(list)
    }

    /**
     * viewHolder to bind data on views
     * */
    class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each field sets visibility both ways, because recycled holders keep the previous row's
         * state.
         */
        fun bind(
            data: GetSchoolDetial
        ) {

            // The language stored under the language_name preference is applied through
            // LocaleHelper, and the returned context's resources supply the present label.
            val resources = LocaleHelper.setLocale(itemView.context,Prefs.getStringValues(itemView.context,"language_name")).resources
            val course =itemView. findViewById<TextView>(R.id.textView58)
            val university = itemView.findViewById<TextView>(R.id.textView59)
            val majorCourse = itemView.findViewById<TextView>(R.id.textView60)
            val year = itemView.findViewById<TextView>(R.id.year)


            // course_name wins over course_other_text. Only null or empty hides the row, so a
            // whitespace-only name is still shown, unlike the institute and major checks below,
            // which trim.
            if (!data.course_name.isNullOrEmpty()) {
                course.visibility=View.VISIBLE
                course.text = data.course_name
            }
            else{
                if (!data.course_other_text.isNullOrEmpty()) {
                    course.visibility=View.VISIBLE
                    course.text = data.course_other_text
                }else{
                    course.visibility=View.GONE
                }
            }

            // A name that is blank after trimming counts as missing.
            if (!data.institute_name.isNullOrEmpty() && data.institute_name!!.trim().isNotEmpty()) {
                university.visibility=View.VISIBLE
                university.text = data.institute_name
            }
            else{
                university.visibility=View.GONE
            }

            if (!data.major_course_name.isNullOrEmpty()&& data.major_course_name!!.trim().isNotEmpty() ) {
                majorCourse.text = data.major_course_name
                majorCourse.visibility=View.VISIBLE
            }
            else{
                majorCourse.visibility=View.GONE
            }

            try {
                // An is_current value of 1 shows the present label instead of year_to, even when
                // year_to is set.
                if(data.is_current==1){
                    year.text=resources.getString(R.string.present)
                    year.visibility=View.VISIBLE
                }else{
                        if (!data.year_to.isNullOrEmpty()){
                            year.text = data.year_to
                            year.visibility=View.VISIBLE
                        }
                        else{
                            year.visibility=View.GONE
                        }
                    }
            } catch (e: ParseException) {
                e.printStackTrace()
            }


        }

    }

}
