/*
 * Shows one editable form row in a RecyclerView for each SchoolDetail entry of an education list,
 * and writes the user's edits straight back into those entries. The adapter gives each holder its
 * entry plus the shared lookup lists of courses, major courses and countries. bind turns those
 * lists into dropdown names and name-to-record maps, fills the views from the entry, and only then
 * attaches the text watchers and click listeners that change the entry. Actions that change the
 * list's shape, the current-school checkbox and the remove control, go to the IAddEducationDetail
 * listener as the row position plus "check" or "cancel". addData swaps the list, but rows redraw
 * only once the caller notifies the adapter.
 */
package com.syvitra.ui.main.view.activity.editprofile.education

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.syvitra.R
import com.syvitra.callbacks.IAddEducationDetail
import com.syvitra.data.model.education.Data
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.utils.BetterSpinner
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.WordUtil
import com.syvitra.utils.YearPickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The adapter keeps a reference to the caller's list and does not copy it, so edits made through
 * the watchers land in the same SchoolDetail objects the caller holds. The course, country and
 * major lists are read again on every bind, so changes to them show up on the next bind.
 */
class AddEducationDetails(
    private var data: ArrayList<SchoolDetail>,
    private var isErrorShown: Boolean,
    private var schoolCourse: ArrayList<Data>,
    private var countrylist: ArrayList<com.syvitra.data.model.country.Data>,
    private var majorCourse: ArrayList<com.syvitra.data.model.major_course.Data>,
    private var listener: IAddEducationDetail,
    private var context: Context
) : RecyclerView.Adapter<AddEducationDetails.DataViewHolder>() {

    /**
     * A nested class, not an inner one, so it holds no reference to the adapter. Everything it
     * needs comes in through bind.
     */
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The text watchers of the entry last bound here. They are taken off before the next bind,
         * so a holder that is bound again writes only into its new entry.
         */
        private val watchers = ArrayList<Pair<TextView, TextWatcher>>()

        /**
         * Use this instead of addTextChangedListener for any watcher that writes into an entry, so
         * the next bind can remove it. A watcher added directly would stay on the view and keep
         * writing into an entry that no longer belongs to this holder.
         */
        private fun TextView.watch(watcher: TextWatcher) {
            addTextChangedListener(watcher)
            watchers.add(this to watcher)
        }

        /**
         * Must run on every bind, because it is the step that clears the previous entry's
         * watchers. Any exception while binding is printed and the rest of the binding is skipped,
         * which can leave a row only partly filled.
         */
        fun bind(
            data: SchoolDetail, isErrorShown: Boolean, schoolCourse: ArrayList<Data>,
            countrylist: ArrayList<com.syvitra.data.model.country.Data>,
            majorCourse: ArrayList<com.syvitra.data.model.major_course.Data>,
            listener: IAddEducationDetail,
            schoolList: java.util.ArrayList<SchoolDetail>,
            context: Context) {
            try {
                watchers.forEach { (view, watcher) -> view.removeTextChangedListener(watcher) }
                watchers.clear()
                // Labels below are read from the resources of the context that
                // LocaleHelper.setLocale returns for the stored "language_name" value, not from
                // itemView.context directly.
                var con= LocaleHelper.setLocale(itemView.context,Prefs.getStringValues(itemView.context,"language_name"))
                var resources= con.resources

                var dateFromStr = "";

                var spinnerMajorCourse = ArrayList<String?>();
                var spinnerCountry = java.util.ArrayList<String?>();


                var spinnerhashMap = HashMap<String?, Data>();
                var spinnerhashMap1 = HashMap<String?, com.syvitra.data.model.major_course.Data>();
                var spineradapterWithId1 = ArrayList<String>();

                var spinnerCountryhashMap = HashMap<String?, com.syvitra.data.model.country.Data?>();

                // Only non-empty course names go into the dropdown list, but the map below takes
                // every course. If two courses share a name, for example "BSc" with ids 3 and 7,
                // the dropdown shows "BSc" twice and the map keeps only id 7, because the later
                // put replaces the earlier one.
                for (i in 0..schoolCourse.size - 1) {

                    if(schoolCourse.get(i).course_name!=null&&schoolCourse.get(i).course_name!!.length!=0){
                        spineradapterWithId1.add(schoolCourse.get(i).course_name!!);
                    }


                }
                for (i in 0..schoolCourse.size - 1) {
                    spinnerhashMap.put(schoolCourse.get(i).course_name, schoolCourse.get(i));
                }
                // Major names and country names go into their dropdowns as they are, nulls
                // included. Lookups by name in these maps match case and exact spelling only.
                for (i in 0..majorCourse.size - 1) {
                    spinnerMajorCourse.add(majorCourse.get(i).course_major_name);
                }
                for (i in 0..majorCourse.size - 1) {
                    spinnerhashMap1.put(majorCourse.get(i).course_major_name, majorCourse.get(i));
                }
                for (i in 0..countrylist.size - 1) {
                    spinnerCountry.add(countrylist.get(i).name);
                }
                for (i in 0..countrylist.size - 1) {
                    spinnerCountryhashMap.put(countrylist.get(i).name, countrylist.get(i));
                }

                var currentDate = SimpleDateFormat(
                    "yyyy",
                    Locale.getDefault()
                );

                val textInputLayout9 =
                    itemView.findViewById<TextInputLayout>(R.id.textInputLayout9);
                val school_nameEDT = itemView.findViewById<TextInputEditText>(R.id.school_name);
                val checkBox2 = itemView.findViewById<CheckBox>(R.id.checkBox2);

                val cl_spinner = itemView.findViewById<ConstraintLayout>(R.id.cl_spinner);
                val textView32 = itemView.findViewById<EditText>(R.id.date_to);
                val textView31 = itemView.findViewById<EditText>(R.id.date_from);
                val textView40 = itemView.findViewById<TextView>(R.id.present);
                val descriptionEDT = itemView.findViewById<BetterSpinner>(R.id.major_course);

                var course_name1 = itemView.findViewById<ConstraintLayout>(R.id.textView38);

                var textview3 = itemView.findViewById<TextView>(R.id.textView36);
                var remove = itemView.findViewById<TextView>(R.id.textView39);
                var textviewCompletion = itemView.findViewById<TextView>(R.id.textView31);
                var textView32_1 = itemView.findViewById<TextView>(R.id.textView32);
                var textView34 = itemView.findViewById<TextView>(R.id.textView34);

                var textInputLayout19 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout19);
                var others = itemView.findViewById<TextInputEditText>(R.id.others);
                var textInputLayout25 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout25);
                var major_others = itemView.findViewById<TextInputEditText>(R.id.major_others);


                var nationality = itemView.findViewById<BetterSpinner>(R.id.nationality);
                val city = itemView.findViewById<TextInputEditText>(R.id.city);
                var course_name = itemView.findViewById<BetterSpinner>(R.id.course)
                var textInputLayout20 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout20);

                school_nameEDT.hint=resources.getString(R.string.school_name)
                descriptionEDT.hint=resources.getString(R.string.description)
                course_name.hint=resources.getString(R.string.course_details)
                textView40.text=resources.getString(R.string.present)
                textView34.text=resources.getString(R.string.current_school)
                textview3.text=resources.getString(R.string.end_date_is_earlier_then_start_date)
                remove.text=resources.getString(R.string.remove)
                textviewCompletion.text=resources.getString(R.string.completion_date)
                textView32_1.text=resources.getString(R.string.to)
                nationality.hint=resources.getString(R.string.education_country)
                city.hint=resources.getString(R.string.education_city)
                others.hint=resources.getString(R.string.other)
                major_others.hint=resources.getString(R.string.other)


                // These setText calls come after the previous entry's watchers are taken off and
                // before this entry's are attached, so they do not write back into data.
                if (!data.institute_name.isNullOrEmpty()) school_nameEDT.setText(data.institute_name!!.trim()) else school_nameEDT.setText("")
                // The stored year_to is shown in the field found by R.id.date_from, and the year
                // picker on that same field writes back into year_to, so this field is the one
                // place where that value is read and written.
                if (!data.year_to.isNullOrEmpty()) {
                    dateFromStr = data.year_to.toString()
                    textView31.setText(data.year_to)
                } else textView31.setText("")


                if (!data.course_name.isNullOrEmpty()) course_name.setText(data.course_name) else course_name.setText("")

                // set Country
                if (!data.country_name.isNullOrEmpty()) {
                    nationality.setText(data.country_name)
                } else nationality.setText("")
                if (!data.city.isNullOrEmpty()) city.setText(data.city) else city.setText("")

                // When other text is stored, the course field shows "Other" and the extra text
                // field is shown. Without stored other text, the extra field is still shown when
                // course_name equals "other" in any letter case.
                if (!data.course_other_text.isNullOrEmpty()) {
                    textInputLayout19.visibility = View.VISIBLE
                    course_name.setText("Other", false)
                    others.setText(data.course_other_text);
                } else {
                    others.setText("")
                    textInputLayout19.visibility = if (data.course_name.equals("other", true)) View.VISIBLE else View.GONE
                }

                if (!data.major_course_name.isNullOrEmpty()) {
                    descriptionEDT.setText(data.major_course_name)
                } else descriptionEDT.setText("")


                // setOnClickListener replaces any earlier click listener, so unlike the text
                // watchers it needs no clearing between binds. The same holds for the item-click
                // listeners further down.
                textView31.setOnClickListener {
                    // Changes the process-wide default locale to English, not only the locale of
                    // this dialog. It stays in force after the dialog closes.
                    Locale.setDefault(Locale.ENGLISH);

                    // A picked year is written into data.year_to and into the field, and the
                    // field's error is cleared. The field is set while this entry's watchers are
                    // on, but none of them is attached to it.
                    val pd = YearPickerDialog()
                    pd.setListener { view, year, month, dayOfMonth ->
                        dateFromStr = year.toString()

                        Calendar.getInstance().get(Calendar.YEAR)

                        data.year_to = dateFromStr
                        var vall = year.toString();

                        textView31.setError(null)
                        textView31.setText(vall);
                    }
                    // itemView.context must be a FragmentActivity. The cast runs when the field is
                    // clicked, outside bind's try block, so a failure here would not be caught by
                    // it.
                    val fm: FragmentManager = (itemView.context as FragmentActivity).supportFragmentManager
                    pd.show(fm, "MonthYearPickerDialog")

                }

                if (data.is_current == 1) {
                    checkBox2.isChecked = true
                    checkBox2.isSelected = true
                }
                // The remove control is shown only when the whole list has more than one entry.
                // With one entry it is hidden; with two or more, every row shows it.
                if (schoolList.size == 1) {
                    course_name1.visibility = View.GONE;
                } else course_name1.visibility = View.VISIBLE;

                val years: MutableList<String?> = ArrayList()
                val thisYear = Calendar.getInstance()[Calendar.YEAR]
                for (i in 1901..thisYear) {
                    years.add(i.toString())
                }

                // The course dropdown gets an adapter only when at least one course has a name.
                // The major course dropdown below always gets one, even when it is empty.
                if (spineradapterWithId1.size != 0) {
                    val adapter = ArrayAdapter(
                        itemView.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        spineradapterWithId1
                    )
                    course_name.setAdapter(adapter)
                }


                // This runs after the "Other" text set above. For a null or non-zero course_id the
                // field ends up showing data.course_name. Only a course_id of exactly 0 leaves the
                // earlier text in place.
                if (data.course_id == null || data.course_id != 0) {
                    course_name.setText(data.course_name)
                } else {
                    if (spineradapterWithId1.size != 0) {
                        course_name.setSelection(0);
                    }
                }

                val adapter = ArrayAdapter(
                    itemView.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    spinnerMajorCourse
                )
                descriptionEDT.setAdapter(adapter)
                descriptionEDT.watch(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // major_cousre_name_from_list becomes 1 only when the text exactly matches
                        // a listed major name, so "Physics" matches but "physics" gives 0. The
                        // typed text is stored either way.
                        if (!spinnerhashMap1.containsKey(s.toString())) {
                            data.major_cousre_name_from_list = 0
                        } else {
                            data.major_cousre_name_from_list = 1
                        }
                        data.major_course_name = s.toString()
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })

                if (spinnerCountry.size != 0) {
                    val adapter2 = ArrayAdapter(
                        itemView.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        spinnerCountry
                    )
                    nationality.setAdapter(adapter2)
                }

                // A null country_id leaves the field as set above. A non-zero id shows the stored
                // name, and 0 calls setSelection(0) only when countries exist.
                if(data.country_id!=null) {
                    if (data.country_id != 0) {
                        nationality.setText(data.country_name)
                    } else {
                        if (countrylist.size != 0) {
                            nationality.setSelection(0)
                        }
                    }
                }

                course_name.setOnItemClickListener { parent, view, position, id ->
                    val courseInfo = spinnerhashMap.get(course_name.getText().toString())
                    data.course_id = courseInfo?.course_id;
                    data.course_name = courseInfo?.course_name ?: "";
                    if (data.course_name.equals("other",true)) {
                        textInputLayout19.visibility = View.VISIBLE
                    } else {
                        others.setText("")
                        textInputLayout19.visibility = View.GONE
                    }
                }

                course_name.watch(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    // Typed text takes the id of the course with that name, and null when no course
                    // has it. Clearing the field resets id, name and other text, and hides the
                    // other field.
                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrEmpty()) {
                            data.course_id = spinnerhashMap[s.toString()]?.course_id
                            data.course_name = s.toString()
                        } else {
                            data.course_id = null
                            data.course_name = ""
                            data.course_other_text=""
                            others.setText("")
                            textInputLayout19.visibility = View.GONE
                        }
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })

                nationality.setOnItemClickListener() { parent, view, position, id ->
                    nationality.setError(null)

                    // The country is found by the text now in the field. Its id and its own name
                    // are copied into the entry.
                    val countryInfo = spinnerCountryhashMap.get(nationality.getText().toString())
                    data.country_id = countryInfo!!.country_id
                    data.country_name = countryInfo.name
                }

                nationality.watch(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrEmpty()) {
                            // Typed text that matches no country name sets country_id to -1. A
                            // matching name sets that country's id, as a dropdown pick does.
                            if (!spinnerCountryhashMap.containsKey(s.toString())) {
                                data.country_id = -1
                            } else data.country_id = spinnerCountryhashMap[s.toString()]?.country_id
                            data.country_name = s.toString()
                        } else {
                            data.country_id = null
                            data.country_name = ""
                        }
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })

                // While errors are to be shown, every bind of a row whose course field is empty,
                // or reads exactly "Course Details", shows a toast. A list with several such rows
                // can therefore show several toasts.
                if (isErrorShown) {
                    if (course_name.text.toString().isNullOrEmpty() || course_name.text.toString() == "Course Details") {
                        Toast.makeText(
                            con,
                            con.getString(R.string.education_level_is_required),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                    if (!data.institute_name.isNullOrEmpty()) {
                    }


                    if (!data.city.isNullOrEmpty()) {
                    }


                }

                school_nameEDT.watch(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        try {
                            // The school name is stored trimmed and updated on every keystroke,
                            // and the field's error is cleared as soon as the user types.
                            data.institute_name = s.toString().trim();

                            textInputLayout9.setError(null);
                            try {

                                // Replacing the text from inside onTextChanged calls this watcher
                                // again. The second call stops once the capitalized text equals
                                // the field's text, which needs WordUtil.capitalize to give back
                                // the same string when it is fed its own output. The cursor is
                                // then put at the end of the new text.
                                var s =
                                    WordUtil.capitalize(school_nameEDT.text.toString())
                                if (s != school_nameEDT.text.toString()) {
                                    school_nameEDT.setText("" + s)
                                    if (`school_nameEDT`.text != null) school_nameEDT.setSelection(
                                        school_nameEDT.getText()!!.length
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            // If storing or capitalizing throws outside the inner try, the entry's
                            // school name is reset to empty, while the field keeps whatever was
                            // typed.
                            e.printStackTrace()
                            data.institute_name = "";
                            textInputLayout9.setError(null);

                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }


                })

                city.watch(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        try {

                            // The city follows the same pattern as the school name: stored trimmed
                            // on every change, error cleared, text capitalized in place with the
                            // cursor moved to the end.
                            data.city = s.toString().trim();

                            textInputLayout20.setError(null);
                            try {

                                var s =
                                    WordUtil.capitalize(city.text.toString())
                                if (s != city.text.toString()) {
                                    city.setText("" + s)
                                    if (city.text != null) city.setSelection(
                                        city.getText()!!.length
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } catch (e: Exception) {
                            // On failure the stored city becomes empty while the field keeps its
                            // text. Unlike the school-name watcher, nothing is printed here.
                            data.city = "";
                            textInputLayout20.setError(null);
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })

                others.watch(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                        // The other course text is stored untrimmed, unlike the school name and
                        // city. Clearing the course field sets this field to empty, which runs
                        // this watcher and stores "".
                        data.course_other_text = s.toString();
                        textInputLayout19.setError(null);
                        try {

                            var s =
                                WordUtil.capitalize(others.text.toString())
                            if (s != others.text.toString()) {
                                others.setText("" + s)
                                if (others.text != null) others.setSelection(
                                    others.getText()!!.length
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })


                // The checkbox and the switch between the date row and the "present" label follow
                // only data.is_current, and only when the row is bound.
                if (data.is_current == 1) {
                    checkBox2.isChecked = true
                    checkBox2.isSelected = true
                    cl_spinner.visibility = View.GONE;
                    textView40.visibility = View.VISIBLE;
                } else {
                    checkBox2.isChecked = false
                    checkBox2.isSelected = false
                    cl_spinner.visibility = View.VISIBLE;
                    textView40.visibility = View.GONE;
                }
                // The click does not change data.is_current. It reports the position with "check",
                // so the date row and label change only if the listener updates the entry and the
                // row is bound again.
                checkBox2.setOnClickListener(View.OnClickListener {
                    if (data.is_current == 0) {
                        listener.onEducation(adapterPosition, "check")
                    } else {
                        listener.onEducation(adapterPosition, "check")
                    }
                })

                // Clears the entry's name, description and course before reporting "cancel".
                // adapterPosition is read when the click happens, so it reflects moves since
                // binding, and it is RecyclerView.NO_POSITION once the holder no longer maps to an
                // item.
                course_name1.setOnClickListener(View.OnClickListener {

                    data.institute_name = ""
                    data.description = ""
                    data.course_id = null
                    data.course_name = ""

                    listener.onEducation(adapterPosition, "cancel")


                })

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The layout is inflated with parent only for layout parameters and is not attached, as
     * RecyclerView expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.add_school_details, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size;
    }

    /**
     * The entry and the whole list are both passed, and bind uses the list only for its size, to
     * decide whether the remove control is shown. The local name hides the adapter's list field
     * inside this method.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        var data = data.get(position)
        holder.bind(
            data,
            isErrorShown,
            schoolCourse,
            countrylist,
            majorCourse,
            listener,
            this.data, context
        )
    }

    /**
     * Replaces the list reference and the error flag but calls no notify method. Rows already on
     * screen keep their old entries until the caller notifies the adapter.
     */
    fun addData(list: ArrayList<SchoolDetail>, isErrorShown1: Boolean) {
        isErrorShown = isErrorShown1
        this.data = list
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position. A holder can still be bound again to a different entry at that position after the
     * list changes.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
