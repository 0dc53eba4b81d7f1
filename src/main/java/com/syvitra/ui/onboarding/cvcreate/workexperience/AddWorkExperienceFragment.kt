/*
 * Collects the work-experience section of a CV: a total-experience choice plus a list of job
 * entries that the user edits one at a time and then submits. The server's stored entries are
 * loaded into workList, and every field listener writes into the entry at currentSelectedItem.
 * After most edits observeFields re-checks that entry, counts the failing rules and enables or
 * disables Next. validateWorkData either moves between entries or compares the summed entry
 * durations with the chosen total experience before sending the whole list through the view model.
 * Results come back as LiveData carrying a Status and are handled in observers. The industry,
 * job-role and country lists load in a fixed chain, each one started by the previous request's
 * result.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.DataX
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentAddWorkExperienceBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.ui.onboarding.cvcreate.CongratsDialogFragment
import com.syvitra.ui.onboarding.cvcreate.finalNavigation
import com.syvitra.ui.onboarding.cvcreate.showIncompletePersonalityTestAlert
import com.syvitra.ui.onboarding.cvparsing.workDetails.getMaxDate
import com.syvitra.ui.onboarding.cvparsing.workDetails.getMinDate
import com.syvitra.ui.onboarding.cvparsing.workDetails.setError
import com.syvitra.ui.onboarding.cvparsing.workDetails.setMoengageData
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects networkHandler into this fragment. All the form state is one list of entries plus
 * an index into it, and the date strings and total-experience values describe the entry currently
 * shown.
 */
@AndroidEntryPoint(Fragment::class)
class AddWorkExperienceFragment : Hilt_AddWorkExperienceFragment() {
    /**
     * Assigned in onCreateView. Every other method reads views through it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentAddWorkExperienceBinding
    /**
     * Fragment-scoped view model whose LiveData (_addWorkDetails, _fetchWorkDetails, _countries,
     * _industryList, _jobRoleList, _experienceList) feeds the observers set up in observers().
     */
    internal val viewModel: AddWorkExperienceViewModel by viewModels()
    /**
     * Activity-scoped view model shared across the CV steps. It supplies the token and the stored
     * total-experience id and text, and receives _allDetailsFilled after a successful submit.
     */
    private val viewModelCommon: CVCreateViewModel by activityViewModels()
    /**
     * Number of failed rules for the current entry. Both observeFields and validateWorkData reset
     * it to 0 and then add one per failing check; the count drives the plural "missing fields"
     * text.
     */
    var fieldsEmpty = 0
    /**
     * Set just before each validateWorkData call so that method can tell Add More (validate, then
     * append a blank entry) from Next (validate, then advance or submit).
     */
    private var isAddMoreCLicked = false
    /**
     * Index into workList of the entry on screen. Every listener reads and writes workList at this
     * index, so it has to stay within the list bounds whenever workList is not empty.
     */
    private var currentSelectedItem = 0
    /**
     * Entries edited on screen and sent as-is in WorkExperienceParam. Each entry is filled by the
     * server fetch or by initialiseEduDetailList and changed in place by the field listeners.
     */
    private var workList: MutableList<WorkDetail> = mutableListOf()
    /**
     * Display strings for the dropdown adapters. Each list is cleared and refilled when its
     * request succeeds.
     */
    private val jobRoles = ArrayList<String>()
    private val countryStr = ArrayList<String>()
    private val industryStr = ArrayList<String>()
    internal var token: String? = null

    /**
     * Maps each displayed name to its item. Typed text that is not an exact key counts as not
     * chosen from the list. These maps are never cleared, and when two items share a name the
     * later one wins.
     */
    private val jobListHash = HashMap<String, DataX>()
    private val industryListHash = HashMap<String, com.syvitra.data.model.industry.Data>()
    private val countryListHash = HashMap<String, com.syvitra.data.model.country.Data>()
    /**
     * Start and end of the current entry as "yyyy/M/01" strings, used only for the order check in
     * the picker. An empty string means not set. updateWorkDetails and initialiseEduDetailList
     * reset both for each entry shown.
     */
    private var dateFromStr = ""
    private var dateToStr = ""
    // true while updateWorkDetails sets the checkbox from the stored entry
    private var isShowingEntry = false
    /**
     * Parses the picker strings. Because SimpleDateFormat accepts fewer digits than the pattern
     * when parsing, single-digit months such as "2020/3/01" also parse.
     */
    val dfDate = SimpleDateFormat("yyyy/MM/dd")
    private val totalExpStr = ArrayList<String>()
    /**
     * Total-experience options keyed by their display text, used to turn a dropdown pick into
     * user_experience_id.
     */
    private val totalExpListHash = HashMap<String, com.syvitra.data.model.experience.Data>()
    /**
     * Id of the chosen total experience. A value of 0 hides the entry forms, makes observeFields
     * return early and sends an empty list. A positive value turns on full validation.
     */
    private var totalExpId = 0
    /**
     * Text of the chosen total-experience option, or null until one is chosen or restored. Its
     * first digit run is compared with the summed entry durations before submitting.
     */
    private var totalExp: String? = null
    /**
     * Taken from the submit response; 0, also used when the response is null, selects the
     * personality-test alert or next-steps path in the success handler.
     */
    private var isPTComplete = 0

    /**
     * Consulted before each request is launched. When no network is available the request is
     * skipped without any message.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentAddWorkExperienceBinding.inflate(
            inflater
        )
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here. Every request that needs the token checks it for null or empty and
        // otherwise does nothing.
        token = viewModelCommon.getToken(requireContext())
        // Hidden until an entry exists. updateWorkDetails and initialiseEduDetailList decide when
        // it shows again.
        binding.tvAddMore.visibility = View.GONE

        // Restores a total experience chosen earlier in the flow. The fetch observer reads these
        // values again once the stored work details arrive.
        if (viewModelCommon._totalExpId.value != null) {
            totalExpId = viewModelCommon._totalExpId.value!!.toInt()
            totalExp = viewModelCommon._totalExpStr.value
        }

        listeners()
        observers()
        // Until this fetch succeeds workList can be empty, which is why several listeners check
        // isNotEmpty before indexing.
        getWorkDetails()
        getExperience()
        getIndustries() // job roles and then countries are requested once this request finishes
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun loadingState() {
        binding.loader.loaderOverlay.visibility = VISIBLE
        binding.btnNext.isEnabled = false
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun hideLoadingState() {
        // Re-enables Next whether or not the entry is valid. In the fetch path observeFields runs
        // afterwards and may disable it again.
        binding.loader.loaderOverlay.visibility = GONE
        binding.btnNext.isEnabled = true
    }

    private fun listeners() {
        binding.startYear.setOnClickListener {
            // Field code 0 selects the start date and 1 the end date in openDateSelector.
            openDateSelector(0)
        }

        binding.startYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any change to the text clears the error, including text set by the picker or by
                // updateWorkDetails.
                binding.tilStartYear.setError(null)
            }
        })

        binding.endYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilEndYear.setError(null)
            }
        })

        binding.endYear.setOnClickListener {
            openDateSelector(1)
        }

        binding.btnBack.setOnClickListener {
            // On a later entry Back steps to the previous one and redraws it from workList, so no
            // data is lost. Only on the first entry does it leave the screen.
            if (currentSelectedItem > 0) {
                currentSelectedItem--
                updateWorkDetails()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.ivBack.setOnClickListener {
            // The toolbar arrow always leaves the screen, whichever entry is shown.
            findNavController().navigateUp()
        }

        binding.tvAddMore.setOnClickListener {
            // The flag must be set before validateWorkData runs, because it is read there to
            // choose the Add More branch.
            isAddMoreCLicked = true
            validateWorkData()
        }

        binding.btnNext.setOnClickListener {
            // The flag is cleared so that a valid entry either advances to the next one or submits
            // the list.
            isAddMoreCLicked = false
            validateWorkData()
        }

        binding.actJobTitle.setOnItemClickListener { _, _, _, _ ->
            binding.tilJobTitle.setError(null)
            // Picking an item replaces the text first, so the text watcher below has already set
            // job_id to 0 by the time this runs. This handler then restores the id and role name
            // from the map. The picked text comes from the adapter built from the same map.
            val x = jobListHash[binding.actJobTitle.text.toString()]!!
            workList[currentSelectedItem].job_id = x.role_id
            workList[currentSelectedItem].job_title = x.role_name
            observeFields()
        }

        binding.actJobTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For each text change, job_title_from_list is 1 only when the text exactly
                // matches a role name. job_id is reset to 0 and job_title_name keeps the typed
                // text, which is the value the required-title rule checks.
                binding.tilJobTitle.setError(null)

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
        })

        binding.actIndustry.setOnItemClickListener { _, _, _, _ ->
            binding.tilIndustry.setError(null)
            if (workList.isNotEmpty()) {
                // Stores the picked industry's id and name. The extra text field is shown by
                // comparing the name with "Other" while ignoring case, whereas the rules for that
                // extra text check industry_id == 0.
                val x = industryListHash[binding.actIndustry.text.toString()]!!
                workList[currentSelectedItem].industry_id = x.industry_id
                workList[currentSelectedItem].industry_name = x.industry_name

                if (x.industry_name.equals("Other", true)) {
                    binding.tilIndustryOther.visibility = VISIBLE
                } else {
                    binding.tilIndustryOther.visibility = GONE
                }
            }

            observeFields()
        }

        binding.actIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilIndustry.setError(null)

                if (workList.isNotEmpty()) {
                    if (!s.isNullOrEmpty()) {
                        // Typed text that is not a known name gets id -1, which both validators
                        // report as invalid. Text that matches a name leaves the earlier id
                        // unchanged, so a valid id is only set by picking from the list.
                        if (!industryListHash.containsKey(s.toString())) {
                            workList[currentSelectedItem].industry_id = -1
                        }
                        workList[currentSelectedItem].industry_name = s.toString()
                    } else {
                        // An empty field sets the id to null, which the validators skip, so the
                        // industry is optional. The other-industry text is cleared and its field
                        // hidden together with it.
                        workList[currentSelectedItem].industry_id = null
                        workList[currentSelectedItem].industry_name = ""
                        workList[currentSelectedItem].industry_other_text = ""
                        binding.industryOther.setText("")
                        binding.tilIndustryOther.visibility = GONE
                    }
                }

                observeFields()
            }
        })

        binding.actNationality.setOnItemClickListener { _, _, _, _ ->
            binding.tilNationality.setError(null)

            if (workList.isNotEmpty()) {
                // Stores the picked country's id and name. Any text change runs first and is
                // overwritten here.
                val x = countryListHash[binding.actNationality.text.toString()]!!
                workList[currentSelectedItem].country_id = x.country_id
                workList[currentSelectedItem].country_name = x.name
            }

            observeFields()
        }

        binding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilNationality.setError(null)

                if (workList.isNotEmpty()) {

                    if (!s.isNullOrEmpty()) {
                        // Unknown typed text gets id -1 and an empty field gets null. The
                        // validators report any id of 0 or below, while null passes because the
                        // country is optional.
                        if (!countryListHash.containsKey(s.toString())) {
                            workList[currentSelectedItem].country_id = -1
                        }
                        workList[currentSelectedItem].country_name = s.toString()
                    } else {
                        workList[currentSelectedItem].country_id = null
                        workList[currentSelectedItem].country_name = ""
                    }
                }

                observeFields()
            }
        })

        binding.companyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Indexing throws while workList is empty, for example before the fetch
                    // returns. The outer catch swallows that and the text is simply not stored.
                    workList[currentSelectedItem].company_name = s.toString()
                    binding.tilCompanyName.setError(null)
                    try {
                        val str = binding.companyName.text.toString()
                        // setText re-enters this watcher, but on that second pass the text already
                        // equals its capitalised form, so it does not loop. The cursor is then
                        // moved to the end of the new text.
                        val cap = WordUtil.capitalize(str)
                        if (cap != binding.companyName.text.toString()) {
                            binding.companyName.setText("" + WordUtil.capitalize(binding.companyName.text.toString()))
                            val pos = binding.companyName.text?.length
                            if (pos != null) {
                                binding.companyName.setSelection(pos)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // The entry keeps the trimmed city while the field keeps whatever was typed,
                    // so the minimum-length rule counts characters without surrounding spaces.
                    workList[currentSelectedItem].city = s.toString().trim()
                    binding.tilCity.setError(null)
                    try {
                        val str = binding.city.text.toString()
                        val cap = WordUtil.capitalize(str)
                        if (cap != binding.city.text.toString()) {
                            binding.city.setText("" + WordUtil.capitalize(binding.city.text.toString()))
                            val pos = binding.city.text?.length
                            if (pos != null) {
                                binding.city.setSelection(pos)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Inside the try, so a failed index skips validation. The catch below then
                    // blanks the city only when the list has entries.
                    observeFields()
                } catch (e: Exception) {
                    if (workList.isNotEmpty()) {
                        workList[currentSelectedItem].city = ""
                    }
                    binding.tilCity.setError(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // The trimmed description is stored; no rule in either validator checks it.
                    workList[currentSelectedItem].description = s.toString().trim()
                    binding.tilDescription.setError(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.industryOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // The other-industry text is stored untrimmed, so the two-character rule
                    // counts spaces as well.
                    workList[currentSelectedItem].industry_other_text = s.toString()
                    binding.tilIndustryOther.setError(null)
                    try {
                        val str = binding.industryOther.text.toString()
                        val cap = WordUtil.capitalize(str)
                        if (cap != binding.industryOther.text.toString()) {
                            binding.industryOther.setText("" + WordUtil.capitalize(binding.industryOther.text.toString()))
                            val pos = binding.industryOther.text?.length
                            if (pos != null) {
                                binding.industryOther.setSelection(pos)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                observeFields()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.actTotalExperience.setOnItemClickListener { _, _, _, _ ->
            val x = totalExpListHash[binding.actTotalExperience.text.toString()]!!
            totalExpId = x.user_experience_id
            totalExp = x.experience

            if (totalExpId == 0) {
                binding.clForms.visibility = GONE
                binding.tvNoWorkExperience.visibility = VISIBLE

                binding.tvItemMissing.visibility = GONE
                binding.btnNext.isEnabled = true
                binding.btnNext.text = resources.getString(R.string.submit)
            } else {
                // Choosing a non-zero option shows the forms again. The observeFields call below
                // decides whether Next is enabled.
                binding.clForms.visibility = VISIBLE
                binding.tvNoWorkExperience.visibility = GONE
            }

            observeFields()
        }

        // Checking the box marks the entry current and puts the present label in the end field,
        // but year_to keeps any earlier date. Unchecking by the user clears the end date and the
        // current mark. While updateWorkDetails sets the box, unchecking leaves the stored year_to
        // alone.
        binding.checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (isChecked) {
                    workList[currentSelectedItem].is_current = 1
                    binding.endYear.setText(resources.getString(R.string.present))
                    binding.tilEndYear.setError(null)
                } else if (!isShowingEntry) {
                    workList[currentSelectedItem].year_to = ""
                    workList[currentSelectedItem].is_current = 0
                    binding.endYear.setText("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            observeFields()
        }

        // With a single entry the list is emptied and then refilled with a blank entry, so the
        // screen always has one to edit. Otherwise the index moves back by one, unless it is
        // already 0. Example: removing index 2 of 3 shows index 1, and removing index 0 shows the
        // entry that moved into slot 0.
        binding.tvRemove.setOnClickListener {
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

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun observers() {
        // On success an analytics event is tracked, the activity view model is told that all
        // details are filled, and the screen navigates or shows a dialog depending on where the
        // activity was opened from and on the personality-test flag.
        viewModel._addWorkDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingState()
                    val res = it.data as UpdateWorkExperienceResponse?

                    isPTComplete = res?.data?.is_pt_completed ?: 0

                    val prop = Properties()
                    prop.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                    prop.addAttribute("source", "App flow")
                    MoEAnalyticsHelper.trackEvent(requireContext(), "CV_ADDED_SUCCESSFULLY", prop)

                    viewModelCommon._allDetailsFilled.value = true
                    // The cast requires the host activity to be CVCreateActivity; comingFrom picks
                    // the navigation branch.
                    val a = activity as CVCreateActivity
                    if (a.comingFrom != null) {
                        // Four outcomes: opened from "AddCvFragment" with the test not done goes
                        // to next steps, and with it done calls finalNavigation. Opened from
                        // anywhere else, or with comingFrom null, shows the incomplete-test alert
                        // when the test is not done, and otherwise the congrats dialog.
                        if (a.comingFrom == "AddCvFragment") {
                            if (isPTComplete == 0) {
                                findNavController().navigate(R.id.action_workExperienceFragment_to_nextStepsFragment)
                            } else {
                                finalNavigation(requireActivity())

                            }
                        } else {
                            if (isPTComplete == 0) {
                                showIncompletePersonalityTestAlert(requireContext(), requireActivity())
                            } else {
                                val newInstance = CongratsDialogFragment.newInstance()
                                newInstance.show(childFragmentManager, "AddEducationDetailsFragment")
                            }
                        }
                    } else {
                        if (isPTComplete == 0) {
                            showIncompletePersonalityTestAlert(requireContext(), requireActivity())
                        } else {
                            val newInstance = CongratsDialogFragment.newInstance()
                            newInstance.show(childFragmentManager, "AddEducationDetailsFragment")
                        }
                    }

                    // With no positive experience id the entries are cleared, so the analytics
                    // data matches the empty list that path submits.
                    if (totalExpId <= 0) workList.clear()
                    setMoengageData(requireContext(), totalExp, workList)
                }

                Status.ERROR -> {
                    hideLoadingState()
                    // Error messages are passed to ApiUtil.manageApiErrorR, and the form stays as
                    // it was.
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        this.requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    loadingState()
                }
                else -> {}
            }
        }

        // The total experience is read again from the activity view model because it may have been
        // set since onViewCreated. A non-empty server list replaces workList and the entry at
        // currentSelectedItem is shown. A null or empty result starts with one blank entry.
        viewModel._fetchWorkDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingState()
                    val getWorkDetail = it.data as GetWorkDetail?

                    if (viewModelCommon._totalExpId.value != null) {
                        totalExpId = viewModelCommon._totalExpId.value!!.toInt()
                        totalExp = viewModelCommon._totalExpStr.value
                    }

                    if (getWorkDetail != null) {
                        if (!getWorkDetail.work_details.isNullOrEmpty()) {
                            workList.clear()
                            workList.addAll(getWorkDetail.work_details)

                            if (workList.isNotEmpty()) {
                                updateWorkDetails()
                            } else {
                                binding.tvAddMore.visibility = View.VISIBLE
                                binding.tvRemove.visibility = View.GONE
                                binding.btnNext.text = resources.getString(R.string.submit)
                            }

                            observeFields()
                        } else {
                            initialiseEduDetailList()
                        }
                    } else {
                        initialiseEduDetailList()
                    }
                }

                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        this.requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    loadingState()
                }
                else -> {}
            }
        }

        viewModel._countries.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // The dropdown icon is restored once the list is loaded; LOADING had replaced
                    // it with a progress drawable.
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    val countries = it.data as Countries?

                    if (countries != null) {
                        countryStr.clear()
                        for (i in 0 until countries.data.size) {
                            countryStr.add(countries.data[i].name)
                        }

                        for (i in 0 until countries.data.size) {
                            // Names are added to the map without clearing it, so keys from an
                            // earlier load stay valid.
                            countryListHash[countries.data[i].name] = countries.data[i]
                        }

                        val arrayAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, countryStr
                        )
                        binding.actNationality.setAdapter(arrayAdapter)
                        // The field is enabled only after success. LOADING disabled it, and the
                        // ERROR branch changes only the end icon.
                        binding.actNationality.isEnabled = true
                    }
                }

                Status.ERROR -> {
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_NONE
                }

                Status.LOADING -> {
                    binding.actNationality.isEnabled = false
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilNationality.endIconDrawable = getProgressBarDrawable(requireContext())
                }
                else -> {}
            }
        }

        viewModel._industryList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    // Job roles are requested on both success and error, so the country request
                    // further down the chain still happens if industries fail.
                    getJobRoles()
                    val industryListResponse = it.data as IndustryData?

                    if (industryListResponse != null) {
                        industryStr.clear()
                        for (i in 0 until industryListResponse.data.size) {
                            industryStr.add(industryListResponse.data[i].industry_name)
                        }

                        for (i in 0 until industryListResponse.data.size) {
                            industryListHash[industryListResponse.data[i].industry_name] = industryListResponse.data[i]
                        }

                        val arrayAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, industryStr
                        )
                        binding.actIndustry.setAdapter(arrayAdapter)
                        binding.actIndustry.isEnabled = true
                    }
                }

                Status.ERROR -> {
                    getJobRoles()
                    binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_NONE
                }

                Status.LOADING -> {
                    binding.actIndustry.isEnabled = false
                    binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilIndustry.endIconDrawable = getProgressBarDrawable(requireContext())
                }
                else -> {}
            }
        }

        viewModel._jobRoleList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    // Job-role success or error starts the country request, the last link of the
                    // chain begun in getIndustries.
                    getCountryListing()
                    val jobRole = it.data as JobRole?

                    if (jobRole != null) {
                        jobRoles.clear()
                        for (i in 0 until jobRole.data.size) {
                            jobRoles.add(jobRole.data[i].role_name)
                        }

                        for (i in 0 until jobRole.data.size) {
                            jobListHash[jobRole.data[i].role_name] = jobRole.data[i]
                        }

                        val arrayAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, jobRoles
                        )
                        binding.actJobTitle.setAdapter(arrayAdapter)
                        binding.actJobTitle.isEnabled = true
                    }
                }

                Status.ERROR -> {
                    getCountryListing()
                    binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_NONE
                }

                Status.LOADING -> {
                    binding.actJobTitle.isEnabled = false
                    binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilJobTitle.endIconDrawable = getProgressBarDrawable(requireContext())
                }
                else -> {}
            }
        }

        // Loads the total-experience options and then shows the restored choice.
        viewModel._experienceList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    val experienceList = it.data as ExperienceList?

                    if (experienceList != null) {
                        totalExpStr.clear()
                        for (i in 0 until experienceList.data.size) {
                            totalExpStr.add(experienceList.data[i].experience)
                        }

                        for (i in 0 until experienceList.data.size) {
                            totalExpListHash[experienceList.data[i].experience] = experienceList.data[i]
                        }

                        val arrayAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, totalExpStr
                        )
                        binding.actTotalExperience.setAdapter(arrayAdapter)
                        binding.actTotalExperience.isEnabled = true

                        // Passing false shows the text without filtering or opening the dropdown.
                        // It does not fire the item-click listener, so the form visibility for id
                        // 0 is not updated from here.
                        binding.actTotalExperience.setText(totalExp, false)
                    }
                }

                Status.ERROR -> {
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_NONE
                }

                Status.LOADING -> {
                    binding.actTotalExperience.isEnabled = false
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilTotalExperience.endIconDrawable = getProgressBarDrawable(requireContext())
                }
                // A null resource is ignored.
                null -> {}
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun openDateSelector(field: Int) {
        // This changes the default locale for the whole process, which also affects dfDate and any
        // later default-locale formatting.
        Locale.setDefault(Locale.ENGLISH)
        val c = Calendar.getInstance()
        // The picker always opens on the current month and year, not on the stored date.
        var mYear = c.get(Calendar.YEAR) // current year
        var mMonth = c.get(Calendar.MONTH) // current month

        val title = when (field) {
            0 -> {
                resources.getString(R.string.start_date)
            }
            1 -> {
                resources.getString(R.string.end_date)


            }
            else -> {}

        }

        // getMinDate and getMaxDate bound which months can be picked.
        val pickerDialog = MonthYearPickerDialogFragment
            .getInstance(mMonth, mYear, getMinDate(), getMaxDate(), title.toString())


        pickerDialog.dialog?.setTitle("")

        // The dialog is shown first and the listener attached afterwards; it fires only when the
        // user confirms a month.
        pickerDialog.show(childFragmentManager, null)
        pickerDialog.setOnDateSetListener { selectedYear, monthOfYear ->
            if (workList.isEmpty()) return@setOnDateSetListener
            var mon = monthOfYear
            // The picker's month is zero-based. Example: March 2020 arrives as 2, mon becomes 3,
            // and the stored value is "2020/3/01" with "2020/3" shown in the field.
            mon++
            when (field) {
                0 -> {
                    val prevDateFromStr = dateFromStr
                    val prevYearFrom = workList[currentSelectedItem].year_from
                    dateFromStr = "$selectedYear/$mon/01"
                    // year_from is stored before the order check, and an out-of-order pick puts
                    // back the previous start date. The visible field and the checkbox are left
                    // unchanged.
                    workList[currentSelectedItem].year_from = dateFromStr
                    val formatedDate = "$selectedYear/$mon"

                    // The order check runs only when the other date is set. after() is strict, so
                    // a start in the same month as the end is accepted. Example: start 2021/5
                    // against end 2021/3 is rejected with a toast.
                    if (dateToStr.isNotEmpty()) {
                        if (dfDate.parse(dateFromStr)?.after(dfDate.parse(dateToStr)) == true) {
                            dateFromStr = prevDateFromStr
                            workList[currentSelectedItem].year_from = prevYearFrom
                            Toast.makeText(
                                context,
                                resources.getString(R.string.end_date_is_earlier_then_start_date),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (dfDate.parse(dateFromStr).equals(dfDate.parse(dateToStr))) {
                            binding.startYear.setText(formatedDate)
                            // The current-job checkbox becomes usable once a start date has been
                            // picked.
                            binding.checkBox2.isEnabled = true
                            binding.checkBox2.isClickable = true
                            binding.tilStartYear.setError(null)
                        } else {
                            binding.startYear.setText(formatedDate)
                            binding.checkBox2.isEnabled = true
                            binding.checkBox2.isClickable = true
                            binding.tilStartYear.setError(null)
                        }
                    } else {
                        binding.startYear.setText(formatedDate)
                        binding.checkBox2.isEnabled = true
                        binding.checkBox2.isClickable = true
                        binding.tilStartYear.setError(null)
                    }
                }
                1 -> {
                    val prevDateToStr = dateToStr
                    val prevYearTo = workList[currentSelectedItem].year_to
                    // The same order check applies from the end side. Picking an end date does not
                    // clear is_current, so a checked box still counts as current.
                    dateToStr = "$selectedYear/$mon/01"
                    workList[currentSelectedItem].year_to = dateToStr
                    val formatedDate = "$selectedYear/$mon"

                    if (dateFromStr.isNotEmpty()) {
                        if (dfDate.parse(dateFromStr)?.after(dfDate.parse(dateToStr)) == true) {
                            dateToStr = prevDateToStr
                            workList[currentSelectedItem].year_to = prevYearTo
                            Toast.makeText(
                                context,
                                resources.getString(R.string.end_date_is_earlier_then_start_date),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (dfDate.parse(dateFromStr).equals(dfDate.parse(dateToStr))) {
                            binding.endYear.setText(formatedDate)
                            binding.tilEndYear.setError(null)
                        } else {
                            binding.endYear.setText(formatedDate)
                            binding.tilEndYear.setError(null)
                        }
                    } else {
                        binding.endYear.setText(formatedDate)
                        binding.tilEndYear.setError(null)
                    }
                }
            }

            // Runs after every pick, rejected ones included.
            observeFields()
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun updateWorkDetails() {
        // Each setText here fires that field's watcher, which writes back into the same entry.
        // Watchers may therefore rewrite ids and flags while the entry is being shown.
        binding.companyName.setText(workList[currentSelectedItem].company_name)
        binding.actIndustry.setText(workList[currentSelectedItem].industry_name)
        // The job-title watcher resets job_id to 0, so the id is saved first and put back after
        // the title is set.
        val jobId = workList[currentSelectedItem].job_id
        // Typed text is preferred, with the list title as fallback when it is null or empty.
        binding.actJobTitle.setText(
            workList[currentSelectedItem].job_title_name.takeUnless { it.isNullOrEmpty() }
                ?: workList[currentSelectedItem].job_title
        )
        workList[currentSelectedItem].job_id = jobId
        binding.actNationality.setText(workList[currentSelectedItem].country_name)
        binding.city.setText(workList[currentSelectedItem].city)

        // When DateTimeUtils.isValidDate accepts year_to, it is parsed as a timestamp with a
        // literal Z, so the parse uses the default time zone, and it is rewritten in "yyyy/MM/dd".
        // Example: "2019-04-01T00:00:00.000Z" becomes year_to "2019/04/01", field "2019/04" and
        // dateToStr "2019/04/01". Other values are parsed as "yyyy/MM/dd" and left unchanged in
        // the entry.
        if (!workList[currentSelectedItem].year_to.isNullOrEmpty()) {
            val formatStart = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val currentFormat = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
            val desiredFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)


            try {
                if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_to)) {
                    val test: Date = formatStart.parse(workList[currentSelectedItem].year_to)
                    val newDate: String = currentFormat.format(test)
                    val newDateDate: String = desiredFormat.format(test)

                    workList[currentSelectedItem].year_to = newDateDate
                    binding.endYear.setText(newDate)
                    dateToStr = "$newDate/01"
                } else {
                    val test: Date = desiredFormat.parse(workList[currentSelectedItem].year_to)
                    val newDate: String = currentFormat.format(test)
                    binding.endYear.setText(newDate)
                    dateToStr = "$newDate/01"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            // With no end date, the field and dateToStr are cleared so the order check in the
            // picker ignores it.
            binding.endYear.setText("")
            dateToStr = ""
        }

        // Start dates are converted the same way as end dates. The checkbox is enabled only after
        // a start date parses successfully.
        if (!workList[currentSelectedItem].year_from.isNullOrEmpty()) {
            val formatStart = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val currentFormat = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
            val desiredFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

            try {
                if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_from)) {
                    val test: Date = formatStart.parse(workList[currentSelectedItem].year_from)
                    val newDate: String = currentFormat.format(test)
                    val newDateDate: String = desiredFormat.format(test)

                    workList[currentSelectedItem].year_from = newDateDate
                    binding.startYear.setText(newDate)
                    dateFromStr = "$newDate/01"
                } else {
                    val test: Date = desiredFormat.parse(workList[currentSelectedItem].year_from)
                    val newDate: String = currentFormat.format(test)
                    binding.startYear.setText(newDate)
                    dateFromStr = "$newDate/01"
                }

                binding.checkBox2.isEnabled = true
                binding.checkBox2.isClickable = true
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            binding.startYear.setText("")
            dateFromStr = ""

            // With no start date the current-job checkbox cannot be used.
            binding.checkBox2.isEnabled = false
            binding.checkBox2.isClickable = false
        }

        binding.description.setText(workList[currentSelectedItem].description)
        isShowingEntry = true
        // Setting isChecked runs the checkbox listener right away. When is_current is 1, that
        // listener replaces the end date shown above with the present label.
        binding.checkBox2.isChecked = workList[currentSelectedItem].is_current == 1
        isShowingEntry = false

        binding.tvItemMissing.visibility = GONE

        // Add More is offered only on the last entry.
        if (currentSelectedItem == (workList.size - 1)) {
            binding.tvAddMore.visibility = View.VISIBLE
        } else {
            binding.tvAddMore.visibility = View.GONE
        }

        binding.tvRemove.visibility = View.VISIBLE

        // The last entry shows Submit and earlier ones show Next; validateWorkData uses the same
        // position to decide between advancing and submitting.
        if (currentSelectedItem + 1 == workList.size) {
            binding.btnNext.text = resources.getString(R.string.submit)
        } else {
            binding.btnNext.text = resources.getString(R.string.next)
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun initialiseEduDetailList() {
        // A blank entry is appended at the end of workList. The fields below are cleared rather
        // than filled from the entry at currentSelectedItem.
        workList.add(
            WorkDetail(
                "", "", 0, 0, -1,
                "", "", "", "", "",
                null, null,
                "", "", "", "", "",
                0, "", ""
            )
        )

        // Each clear runs that field's watcher, which writes the empty value into
        // workList[currentSelectedItem]. For example, the industry watcher sets its id to null.
        binding.companyName.setText("")
        binding.actIndustry.setText("")
        binding.actJobTitle.setText("")
        binding.actNationality.setText("")
        binding.city.setText("")
        binding.startYear.setText("")
        binding.endYear.setText("")
        binding.description.setText("")
        // If the box was checked, the listener runs with isShowingEntry false and clears year_to
        // and is_current on the current entry.
        binding.checkBox2.isChecked = false

        binding.tvItemMissing.visibility = GONE

        // Both picker dates are reset so the order check in openDateSelector starts fresh.
        dateFromStr = ""
        dateToStr = ""

        if (currentSelectedItem + 1 == workList.size) {
            binding.btnNext.text = resources.getString(R.string.submit)
        } else {
            binding.btnNext.text = resources.getString(R.string.next)
        }

        binding.tvAddMore.visibility = View.VISIBLE

        // Until a start date is picked the checkbox stays disabled.
        binding.checkBox2.isEnabled = false
        binding.checkBox2.isClickable = false
        isAddMoreCLicked = false

        binding.tvRemove.visibility = View.VISIBLE

        // The blank entry is validated at once, so the missing-field count shows and Next is
        // disabled while totalExpId is not 0.
        observeFields()
    }

    /**
     * Unlike the other requests, this one reads the token from the default shared preferences
     * under "token" rather than the token field. It is skipped when that value is empty or there
     * is no network.
     */
    private fun getExperience() {
        val urlData = mutableMapOf<String, String>()
        urlData["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            val prefToken = prefs.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getExperienceList(prefToken, urlData)
                }
            }
        }
    }

    /**
     * Network availability is checked before the coroutine starts and again inside it.
     */
    private fun getWorkDetails() {
        val urlData = mutableMapOf<String, String>()
        urlData["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (networkHandler.isNetworkAvailable()) {
            if (!token.isNullOrEmpty()) {
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable())
                        viewModel.fetchWorkDetails(token!!, urlData)
                }
            }
        }
    }

    /**
     * Starts the industry, job-role and country chain. If the token is empty or there is no
     * network, none of the three lists loads.
     */
    private fun getIndustries() {
        val urlData = mutableMapOf<String, String>()
        urlData["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (!token.isNullOrEmpty() && networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getIndustryList(token!!, urlData)
            }
        }
    }

    private fun getJobRoles() {
        val urlData = mutableMapOf<String, String>()
        urlData["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (!token.isNullOrEmpty() && networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getJobRoleList(token!!, urlData)
            }
        }
    }

    /**
     * The country list is requested without a token; only the language id is sent.
     */
    private fun getCountryListing() {
        val urlData = mutableMapOf<String, String>()
        urlData["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(urlData)
            }
        }
    }

    /**
     * Checks the current entry live, marks each failing field through setError, and shows the
     * failure count while disabling Next when anything fails. With an empty list or
     * total-experience id 0 it returns with the count at 0 and leaves Next unchanged.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun observeFields() {
        fieldsEmpty = 0

        if (workList.isEmpty()) {
            return
        }

        if (totalExpId == 0) {
            return
        }

        // true when the entry is ongoing or has an end date
        val isCurrent = workList[currentSelectedItem].is_current == 1
                || (workList[currentSelectedItem].is_current == 0 && !workList[currentSelectedItem].year_to.isNullOrEmpty())

        // The company name is required and must have at least 5 characters after trimming.
        // Example: "Acme" (4) fails and "Acme Co" passes.
        if (workList[currentSelectedItem].company_name.trim().isNotEmpty()) {
            if (workList[currentSelectedItem].company_name.trim().length < 5) {
                fieldsEmpty++
                setError(binding.tilCompanyName, resources.getString(R.string.company_name_length_min_error))
            }
        } else {
            fieldsEmpty++
            setError(binding.tilCompanyName, resources.getString(R.string.company_name_is_required))
        }

        // A null industry passes and a negative id fails. For id 0 the other-industry text must be
        // present and at least 2 characters long. Example: id 0 with text "X" adds one failure.
        if (workList[currentSelectedItem].industry_id != null) {
            if (workList[currentSelectedItem].industry_id!! < 0) {
                fieldsEmpty++
                setError(binding.tilIndustry, resources.getString(R.string.enter_valid_industry_from_dropdown))
            }
        }

        if (workList[currentSelectedItem].industry_id != null && workList[currentSelectedItem].industry_id == 0
            && workList[currentSelectedItem].industry_other_text.isNullOrEmpty()
        ) {
            fieldsEmpty++
            setError(binding.tilIndustryOther, resources.getString(R.string.other_indusrty_field_empty_error))
        } else if (workList[currentSelectedItem].industry_id != null) {
            if (workList[currentSelectedItem].industry_id == 0) {
                if (workList[currentSelectedItem].industry_other_text!!.length < 2) {
                    fieldsEmpty++
                    setError(binding.tilIndustryOther, resources.getString(R.string.other_industry_should_be_at_least_2_characters))
                }
            }
        }

        // The title must be non-blank, but it need not come from the dropdown.
        if (workList[currentSelectedItem].job_title_name == null || workList[currentSelectedItem].job_title_name!!.isEmpty() || workList[currentSelectedItem].job_title_name!!.trim().isEmpty()) {
            fieldsEmpty++
            setError(binding.tilJobTitle, resources.getString(R.string.job_title_is_required))
        }

        // The country is optional: null passes and any id of 0 or below fails.
        if (workList[currentSelectedItem].country_id != null) {
            if (workList[currentSelectedItem].country_id!! <= 0) {
                fieldsEmpty++
                setError(binding.tilNationality, resources.getString(R.string.enter_valid_country_from_dropdown))
            }
        }

        // The city is optional, but when present it needs at least 2 characters.
        if (workList[currentSelectedItem].city != null && workList[currentSelectedItem].city!!.isNotEmpty()) {
            if (workList[currentSelectedItem].city!!.length < 2) {
                fieldsEmpty++
                setError(binding.tilCity, resources.getString(R.string.city_min_length_error))
            }
        }

        // A start date is always required.
        if (workList[currentSelectedItem].year_from == null || workList[currentSelectedItem].year_from!!.isEmpty()) {
            fieldsEmpty++
            setError(binding.tilStartYear, resources.getString(R.string.year_from_is_required))
        }

        // An end date is required unless the entry is marked current.
        if (!isCurrent) {
            fieldsEmpty++
            setError(binding.tilEndYear, resources.getString(R.string.year_to_is_required))
        }

        if (fieldsEmpty > 0) {
            binding.tvItemMissing.visibility = VISIBLE
            // The count selects the plural form and fills the placeholder; for example, 2 failures
            // format with quantity 2.
            binding.tvItemMissing.text = resources.getQuantityString(
                R.plurals.missing_field_format,
                fieldsEmpty,
                fieldsEmpty
            )
            binding.btnNext.isEnabled = false
        } else {
            fieldsEmpty = 0
            binding.tvItemMissing.visibility = GONE
            binding.btnNext.isEnabled = true
        }
    }

    /**
     * Called from Add More and Next. It applies the same rules as observeFields but sets the
     * errors on the layouts directly, and then advances, appends a new entry or submits.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun validateWorkData() {
        // Full validation runs for Add More or for any positive total-experience id. Otherwise an
        // empty list is submitted and the entries are kept.
        if (isAddMoreCLicked || totalExpId > 0) {
            // With no entry there is nothing to check or send.
            if (workList.isEmpty()) {
                return
            }

            // true when the entry is ongoing or has an end date
            val isCurrent = workList[currentSelectedItem].is_current == 1
                    || (workList[currentSelectedItem].is_current == 0 && !workList[currentSelectedItem].year_to.isNullOrEmpty())

            fieldsEmpty = 0

            if (workList[currentSelectedItem].company_name.trim().isNotEmpty()) {
                if (workList[currentSelectedItem].company_name.trim().length < 5) {
                    fieldsEmpty++
                    binding.tilCompanyName.setError(resources.getString(R.string.company_name_length_min_error))
                }
            } else {
                fieldsEmpty++
                binding.tilCompanyName.setError(resources.getString(R.string.company_name_is_required))
            }

            if (workList[currentSelectedItem].industry_id != null) {
                if (workList[currentSelectedItem].industry_id!! < 0) {
                    fieldsEmpty++
                    binding.tilIndustry.setError(resources.getString(R.string.enter_valid_industry_from_dropdown))
                }
            }

            if (workList[currentSelectedItem].industry_id != null && workList[currentSelectedItem].industry_id == 0
                && workList[currentSelectedItem].industry_other_text.isNullOrEmpty()
            ) {
                fieldsEmpty++
                binding.tilIndustryOther.setError(resources.getString(R.string.other_indusrty_field_empty_error))
            } else if (workList[currentSelectedItem].industry_id != null) {
                if (workList[currentSelectedItem].industry_id == 0) {
                    if (workList[currentSelectedItem].industry_other_text!!.length < 2) {
                        fieldsEmpty++
                        binding.tilIndustryOther.setError(resources.getString(R.string.other_industry_should_be_at_least_2_characters))
                    }
                }
            }

            if (workList[currentSelectedItem].job_title_name == null || workList[currentSelectedItem].job_title_name!!.isEmpty() || workList[currentSelectedItem].job_title_name!!.trim().isEmpty()) {
                fieldsEmpty++
                binding.tilJobTitle.setError(resources.getString(R.string.job_title_is_required))
            }

            if (workList[currentSelectedItem].country_id != null) {
                if (workList[currentSelectedItem].country_id!! <= 0) {
                    fieldsEmpty++
                    binding.tilNationality.setError(resources.getString(R.string.enter_valid_country_from_dropdown))
                }
            }

            if (workList[currentSelectedItem].city != null && workList[currentSelectedItem].city!!.isNotEmpty()) {
                if (workList[currentSelectedItem].city!!.length < 2) {
                    fieldsEmpty++
                    binding.tilCity.setError(resources.getString(R.string.city_min_length_error))
                }
            }

            if (workList[currentSelectedItem].year_from == null || workList[currentSelectedItem].year_from!!.isEmpty()) {
                fieldsEmpty++
                binding.tilStartYear.setError(resources.getString(R.string.year_from_is_required))
            }

            if (!isCurrent) {
                fieldsEmpty++
                binding.tilEndYear.setError(resources.getString(R.string.year_to_is_required))
            }


            if (fieldsEmpty > 0) {
                binding.tvItemMissing.visibility = VISIBLE
                binding.tvItemMissing.text = resources.getQuantityString(
                    R.plurals.missing_field_format,
                    fieldsEmpty,
                    fieldsEmpty
                )
            } else {
                binding.tvItemMissing.visibility = GONE

                // Add More moves the index forward and appends a blank entry.
                if (isAddMoreCLicked) {
                    currentSelectedItem++
                    initialiseEduDetailList()
                } else {
                    // Next on an entry that is not the last one moves to the following entry and
                    // redraws it.
                    if (currentSelectedItem < (workList.size - 1)) {
                        currentSelectedItem++

                        if (currentSelectedItem == (workList.size - 1)) {
                            binding.tvAddMore.visibility = View.VISIBLE
                        } else {
                            binding.tvAddMore.visibility = View.GONE
                        }


                        updateWorkDetails()
                        observeFields()
                    } else if (workList.size == (currentSelectedItem + 1)) {
                        var totalVal = 0.0

                        // The body runs at the first digit of totalExp and then breaks, so it runs
                        // at most once. If totalExp has no digit, the loop ends without sending
                        // anything or showing a message.
                        for (char in totalExp!!) {
                            if (char.isDigit()) {
                                // Ended entries count from year_from to year_to and current ones
                                // from year_from to DateTimeUtils.getCurrentDate(), using the
                                // units of DateTimeUtils.calculateDuration.
                                for (i in 0 until workList.size) {
                                    if (workList[i].is_current == 0) {
                                        totalVal += DateTimeUtils.calculateDuration(
                                            workList[i].year_from,
                                            workList[i].year_to
                                        )
                                    } else {
                                        totalVal += DateTimeUtils.calculateDuration(
                                            workList[i].year_from,
                                            DateTimeUtils.getCurrentDate()
                                        )
                                    }
                                }

                                // The first run of digits in totalExp is read as the number, and a
                                // leading zero makes the result 0. Example: "5 years" gives 5, and
                                // "0-1 year" gives 0. A digit run beyond Int range makes parseInt
                                // throw.
                                val intValue =
                                    if (!totalExp!!.replace("[^0-9]".toRegex(), "").startsWith("0")) {
                                        Integer.parseInt("[0-9]+".toRegex().find(totalExp!!)!!.value)
                                    } else {
                                        0
                                    }

                                // Accepted when the total falls in [n, n+1). Example: with n = 5,
                                // a total of 5.4 passes and 6.0 opens the mismatch alert.
                                if (totalVal >= intValue && totalVal < intValue + 1) {
                                    val languageId = Prefs.getIntValues(
                                        requireContext(),
                                        "language_id"
                                    )
                                    val totalMonthCount = 1

                                    val totExp = totalExpId

                                    // Built the same way in all three submit paths; only the list
                                    // passed in differs.
                                    val workPrms = WorkExperienceParam(
                                        languageId,
                                        totExp.toString(),

                                        0,
                                        totalMonthCount,
                                        33,
                                        workList,
                                        0,
                                        0
                                    )

                                    // The token is checked before launch and the network inside
                                    // the coroutine; if either fails, nothing is sent and nothing
                                    // is shown.
                                    if (!token.isNullOrEmpty()) {
                                        lifecycleScope.launch {
                                            if (networkHandler.isNetworkAvailable()) {
                                                viewModel.addWorkDetails(token!!, workPrms)
                                            }
                                        }
                                    }
                                } else {
                                    // On a mismatch the user can still submit the list from the
                                    // dialog.
                                    alertForTotalExpMisMatch()
                                }

                                // Ends the character scan after the first digit, so the comparison
                                // and submit happen at most once.
                                break
                            }
                        }
                    }
                }
            }
        } else if (totalExp == null) {
            // No total experience chosen yet: nothing is sent, as id 0 would record no experience.
            Toast.makeText(requireContext(), resources.getString(R.string.please_add_total_experience), Toast.LENGTH_SHORT).show()
        } else {
            // With "no work experience" chosen, the request carries an empty list. The entries
            // entered earlier are kept until it succeeds.
            val languageId = Prefs.getIntValues(requireContext(), "language_id")
            val totalMonthCount = 1

            val totExp = totalExpId

            // An empty list is sent with the chosen id, while workList itself is cleared only by
            // the success handler.
            val workPrms = WorkExperienceParam(languageId, totExp.toString(), 0,totalMonthCount,33, ArrayList<WorkDetail>(),0,0)

            if (networkHandler.isNetworkAvailable()) {
                // This path launches on Dispatchers.IO, while the other submit paths use
                // lifecycleScope's default dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.addWorkDetails(token!!, workPrms)
                }
            }
        }
    }

    /**
     * Continue sends workList unchanged, and Cancel closes the dialog without sending anything.
     */
    private fun alertForTotalExpMisMatch() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(requireContext().getString(R.string.experience_not_matching))

        builder.setPositiveButton(requireContext().getString(R.string.welcome_screen_continue)) { dialog, id ->
            val languageId = Prefs.getIntValues(requireContext(), "language_id")
            val totalMonthCount = 1

            val totExp = totalExpId
            val workPrms = WorkExperienceParam(languageId, totExp.toString(), 0,totalMonthCount,33, workList,0,0)

            if (!token.isNullOrEmpty()) {
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.addWorkDetails(token!!, workPrms)
                    }
                }
            }
        }

        builder.setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, id -> }

        val dialog = builder.create()
        // Back presses and outside taps do not close the dialog, so the user has to choose one of
        // the buttons.
        dialog.setCancelable(false)
        dialog.show()
    }
}
