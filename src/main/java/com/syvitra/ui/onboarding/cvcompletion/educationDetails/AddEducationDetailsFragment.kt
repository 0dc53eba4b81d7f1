/*
 * Runs the onboarding form where a user enters one or more education entries, one at a time, and
 * submits them together as a list. Every entry lives in schoolDetails, and the form edits the one
 * at currentSelectedItem. Each field's watcher or dropdown listener writes into that entry, then
 * observeFields recounts its problems and enables or disables Next. On start the fragment fetches
 * saved entries and loads the lookup lists in a chain: education levels, then major courses, then
 * countries, each started from the previous observer. Next and Add More both go through
 * validateEducationData, which moves to the next entry, appends a blank one, or on the last entry
 * posts the whole list and navigates when the save succeeds.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails

import android.content.Context
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.syvitra.R
import com.syvitra.data.model.education.Data
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentAddEducationDetailsBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel
import com.syvitra.ui.onboarding.cvparsing.workDetails.setError as setFieldError
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.syvitra.utils.YearPickerDialog
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects networkHandler into this fragment when it attaches, so it is set by the time
 * onViewCreated starts the fetches.
 */
@AndroidEntryPoint(Fragment::class)
class AddEducationDetailsFragment : Hilt_AddEducationDetailsFragment() {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentAddEducationDetailsBinding

    /**
     * Index into schoolDetails of the entry shown in the form. Every watcher and check reads and
     * writes schoolDetails at this index, so it must stay below schoolDetails.size whenever the
     * list is non-empty.
     */
    private var currentSelectedItem = 0

    /**
     * Number of failed rules from the latest observeFields or validateEducationData run; both
     * reset it to zero before counting.
     */
    var fieldsEmpty = 0
    /**
     * Tells validateEducationData whether the press came from Add More, which appends a blank
     * entry, or from Next, which advances or submits.
     */
    private var isAddMoreCLicked = false
    private var isPTComplete = 0

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Auth token for the lookup and save calls. It is filled from the shared view model and, if
     * still empty, from Prefs just before each call that needs it.
     */
    private var token: String? = null
    /**
     * Screen-scoped view model; its request results are the LiveData observed in observers.
     */
    private val viewModel by viewModels<AddEducationDetailsViewModel>()

    /**
     * Activity-scoped, so it is shared with the other onboarding screens. Its _totalExpId decides
     * whether saving leads to the work experience screen or finishes onboarding.
     */
    private val viewModelCommon by activityViewModels<CVCompletionViewModel>()

    /**
     * All education entries being edited, in the order they are shown and submitted.
     */
    private val schoolDetails: MutableList<SchoolDetail> = mutableListOf()
    /**
     * Country names for the nationality dropdown, in the order the server returns them.
     */
    private val countryStr = arrayListOf<String>()
    private val coursesList = arrayListOf<String>()
    /**
     * Maps a displayed education level name to its record, so a picked label can be turned back
     * into a course_id. It is keyed by name, so when two records share a name the later one wins.
     */
    private val courseListHash = HashMap<String, Data>()

    private val majorCourseList = arrayListOf<String>()
    /**
     * Maps a major course name to its record; the major field only checks membership here to set
     * major_cousre_name_from_list.
     */
    private val majorCourseListHash = HashMap<String, com.syvitra.data.model.major_course.Data>()

    /**
     * Maps a country name to its record; typed text must equal a key exactly to count as a known
     * country.
     */
    private val countryListHash = HashMap<String, com.syvitra.data.model.country.Data>()

    /**
     * Last year picked in the year dialog, stored as text.
     */
    var dateFromStr: String = ""

    /**
     * Read once when the fragment is created; this is the year_to stored when the current-study
     * box is ticked.
     */
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    var fieldLengthValid = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = FragmentAddEducationDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Token taken from the shared view model first; the lookup helpers fall back to Prefs if
        // it is empty.
        token = viewModelCommon.getToken(requireContext())
        // Animates the layout changes made during this frame, such as Add More becoming visible.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.tvAddMore.visibility = View.VISIBLE
        // Listeners are attached before any data arrives, so the setText calls made when saved
        // entries load are copied into schoolDetails by the watchers.
        listeners()
        observers()
        // Saved entries and the level list are requested side by side; the level observer then
        // starts the major list, and that observer starts the country list.
        getEducationDetails()
        getEduLevel()
    }

    /**
     * Disables Next while a request runs, so it cannot be pressed again before the result arrives.
     */
    private fun loadingState() {
        binding.loader.loaderOverlay.visibility = View.VISIBLE
        binding.btnNext.isEnabled = false
    }

    /**
     * Re-enables Next whatever the field state is; a later observeFields call may disable it
     * again.
     */
    private fun hideLoadingState() {
        binding.loader.loaderOverlay.visibility = View.GONE
        binding.btnNext.isEnabled = true
    }

    /**
     * Appends a blank entry and clears the form. Callers must point currentSelectedItem at the new
     * last index first, because each setText below fires a watcher that writes into
     * schoolDetails[currentSelectedItem].
     */
    private fun initialiseEduDetailList() {
        // Blank entry that the watchers fill in as the form is cleared and then edited.
        schoolDetails.add(
            SchoolDetail(
                null, "", "", 0, "", 1, 0, "", "", -1, "", null, "", "", "", "", "", 0
            )
        )
        // The false argument stops the dropdown from filtering and opening. The level watcher
        // still fires and resets the level, its id and the Other text.
        binding.actEduLevel.setText("", false)
        binding.schoolName.setText("")
        binding.actMajorCourse.setText("", false)
        binding.actNationality.setText("", false)
        binding.city.setText("")
        binding.completionYear.setText("")
        // Fires the check box listener only if the box was ticked. That listener then sets
        // is_current to 0 and clears year_to on the new entry.
        binding.checkBox2.isChecked = false
        binding.tvItemMissing.visibility = View.GONE
        // Label rule: when _totalExpId is non-zero the button always reads Next, because saving
        // continues to the work experience screen. Otherwise only the last entry shows Submit.
        // Here the new entry is always last, so that branch shows Submit.
        if (viewModelCommon._totalExpId.value != 0) {
            // show next
            binding.btnNext.text = resources.getString(R.string.next)
        } else {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                binding.btnNext.text = resources.getString(R.string.submit)
            } else {
                binding.btnNext.text = resources.getString(R.string.next)
            }
        }
        isAddMoreCLicked = false
        // show add more item
        binding.tvAddMore.visibility = View.VISIBLE

        binding.tvRemove.visibility = View.VISIBLE

        // Recounts the blank entry's problems, which leaves Next disabled until its required
        // fields are filled.
        observeFields()
    }

    /**
     * Loads the selected entry into the form. Each setText fires that field's watcher, which
     * writes the same value back into the entry. If the check box state changes here, its listener
     * runs and rewrites year_to and the year text; an entry not marked current then gets its year back.
     */
    private fun updateEducationDetails() {
        binding.actEduLevel.setText(schoolDetails[currentSelectedItem].course_name)
        binding.schoolName.setText(schoolDetails[currentSelectedItem].institute_name)
        binding.actMajorCourse.setText(schoolDetails[currentSelectedItem].major_course_name) // major course
        binding.actNationality.setText(schoolDetails[currentSelectedItem].country_name)
        binding.city.setText(schoolDetails[currentSelectedItem].city)
        val yearTo: String? = schoolDetails[currentSelectedItem].year_to
        binding.completionYear.setText(yearTo)
        binding.checkBox2.isChecked = schoolDetails[currentSelectedItem].is_current == 1
        if (schoolDetails[currentSelectedItem].is_current != 1 && yearTo != null) {
            schoolDetails[currentSelectedItem].year_to = yearTo
            binding.completionYear.setText(yearTo)
        }
        binding.tvItemMissing.visibility = View.GONE
        // Add More appears only on the last entry, so new entries are always appended at the end.
        // The index + 1 step in validateEducationData relies on this.
        if (currentSelectedItem == schoolDetails.size - 1) {
            binding.tvAddMore.visibility = View.VISIBLE
        } else {
            binding.tvAddMore.visibility = View.GONE
        }
        binding.tvRemove.visibility = View.VISIBLE

        // Same label rule as in initialiseEduDetailList. For example, with 3 entries and
        // _totalExpId 0, index 2 shows Submit while indexes 0 and 1 show Next.
        if (viewModelCommon._totalExpId.value != 0) {
            // show next
            binding.btnNext.text = resources.getString(R.string.next)
        } else {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                binding.btnNext.text = resources.getString(R.string.submit)
            } else {
                binding.btnNext.text = resources.getString(R.string.next)
            }
        }
    }

    /**
     * Wires each input to schoolDetails[currentSelectedItem]. Most handlers end with
     * observeFields, so the missing-field count follows every edit.
     */
    private fun listeners() {
        binding.completionYear.setOnClickListener {
            // Changes the process-wide default locale before the dialog opens, which affects any
            // later default-locale formatting in the app too.
            Locale.setDefault(Locale.ENGLISH)
            val dialog = YearPickerDialog()
            // Besides the check box, the picker is the only path that writes year_to; the year
            // field's own watcher only clears its error.
            dialog.setListener { _, year, _, _ ->
                dateFromStr = year.toString()
                // Guards against an empty list, for example before the saved entries have loaded.
                if (schoolDetails.isNotEmpty()) {
                    schoolDetails[currentSelectedItem].year_to = dateFromStr
                }
                binding.tilCompletionYear.setError(null)
                // Setting the text fires the year watcher, which clears the error once more.
                binding.completionYear.setText("$year")
                observeFields()
            }
            dialog.show(childFragmentManager, "MonthYearPickerDialog")
        }

        binding.completionYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tilCompletionYear.setError(null)
            }
        })

        // Steps back to the previous entry without validating the current one; from the first
        // entry it leaves the screen.
        binding.btnBack.setOnClickListener {
            if (currentSelectedItem > 0) {
                currentSelectedItem--
                updateEducationDetails()
            } else {
                findNavController().navigateUp()
            }
        }
        // The top-bar back arrow always leaves the screen, whichever entry is shown.
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Add More and Next share one validation; the flag decides what happens after it passes.
        binding.tvAddMore.setOnClickListener {
            isAddMoreCLicked = true
            validateEducationData()
        }

        binding.btnNext.setOnClickListener {
            isAddMoreCLicked = false
            validateEducationData()
        }

        binding.actMajorCourse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Free text is accepted here. The flag only records whether the text exactly matches a
            // loaded major name: a name taken from the list gives 1, and the same name with one
            // letter changed gives 0. HashMap keys compare with equals, so the match is
            // case-sensitive.
            override fun afterTextChanged(s: Editable?) {
                binding.tilMajorCourse.setError(null)
                if (schoolDetails.isNotEmpty()) {
                    if (majorCourseListHash.containsKey(s.toString())) {
                        schoolDetails[currentSelectedItem].major_cousre_name_from_list = 1
                    } else {
                        schoolDetails[currentSelectedItem].major_cousre_name_from_list = 0
                    }
                    schoolDetails[currentSelectedItem].major_course_name = s.toString()
                }
                observeFields()
            }
        })

        // AutoCompleteTextView replaces the text before calling this listener, so the level
        // watcher below has already run. It has cleared course_id for a new label, and this lookup
        // sets the id again. A label missing from the map leaves course_id null, and the level is
        // then reported as missing.
        binding.actEduLevel.setOnItemClickListener { _, _, _, _ ->
            binding.tilEduLevel.setError(null)
            if (schoolDetails.isNotEmpty()) {
                val course: Data? = courseListHash[binding.actEduLevel.text.toString()]
                schoolDetails[currentSelectedItem].course_id = course?.course_id
                schoolDetails[currentSelectedItem].course_name = course?.course_name ?: ""
                // A level named "other" in any letter case shows the free-text field. Any other
                // pick clears and hides it, and clearing it blanks course_other_text through that
                // field's watcher.
                if (schoolDetails[currentSelectedItem].course_name != null && schoolDetails[currentSelectedItem].course_name.equals("other", true)) {
                    binding.tilEduLevelOther.visibility = View.VISIBLE
                } else {
                    binding.eduLevelOther.setText("")
                    binding.tilEduLevelOther.visibility = View.GONE
                }
            }
            observeFields()
        }

        binding.actEduLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Clearing the field resets the level, its id and the Other text. Text that differs from
            // the stored course_name also clears course_id until a dropdown pick sets it again.
            override fun afterTextChanged(s: Editable?) {
                binding.tilEduLevel.setError(null)
                if (schoolDetails.isNotEmpty()) {
                    if (s.isNullOrEmpty()) {
                        schoolDetails[currentSelectedItem].course_id = null
                        schoolDetails[currentSelectedItem].course_name = ""
                        schoolDetails[currentSelectedItem].course_other_text = ""
                        binding.eduLevelOther.setText("")
                        binding.tilEduLevelOther.visibility = View.GONE
                    } else {
                        if (s.toString() != schoolDetails[currentSelectedItem].course_name) {
                            schoolDetails[currentSelectedItem].course_id = null
                        }
                        schoolDetails[currentSelectedItem].course_name = s.toString()

                    }

                }
                observeFields()
            }
        })
        binding.actNationality.setOnItemClickListener { _, _, _, _ ->
            binding.tilNationality.setError(null)
            if (schoolDetails.isNotEmpty()) {
                val country: com.syvitra.data.model.country.Data? =
                    countryListHash[binding.actNationality.text.toString()]
                // The record is looked up by the displayed name, which the dropdown has just put
                // into the field.
                schoolDetails[currentSelectedItem].country_id = country!!.country_id
                schoolDetails[currentSelectedItem].country_name = country.name
            }
            observeFields()
        }
        binding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Country states: empty text gives a null id, which no check flags, so the country is
            // optional. Text matching a loaded country takes that id. Other text that differs from
            // the stored name gives -1, which the checks report as invalid. Text equal to the
            // stored name keeps the stored id, so a saved entry stays valid even before the
            // country list arrives. A partly typed name therefore stays at -1 until a full name is
            // typed or picked.
            override fun afterTextChanged(s: Editable?) {
                binding.tilNationality.setError(null)
                if (schoolDetails.isNotEmpty()) {
                    if (s.isNullOrEmpty()) {
                        schoolDetails[currentSelectedItem].country_id = null
                        schoolDetails[currentSelectedItem].country_name = ""
                    } else {
                        val country = countryListHash[s.toString()]
                        if (country != null) {
                            schoolDetails[currentSelectedItem].country_id = country.country_id
                        } else if (s.toString() != schoolDetails[currentSelectedItem].country_name) {
                            schoolDetails[currentSelectedItem].country_id = -1
                        }
                        schoolDetails[currentSelectedItem].country_name = s.toString()
                    }
                }
                observeFields()
            }
        })

        binding.eduLevelOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // This watcher has no isNotEmpty guard; the catch below keeps an out-of-range index
            // from ending the app while typing.
            override fun afterTextChanged(s: Editable?) {
                try {
                    schoolDetails[currentSelectedItem].course_other_text = s.toString()
                    binding.tilEduLevelOther.setError(null)
                    var sequence = ""
                    // The field is replaced only when capitalizing changes the text. That setText
                    // calls this watcher again, and the nested call stores the new text; the cycle
                    // ends once capitalize returns the text unchanged.
                    sequence = WordUtil.capitalize(sequence + binding.eduLevelOther.text)
                    if (sequence != ("" + binding.eduLevelOther.text).toString()) {
                        binding.eduLevelOther.setText("" + sequence)
                        val text = binding.eduLevelOther.text
                        if (text != null) {
                            // setText puts the cursor at the start, so it is moved back to the end
                            // to keep typing natural.
                            binding.eduLevelOther.setSelection(text.length)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observeFields()
            }
        })

        binding.schoolName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Stored trimmed, so the length checks see " A " as "A", length 1, which fails
                    // as too short. The capitalize comparison below uses the untrimmed field text,
                    // so spaces typed in the field are kept there.
                    schoolDetails[currentSelectedItem].institute_name = s.toString().trim()
                    binding.tilSchool.setError(null)
                    var sequence = ""
                    sequence = WordUtil.capitalize(sequence + binding.schoolName.text)
                    if (sequence != ("" + binding.schoolName.text).toString()) {
                        binding.schoolName.setText("" + sequence)
                        val text = binding.schoolName.text
                        if (text != null) {
                            binding.schoolName.setSelection(text.length)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A separate try, so the count is still refreshed when the block above throws.
                try {
                    observeFields()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Same storing and capitalizing as the school name. The city is optional, so
                    // empty text stays valid, but one character after trimming is flagged.
                    schoolDetails[currentSelectedItem].city = s.toString().trim()
                    binding.tilCity.setError(null)
                    var sequence = ""
                    sequence = WordUtil.capitalize(sequence + binding.city.text)
                    if (sequence != ("" + binding.city.text).toString()) {
                        binding.city.setText("" + sequence)
                        val text = binding.city.text
                        if (text != null) {
                            binding.city.setSelection(text.length)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    observeFields()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // Ticking sets is_current to 1 and stores the current year as year_to, while the field
        // shows the present label instead of the year. Unticking clears year_to, so a year is
        // required again. The year watcher does not write year_to, so the label text never reaches
        // the entry.
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (schoolDetails.isNotEmpty()) {
                if (isChecked) {
                    schoolDetails[currentSelectedItem].is_current = 1
                    schoolDetails[currentSelectedItem].year_to = thisYear.toString()
                    binding.completionYear.setText(resources.getString(R.string.present))
                    binding.tilCompletionYear.setError(null)
                } else {
                    schoolDetails[currentSelectedItem].is_current = 0
                    schoolDetails[currentSelectedItem].year_to = ""
                    binding.completionYear.setText("")
                }
            }
            observeFields()
        }

        // removing element from education details list
        binding.tvRemove.setOnClickListener {
            try {
                if (schoolDetails.size > 0) {
                    if (schoolDetails.size == 1) {
                        schoolDetails.removeAt(currentSelectedItem)
                        currentSelectedItem = 0
                        initialiseEduDetailList()
                    } else {
                        schoolDetails.removeAt(currentSelectedItem)
                        if (currentSelectedItem != 0) {
                            currentSelectedItem -= 1
                        }
                        // Reloads the form from the entry now at the index; its setText calls
                        // rewrite the same values into that entry.
                        updateEducationDetails()
                        observeFields()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each LiveData is observed with viewLifecycleOwner, so updates stop once the view is
     * destroyed.
     */
    private fun observers() {
        viewModel._fetchEduDetails.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingState()
                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        resource.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                    // Without saved data the list is empty and every watcher's guard drops input.
                    // Adding a blank entry gives the form something to write into.
                    initialiseEduDetailList()
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    resource.data?.let {
                        // A non-empty server list replaces the local entries wholesale; an empty
                        // or missing list falls back to one blank entry.
                        if (!it.education_details.isNullOrEmpty()) {
                            schoolDetails.clear()
                            schoolDetails.addAll(it.education_details)
                            if (schoolDetails.isNotEmpty()) {
                                // currentSelectedItem keeps its value across refetches, such as
                                // when the view is recreated, and that entry is shown only while
                                // it is still in range.
                                if (currentSelectedItem < schoolDetails.size) {
                                    updateEducationDetails()
                                }
                            } else {
                                // if school list is empty
                                binding.tvAddMore.visibility = View.VISIBLE
                                binding.tvRemove.visibility = View.GONE
                                if (viewModelCommon._totalExpId.value != 0) {
                                    // show next
                                    binding.btnNext.text = resources.getString(R.string.next)
                                } else {
                                    // show submit
                                    binding.btnNext.text = resources.getString(R.string.submit)
                                }
                            }

                            observeFields()
                        } else {
                            initialiseEduDetailList()
                        }
                    } ?: run {
                        initialiseEduDetailList()
                    }
                }
            }
        }

        viewModel._addEduDetails.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingState();
                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        resource.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }
                Status.SUCCESS -> {
                    hideLoadingState()
                    // Analytics are sent before navigating. setMoengageData catches its own
                    // exceptions, so a failure there does not block navigation.
                    setMoengageData(requireContext(), schoolDetails)
                    isPTComplete = resource.data?.data?.is_pt_completed ?: 0
                    // With _totalExpId non-zero the flow continues to work experience. Otherwise
                    // onboarding is marked complete in the shared model and the home activity
                    // starts.
                    if (viewModelCommon._totalExpId.value != 0) {
                        findNavController().navigate(R.id.action_educationDetailsFragment_to_workExperienceFragment)
                    } else {
                        viewModelCommon._allDetailsFilled.value = true
                        NavigationUtils.callHomeActivity(requireActivity())
                    }
                }
            }
        }

        viewModel._countries.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // While loading, the field is disabled and shows a progress icon; success restores
                // the dropdown arrow and enables it again.
                Status.LOADING -> {
                    binding.actNationality.isEnabled = false
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilNationality.endIconDrawable = requireContext().getProgressBarDrawable()
                }
                Status.ERROR -> {
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_NONE
                }
                Status.SUCCESS -> {
                    binding.tilNationality.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    resource.data?.let {
                        // The list is cleared but map entries are only overwritten, so names from
                        // an earlier load stay valid keys.
                        countryStr.clear()
                        for (i in 0 until it.data.size) {
                            countryStr.add(it.data[i].name)
                        }

                        for (i in 0 until it.data.size) {
                            countryListHash.put(it.data[i].name, it.data[i])
                        }

                        val countryNameAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            countryStr
                        )
                        binding.actNationality.setAdapter(countryNameAdapter)

                        binding.actNationality.isEnabled = true
                    }
                }
            }
        }

        viewModel._courseMajorList.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.actMajorCourse.isEnabled = false
                    binding.tilMajorCourse.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilMajorCourse.endIconDrawable = requireContext().getProgressBarDrawable()
                }
                Status.ERROR -> {
                    binding.tilMajorCourse.endIconMode = TextInputLayout.END_ICON_NONE
                    // Chain step: whether the major list succeeds or fails, the country list is
                    // requested next.
                    getCountryListing()
                }
                Status.SUCCESS -> {
                    binding.tilMajorCourse.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    resource.data?.let {
                        majorCourseList.clear()
                        for (i in 0 until it.data.size) {
                            majorCourseList.add(it.data[i].course_major_name)
                        }

                        for (i in 0 until it.data.size) {
                            majorCourseListHash.put(it.data[i].course_major_name, it.data[i])
                        }

                        val courseNameAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            majorCourseList
                        )
                        binding.actMajorCourse.setAdapter(courseNameAdapter)

                        binding.actMajorCourse.isEnabled = true
                    }
                    getCountryListing()
                }
            }
        }

        viewModel._schoolCourseList.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.actEduLevel.isEnabled = false
                    binding.tilEduLevel.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilEduLevel.endIconDrawable = requireContext().getProgressBarDrawable()
                }
                Status.ERROR -> {
                    binding.tilEduLevel.endIconMode = TextInputLayout.END_ICON_NONE
                    // Chain step: whether the level list succeeds or fails, the major list is
                    // requested next, so the three lookups run one after another.
                    getMajorListing()
                }
                Status.SUCCESS -> {
                    binding.tilEduLevel.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    resource.data?.let {
                        coursesList.clear()
                        for (i in 0 until it.data.size) {
                            // Blank names are left out of the dropdown but still go into the map
                            // below.
                            if (!it.data[i].course_name.isNullOrEmpty())
                                coursesList.add(it.data[i].course_name)
                        }

                        for (i in 0 until it.data.size) {
                            courseListHash.put(it.data[i].course_name, it.data[i])
                        }

                        val courseNameAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            coursesList
                        )
                        binding.actEduLevel.setAdapter(courseNameAdapter)

                        binding.actEduLevel.isEnabled = true
                    }
                    getMajorListing()
                }

            }
        }
    }

    /**
     * Reads the token directly from default shared preferences under "token", not from the token
     * field. With no stored token it returns at once: nothing is fetched and no blank entry is
     * added.
     */
    private fun getEducationDetails() {
        val params = LinkedHashMap<String, String>()

        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (networkHandler.isNetworkAvailable()) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            if (sharedPref.getString(
                    "token", null
                ).isNullOrEmpty()
            ) {
                return
            }
            val tokenValue = sharedPref.getString(
                "token", null
            ).toString()

            lifecycleScope.launch {
                // The network is checked again inside the coroutine, just before the request is
                // made.
                if (networkHandler.isNetworkAvailable()) {
                    viewModel.fetchEducationDetails(
                        tokenValue,
                        params
                    )
                }
            }


        }
    }

    private fun getEduLevel() {
        val params = LinkedHashMap<String, String>()

        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        // Falls back to the stored token when the shared view model gave none.
        if (token.isNullOrEmpty()) {
            token = Prefs.getToken(requireContext())
        }

        if (networkHandler.isNetworkAvailable()) {

            lifecycleScope.launch {
                viewModel.getSchoolCourseList(token!!, params)
            }
        }
    }

    private fun getMajorListing() {
        val params = LinkedHashMap<String, String>()

        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (token.isNullOrEmpty()) {
            token = Prefs.getToken(requireContext())
        }

        // Without a network the major list is not requested, so the country list chained after it
        // is not requested either.
        if (networkHandler.isNetworkAvailable()) {

            lifecycleScope.launch {
                viewModel.getMajorCourseList(token!!, params)
            }
        }

    }

    private fun getCountryListing() {
        val params = LinkedHashMap<String, String>()

        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (networkHandler.isNetworkAvailable()) {

            // The country list is requested with the language id only, without a token.
            lifecycleScope.launch {
                viewModel.getCountryList(params)
            }
        }
    }

    // used for empty field check
    private fun observeFields() {
        // Live check after each edit. It marks fields through the imported setFieldError and
        // controls whether Next is enabled.
        fieldsEmpty = 0
        fieldLengthValid = true

        if (schoolDetails.isEmpty()) {
            return
        }

        // Messages come from a context localized to the stored language name, so they follow the
        // app language rather than the device's.
        val resources = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources

        // Each failed rule adds one to fieldsEmpty and marks its field. A null course_id means no
        // level was matched, whether typed or picked.
        if (schoolDetails[currentSelectedItem].course_id == null) {
            fieldsEmpty += 1
            setFieldError(binding.tilEduLevel,
                resources.getString(R.string.education_level_is_required)
            )
        }
        // The Other-text rules apply only when course_id is 0. Blank text fails as required; text
        // under 2 characters after trimming fails as too short, so " B " trims to "B" and fails.
        if (schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0) {
            if (schoolDetails[currentSelectedItem].course_other_text.isNullOrEmpty()) {
                fieldsEmpty += 1
                setFieldError(binding.tilEduLevelOther,
                    resources.getString(R.string.other_education_level_is_required)
                )
            } else if (schoolDetails[currentSelectedItem].course_id!! == 0 && schoolDetails[currentSelectedItem].course_other_text.trim().toString().length < 2) {
                fieldsEmpty += 1
                setFieldError(binding.tilEduLevelOther,
                    resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
                )
            }
        }

        // institute_name is stored trimmed, so the length tested here is that of the trimmed text.
        if (schoolDetails[currentSelectedItem].institute_name.isEmpty()) {
            fieldsEmpty += 1
            setFieldError(binding.tilSchool,
                resources.getString(R.string.school_college_name_empty_error)
            )
        } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
            fieldsEmpty += 1
            setFieldError(binding.tilSchool,
                resources.getString(R.string.school_college_name_min_length_error)
            )
        }

        if (schoolDetails[currentSelectedItem].major_course_name.isNullOrEmpty() || schoolDetails[currentSelectedItem].major_course_name.trim().toString().isEmpty()) {
            fieldsEmpty += 1
            setFieldError(binding.tilMajorCourse,
                resources.getString(R.string.enter_major_course_from_dropdown)
            )
        }

        // A null country is allowed; only ids of 0 or below count, such as the -1 set for
        // unmatched text.
        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty += 1
            setFieldError(binding.tilNationality,
                resources.getString(R.string.enter_valid_country_from_dropdown)
            )
        }

        if (!schoolDetails[currentSelectedItem].city.isNullOrEmpty() && schoolDetails[currentSelectedItem].city.trim().toString().length < 2) {
            fieldsEmpty += 1
            setFieldError(binding.tilCity,
                resources.getString(R.string.city_min_length_error)
            )
        }

        // A year is required only for entries not marked as current.
        if (schoolDetails[currentSelectedItem].is_current == 0 && (schoolDetails[currentSelectedItem].year_to.isNullOrEmpty())) {
            fieldsEmpty += 1
            setFieldError(binding.tilCompletionYear,
                resources.getString(R.string.completion_date_required)
            )
        }

        // Turns a -1 major id on the checked entry into null.
        if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
            schoolDetails[currentSelectedItem].course_major_id = null
        }

        // Example: an entry with a level picked, school name "A", no major, not current and no
        // year fails three rules. The plural message shows 3 and Next is disabled.
        if (fieldsEmpty > 0) {
            binding.tvItemMissing.visibility = View.VISIBLE
            binding.tvItemMissing.text = resources.getQuantityString(
                R.plurals.missing_field_format,
                fieldsEmpty,
                fieldsEmpty
            )
            binding.btnNext.isEnabled = false
        } else {
            fieldsEmpty = 0
            fieldLengthValid = true
            binding.tvItemMissing.visibility = View.GONE
            binding.btnNext.isEnabled = true
        }
    }

    /**
     * Same rules and order as observeFields, but errors are set directly on each TextInputLayout,
     * and Next's enabled state is left alone. After a pass it advances, appends or submits.
     */
    private fun validateEducationData() {
        val resources = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        ).resources
        fieldsEmpty = 0
        fieldLengthValid = true

        // Nothing to validate or send while the list is empty.
        if (schoolDetails.isEmpty()) {
            return
        }

        if (schoolDetails[currentSelectedItem].course_id == null) {
            fieldsEmpty += 1
            binding.tilEduLevel.setError(
                resources.getString(R.string.education_level_is_required)
            )
        }
        if (schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0) {
            if (schoolDetails[currentSelectedItem].course_other_text.isNullOrEmpty()) {
                fieldsEmpty += 1
                binding.tilEduLevelOther.setError(
                    resources.getString(R.string.other_education_level_is_required)
                )
            } else if (schoolDetails[currentSelectedItem].course_id!! == 0 && schoolDetails[currentSelectedItem].course_other_text.trim().toString().length < 2) {
                fieldsEmpty += 1
                binding.tilEduLevelOther.setError(
                    resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
                )
            }
        }

        if (schoolDetails[currentSelectedItem].institute_name.isEmpty()) {
            fieldsEmpty += 1
            binding.tilSchool.setError(
                resources.getString(R.string.school_college_name_empty_error)
            )
        } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
            fieldsEmpty += 1
            binding.tilSchool.setError(
                resources.getString(R.string.school_college_name_min_length_error)
            )
        }

        if (schoolDetails[currentSelectedItem].major_course_name.isNullOrEmpty() || schoolDetails[currentSelectedItem].major_course_name.trim().toString().isEmpty()) {
            fieldsEmpty += 1
            binding.tilMajorCourse.setError(
                resources.getString(R.string.enter_major_course_from_dropdown)
            )
        }

        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty += 1
            binding.tilNationality.setError(
                resources.getString(R.string.enter_valid_country_from_dropdown)
            )
        }

        if (!schoolDetails[currentSelectedItem].city.isNullOrEmpty() && schoolDetails[currentSelectedItem].city.trim().toString().length < 2) {
            fieldsEmpty += 1
            binding.tilCity.setError(
                resources.getString(R.string.city_min_length_error)
            )
        }

        if (schoolDetails[currentSelectedItem].is_current == 0 && schoolDetails[currentSelectedItem].year_to.isNullOrEmpty()) {
            fieldsEmpty += 1
            binding.tilCompletionYear.setError(
                resources.getString(R.string.completion_date_required)
            )
        }

        if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
            schoolDetails[currentSelectedItem].course_major_id = null
        }

        // Runs after the country check, so this press still counts the unmatched country. Later
        // live checks no longer flag it, because a null id is allowed, until the text changes
        // again.
        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id == -1) {
            schoolDetails[currentSelectedItem].country_id = null
        }


        if (fieldsEmpty > 0) {
            binding.tvItemMissing.visibility = View.VISIBLE
            binding.tvItemMissing.text = resources.getQuantityString(
                R.plurals.missing_field_format,
                fieldsEmpty,
                fieldsEmpty
            )
        } else {
            fieldsEmpty = 0
            fieldLengthValid = true
            binding.tvItemMissing.visibility = View.GONE
            // Add More moves the index one past the current entry before the blank entry is
            // appended, so it points at the new entry. For example, with 2 entries on index 1 it
            // becomes 2 and the list grows to 3. This relies on Add More being pressed only from
            // the last entry.
            if (isAddMoreCLicked) {
                currentSelectedItem += 1
                initialiseEduDetailList()
            } else if (currentSelectedItem < schoolDetails.size - 1) {
                currentSelectedItem += 1
                updateEducationDetails()
                observeFields()
            } else if (schoolDetails.size == currentSelectedItem + 1) {
                // api call when next is clicked
                val departmentGroupData = EducationDetail(
                    Prefs.getIntValues(requireContext(), "language_id"), 0, 33, schoolDetails
                )
                // Last entry: the whole list, wrapped with the language id and two fixed numbers,
                // is sent in one request, and the result arrives through _addEduDetails.
                if (token.isNullOrEmpty()) {
                    token = Prefs.getToken(requireContext())
                }

                lifecycleScope.launch {
                    // The request is made only when a network is available at that moment.
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.addEducationDetails(token!!, departmentGroupData)
                    }
                }
            }

        }
    }

    /**
     * Sends one "Education" event per entry, in list order, with that entry's fields. Entries
     * marked current report "Present" instead of year_to. The "Institute Name" attribute is set
     * once per entry in the same order. The try covers the whole loop, so an exception stops the
     * remaining entries and is only printed.
     */
    fun setMoengageData(context: Context, schoolDetails: List<SchoolDetail>) {
        try {
            for (index in schoolDetails.indices) {

                MoEAnalyticsHelper.setUserAttribute(
                    context,
                    "Institute Name",
                    schoolDetails.get(index).institute_name
                )

                val props = Properties()
                props.addAttribute("educationLevel", schoolDetails.get(index).course_name)
                props.addAttribute("nameOfInstitute", schoolDetails.get(index).institute_name)
                props.addAttribute("courseName", schoolDetails.get(index).major_course_name)
                props.addAttribute("educationCountry", schoolDetails.get(index).country_name)
                props.addAttribute("educationCity", schoolDetails.get(index).city)
                if (schoolDetails.get(index).is_current == 1) {
                    props.addAttribute("currentSchool", true)
                    props.addAttribute("yearOfCompletion", "Present")
                } else {
                    props.addAttribute("currentSchool", false)
                    props.addAttribute("yearOfCompletion", schoolDetails.get(index).year_to)
                }
                props.addAttribute("noAction_pageExit", "No")
                props.addAttribute("source", "Web flow")

                MoEAnalyticsHelper.trackEvent(context, "Education", props)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
