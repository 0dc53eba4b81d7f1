/*
 * Runs one onboarding step in which the user reviews and edits a list of work-history entries,
 * picks a total-experience option, and submits the list. onViewCreated wires listeners and
 * LiveData observers, then requests experience options, saved work details, industries, job roles
 * and countries from WorkDetailsViewModel. The form shows workList[currentSelectedItem].
 * updateWorkDetails copies that entry into the views, while text watchers and the date picker
 * write edits back into it, and observeFields recounts the missing fields to gate btnNext.
 * validateWorkData moves between entries, appends new ones, or submits. A successful save starts
 * confirmCV, and its success picks the next screen.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.syvitra.R
import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.experience.DataX
import com.syvitra.data.model.industry.Data
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentWorkDetailsBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment holds one editable list of entries and one shared cursor into it. The listeners
 * read or write through currentSelectedItem, so code that changes workList must also keep that
 * index pointing at an existing entry before the views fire text events.
 */
@AndroidEntryPoint(Fragment::class)
class WorkDetailsFragment : Hilt_WorkDetailsFragment() {

    /**
     * Kept across view recreations: onCreateView inflates it only on the first call, so the same
     * views, with the text they hold, come back when the fragment returns from the back stack.
     */
    private lateinit var workDetailsBinding: FragmentWorkDetailsBinding
    /**
     * Scoped to this fragment. Its LiveData fields (_fetchWorkDetails, _addWorkDetails, _confirmCV
     * and the lookup lists) are where request results arrive for the observers registered in
     * observers().
     */
    val viewModel: WorkDetailsViewModel by viewModels()

    /**
     * Index of the entry shown in the form. Watchers, the date picker and validation all index
     * workList with it, so it must stay between 0 and workList.size - 1 whenever the views fire
     * events. Several handlers wrap that indexing in try/catch for the empty-list case.
     */
    private var currentSelectedItem = 0
    /**
     * Entries sent as work_details on submit. The list is filled from the fetched details or with
     * blank entries from initialiseEduDetailList, and the form listeners edit it in place.
     */
    private var workList: MutableList<WorkDetail> = mutableListOf()
    /**
     * Copied from is_pt_completed in the save response (0 when absent) and read once confirmCV
     * succeeds, to choose the next destination.
     */
    private var isPTComplete: Int = 0

    /**
     * Dropdown labels and label-to-item maps for job roles, countries and industries. Each list
     * feeds an ArrayAdapter, and each map turns a chosen or typed label back into its item and id.
     * If two items share a name, both appear in the list but the map keeps the later one.
     */
    private val jobRoles = ArrayList<String>()
    private val countryStr = ArrayList<String>()
    private val industryStr = ArrayList<String>()
    private val jobListHash = HashMap<String, DataX>()
    private val industryListHash = HashMap<String, Data>()
    private val countryListHash = HashMap<String, com.syvitra.data.model.country.Data>()
    /**
     * Number of failed checks from the last observeFields or validateWorkData run. Each run resets
     * it to 0 before counting, and the count feeds the plural missing-fields text.
     */
    var fieldsEmpty = 0
    /**
     * Start and end of the shown entry, kept as yyyy/M/dd strings for the start-before-end check
     * in the date picker. An empty string means no date, and updateWorkDetails refreshes both
     * whenever another entry is shown.
     */
    private var dateFromStr = ""
    private var dateToStr = ""
    /**
     * Label of the chosen total-experience option. validateWorkData pulls its digits out as the
     * number of years the entries' durations are compared against.
     */
    private var totalExp: String? = null
    /**
     * Tells validateWorkData which button ran it. True appends a new blank entry once the checks
     * pass; false advances to the next entry or submits.
     */
    private var isAddMoreCLicked = false
    /**
     * Id of the chosen total-experience option. A value of 0 hides the form and makes
     * observeFields skip its checks, and any value of 0 or below makes Next submit an empty work
     * list.
     */
    private var totalExpId: Int = 0

    /**
     * Supplied by Hilt. Each request helper and confirmCV check isNetworkAvailable first and send
     * nothing when it reports no network, without showing a message.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Parses the picker's date strings for the start-after-end comparison. SimpleDateFormat
     * accepts a one-digit month here, so "2021/3/01" and "2021/03/01" parse to the same date.
     */
    val dfDate = SimpleDateFormat("yyyy/MM/dd")

    /**
     * Labels and map for the total-experience dropdown, keyed by the experience text so the click
     * listener can recover user_experience_id.
     */
    private val totalExpStr = ArrayList<String>()
    private val totalExpListHash = HashMap<String, com.syvitra.data.model.experience.Data>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created once per fragment instance; a repeated onCreateView returns the
        // existing root with the values its fields already hold.
        if (!::workDetailsBinding.isInitialized) {
            workDetailsBinding = FragmentWorkDetailsBinding.inflate(inflater)
        }
        return workDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the visibility changes made during this setup, such as hiding tvAddMore and the
        // later loader and form toggles in the same frame.
        TransitionManager.beginDelayedTransition(workDetailsBinding.root)
        workDetailsBinding.tvAddMore.visibility = View.GONE
        // Seeds the experience choice from CVParsingNewActivity so the checks have a value before
        // any response arrives. The fetch-success handler reads the same two values again.
        totalExpId = CVParsingNewActivity.experienceId
        totalExp = CVParsingNewActivity.experience
        // Listeners and observers are attached before the five requests start, so each response is
        // handled as soon as its LiveData updates.
        listeners()
        observers()
        getExperience()
        getWorkDetails()
        getIndustries()
        getJobRoles()
        getCountryListing()
    }

    private fun listeners() {
        // Leaves the screen directly, whatever entry is shown. btnBack instead steps back through
        // the entries first.
        workDetailsBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Field code 0 selects the start date and 1 the end date inside openDateSelector.
        workDetailsBinding.startYear.setOnClickListener {
            openDateSelector(0)
        }

        // afterTextChanged also fires when the picker or updateWorkDetails sets the text, so a
        // stored error on the start field is cleared in those cases too.
        workDetailsBinding.startYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                workDetailsBinding.tilStartYear.error = null
            }

        })

        workDetailsBinding.endYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                workDetailsBinding.tilEndYear.error = null
            }

        })

        workDetailsBinding.endYear.setOnClickListener {
            openDateSelector(1)
        }

        // Override the back button behavior
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // System back leaves the screen the same way ivBack does. The callback is registered
            // with viewLifecycleOwner, so it is removed when this view is destroyed.
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }

        // Add the callback to the activity's OnBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Steps back one entry without validating the current one; on the first entry it leaves
        // the screen. Edits already live in workList, so stepping back keeps them.
        workDetailsBinding.btnBack.setOnClickListener {
            if (currentSelectedItem > 0) {
                currentSelectedItem--
                updateWorkDetails()
            } else {
                findNavController().navigateUp()
            }
        }

        // Both buttons run the same validation. The flag set just before decides what happens when
        // the checks pass.
        workDetailsBinding.tvAddMore.setOnClickListener {
            isAddMoreCLicked = true
            validateWorkData()
        }

        workDetailsBinding.btnNext.setOnClickListener {
            isAddMoreCLicked = false
            validateWorkData()
        }

        // AutoCompleteTextView replaces the text before calling this listener, so the watcher
        // below has just reset job_id to 0. This listener then stores the real role id and name.
        // The chosen text is used as the map key because position counts rows in the filtered
        // dropdown.
        workDetailsBinding.actJobTitle.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                workDetailsBinding.tilJobTitle.error = null
                val data = jobListHash[workDetailsBinding.actJobTitle.text.toString()]
                workList[currentSelectedItem].apply {
                    job_id = data!!.role_id
                    job_title = data.role_name
                }
                observeFields()
            }

        // Any edit, typed or chosen, records the text in job_title_name. job_title_from_list is
        // set to 1 only when the text exactly matches a role name, and job_id is cleared, so only
        // a following dropdown click sets it again.
        workDetailsBinding.actJobTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                workDetailsBinding.tilJobTitle.error = null
                if (workList.isNotEmpty()) {
                    if (!jobListHash.containsKey(s.toString())) {
                        workList[currentSelectedItem].job_title_from_list = 0
                    } else {
                        workList[currentSelectedItem].job_title_from_list = 1
                    }
                    workList[currentSelectedItem].job_id = 0
                    workList[currentSelectedItem].job_title_name = s.toString()

                }
                observeFields()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Acts only when an entry exists. Choosing an item named "other", in any letter case,
        // shows the extra free-text field, whose content observeFields checks when industry_id is
        // 0.
        workDetailsBinding.actIndustry.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                workDetailsBinding.tilIndustry.error = null
                if (workList.isNotEmpty()) {
                    val data = industryListHash[workDetailsBinding.actIndustry.text.toString()]
                    workList[currentSelectedItem].run {
                        industry_id = data!!.industry_id
                        industry_name = data.industry_name
                    }
                    if (data!!.industry_name.equals("other", true)) {
                        workDetailsBinding.tilIndustryOther.visibility = View.VISIBLE
                    } else {
                        workDetailsBinding.tilIndustryOther.visibility = View.GONE
                    }
                }
                observeFields()
            }

        workDetailsBinding.actIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the field sets industry_id to null, which the checks accept as no industry
            // given, and also wipes the other-industry text. Text that is not a key sets
            // industry_id to -1, which observeFields reports as invalid; for example, typing "Fin"
            // gives -1. Text equal to a key leaves industry_id as it was, so a real id comes from
            // a dropdown click.
            override fun afterTextChanged(s: Editable?) {
                workDetailsBinding.tilIndustry.error = null
                if (workList.isNotEmpty()) {
                    if (s.isNullOrEmpty()) {
                        workList[currentSelectedItem].run {
                            industry_id = null
                            industry_name = ""
                            industry_other_text = ""
                        }
                        workDetailsBinding.industryOther.setText("")
                        workDetailsBinding.tilIndustryOther.visibility = View.GONE
                    } else {
                        if (!industryListHash.contains(s.toString())) {
                            workList[currentSelectedItem].industry_id = -1
                        }
                        workList[currentSelectedItem].industry_name = s.toString()
                    }
                }
                observeFields()
            }

        })

        // Same lookup as industry: the displayed text is the key into countryListHash, and the
        // found country's id and name go into the entry.
        workDetailsBinding.actNationality.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                workDetailsBinding.tilNationality.error = null
                if (workList.isNotEmpty()) {
                    val data = countryListHash[workDetailsBinding.actNationality.text.toString()]
                    workList[currentSelectedItem].run {
                        country_id = data!!.country_id
                        country_name = data.name
                    }
                }
                observeFields()
            }

        workDetailsBinding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text means no country, and a null country_id passes validation. Text that is
            // not a country name sets country_id to -1, which observeFields counts as an error
            // because it rejects ids of 0 or below.
            override fun afterTextChanged(s: Editable?) {
                workDetailsBinding.tilNationality.error = null
                if (workList.isNotEmpty()) {
                    if (s.isNullOrEmpty()) {
                        workList[currentSelectedItem].run {
                            country_id = null
                            country_name = ""
                        }
                    } else {
                        if (!countryListHash.contains(s.toString())) {
                            workList[currentSelectedItem].country_id = -1
                        }
                        workList[currentSelectedItem].country_name = s.toString()
                    }
                }
                observeFields()
            }

        })

        workDetailsBinding.companyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Stores the raw text first, then capitalizes it. setText re-enters this watcher,
            // which stores the capitalized text and stops once WordUtil.capitalize returns the
            // text unchanged. The cursor is then placed at the end so typing continues after the
            // text. When workList is empty, the indexing throws and the catch skips the rest of
            // the block, but observeFields still runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    workList[currentSelectedItem].company_name = s.toString()
                    workDetailsBinding.tilCompanyName.error = null
                    val text = WordUtil.capitalize("${workDetailsBinding.companyName.text}")
                    if (text != "${workDetailsBinding.companyName.text}") {
                        workDetailsBinding.companyName.setText("$text")
                        workDetailsBinding.companyName.text?.apply {
                            workDetailsBinding.companyName.setSelection(length)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        workDetailsBinding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // City is stored trimmed, so trailing spaces never reach the length check in
                    // observeFields. An indexing failure here is caught by the outer block, which
                    // blanks city only when the list has entries.
                    workList[currentSelectedItem].city = s.toString().trim()
                    workDetailsBinding.tilCity.error = null

                    try {
                        val text = WordUtil.capitalize("${workDetailsBinding.city.text}")
                        if (text != "${workDetailsBinding.city.text}") {
                            workDetailsBinding.city.setText("$text")
                            workDetailsBinding.city.text?.apply {
                                workDetailsBinding.city.setSelection(length)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    observeFields()
                } catch (e: Exception) {
                    if (workList.isNotEmpty())
                        workList[currentSelectedItem].city = ""
                    workDetailsBinding.tilCity.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        workDetailsBinding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Stored trimmed; observeFields applies no rule to the description.
                    workList[currentSelectedItem].description = s.toString().trim()
                    workDetailsBinding.tilDescription.error = null

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })

        workDetailsBinding.industryOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Same capitalize-and-re-enter pattern as the company name. observeFields
                    // requires at least 2 characters here whenever industry_id is 0.
                    workList[currentSelectedItem].industry_other_text = s.toString()
                    workDetailsBinding.tilIndustryOther.error = null
                    val text =
                        WordUtil.capitalize("${workDetailsBinding.industryOther.text}")
                    if (text != "${workDetailsBinding.industryOther.text}") {
                        workDetailsBinding.industryOther.setText("$text")
                        workDetailsBinding.industryOther.text?.apply {
                            workDetailsBinding.industryOther.setSelection(length)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })

        // A user_experience_id of 0 switches the screen to a no-experience state: form hidden,
        // message shown, Next enabled and labelled submit. observeFields returns early for that id
        // without touching btnNext, so the button stays enabled. Any other id shows the form again
        // and re-runs the checks.
        workDetailsBinding.actTotalExperience.setOnItemClickListener { parent, view, position, id ->
            val data = totalExpListHash[workDetailsBinding.actTotalExperience.text.toString()]
            totalExpId = data!!.user_experience_id
            totalExp = data.experience

            if (totalExpId == 0) {
                workDetailsBinding.clForms.visibility = View.GONE
                workDetailsBinding.tvNoWorkExperience.visibility = View.VISIBLE
                workDetailsBinding.tvItemMissing.visibility = View.GONE
                workDetailsBinding.btnNext.isEnabled = true
                workDetailsBinding.btnNext.text = resources.getString(R.string.submit)
            } else {
                workDetailsBinding.clForms.visibility = View.VISIBLE
                workDetailsBinding.tvNoWorkExperience.visibility = View.GONE
            }
            observeFields()
        }

        // Checking the box marks the entry current and writes the "present" string into the end
        // field for display; year_to is not changed there. Unchecking clears both year_to and the
        // end field, so a new end date is needed. updateWorkDetails relies on this listener firing
        // when it sets isChecked.
        workDetailsBinding.checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (isChecked) {
                    workList[currentSelectedItem].is_current = 1
                    workDetailsBinding.endYear.setText(resources.getString(R.string.present))
                    workDetailsBinding.tilEndYear.error = null

                } else {
                    workList[currentSelectedItem].year_to = ""
                    workList[currentSelectedItem].is_current = 0
                    workDetailsBinding.endYear.setText("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            observeFields()
        }

        // With one entry, removal empties the list, so a blank entry is appended at index 0 to
        // keep the form usable. With more entries, the index moves back one unless it is 0.
        // Example: removing index 2 of 3 shows index 1, and removing index 0 shows the entry that
        // was at index 1.
        workDetailsBinding.tvRemove.setOnClickListener {
            try {
                if (workList.size > 0) {
                    if (workList.size == 1) {
                        workList.removeAt(currentSelectedItem)
                        currentSelectedItem = 0
                        initialiseEduDetailList()
                    } else {
                        workList.removeAt(currentSelectedItem)
                        if (currentSelectedItem != 0) {
                            currentSelectedItem--
                        }
                        updateWorkDetails()
                        observeFields()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun observers() {
        // Result of the saved-details fetch. LOADING shows the overlay, and ERROR hides it and
        // hands the message to ApiUtil.manageApiErrorR.
        viewModel._fetchWorkDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    val response = it.data
                    // The experience choice is read again from CVParsingNewActivity on each
                    // success, replacing any choice made in the dropdown before the response
                    // arrived.
                    totalExpId = CVParsingNewActivity.experienceId
                    totalExp = CVParsingNewActivity.experience
                    response?.let { obj ->
                        if (!obj.work_details.isNullOrEmpty()) {
                            // A non-empty server list replaces the local one, and the entry at
                            // currentSelectedItem is shown. An empty or missing list appends a
                            // blank entry instead, without clearing what workList already holds.
                            workList.clear()
                            workList.addAll(obj.work_details)
                            if (workList.isNotEmpty()) {
                                updateWorkDetails()
                            } else {
                                workDetailsBinding.tvAddMore.visibility = View.VISIBLE
                                workDetailsBinding.tvRemove.visibility = View.GONE
                                workDetailsBinding.btnNext.text =
                                    resources.getString(R.string.submit)
                            }
                            observeFields()
                        } else {
                            initialiseEduDetailList()
                        }
                    } ?: run {
                        initialiseEduDetailList()
                    }
                }

                Status.ERROR -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                else -> {}
            }
        }

        viewModel._addWorkDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    // Keeps the response's test-completion flag, then starts the confirm request,
                    // whose outcome arrives at _confirmCV. Analytics are sent through
                    // setMoengageData with the current list.
                    isPTComplete = it.data?.data?.is_pt_completed ?: 0
                    confirmCV()
                    setMoengageData(requireContext(), totalExp, workList)
                }

                Status.ERROR -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                else -> {}
            }
        }

        viewModel._countries.observe(viewLifecycleOwner) {
            val response = it?.data
            if (response != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // size is the last index. For an empty response, 0..-1 is an empty range
                        // and the dropdown gets no items. The list is cleared first but the map is
                        // not, so names from an earlier response still resolve.
                        val size = response.data.size - 1
                        countryStr.clear()
                        for (i in 0..size)
                            countryStr.add(response.data[i].name)
                        for (i in 0..size) {
                            countryListHash[response.data[i].name] = response.data[i]
                        }

                        // The field is enabled here, after a successful load.
                        val aa1 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countryStr)
                        workDetailsBinding.actNationality.setAdapter(aa1)
                        workDetailsBinding.actNationality.isEnabled = true
                    }

                    else -> {}
                }
            }

        }

        // Industry labels and map are rebuilt the same way as countries, and the industry field is
        // enabled after a successful load.
        viewModel._industryList.observe(viewLifecycleOwner) {
            val response = it?.data
            if (response != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val size = response.data.size - 1
                        industryStr.clear()
                        for (i in 0..size)
                            industryStr.add(response.data[i].industry_name)
                        for (i in 0..size) {
                            industryListHash[response.data[i].industry_name] = response.data[i]
                        }

                        val aa = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, industryStr)
                        workDetailsBinding.actIndustry.setAdapter(aa)
                        workDetailsBinding.actIndustry.isEnabled = true

                    }

                    else -> {}
                }
            }

        }

        // Job-role labels and map are rebuilt the same way, giving the job-title watcher and click
        // listener the names they match against.
        viewModel._jobRoleList.observe(viewLifecycleOwner) {
            val response = it?.data
            if (response != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val size = response.data.size - 1
                        jobRoles.clear()
                        for (i in 0..size)
                            jobRoles.add(response.data[i].role_name)
                        for (i in 0..size) {
                            jobListHash[response.data[i].role_name] = response.data[i]
                        }

                        val aa = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, jobRoles)
                        workDetailsBinding.actJobTitle.setAdapter(aa)
                        workDetailsBinding.actJobTitle.isEnabled = true
                    }

                    else -> {}
                }
            }

        }

        viewModel._confirmCV.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                // Records a CV_ADDED_SUCCESSFULLY event with the stored user id and source.
                Status.SUCCESS -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    val prop = Properties()
                    prop.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                    prop.addAttribute("source", "App flow")
                    MoEAnalyticsHelper.trackEvent(
                        requireContext(),
                        "CV_ADDED_SUCCESSFULLY",
                        prop
                    )
                    val bundle: Bundle = bundleOf("missingDetailsFilled" to true)
                    // From my_profile: an incomplete personality test (isPTComplete 0) shows an
                    // alert, otherwise congratulationsFragment is opened; flow data is reset
                    // afterwards. From other entry points, flow data is reset first. The user then
                    // goes to the build-profile step with missingDetailsFilled true, or to the
                    // home activity when the test is complete.
                    if (CVParsingNewActivity.from != null && CVParsingNewActivity.from == "my_profile") {
                        if (isPTComplete == 0) {
                            showIncompletePersonalityTestAlert(requireContext(), requireActivity())
                        } else {
                            findNavController().navigate(R.id.congratulationsFragment)
                        }
                        resetFlowData()
                    } else {
                        resetFlowData()
                        if (isPTComplete == 0) {
                            findNavController().navigate(
                                R.id.action_workDetailsFragment_to_buildProfileFragment,
                                bundle
                            )
                        } else {
                            NavigationUtils.callHomeActivity(requireActivity())
                        }
                    }
                }

                Status.ERROR -> {
                    workDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                else -> {}
            }
        }

        // LOADING disables the dropdown and shows a progress drawable as its end icon. SUCCESS
        // restores the dropdown icon, fills the list and map, enables the field and shows totalExp
        // without filtering (setText with false). ERROR removes the icon and leaves the field
        // disabled, because only SUCCESS enables it.
        viewModel._experienceList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    workDetailsBinding.actTotalExperience.isEnabled = false
                    workDetailsBinding.tilTotalExperience.endIconMode =
                        TextInputLayout.END_ICON_CUSTOM
                    workDetailsBinding.tilTotalExperience.endIconDrawable =
                        requireContext().getProgressBarDrawable()
                }

                Status.SUCCESS -> {
                    workDetailsBinding.tilTotalExperience.endIconMode =
                        TextInputLayout.END_ICON_DROPDOWN_MENU
                    val response = it.data
                    if (response != null) {
                        val size = response.data.size - 1
                        totalExpStr.clear()
                        for (i in 0..size)
                            totalExpStr.add(response.data[i].experience)
                        for (i in 0..size) {
                            totalExpListHash[response.data[i].experience] = response.data[i]
                        }

                        val aa1 = ArrayAdapter(requireContext(),android.R.layout.simple_spinner_dropdown_item, totalExpStr)
                        workDetailsBinding.actTotalExperience.setAdapter(aa1)
                        workDetailsBinding.actTotalExperience.isEnabled = true
                        workDetailsBinding.actTotalExperience.setText(totalExp, false)
                    }
                }

                Status.ERROR -> {
                    workDetailsBinding.tilTotalExperience.endIconMode =
                        TextInputLayout.END_ICON_NONE
                }

                null -> {}
            }
        }
    }

    private fun openDateSelector(field: Int) {
        // Locale.setDefault changes the default locale for the whole process, not only for this
        // dialog.
        Locale.setDefault(Locale.ENGLISH)
        val fm: FragmentManager = childFragmentManager
        // The picker opens on the current month and year and is bounded by getMinDate and
        // getMaxDate.
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        var dateFieldTitle = ""
        if (field == 0)
            dateFieldTitle = resources.getString(R.string.start_date) else if (field == 1)
            dateFieldTitle = resources.getString(R.string.end_date)
        val dialog = MonthYearPickerDialogFragment
            .getInstance(
                month, year,
                getMinDate(),
                getMaxDate(), dateFieldTitle
            )
        if (dialog.dialog != null) {
            dialog.dialog!!.setTitle("")
        }

        dialog.show(fm, null)
        // The picker's month is 0-based, hence month + 1: choosing March 2021 (month 2) stores
        // "2021/3/01" and shows "2021/3". The new value is written into year_from first. It is
        // rolled back, with a toast, if it falls after the end date; equal start and end dates are
        // kept. Keeping a start date also enables the current-job checkbox.
        dialog.setOnDateSetListener { year, month ->
            if (!workList.isNullOrEmpty()) {
                if (field == 0) {
                    val previousFromStr = dateFromStr
                    val previousYearFrom = workList[currentSelectedItem].year_from
                    dateFromStr = year.toString() + "/" + (month + 1) + "/01"
                    workList[currentSelectedItem].year_from = dateFromStr
                    val date = "$year/${month + 1}"
                    if (dateToStr.isNotEmpty()) {
                        if (dfDate.parse(dateFromStr)
                                ?.after(dfDate.parse(dateToStr)) == true
                        ) {
                            dateFromStr = previousFromStr
                            workList[currentSelectedItem].year_from = previousYearFrom
                            Toast.makeText(
                                context,
                                resources.getString(R.string.end_date_is_earlier_then_start_date),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (dfDate.parse(dateFromStr)
                                .equals(dfDate.parse(dateToStr))
                        ) {
                            workDetailsBinding.startYear.setText(date)
                            workDetailsBinding.checkBox2.isEnabled = true
                            workDetailsBinding.checkBox2.isClickable = true
                            workDetailsBinding.tilStartYear.error = null
                        } else {
                            workDetailsBinding.startYear.setText(date)
                            workDetailsBinding.checkBox2.isEnabled = true
                            workDetailsBinding.checkBox2.isClickable = true
                            workDetailsBinding.tilStartYear.error = null
                        }
                    } else {
                        workDetailsBinding.startYear.setText(date)
                        workDetailsBinding.checkBox2.isEnabled = true
                        workDetailsBinding.checkBox2.isClickable = true
                        workDetailsBinding.tilStartYear.error = null
                    }
                } else if (field == 1) {
                    // The end date gets the same handling. It is rolled back with a toast when the
                    // start date is later than it, and the field text changes only when the date
                    // is kept.
                    val previousToStr = dateToStr
                    val previousYearTo = workList[currentSelectedItem].year_to
                    dateToStr = year.toString() + "/" + (month + 1) + "/01"
                    workList[currentSelectedItem].year_to = dateToStr
                    val date = "$year/${month + 1}"

                    if (dateFromStr != null && dateFromStr.isNotEmpty()) {
                        if (dfDate.parse(dateFromStr)
                                ?.after(dfDate.parse(dateToStr)) == true
                        ) {
                            dateToStr = previousToStr
                            workList[currentSelectedItem].year_to = previousYearTo
                            Toast.makeText(
                                context,
                                resources.getString(R.string.end_date_is_earlier_then_start_date),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (dfDate.parse(dateFromStr)
                                .equals(dfDate.parse(dateToStr))
                        ) {
                            workDetailsBinding.endYear.setText(date)
                            workDetailsBinding.tilEndYear.error = null
                        } else {
                            workDetailsBinding.endYear.setText(date)
                            workDetailsBinding.tilEndYear.error = null
                        }
                    } else {
                        workDetailsBinding.endYear.setText(date)
                        workDetailsBinding.tilEndYear.error = null
                    }
                }
            }
            // Runs even when workList is empty, in which case observeFields returns at once.
            observeFields()
        }
    }

    private fun updateWorkDetails() {
        // Each setText fires a watcher that writes the same value back into the entry. The
        // job-title watcher also zeroes job_id, so the id is saved first and restored after.
        workDetailsBinding.companyName.setText(workList[currentSelectedItem].company_name)
        workDetailsBinding.actIndustry.setText(workList[currentSelectedItem].industry_name)
        val shownJobId = workList[currentSelectedItem].job_id
        // Shows the user's own title text when one exists, otherwise the title from the server.
        workDetailsBinding.actJobTitle.setText(
            workList[currentSelectedItem].job_title_name.takeUnless { it.isNullOrEmpty() }
                ?: workList[currentSelectedItem].job_title
        )
        workList[currentSelectedItem].job_id = shownJobId
        workDetailsBinding.actNationality.setText(workList[currentSelectedItem].country_name)
        workDetailsBinding.city.setText(workList[currentSelectedItem].city)
        // When DateTimeUtils.isValidDate accepts year_to, it is parsed as a timestamp like
        // 2020-06-15T00:00:00.000Z and rewritten in the entry as 2020/06/15; otherwise it is read
        // as yyyy/MM/dd. Either way, the field shows 2020/06 and dateToStr becomes 2020/06/01. A
        // ParseException leaves the field and dateToStr as they were.
        if (!workList[currentSelectedItem].year_to.isNullOrEmpty()) {
            val formatterGiven = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val formatterNeed = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
            val formatterNeed1 = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            try {
                val output: String
                if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_to)) {
                    val date = formatterGiven.parse(workList[currentSelectedItem].year_to)
                    val outputDate = formatterNeed.format(date)
                    val outputComplete = formatterNeed1.format(date)
                    workList[currentSelectedItem].year_to = outputComplete
                    output = outputDate
                    workDetailsBinding.endYear.setText(output)
                    dateToStr = "$output/01"
                } else {
                    val date = formatterNeed1.parse(workList[currentSelectedItem].year_to)
                    val outputDate = formatterNeed.format(date)
                    output = outputDate
                    workDetailsBinding.endYear.setText(output)
                    dateToStr = "$output/01"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            workDetailsBinding.endYear.setText("")
            dateToStr = ""
        }

        // year_from is converted the same way into startYear and dateFromStr. The current-job
        // checkbox is enabled only after a start date parses, and it is disabled when the entry
        // has none.
        if (!workList[currentSelectedItem].year_from.isNullOrEmpty()) {
            val formatterGiven = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val formatterNeed = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
            val formatterNeed1 = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

            try {
                val output: String
                if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_from)) {

                    val date = formatterGiven.parse(workList[currentSelectedItem].year_from)
                    val outputDate = formatterNeed.format(date)
                    val outputComplete = formatterNeed1.format(date)
                    workList[currentSelectedItem].year_from = outputComplete
                    output = outputDate
                    workDetailsBinding.startYear.setText(output)
                    dateFromStr = "$output/01"
                } else {
                    val date = formatterNeed1.parse(workList[currentSelectedItem].year_from)
                    val outputDate = formatterNeed.format(date)
                    output = outputDate
                    workDetailsBinding.startYear.setText(output)
                    dateFromStr = "$output/01"
                }
                workDetailsBinding.checkBox2.isEnabled = true
                workDetailsBinding.checkBox2.isClickable = true
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            workDetailsBinding.startYear.setText("")
            dateFromStr = ""
            workDetailsBinding.checkBox2.isEnabled = false
            workDetailsBinding.checkBox2.isClickable = false
        }
        workDetailsBinding.description.setText(workList[currentSelectedItem].description)
        // Setting isChecked to false fires the checkbox listener, which clears year_to and the end
        // field. Both are saved here and put back for entries that are not current. Example:
        // moving from a current entry to a past one would otherwise wipe the past entry's end
        // date.
        val shownYearTo = workList[currentSelectedItem].year_to
        val shownEndYear = workDetailsBinding.endYear.text.toString()
        workDetailsBinding.checkBox2.isChecked = workList[currentSelectedItem].is_current == 1
        if (workList[currentSelectedItem].is_current != 1) {
            workList[currentSelectedItem].year_to = shownYearTo
            workDetailsBinding.endYear.setText(shownEndYear)
        }
        workDetailsBinding.tvItemMissing.visibility = View.GONE

        // Add more is offered only on the last entry, and the last entry's button reads submit
        // instead of next.
        if (currentSelectedItem == workList.size - 1) {
            workDetailsBinding.tvAddMore.visibility = View.VISIBLE
        } else {
            workDetailsBinding.tvAddMore.visibility = View.GONE
        }
        workDetailsBinding.tvRemove.visibility = View.VISIBLE
        if ((currentSelectedItem + 1) == workList.size) {
            workDetailsBinding.btnNext.text = resources.getString(R.string.submit)
        } else {
            workDetailsBinding.btnNext.text = resources.getString(R.string.next)
        }
    }

    /**
     * Appends an empty entry at the end of workList. Callers set currentSelectedItem to its index
     * first, so the watchers fired by the setText calls below write blanks into the new entry and
     * not into the previous one.
     */
    private fun initialiseEduDetailList() {
        workList.add(
            WorkDetail(
                "",
                "",
                0,
                0,
                -1,
                "",
                "",
                "",
                "",
                "",
                null,
                null,
                "",
                "",
                "",
                "",
                "",
                0,
                "",
                ""
            )
        )
        workDetailsBinding.companyName.setText("")
        workDetailsBinding.actIndustry.setText("")
        workDetailsBinding.actJobTitle.setText("")
        workDetailsBinding.actNationality.setText("")
        workDetailsBinding.city.setText("")
        workDetailsBinding.startYear.setText("")
        workDetailsBinding.endYear.setText("")
        workDetailsBinding.description.setText("")
        // If the box was checked, this fires its listener, which clears year_to and is_current on
        // the new entry.
        workDetailsBinding.checkBox2.isChecked = false
        workDetailsBinding.tvItemMissing.visibility = View.GONE
        dateFromStr = ""
        dateToStr = ""
        // When currentSelectedItem points at the appended entry, it is the last one, so the button
        // reads submit.
        if ((currentSelectedItem + 1) == workList.size) {
            workDetailsBinding.btnNext.text = resources.getString(R.string.submit)
        } else {
            workDetailsBinding.btnNext.text = resources.getString(R.string.next)
        }
        workDetailsBinding.tvAddMore.visibility = View.VISIBLE
        workDetailsBinding.checkBox2.isEnabled = false
        workDetailsBinding.checkBox2.isClickable = false
        isAddMoreCLicked = false
        workDetailsBinding.tvRemove.visibility = View.VISIBLE
        observeFields()
    }

    /**
     * Each request helper builds a language_id query from Prefs and reads the token from the
     * default SharedPreferences. Without a token or network, nothing is requested and no loader
     * appears.
     */
    private fun getExperience() {
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()

        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPreferences.getString("token", null)
                .isNullOrEmpty().not()
        ) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getExperienceList(token, queryMap)
                }
            }
        }

    }


    /**
     * Also passes the applied-jobs count from CVParsingNewActivity; the network is checked again
     * inside the coroutine before the call.
     */
    private fun getWorkDetails() {
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            if (sharedPreferences.getString("token", null).isNullOrEmpty().not()) {
                val token = sharedPreferences.getString("token", null).toString()
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.fetchWorkDetails(
                            token,
                            queryMap,
                            apCount = CVParsingNewActivity.appliedJobsCount
                        )
                    }
                }
            }
        }
    }

    private fun getIndustries() {
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPreferences.getString("token", null)
                .isNullOrEmpty().not()
        ) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getIndustryList(token, queryMap)
                }
            }
        }
    }

    private fun getJobRoles() {
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPreferences.getString("token", null)
                .isNullOrEmpty().not()
        ) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getJobRoleList(token, queryMap)
                }
            }
        }
    }

    /**
     * The country list is requested without a token, so it loads whenever the network is
     * available.
     */
    private fun getCountryListing() {
        val queryMap: MutableMap<String, String> = LinkedHashMap()
        queryMap["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(queryMap)
            }
        }
    }

    /**
     * Live version of the checks in validateWorkData, run after every edit. It returns with a
     * count of 0 and leaves btnNext untouched when there is no entry or totalExpId is 0.
     */
    private fun observeFields() {

        fieldsEmpty = 0

        if (workList.isNullOrEmpty()) {
            return
        }

        if (totalExpId == 0) {
            return
        }

        // The end date counts as given when the entry is current or year_to is non-empty. Example:
        // is_current 0 with year_to "" adds one missing field.
        val yearTo = workList[currentSelectedItem].year_to
        var isCurrentComp = workList[currentSelectedItem].is_current == 0 &&
                !yearTo.isNullOrEmpty()

        if (workList[currentSelectedItem].is_current == 1) {
            isCurrentComp = true
        }

        // Company name is required and must be at least 5 characters after trimming. "Acme" (4
        // characters) fails with the length message, and only one of the two messages counts.
        val companyName = workList[currentSelectedItem].company_name.toString().trim()
        when {
            companyName.isEmpty() -> {
                fieldsEmpty++
                setError(workDetailsBinding.tilCompanyName, resources.getString(R.string.company_name_is_required))

            }

            companyName.length < 5 -> {
                fieldsEmpty++
                setError(workDetailsBinding.tilCompanyName, resources.getString(R.string.company_name_length_min_error))

            }
        }

        // An industry_id of -1 means text that is not from the dropdown. A null industry_id
        // passes.
        if (workList[currentSelectedItem].industry_id != null && workList[currentSelectedItem].industry_id!! < 0) {
            fieldsEmpty++
            setError(workDetailsBinding.tilIndustry, resources.getString(R.string.enter_valid_industry_from_dropdown))

        }

        // An id of 0 with empty other text counts once as empty. Otherwise, text under 2
        // characters counts once as too short. The else branch is reached only with non-empty
        // text, so the length read finds a value.
        if (workList[currentSelectedItem].industry_id != null &&
            workList[currentSelectedItem].industry_id!! == 0 &&
            (workList[currentSelectedItem].industry_other_text.isNullOrEmpty()
                    )
        ) {
            fieldsEmpty++
            setError(workDetailsBinding.tilIndustryOther, resources.getString(R.string.other_indusrty_field_empty_error))
        } else if (workList[currentSelectedItem].industry_id != null &&
            workList[currentSelectedItem].industry_id!! == 0 &&
            workList[currentSelectedItem].industry_other_text?.length!! < 2
        ) {
            fieldsEmpty++
            setError(workDetailsBinding.tilIndustryOther, resources.getString(R.string.other_industry_should_be_at_least_2_characters))
        }

        // The job title text is required; text that is blank after trimming also counts as
        // missing.
        if (workList[currentSelectedItem].job_title_name.isNullOrEmpty()
            || workList[currentSelectedItem].job_title_name?.trim()?.isEmpty()!!
        ) {
            fieldsEmpty++
            setError(workDetailsBinding.tilJobTitle, resources.getString(R.string.job_title_is_required))

        }


        // A null country passes, while 0 or -1 fail.
        if (workList[currentSelectedItem].country_id != null && workList[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty++
            setError(workDetailsBinding.tilNationality, resources.getString(R.string.enter_valid_country_from_dropdown))

        }

        // City is optional, but a single character fails.
        if (workList[currentSelectedItem].city != null && workList[currentSelectedItem].city!!.length > 0 && workList[currentSelectedItem].city!!.length < 2) {
            fieldsEmpty++
            setError(workDetailsBinding.tilCity, resources.getString(R.string.city_min_length_error))

        }

        // A start date is required for every entry.
        if (workList[currentSelectedItem].year_from.isNullOrEmpty()) {
            fieldsEmpty++
            setError(workDetailsBinding.tilStartYear, resources.getString(R.string.year_from_is_required))

        }

        if (!isCurrentComp) {
            fieldsEmpty++
            setError(workDetailsBinding.tilEndYear, resources.getString(R.string.year_to_is_required))

        }

        // Example: an empty company name plus a missing start date gives fieldsEmpty 2, the plural
        // text shows 2, and Next is disabled.
        if (fieldsEmpty > 0) {
            workDetailsBinding.tvItemMissing.visibility = View.VISIBLE
            workDetailsBinding.tvItemMissing.text =
                resources.getQuantityString(R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty)
            workDetailsBinding.btnNext.isEnabled = false
        } else {
            fieldsEmpty = 0
            workDetailsBinding.tvItemMissing.visibility = View.GONE
            workDetailsBinding.btnNext.isEnabled = true
        }
    }

    /**
     * Next in the no-experience state (totalExpId 0 or below) clears the list and submits an empty
     * work_details with the experience id. Add more skips this branch.
     */
    private fun validateWorkData() {

        if (!isAddMoreCLicked && totalExpId <= 0) {
            workList.clear()
            val workExperienceParam = WorkExperienceParam(
                Prefs.getIntValues(requireContext(), "language_id"),
                experience_id = totalExpId.toString(),
                profile_completion = 0, is_updated_experience = 1,
                work_profile_completion = 33,
                work_details = workList,
                is_edit_job_title_or_description = 0, is_from_cvupload = 1
            )
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            if (sharedPreferences.getString("token", null).isNullOrEmpty().not()) {
                val token = sharedPreferences.getString("token", null).toString()
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.addWorkDetails(
                            token,
                            workExperienceParam,
                            apCount = CVParsingNewActivity.appliedJobsCount
                        )
                    }
                }
            }
            return
        }

        if (workList.isEmpty()) {
            return
        }

        val yearTo = workList[currentSelectedItem].year_to
        var isCurrentComp = workList[currentSelectedItem].is_current == 0 &&
                !yearTo.isNullOrEmpty()

        if (workList[currentSelectedItem].is_current == 1) {
            isCurrentComp = true
        }

        // The same checks as observeFields, but this version sets the field errors directly and
        // leaves btnNext alone.
        fieldsEmpty = 0
        val companyName = workList[currentSelectedItem].company_name.toString().trim()
        when {
            companyName.isEmpty() -> {
                fieldsEmpty++
                workDetailsBinding.tilCompanyName.error =
                    resources.getString(R.string.company_name_is_required)
            }

            companyName.length < 5 -> {
                fieldsEmpty++
                workDetailsBinding.tilCompanyName.error =
                    resources.getString(R.string.company_name_length_min_error)
            }
        }

        if (workList[currentSelectedItem].industry_id != null &&
            workList[currentSelectedItem].industry_id!! < 0
        ) {
            fieldsEmpty++
            workDetailsBinding.tilIndustry.error =
                resources.getString(R.string.enter_valid_industry_from_dropdown)
        }

        if (workList[currentSelectedItem].industry_id != null &&
            workList[currentSelectedItem].industry_id!! == 0 &&
            (workList[currentSelectedItem].industry_other_text.isNullOrEmpty()
                    )
        ) {
            fieldsEmpty++
            workDetailsBinding.tilIndustryOther.error =
                resources.getString(R.string.other_indusrty_field_empty_error)
        } else if (workList[currentSelectedItem].industry_id != null &&
            workList[currentSelectedItem].industry_id!! == 0 &&
            workList[currentSelectedItem].industry_other_text?.length!! < 2
        ) {
            fieldsEmpty++
            workDetailsBinding.tilIndustryOther.error =
                resources.getString(R.string.other_industry_should_be_at_least_2_characters)
        }

        if (workList[currentSelectedItem].job_title_name.isNullOrEmpty()
            || workList[currentSelectedItem].job_title_name?.trim()?.isEmpty()!!
        ) {
            fieldsEmpty++
            workDetailsBinding.tilJobTitle.error =
                resources.getString(R.string.job_title_is_required)
        }

        if (workList[currentSelectedItem].country_id != null && workList[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty++
            workDetailsBinding.tilNationality.error =
                resources.getString(R.string.enter_valid_country_from_dropdown)
        }


        if (workList[currentSelectedItem].city != null && workList[currentSelectedItem].city!!.length > 0 &&
            workList[currentSelectedItem].city!!.length < 2
        ) {
            fieldsEmpty++
            workDetailsBinding.tilCity.error =
                resources.getString(R.string.city_min_length_error)
        }

        if (workList[currentSelectedItem].year_from.isNullOrEmpty()) {
            fieldsEmpty++
            workDetailsBinding.tilStartYear.error =
                resources.getString(R.string.year_from_is_required)
        }

        if (!isCurrentComp) {
            fieldsEmpty++
            workDetailsBinding.tilEndYear.error =
                resources.getString(R.string.year_to_is_required)
        }

        if (fieldsEmpty > 0) {
            workDetailsBinding.tvItemMissing.visibility = View.VISIBLE
            workDetailsBinding.tvItemMissing.text =
                resources.getQuantityString(R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty)
        } else {
            workDetailsBinding.tvItemMissing.visibility = View.GONE
            // Add more moves the index past the current last entry and then appends the new blank
            // entry at that index.
            if (isAddMoreCLicked) {
                currentSelectedItem++
                initialiseEduDetailList()
            } else {
                // A passing entry that is not the last one leads to the next entry, which
                // updateWorkDetails shows and observeFields re-checks.
                if (currentSelectedItem < (workList.size - 1)) {
                    currentSelectedItem++
                    if (currentSelectedItem == (workList.size - 1)) {
                        workDetailsBinding.tvAddMore.visibility = View.VISIBLE
                    } else {
                        workDetailsBinding.tvAddMore.visibility = View.GONE
                    }
                    updateWorkDetails()
                    observeFields()
                } else {
                    // On the last entry, the list is submitted only after the durations are
                    // compared with the chosen experience.
                    if (workList.size == (currentSelectedItem + 1)) {
                        // Compare the summed work durations with the selected total experience
                        totalExp!!.let { explStr ->
                            for (c in explStr) {
                                // The loop only looks for the first digit in the label; the block
                                // runs once there and then breaks. A label with no digits submits
                                // nothing.
                                if (c.isDigit()) {
                                    // Sums DateTimeUtils.calculateDuration over all entries, using
                                    // DateTimeUtils.getCurrentDate as the end for current ones.
                                    var totalExpFromWorkDetails = 0.0
                                    for (i in 0 until workList.size) {
                                        if (workList[i].is_current == 0) {
                                            val duration = DateTimeUtils.calculateDuration(
                                                workList[i].year_from,
                                                workList[i].year_to
                                            )
                                            totalExpFromWorkDetails += duration
                                        } else {
                                            val duration = DateTimeUtils.calculateDuration(
                                                workList[i].year_from,
                                                DateTimeUtils.getCurrentDate()
                                            )
                                            totalExpFromWorkDetails += duration
                                        }
                                    }

                                    // minYear joins every digit in the label: "5 years" gives 5,
                                    // so a sum from 5 up to just under 6 is accepted. Digits that
                                    // start with 0 leave minYear at 0, so the sum must be below 1.
                                    var minYear = 0
                                    if (!totalExp!!.replace("[^0-9]".toRegex(), "")
                                            .startsWith("0")
                                    ) {
                                        minYear =
                                            totalExp!!.replace("[^0-9]".toRegex(), "").toInt()
                                    }

                                    if (totalExpFromWorkDetails >= minYear && totalExpFromWorkDetails < minYear + 1) {

                                        // Same payload as the no-experience submit and the
                                        // mismatch dialog, but carrying the full workList.
                                        val workExperienceParam = WorkExperienceParam(
                                            Prefs.getIntValues(
                                                requireContext(),
                                                "language_id"
                                            ),
                                            experience_id = totalExpId.toString(),
                                            profile_completion = 0, is_updated_experience = 1,
                                            work_profile_completion = 33,
                                            work_details = workList,
                                            is_edit_job_title_or_description = 0, is_from_cvupload = 1
                                        )
                                        val sharedPreferences: SharedPreferences =
                                            PreferenceManager.getDefaultSharedPreferences(context)
                                        if (sharedPreferences.getString("token", null)
                                                .isNullOrEmpty().not()
                                        ) {
                                            val token = sharedPreferences.getString(
                                                "token",
                                                null
                                            ).toString()
                                            lifecycleScope.launch {
                                                if (networkHandler.isNetworkAvailable()) {
                                                    viewModel.addWorkDetails(
                                                        token,
                                                        workExperienceParam,
                                                        apCount = CVParsingNewActivity.appliedJobsCount
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // A sum outside the window asks the user before
                                        // submitting.
                                        alertForTotalExpMisMatch()
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Continue sends the same payload that a matching total would send. Cancel closes the dialog
     * and leaves the user on the last entry.
     */
    private fun alertForTotalExpMisMatch(
    ) {
        val builder1 =
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder1.setMessage(requireContext().getString(R.string.experience_not_matching))

        builder1.setPositiveButton(
            requireContext().getString(R.string.welcome_screen_continue)
        ) { dialog, which ->
            val workExperienceParam = WorkExperienceParam(
                Prefs.getIntValues(
                    requireContext(),
                    "language_id"
                ),
                experience_id = totalExpId.toString(),
                profile_completion = 0, is_updated_experience = 1,
                work_profile_completion = 33,
                work_details = workList,
                is_edit_job_title_or_description = 0, is_from_cvupload = 1
            )
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            if (sharedPreferences.getString("token", null)
                    .isNullOrEmpty().not()
            ) {
                val token = sharedPreferences.getString(
                    "token",
                    null
                ).toString()
                lifecycleScope.launch {
                    viewModel.addWorkDetails(
                        token,
                        workExperienceParam,
                        apCount = CVParsingNewActivity.appliedJobsCount
                    )
                }
            }
        }

        builder1.setNegativeButton(
            requireContext().getString(R.string.cancel)
        ) { dialog, which ->
        }

        val alert11 = builder1.create()
        // Not cancelable, so back or an outside tap does not dismiss it; the user has to pick one
        // of the two buttons.
        alert11.setCancelable(false)
        alert11.show()
    }

    /**
     * Called only from the save-success handler. It sends the experience id, the stored user id
     * and is_confirm "1", and the result arrives at the _confirmCV observer, which picks the next
     * screen.
     */
    private fun confirmCV() {
        val paramObject = JsonObject()
        paramObject.addProperty("experience_id", totalExpId.toString())
        paramObject.addProperty(
            "user_id",
            Prefs.getStringValues(requireContext(), "id").toString()
        )
        paramObject.addProperty("is_confirm", "1")
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPreferences.getString("token", null)
                .isNullOrEmpty().not()
        ) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.confirmCV(token, paramObject)
                }
            }
        }
    }

}
