/*
 * Shows one editable work-experience form per WorkDetail and writes each edit straight back into
 * that WorkDetail, so the list passed in holds the forms' state. onBindViewHolder hands the entry
 * and the job, country and industry lists to DataViewHolder.bind, which takes off the previous
 * entry's text watchers, fills the views and only then attaches new listeners. Start and end
 * months come from a month-year picker and are stored as yyyy/M/01 strings; a pick that would put
 * the start after the end is rejected. Checkbox and remove taps change nothing here and go to
 * IAddWorkDetail with the row position and "check" or "cancel". addData swaps the list and the
 * flag that turns on required-field errors, then rebinds every row.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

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
import com.syvitra.callbacks.IAddWorkDetail
import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.country.Data
import com.syvitra.data.model.experience.DataX
import com.syvitra.utils.BetterSpinner
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.WordUtil
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * workList is edited in place by the rows; isFirstCal, read on every bind, turns on the
 * required-field errors; joblist, countrylist and industrylist give both the dropdown names and
 * the ids written back on a pick; listener gets the checkbox and remove taps. Labels are read
 * through a locale-adjusted context built from each row view.
 */
class AddWorkDetails(
    private var workList: ArrayList<WorkDetail>,
    private var isFirstCal: Boolean,
    private val joblist: ArrayList<DataX>,
    private val countrylist: ArrayList<Data>,
    private val industrylist: ArrayList<com.syvitra.data.model.industry.Data>,
    private val listener: IAddWorkDetail,
    private val context: Context
) :
    RecyclerView.Adapter<AddWorkDetails.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_experience_details, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return workList.size
    }


    /**
     * Each bind receives the adapter's whole current list, not just the entry, so the row can hide
     * its remove control when the list holds a single entry.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val data = workList[position]
        holder.bind(
            data,
            isFirstCal,
            listener,
            workList,
            joblist,
            countrylist,
            industrylist,
            context
        )
    }

    /**
     * The adapter keeps a reference to the given list, not a copy, so rows write their edits into
     * the caller's list. notifyDataSetChanged rebinds every visible row, which applies the new
     * isFirstCall to all of them at once.
     */
    fun addData(list: ArrayList<WorkDetail>, isFirstCall: Boolean) {
        isFirstCal = isFirstCall
        this.workList = list
        notifyDataSetChanged()
    }


    /**
     * One holder serves many entries over time as rows scroll. Click and item-click listeners need
     * no cleanup between entries because each bind sets new ones, which replace the old; only text
     * watchers accumulate and are tracked.
     */
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The text watchers of the entry last bound here. They are taken off before the next bind,
         * so a holder that is bound again writes only into its new entry.
         */
        private val watchers = ArrayList<Pair<TextView, TextWatcher>>()

        /**
         * Every text watcher in bind is attached through this and not through
         * addTextChangedListener directly, so the next bind can remove exactly these.
         */
        private fun TextView.watch(watcher: TextWatcher) {
            addTextChangedListener(watcher)
            watchers.add(this to watcher)
        }


        /**
         * Runs in three phases whose order matters: build the lookups and labels, put the entry's
         * values into the views, then attach item-click, picker and text listeners that write back
         * into data. The three name-to-object maps are rebuilt on every bind from the given lists
         * and keyed by display name, so if two items share a name the later one wins, and typed
         * text counts as listed only when it matches a key exactly, case included.
         */
        fun bind(
            data: WorkDetail,
            isFirstCal: Boolean,
            listener: IAddWorkDetail,
            workList: ArrayList<WorkDetail>,
            joblist: ArrayList<DataX>,
            countrylist: ArrayList<Data>,
            industrylist: ArrayList<com.syvitra.data.model.industry.Data>,
            context: Context
        ) {
            try {
                watchers.forEach { (view, watcher) -> view.removeTextChangedListener(watcher) }
                // Cleared right after removal, so the list only ever holds the watchers of the
                // current entry, at most eight.
                watchers.clear()
                // Labels, hints and toasts use the resources of the context LocaleHelper returns
                // for the stored language_name preference, so they follow the language saved in
                // Prefs.
                val baseContext =
                    LocaleHelper.setLocale(
                        itemView.context,
                        Prefs.getStringValues(itemView.context, "language_name")
                    )
                val context1 = baseContext.resources
                // Start and end of this entry as yyyy/MM/dd strings with the day fixed at 01; an
                // empty string means not set. They are filled from data below, then read and
                // updated by both picker callbacks and the order check, so each picker sees the
                // month chosen in the other while this bind is current.
                var dateFrom = ""
                var dateTo = ""

                val jobListString = java.util.ArrayList<String?>()
                val jobListCountry = java.util.ArrayList<String?>()
                val jobListIndustry = java.util.ArrayList<String?>()


                var hashMapJobList: HashMap<String?, DataX> = HashMap()
                var HashMapIndustry: HashMap<String?, com.syvitra.data.model.industry.Data> =
                    HashMap()
                var HashMapCountry: HashMap<String?, Data> = HashMap()

                for (i in joblist.indices) {
                    hashMapJobList[joblist[i].role_name] = joblist[i]
                }
                for (i in industrylist.indices) {
                    HashMapIndustry[industrylist[i].industry_name] = industrylist[i]
                }

                for (i in joblist.indices) {
                    jobListString.add(joblist[i]!!.role_name)
                }

                for (i in countrylist.indices) {
                    jobListCountry.add(countrylist[i]!!.name)
                }

                for (i in countrylist.indices) {
                    HashMapCountry[countrylist[i].name] = countrylist[i]
                }


                for (i in industrylist.indices) {
                    jobListIndustry.add(industrylist[i]!!.industry_name)
                }

                // Parses the strings held in dateFrom and dateTo for the order checks; when
                // parsing, MM also accepts a single digit, so 2021/3/01 and 2021/03/01 give the
                // same Date.
                val formatter = (SimpleDateFormat("yyyy/MM/dd"))


                val textInputLayout9 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout9)

                val clSpinner1 =
                    itemView.findViewById<ConstraintLayout>(R.id.cl_spinner1)

                val cl_spinner =
                    itemView.findViewById<ConstraintLayout>(R.id.cl_spinner)

                val date_to = itemView.findViewById<EditText>(R.id.date_to)

                val date_from = itemView.findViewById<EditText>(R.id.date_from)


                val present = itemView.findViewById<TextView>(R.id.present)

                val textView38 = itemView.findViewById<ConstraintLayout>(R.id.textView38)


                val company_name = itemView.findViewById<TextInputEditText>(R.id.company_name)

                val jobrole = itemView.findViewById<BetterSpinner>(R.id.jobrole)

                val nationality = itemView.findViewById<BetterSpinner>(R.id.nationality)

                val industry = itemView.findViewById<BetterSpinner>(R.id.industry)

                val textInputLayout14 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout14)


                val description = itemView.findViewById<TextInputEditText>(R.id.description)


                val city = itemView.findViewById<TextInputEditText>(R.id.city)

                val textInputLayout20 = itemView.findViewById<TextInputLayout>(R.id.textInputLayout20)

                val other = itemView.findViewById<TextInputLayout>(R.id.textInputLayout19)

                val others = itemView.findViewById<TextInputEditText>(R.id.others)


                val industry_other = itemView.findViewById<TextInputLayout>(R.id.textInputLayout25)

                val industry_others = itemView.findViewById<TextInputEditText>(R.id.industry_others)


                val textView36 = itemView.findViewById<TextView>(R.id.textView36)


                val checkBox2 = itemView.findViewById<CheckBox>(R.id.checkBox2)

                val txtRemove = itemView.findViewById<TextView>(R.id.textView39)

                val tvfrom = itemView.findViewById<TextView>(R.id.textView31)

                val tvTo = itemView.findViewById<TextView>(R.id.textView32)

                val tvCurrentJob = itemView.findViewById<TextView>(R.id.textView34)



                // Every visible label and hint is set again on each bind from the localized
                // resources, so a holder shows the current language even if it was created under
                // another.
                tvCurrentJob.text = context1.getString(R.string.current_company)

                company_name.hint = context1.getString(R.string.company_name)

                description.hint = context1.getString(R.string.work_description)

                jobrole.setHint(context1.getString(R.string.job_role))
                nationality.setHint(context1.getString(R.string.work_country))
                industry.setHint(context1.getString(R.string.industry))
                city.hint = context1.getString(R.string.work_city)

                others.hint = context1.getString(R.string.other)
                industry_others.hint = context1.getString(R.string.other)

                present.text = context1.getString(R.string.present)

                txtRemove.text = context1.getString(R.string.remove)

                tvfrom.text = context1.getString(R.string.from)

                tvTo.text = context1.getString(R.string.to)

                textView36.text = context1.getString(R.string.end_date_is_earlier_then_start_date)

                others.hint = context1.getString(R.string.other)
                industry_others.hint = context1.getString(R.string.other)

                // Values are put into the views after the previous entry's watchers are taken off
                // and before the watchers below are attached, so filling the fields does not write
                // back into data.
                if (!data.company_name.isNullOrEmpty()) {
                    // Null or empty values set "" explicitly, here and for description and city,
                    // so a recycled holder does not keep the previous entry's text.
                    company_name.setText(data.company_name)
                } else {
                    company_name.setText("")
                }
//description
                if (!data.description.isNullOrEmpty()) {
                    description.setText(data.description)
                } else {
                    description.setText("")
                }
//jobtitle
                jobrole.setText(data.job_title_name)

                if (!data.country_name.isNullOrEmpty()) {
                    nationality.setText(data.country_name)
                }
//city
                if (!data.city.isNullOrEmpty()) {
                    city.setText(data.city)
                } else city.setText("")
                
//industry
                industry_other.visibility = if (data.industry_name.equals("other", true)) View.VISIBLE else View.GONE
                // Cases by industry_id: null clears the spinner text; 0 with stored other text
                // shows "Other" and that text in the extra field; 0 without other text sets
                // neither; any other id, including the -1 the watcher writes for typed names,
                // shows industry_name.
                if (data.industry_id!=null) {
                    if (data.industry_id == 0) {
                        if (!data.industry_other_text.isNullOrEmpty()) {
                            industry.setText("Other")
                            industry_other.visibility = View.VISIBLE
                            industry_others.setText(data.industry_other_text)
                        }
                    } else {
                        industry.setText(data.industry_name)
                    }
                } else industry.setText("")
//datefrom
                if (data.year_from.isNullOrEmpty()) {
                    date_from.setText("")
                    checkBox2.isEnabled = false
                    checkBox2.isClickable = false
                } else {
                    var format = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.ENGLISH
                    )

                    var format1 = SimpleDateFormat(
                        "yyyy/MM",
                        Locale.ENGLISH
                    )
                    var format2 = SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.ENGLISH
                    )

                    var date: Date? = null

                    try {

                        // isValidDate from DateTimeUtils decides which pattern applies. The
                        // timestamp pattern matches 'Z' as a literal, so the time is read in the
                        // device time zone. Example: 2019-04-15T10:00:00.000Z shows 2019/04,
                        // rewrites year_from to 2019/04/15 and sets dateFrom to 2019/04/01.
                        if (DateTimeUtils.isValidDate(data.year_from)) {
                            date = format.parse(data.year_from)
                            val formatted: String = format1.format(date)
                            data.year_from = format2.format(date)
                            date_from.setText(formatted)
                            dateFrom = (formatted+"/"+("01"))
                        } else {

                            // Otherwise year_from is read as yyyy/MM/dd, the form the picker
                            // stores; 2021/3/01 shows as 2021/03 and gives dateFrom 2021/03/01.
                            date = format2.parse(data.year_from)

                            val formatted: String = format1.format(date)

                            date_from.setText(formatted)
                            dateFrom = (formatted+"/"+("01"))
                        }
                        checkBox2.isEnabled = true
                        checkBox2.isClickable = true

                    } catch (e: ParseException) {
                        // A value that fits neither pattern leaves dateFrom empty and the checkbox
                        // state as it was; the error is only printed.
                        e.printStackTrace()
                    }

                }
//dateto
                if (data.year_to.isNullOrEmpty()) {
                    date_to.setText("")
                } else {
                    var format = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.ENGLISH
                    )

                    var format1 = SimpleDateFormat(
                        "yyyy/MM",
                        Locale.ENGLISH
                    )
                    var format2 = SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.ENGLISH
                    )

                    var date: Date? = null

                    try {

                        if (DateTimeUtils.isValidDate(data.year_to)) {

                            date = format.parse(data.year_to)
                            val formatted: String = format1.format(date)
                            data.year_to = format2.format(date)

                            date_to.setText(formatted)
                            dateTo = (formatted+"/"+("01"))
                        } else {

                            date = format2.parse(data.year_to)
                            val formatted: String = format1.format(date)

                            date_to.setText(formatted)
                            dateTo = (formatted+"/"+("01"))
                        }

                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                if (data.is_current == 1) {
                    checkBox2.isChecked = true
                    checkBox2.isSelected = true
                }

                // The dropdown items are the name lists built above, in the order of the given
                // lists; the same names are the keys of the maps the item-click listeners use.
                jobrole.setAdapter(
                    ArrayAdapter(
                        itemView.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        jobListString
                    )
                )


                if (jobListCountry.size != 0) {
                    nationality.setAdapter(
                        ArrayAdapter(
                            itemView.context,
                            android.R.layout.simple_spinner_dropdown_item,
                            jobListCountry
                        )
                    )
                }

//country
                if (data.country_id == null || data.country_id != 0) {
                    nationality.setText(data.country_name)
                }

                industry.setAdapter(
                    ArrayAdapter(
                        itemView.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        jobListIndustry
                    )
                )


                // Opens a month-year picker limited to January 1970 through the current month.
                // Locale.setDefault changes the process-wide default locale to English, and it
                // stays so after the dialog closes.
                date_from.setOnClickListener {
                    Locale.setDefault(Locale.ENGLISH)
                    val fm: FragmentManager =
                        (itemView.context as FragmentActivity).supportFragmentManager

                    // The picker always opens on the current month, not on the stored start; month
                    // is 0-based as Calendar gives it.
                    val d = Calendar.getInstance()
                    var year = d[Calendar.YEAR]
                    val month = d[Calendar.MONTH]

                    val pm =
                        MonthYearPickerDialogFragment
                            .getInstance(
                                month,
                                year,
                                getMinDate(),
                                getMaxDate(),
                                context1.getString(R.string.start_date)
                            )

                    pm.dialog?.setTitle("")
                    pm.show(fm, null)

                    // Registered after show. The callback closes over data, dateFrom and dateTo of
                    // the bind that set this click listener, so it writes into that entry.
                    pm.setOnDateSetListener { year, monthOfYear ->
                        val month: Int = monthOfYear + 1

                        // monthOfYear is 0-based, hence the +1. The month is not zero-padded:
                        // March 2021 gives 2021/3/01, which is stored as year_from and read back
                        // on the next bind through the yyyy/MM/dd branch. A start after the end is
                        // not stored.
                        val pickedFrom = year.toString() + "" + "/" + month.toString() +"/"+"01"
                        // Example: with dateTo 2020/6/01, picking February 2021 gives 2021/2/01,
                        // which is after it, so nothing is stored and only the toast below
                        // appears; picking June 2020 is equal, not after, and is stored.
                        val startAfterEnd = !dateTo.isNullOrEmpty() && formatter.parse(pickedFrom).after(formatter.parse(dateTo))
                        if (!startAfterEnd) {
                            dateFrom = pickedFrom
                            data.year_from = dateFrom
                        }

                        // With no end month set, every pick is stored, shown as yyyy/M and enables
                        // the checkbox.
                        if (dateTo.isNullOrEmpty()) {
                            date_from.setText(year.toString() + "" + "/" + month.toString())
                            checkBox2.isEnabled = true
                            checkBox2.isClickable = true
                        } else {
                            // A start later than the end only shows a toast, and the field and the
                            // entry keep their previous start. Equal months are accepted.
                            if (startAfterEnd) {
                                Toast.makeText(
                                    baseContext,
                                    context1.getString(R.string.end_date_is_earlier_then_start_date),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (formatter.parse(
                                    dateFrom
                                ).equals(formatter.parse(dateTo))
                            ) {
                                textView36.visibility = View.GONE
                                date_from.setText(year.toString() + "" + "/" + month.toString())
                                checkBox2.isEnabled = true
                                checkBox2.isClickable = true
                            } else {
                                textView36.visibility = View.GONE
                                date_from.setText(year.toString() + "" + "/" + month.toString())
                                checkBox2.isEnabled = true
                                checkBox2.isClickable = true
                            }
                        }
                    }


                }

                // Same picker for the end month, with the same limits, the same starting month and
                // the same process-wide locale change.
                date_to.setOnClickListener {
                    Locale.setDefault(Locale.ENGLISH)
                    val fm: FragmentManager =
                        (itemView.context as FragmentActivity).supportFragmentManager

                    val d = Calendar.getInstance()
                    var year = d[Calendar.YEAR]
                    val month = d[Calendar.MONTH]

                    val pm =
                        MonthYearPickerDialogFragment
                            .getInstance(
                                month,
                                year,
                                getMinDate(),
                                getMaxDate(),
                                context1.getString(R.string.end_date)
                            )

                    pm.dialog?.setTitle("")
                    pm.show(fm, null)

                    pm.setOnDateSetListener { year, monthOfYear ->

                        val month: Int = monthOfYear + 1

                        // An end before the start is not stored.
                        val pickedTo = year.toString() + "" + "/" + month.toString()+"/"+"01"
                        // Example: with dateFrom 2019/04/01, picking March 2019 gives 2019/3/01;
                        // April 1st is after March 1st, so nothing is stored and the toast shows.
                        // Picking April 2019 is equal and is stored.
                        val endBeforeStart = !dateFrom.isNullOrEmpty() && formatter.parse(dateFrom).after(formatter.parse(pickedTo))
                        if (!endBeforeStart) {
                            dateTo = pickedTo
                            data.year_to = dateTo
                        }

                        Calendar.getInstance().get(Calendar.YEAR)
                        Calendar.getInstance().get(Calendar.MONTH)

                        // With no start set, every end pick is stored and shown; end picks never
                        // touch the checkbox.
                        if (dateFrom.isNullOrEmpty()) {
                            textView36.visibility = View.GONE
                            date_to.setText(year.toString() + "" + "/" + month.toString())
                        } else {
                            // An end before the start only shows a toast and leaves the field text
                            // and the entry's end as they were.
                            if (endBeforeStart) {
                                Toast.makeText(
                                    baseContext,
                                    context1.getString(R.string.end_date_is_earlier_then_start_date),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                textView36.visibility = View.GONE
                                date_to.setText(year.toString() + "" + "/" + month.toString())
                            }
                        }
                    }
                }



                // The remove control is shown only when the list holds more than one entry; with
                // exactly one it is hidden, so that entry cannot be removed from its row.
                if (workList.size == 1) {
                    textView38.visibility = View.GONE
                } else {
                    textView38.visibility = View.VISIBLE
                }

                // Years from 1901 up to and including the current year, so a current year Y gives
                // Y - 1900 strings.
                var start = 1901   // minYear
                val end = Calendar.getInstance()[Calendar.YEAR] // maxYear
                val yearList: MutableList<String> = ArrayList()
                while (start <= end) {
                    yearList.add(Integer.toString(start))
                    start++
                }

                val yearadapter = ArrayAdapter(itemView.context, R.layout.spinner_item, yearList)

                val endyearadapter = ArrayAdapter(itemView.context, R.layout.spinner_item, yearList)

                // The picked text is looked up in the role map; the !! needs it to be an exact
                // key, which holds for items from the adapter built from the same names. Typing
                // after the pick resets job_id to 0 through the watcher below.
                jobrole.setOnItemClickListener { p0, p1, p2, p3 ->
                    jobrole.error = null
                    val selectedItem: DataX = hashMapJobList[jobrole.text.toString()]!!
                    data.job_id = selectedItem.role_id
                    data.job_title = selectedItem.role_name
                }
                // Runs on every text change, including picks from the list. edit_job_title is set
                // only when job_title_name held text before this change, because job_title_name is
                // overwritten only at the end; the first change to an empty title therefore does
                // not set it.
                jobrole.watch(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                        if (!data.job_title_name.isNullOrEmpty()) {
                            data.edit_job_title = s.toString()
                        }
                        // job_title_from_list is 1 only for an exact match with a listed role
                        // name; the same name in other letter case gives 0.
                        if (!hashMapJobList.containsKey(s.toString()))
                            data.job_title_from_list = 0
                        else data.job_title_from_list = 1

                        data.job_id = 0
                        data.job_title_name = s.toString()


                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {


                    }
                })


                // Sets the picked industry's id and name, and shows the industry-other field only
                // when that name is "other" in any case; the !! needs the text to be an exact key
                // of the industry map.
                industry.setOnItemClickListener { p0, p1, p2, p3 ->
                    industry.error = null
                    val selectedItem: com.syvitra.data.model.industry.Data =
                        HashMapIndustry[industry.text.toString()]!!
                    data.industry_id = selectedItem.industry_id
                    data.industry_name = selectedItem.industry_name

                    if (selectedItem.industry_name.equals("other", ignoreCase = true)) {
                        industry_other.visibility = View.VISIBLE
                    } else {
                        industry_other.visibility = View.GONE
                    }

                }
                // Empty text resets the industry to unset: id null, name and other text empty, and
                // the extra field cleared and hidden. Clearing industry_others also runs that
                // field's own watcher, which writes the same empty other text.
                industry.watch(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            data.industry_id = null
                            data.industry_name = ""
                            data.industry_other_text = ""
                            industry_others.setText("")
                            industry_other.visibility = View.GONE
                        } else {
                            // Unlisted text marks the id -1; listed text leaves industry_id as it
                            // was, so a listed industry gets its id only from the item click
                            // above.
                            if (!HashMapIndustry.containsKey(s.toString()))
                                data.industry_id = -1
                            data.industry_name = s.toString()

                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })


                // Same lookup as the role and industry clicks: the picked name must be an exact
                // key of the country map, and country_id and country_name come from the mapped
                // item.
                nationality.setOnItemClickListener { p0, p1, p2, p3 ->
                    nationality.error = null
                    val selectedItem: Data = HashMapCountry[nationality.text.toString()]!!
                    data.country_id = selectedItem.country_id
                    data.country_name = selectedItem.name
                }

                nationality.watch(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                        // An emptied field resets the country to unset; with a null id the next
                        // bind shows country_name, now empty.
                        if (s.isNullOrEmpty()) {
                            data.country_id = null
                            data.country_name = ""
                        } else {
                            // -1 marks a country typed by hand, null an empty field, and a listed
                            // name sets that country's id, as the item click does.
                            if (!HashMapCountry.containsKey(s.toString()))
                                data.country_id = -1
                            else data.country_id = HashMapCountry[s.toString()]!!.country_id
                            data.country_name = s.toString()
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {


                    }


                })

                // Only when the adapter's flag is set, each required field that is still empty
                // gets the field_is_required error. Company, description and the dates are checked
                // in data, the three spinners and city in the view text set above; both hold this
                // entry's values at this point.
                if (isFirstCal) {
                    if (data.company_name!!.isEmpty()) {
                        textInputLayout9.error = context1.getString(R.string.field_is_required)
                    }

                    if (jobrole.text.toString().isEmpty()) {
                        jobrole.error = context1.getString(R.string.field_is_required)
                    }
                    if (nationality.text.toString().isEmpty()) {
                        nationality.error = context1.getString(R.string.field_is_required)
                    }
                    if (industry.text.toString().isEmpty()) {
                        industry.error = context1.getString(R.string.field_is_required)
                    }
                    if (city.text.toString().isEmpty()) {
                        textInputLayout20.error = context1.getString(R.string.field_is_required)
                    }

                    // These two errors apply only when the stored job title or industry name is
                    // "others", ignoring case.
                    if (data.job_title.equals("others", true)) {
                        other.error = context1.getString(R.string.field_is_required)
                    }
                    if (data.industry_name.equals("others", true)) {
                        industry_other.error = context1.getString(R.string.field_is_required)
                    }

                    // The date checks read data, so a start or end that failed to parse above
                    // still counts as set here.
                    if (data.year_from.isNullOrEmpty()) {
                        date_from.error   = context1.getString(R.string.field_is_required)
                    }
                    if (data.year_to.isNullOrEmpty()) {
                        date_to.error =context1.getString(R.string.field_is_required)
                    }
                    if (data.description!!.isEmpty()) {
                        textInputLayout14.error = context1.getString(R.string.field_is_required)
                    }
                    try {

                        // The order check runs only for a past job, is_current 0, with both months
                        // known; a start after the end shows the toast, while equal months pass.
                        // Parse errors from formatter are caught and printed by the catch below.
                        if (data.is_current == 0) {
                            if (!dateFrom.isNullOrEmpty() && !dateTo.isNullOrEmpty()) {
                                if (formatter.parse(dateFrom).before(formatter.parse(dateTo))
                                    || formatter.parse(dateFrom)
                                        .equals(formatter.parse(dateTo))
                                ) {
                                    // start date is not after end date
                                } else {
                                    Toast.makeText(
                                        baseContext,
                                        context1.getString(R.string.end_date_is_earlier_then_start_date),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                textView36.visibility = View.GONE
                            }
                        } else {
                            textView36.visibility = View.GONE
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // On each change the text is stored, the error cleared and the text capitalized
                // through WordUtil. When capitalizing changes it, setText runs this watcher again
                // with the new text and the cursor moves to the end; the repeat stops once
                // capitalize returns the text unchanged.
                company_name.watch(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                        data.company_name = s.toString()
                        textInputLayout9.error = null


                        try {
                            val word_capatilist: String =
                                WordUtil.capitalize("" + company_name.getText())
                            if (word_capatilist != "" + company_name.getText()) {
                                company_name.setText("" + word_capatilist)

                                company_name.getText()?.let { company_name.setSelection(it.length) }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {


                    }

                    override fun afterTextChanged(s: Editable?) {


                    }
                })
                // city is stored trimmed while the field keeps any spaces; an exception outside
                // the inner capitalize try leaves city empty and clears the error. Capitalizing
                // works as for the company name.
                city.watch(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                        try {
                            data.city = s.toString().trim()
                            textInputLayout20.error = null


                            try {
                                val word_capatilist: String =
                                    WordUtil.capitalize("" + city.getText())
                                if (word_capatilist != "" + city.getText()) {
                                    city.setText("" + word_capatilist)

                                    city.getText()?.let { city.setSelection(it.length) }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } catch (e: Exception) {
                            data.city = ""
                            textInputLayout20.error = null
                        }

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {


                    }

                    override fun afterTextChanged(s: Editable?) {


                    }
                })
                // Both description and edit_description get the same trimmed text on every change;
                // unlike company and city, the text is not capitalized.
                description.watch(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                        data.edit_description = s.toString().trim()
                        data.description = s.toString().trim()
                        textInputLayout14.error = null
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {


                    }

                    override fun afterTextChanged(s: Editable?) {


                    }
                })
                // Stores the untrimmed text as job_title_other_text and capitalizes the field the
                // same way as the company name.
                others.watch(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                        data.job_title_other_text = s.toString()
                        other.error = null
                        try {
                            val word_capatilist: String =
                                WordUtil.capitalize("" + others.getText())
                            if (word_capatilist != "" + others.getText()) {
                                others.setText("" + word_capatilist)

                                others.getText()?.let { others.setSelection(it.length) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {


                    }

                    override fun afterTextChanged(s: Editable?) {


                    }
                })
                // Same handling for the industry-other text, stored untrimmed in
                // industry_other_text.
                industry_others.watch(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                        data.industry_other_text = s.toString()
                        industry_other.error = null
                        try {
                            val word_capatilist: String =
                                WordUtil.capitalize("" + industry_others.getText())
                            if (word_capatilist != "" + industry_others.getText()) {
                                industry_others.setText("" + word_capatilist)

                                industry_others.getText()?.let { industry_others.setSelection(it.length) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {


                    }

                    override fun afterTextChanged(s: Editable?) {


                    }
                })


                // Runs after the watchers are attached but touches no text field. A current job
                // hides the end-month area and shows the present label; any other is_current value
                // shows the end-month area.
                if (data.is_current == 1) {
                    checkBox2.isChecked = true
                    checkBox2.isSelected = true
                    clSpinner1.visibility = View.GONE
                    present.visibility = View.VISIBLE
                } else {
                    checkBox2.isChecked = false
                    checkBox2.isSelected = false
                    clSpinner1.visibility = View.VISIBLE
                    present.visibility = View.GONE
                }

                // Taps only report "check" with the row position; data.is_current is not changed
                // here, and the end-month area and present label change only when bind runs again.
                // adapterPosition is RecyclerView.NO_POSITION, -1, when the holder has no current
                // position, and is passed on as is.
                checkBox2.setOnClickListener {
                    if (data.is_current == 0) {
                        listener.onExperience(adapterPosition, "check")
                    } else {
                        listener.onExperience(adapterPosition, "check")
                    }
                }

                // The remove control reports "cancel" with the row position; this holder does not
                // change the list itself.
                textView38.setOnClickListener {
                    listener.onExperience(adapterPosition, "cancel")
                }


            } catch (e: Exception) {
                // Any exception in bind is printed and ends it; steps after the failing one,
                // including listeners not yet set, are not run.
                e.printStackTrace()
            }
        }


        // Earliest selectable month: January 1970
        private fun getMinDate(): Long {
            // clear() zeroes every field first, so the result is midnight on the first of that
            // month in the default time zone, and the value is the same on every call.
            val minDate = Calendar.getInstance()
            minDate.clear()
            minDate.set(
                Calendar.YEAR,
                1970
            )
            minDate.set(Calendar.MONTH, Calendar.JANUARY)
            return minDate.timeInMillis
        }


        // Latest selectable month: the current month
        private fun getMaxDate(): Long {
            // Built the same way as getMinDate but from the current year and month, so the result
            // is the first instant of the current month; the picker then allows no later month.
            val d = Calendar.getInstance()
            val year = d[Calendar.YEAR]
            val month = d[Calendar.MONTH]
            val maxDate = Calendar.getInstance()
            maxDate.clear()
            maxDate.set(Calendar.YEAR, year)
            maxDate.set(Calendar.MONTH, month)
            return maxDate.timeInMillis
        }


    }


}
