/*
 * Collects a CV's education entries one at a time in a single form, bound to
 * schoolDetails[currentSelectedItem]. On view creation it fetches saved entries and starts a chain
 * of lookup loads: levels, then majors, then countries. Each load fills a dropdown and a map keyed
 * by name, which turns typed text into ids. Every watcher and picker writes into the selected
 * entry and then calls observeFields, which recounts invalid fields and enables Next only at zero.
 * Next and Add More both run validateEducationData, which advances, appends a blank entry, or on
 * the last entry submits the whole list and routes on the response.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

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
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.ui.onboarding.cvcreate.CongratsDialogFragment
import com.syvitra.ui.onboarding.cvcreate.finalNavigation
import com.syvitra.ui.onboarding.cvcreate.showIncompletePersonalityTestAlert
import com.syvitra.ui.onboarding.cvparsing.educationDetails.setMoengageData
import com.syvitra.ui.onboarding.cvparsing.workDetails.setError
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.syvitra.utils.YearPickerDialog
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * networkHandler is injected here. The edited entries and the selected index are plain fields on
 * the fragment, not view model state, and onViewCreated replaces them from the fetch whenever
 * saved entries come back.
 */
@AndroidEntryPoint(Fragment::class)
class AddEducationDetailsFragment : Hilt_AddEducationDetailsFragment() {
    private lateinit var binding: FragmentAddEducationDetailsBinding
    /**
     * Fragment-scoped source of the five LiveData streams handled in observers: saved details,
     * submit result, countries, majors and levels.
     */
    private val viewModel: AddEducationDetailsViewModel by viewModels()
    /**
     * Activity-scoped model shared with the other CV steps. It supplies the token, and _totalExpId
     * decides whether Next leads to work experience or finishes. It also receives
     * _allDetailsFilled.
     */
    private val viewModelCommon: CVCreateViewModel by activityViewModels()
    /**
     * Seeded from viewModelCommon in onViewCreated. The lookup and submit paths refill it from
     * Prefs.getToken when it is null or empty. getEducationDetails instead reads its own token
     * from default shared preferences.
     */
    private var token: String? = null
    /**
     * Every entry being edited. The form always shows the entry at currentSelectedItem, and the
     * whole list is sent in one request on submit.
     */
    private var schoolDetails: MutableList<SchoolDetail> = mutableListOf()
    private val countryStr: ArrayList<String> = ArrayList()
    /**
     * Dropdown labels for education level. Only non-empty names are added, and the list is cleared
     * on each successful load.
     */
    private val coursesList: ArrayList<String> = ArrayList()
    /**
     * Maps every returned level name, including blank ones, to its record so typed or picked text
     * can be turned into a course_id. It is never cleared, so names from an earlier load stay
     * resolvable.
     */
    private val courseListHash: HashMap<String, Data> = HashMap()
    private val majorCourseList: ArrayList<String> = ArrayList()
    /**
     * Used only to flag whether the typed major text exactly matches a listed name
     * (case-sensitive). No id is taken from it.
     */
    private val majorCourseListHash: HashMap<String, com.syvitra.data.model.major_course.Data> = HashMap()
    /**
     * Turns a picked or typed country name into its record. Like the other maps it is overwritten
     * key by key and never cleared.
     */
    private val countryListHash: HashMap<String, com.syvitra.data.model.country.Data> = HashMap()
    /**
     * Index into schoolDetails of the entry shown in the form. Each move changes it first and then
     * calls updateEducationDetails or initialiseEduDetailList, which read it. Example: a fetch
     * returning no entries sets it to 0, then the append makes size 1.
     */
    private var currentSelectedItem: Int = 0
    /**
     * Set by whichever button was tapped. validateEducationData reads it to choose between
     * appending a new entry and advancing or submitting.
     */
    private var isAddMoreCLicked: Boolean = false
    /**
     * Count of failed checks from the last observeFields or validateEducationData run. It feeds
     * the plural "missing" message.
     */
    var fieldsEmpty = 0
    /**
     * Captured once when the fragment is built. It is stored as year_to when the current-study box
     * is checked.
     */
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)
    var fieldLengthValid: Boolean = true
    /**
     * Last year chosen in the picker, copied into the selected entry's year_to.
     */
    var dateFromStr: String = ""

    /**
     * Every request first checks isNetworkAvailable. When offline the call is skipped without an
     * error state, so the matching observer never fires.
     */
    @Inject lateinit var networkHandler: NetworkHandler
    /**
     * Copied from the submit response. A missing value counts as 0, which routes to the next-steps
     * screen or the incomplete-test alert instead of finishing.
     */
    private var isPTComplete=0;
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the binding field must be set before any listener or
        // observer touches views.
        binding = FragmentAddEducationDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        token = viewModelCommon.getToken(requireContext())
        // Animates the layout changes made in this frame, such as the Add More link becoming
        // visible.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.tvAddMore.visibility = View.VISIBLE
        // Listeners are wired before any data arrives. getEduLevel starts the chain in which the
        // level result, success or error, loads majors, and the major result loads countries.
        listeners()
        observers()
        getEducationDetails()
        getEduLevel()
    }

    /**
     * Shows the overlay and disables Next while a fetch or submit runs. hideLoadingState
     * re-enables Next unconditionally, so callers run observeFields afterwards when the entry may
     * still be incomplete.
     */
    private fun loadingState() {
        binding.loader.loaderOverlay.visibility = View.VISIBLE
        binding.btnNext.isEnabled = false
    }

    private fun hideLoadingState() {
        binding.loader.loaderOverlay.visibility = View.GONE
        binding.btnNext.isEnabled = true
    }

    /**
     * Appends a blank entry and clears the form. Callers must first set currentSelectedItem to the
     * old list size so the index points at the new entry.
     */
    private fun initialiseEduDetailList() {
        // Appending before clearing the widgets matters: each setText below fires a watcher that
        // writes into schoolDetails[currentSelectedItem], which now refers to this blank entry
        // rather than the previous one.
        schoolDetails.add(
            SchoolDetail(
                null, "", "", 0, "", 1, 0, "", "", -1, "", null, "", "", "", "", "", 0
            )
        )
        binding.actEduLevel.setText("", false)
        binding.schoolName.setText("")
        binding.actMajorCourse.setText("", false)
        binding.actNationality.setText("", false)
        binding.city.setText("")
        binding.completionYear.setText("")
        // If the box was checked, unchecking fires its listener, which sets the new entry's
        // is_current to 0 and year_to to empty.
        binding.checkBox2.isChecked = false
        binding.tvItemMissing.visibility = View.GONE
        // The label is Next whenever _totalExpId is nonzero, because another step follows.
        // Otherwise it is Submit on the last entry. Example: three entries, index 2 and
        // _totalExpId 0 give 2+1 == 3, so Submit.
        if (viewModelCommon._totalExpId.value != 0) {
            binding.btnNext.text = resources.getString(R.string.next)
        } else {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                binding.btnNext.text = resources.getString(R.string.submit)
            } else
                binding.btnNext.text = resources.getString(R.string.next)
        }
        // Cleared so the next tap on Next advances or submits instead of appending again.
        isAddMoreCLicked = false
        binding.tvAddMore.visibility = View.VISIBLE
        binding.tvRemove.visibility = View.VISIBLE
        // Runs the live check at once, so the required-field errors show for the blank entry and
        // Next stays disabled until it is filled.
        observeFields()
    }

    /**
     * Loads the selected entry into the widgets. Each setText fires that field's watcher, which
     * writes the same value back into the entry. The level watcher keeps course_id here because
     * the text equals the stored course_name.
     */
    private fun updateEducationDetails() {
        binding.actEduLevel.setText(schoolDetails[currentSelectedItem].course_name)
        binding.schoolName.setText(schoolDetails[currentSelectedItem].institute_name)
        binding.actMajorCourse.setText(schoolDetails[currentSelectedItem].major_course_name)
        binding.actNationality.setText(schoolDetails[currentSelectedItem].country_name)
        binding.city.setText(schoolDetails[currentSelectedItem].city)
        binding.completionYear.setText(schoolDetails[currentSelectedItem].year_to)
        // Read before the checkbox is set. Unchecking fires the checkbox listener, which blanks
        // year_to and the field, and the block below restores the saved year. Example: moving from
        // a current entry to one finished in 2019 clears it, then puts 2019 back.
        val yearTo: String? = schoolDetails[currentSelectedItem].year_to
        binding.checkBox2.isChecked = schoolDetails[currentSelectedItem].is_current == 1
        if (schoolDetails[currentSelectedItem].is_current != 1 && yearTo != null) {
            schoolDetails[currentSelectedItem].year_to = yearTo
            binding.completionYear.setText(yearTo)
            observeFields()
        }

        binding.tvItemMissing.visibility = View.GONE
        // Add More shows only on the last entry, which keeps Add More's increment pointing at the
        // newly appended slot.
        if (currentSelectedItem == schoolDetails.size - 1) {
            binding.tvAddMore.visibility = View.VISIBLE
        } else
            binding.tvAddMore.visibility = View.GONE

        binding.tvRemove.visibility = View.VISIBLE
        // Same label rule as in initialiseEduDetailList: Next when _totalExpId is nonzero,
        // otherwise Submit only on the last entry.
        if (viewModelCommon._totalExpId.value != 0) {
            binding.btnNext.text = resources.getString(R.string.next)
        } else {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                binding.btnNext.text = resources.getString(R.string.submit)
            } else
                binding.btnNext.text = resources.getString(R.string.next)
        }
    }

    private fun listeners() {
        binding.completionYear.setOnClickListener {
            // Sets the default locale for the whole process, not only this dialog, so later
            // default-locale formatting anywhere in the app is affected too.
            Locale.setDefault(Locale.ENGLISH)
            val numberPicker= YearPickerDialog()
            // Only the year argument is used. Setting the text also fires the completion-year
            // watcher, which clears the field's error again.
            numberPicker.setListener { picker, year, day, month ->
                dateFromStr = year.toString()
                val dateStr: String = "$year"
                if (schoolDetails.isNotEmpty()) {
                    schoolDetails[currentSelectedItem].year_to = dateFromStr
                }
                binding.tilCompletionYear.error = null
                binding.completionYear.setText(dateStr)
                observeFields()
            }
            numberPicker.show(childFragmentManager, "MonthYearPickerDialog")
        }
        binding.completionYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilCompletionYear.error = null
            }

        })

        // Steps back to the previous entry without validating. Unsaved edits stay in schoolDetails
        // because the watchers already wrote them there. On the first entry it leaves the screen.
        binding.btnBack.setOnClickListener {
            if (currentSelectedItem > 0) {
                currentSelectedItem--
                updateEducationDetails()
            } else
                findNavController().navigateUp()
        }
        // Leaves the screen from any entry, without validating or submitting.
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Validation decides the outcome. With the flag set, a valid entry is followed by a new
        // blank one.
        binding.tvAddMore.setOnClickListener {
            isAddMoreCLicked = true
            validateEducationData()
        }
        binding.btnNext.setOnClickListener {
            isAddMoreCLicked = false
            validateEducationData()
        }
        // Stores the typed major and marks major_cousre_name_from_list as 1 only on an exact key
        // match in majorCourseListHash. course_major_id is not touched here.
        binding.actMajorCourse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilMajorCourse.error = null
                if (schoolDetails.isNotEmpty()) {
                    if (!majorCourseListHash.containsKey(s.toString())) {
                        schoolDetails[currentSelectedItem].major_cousre_name_from_list = 0
                    } else schoolDetails[currentSelectedItem].major_cousre_name_from_list = 1
                    schoolDetails[currentSelectedItem].major_course_name = s.toString()
                }
                observeFields()
            }

        })
        // A dropdown pick sets course_id. Typing in the field (watcher below) sets it only when
        // the text is a listed course, and observeFields requires a non-null id. Text that is not a key of
        // courseListHash gives a null id and an empty name.
        binding.actEduLevel.setOnItemClickListener { parent, view, position, id ->
            binding.tilEduLevel.error = null
            if (schoolDetails.isNotEmpty()) {
                val obj = courseListHash[binding.actEduLevel.text.toString()]
                schoolDetails[currentSelectedItem].course_id = obj?.course_id
                schoolDetails[currentSelectedItem].course_name = obj?.course_name ?: ""
                // A level named "other" in any case reveals the free-text field. Any other pick
                // clears that field, and its watcher then blanks course_other_text as well.
                if (schoolDetails[currentSelectedItem].course_name != null && schoolDetails[currentSelectedItem].course_name.equals(
                        "other",
                        ignoreCase = true
                    )
                ) {
                    binding.tilEduLevelOther.visibility = View.VISIBLE
                } else {
                    binding.eduLevelOther.setText("")
                    binding.tilEduLevelOther.visibility = View.GONE
                }
            }
            observeFields()
        }
        // Text equal to the stored course_name keeps the existing id, so reloading an entry keeps
        // it even before the level list has loaded. Changed text is looked up again, so
        // "Bachelors" in place of a listed "Bachelor" gives a null id. Empty text clears the id,
        // the name and the other-level text.
        binding.actEduLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilEduLevel.error = null
                if (schoolDetails.isNotEmpty()) {
                    if (!s.isNullOrEmpty()) {
                        if (s.toString() != schoolDetails[currentSelectedItem].course_name)
                            schoolDetails[currentSelectedItem].course_id = courseListHash[s.toString()]?.course_id
                        schoolDetails[currentSelectedItem].course_name = s.toString()
                    } else {
                        schoolDetails[currentSelectedItem].course_id = null
                        schoolDetails[currentSelectedItem].course_name = ""
                        schoolDetails[currentSelectedItem].course_other_text = ""
                        binding.eduLevelOther.setText("")
                        binding.tilEduLevelOther.visibility = View.GONE
                    }
                }
                observeFields()
            }

        })
        // The !! holds when the picked label is a key of countryListHash, which is true for labels
        // from the adapter because both are built from the same response.
        binding.actNationality.setOnItemClickListener { parent, view, position, id ->
            binding.tilNationality.error = null
            if (schoolDetails.isNotEmpty()) {
                val countryName = countryListHash[binding.actNationality.text.toString()]
                schoolDetails[currentSelectedItem].country_id = countryName!!.country_id
                schoolDetails[currentSelectedItem].country_name = countryName.name
            }
            observeFields()
        }
        // Text that is not a listed name and differs from the stored one sets country_id to -1,
        // which the checks report as an invalid country. Example: typing "Fra" gives -1 until a
        // dropdown pick sets the real id. Empty text gives a null id, which passes, since the
        // country may be left blank.
        binding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilNationality.error = null
                if (schoolDetails.isNotEmpty()) {
                    if (!s.isNullOrEmpty()) {
                        if (!countryListHash.containsKey(s.toString()) && s.toString() != schoolDetails[currentSelectedItem].country_name) {
                            schoolDetails[currentSelectedItem].country_id = -1
                        }
                        schoolDetails[currentSelectedItem].country_name = s.toString()
                    } else {
                        schoolDetails[currentSelectedItem].country_id = null
                        schoolDetails[currentSelectedItem].country_name = ""
                    }
                }
                observeFields()
            }
        })
        // Stores the raw text, then capitalizes it. setText re-enters this watcher with the new
        // text, and the loop ends on the first pass where capitalize returns the text unchanged.
        // The cursor is moved to the end because setText resets it.
        binding.eduLevelOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // schoolDetails[currentSelectedItem] throws while the list is still empty. The
                // catch logs it, and observeFields then returns early on the empty list.
                try {
                    schoolDetails[currentSelectedItem].course_other_text = s.toString()
                    binding.tilEduLevelOther.error = null

                    val string = WordUtil.capitalize("" + binding.eduLevelOther.text)
                    if (string != "" + binding.eduLevelOther.text) {
                        binding.eduLevelOther.setText("" + string)
                        binding.eduLevelOther.text?.let { binding.eduLevelOther.setSelection(it.length) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                observeFields()
            }
        })
        // Stores the trimmed name while the field keeps its spaces, so the length checks see
        // trimmed text. Example: " A " is stored as "A", length 1, which gives the minimum-length
        // error.
        binding.schoolName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    schoolDetails[currentSelectedItem].institute_name = "" + s?.trim()
                    binding.tilSchool.error = null

                    val string = WordUtil.capitalize("" + binding.schoolName.text)
                    if (string != "" + binding.schoolName.text) {
                        binding.schoolName.setText("" + string)
                        binding.schoolName.text?.let { binding.schoolName.setSelection(it.length) }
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
        // City is optional. Empty text passes, but a non-empty value must be at least 2 characters
        // after trimming.
        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    schoolDetails[currentSelectedItem].city = "" + s?.trim()
                    binding.tilCity.error = null
                    val string = WordUtil.capitalize("" + binding.city.text)
                    if (string != "" + binding.city.text) {
                        binding.city.setText("" + string)
                        binding.city.text?.let { binding.city.setSelection(it.length) }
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
        // Checked stores thisYear as year_to and shows the "present" label. That label goes
        // through the completion-year watcher, which only clears errors, so it never reaches
        // year_to. Unchecked blanks both, so the completion-year error appears until a year is
        // picked.
        binding.checkBox2.setOnCheckedChangeListener { button, isChecked ->
            if (schoolDetails.isNotEmpty()) {
                if (isChecked) {
                    schoolDetails[currentSelectedItem].is_current = 1
                    schoolDetails[currentSelectedItem].year_to = thisYear.toString()
                    binding.completionYear.setText(resources.getString(R.string.present))
                    binding.tilCompletionYear.error = null
                } else {
                    schoolDetails[currentSelectedItem].is_current = 0
                    schoolDetails[currentSelectedItem].year_to = ""
                    binding.completionYear.setText("")
                }
            }
            observeFields()
        }


        // With one entry, it is removed and replaced by a fresh blank one at index 0. Otherwise
        // the index steps back unless it is already 0. Example: removing index 2 of three leaves
        // two entries showing index 1, and removing index 0 shows the former second entry.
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
                        updateEducationDetails()
                        observeFields()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun observers() {
        // Non-empty saved details replace the local list. A null or empty result, or an error,
        // keeps the local entries and appends a blank one that becomes selected.
        viewModel.get_fetchEduDetails().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingState()
                    if (it.data?.education_details != null && it.data.education_details.isNotEmpty()) {
                        schoolDetails.clear()
                        schoolDetails.addAll(it.data.education_details)
                        if (schoolDetails.isNotEmpty()) {
                            // Clamps the index, which may point past the end of the fetched list.
                            if (currentSelectedItem >= schoolDetails.size)
                                currentSelectedItem = schoolDetails.size - 1
                            updateEducationDetails()
                        } else {
                            binding.tvAddMore.visibility = View.VISIBLE
                            binding.tvRemove.visibility = View.GONE
                            if (viewModelCommon._totalExpId.value != 0) {
                                binding.btnNext.text = resources.getString(R.string.next)
                            } else {
                                binding.btnNext.text = resources.getString(R.string.submit)
                            }
                        }
                        // Runs after hideLoadingState re-enabled Next, so an incomplete loaded
                        // entry disables it again.
                        observeFields()
                    } else {
                        // Pointing at the old size makes the entry appended by
                        // initialiseEduDetailList the selected one. On a first load this is index
                        // 0.
                        currentSelectedItem = schoolDetails.size
                        initialiseEduDetailList()
                    }
                }

                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        it.message.toString(), requireContext(), requireActivity()
                    )
                    currentSelectedItem = schoolDetails.size
                    initialiseEduDetailList()
                }

                Status.LOADING -> {
                    loadingState()
                }

                else -> {}
            }
        }

        // Handles the submit of the whole list. On success it hands the entries to
        // setMoengageData, then routes on _totalExpId, the host activity's comingFrom value and
        // the response's personality-test flag.
        viewModel.get_addEduDetails().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingState()
                    setMoengageData(requireContext(),schoolDetails)
                    isPTComplete=it?.data?.data?.is_pt_completed?:0

                    // A nonzero _totalExpId means work experience follows, so the flow continues
                    // there instead of finishing.
                    if (viewModelCommon._totalExpId.value != 0) {
                        findNavController().navigate(R.id.action_educationDetailsFragment_to_workExperienceFragment)
                    } else {
                        viewModelCommon._allDetailsFilled.value = true

                        // The cast assumes the host is CVCreateActivity. From "AddCvFragment" an
                        // incomplete test leads to next steps and a complete one to
                        // finalNavigation. Otherwise an incomplete test shows the alert and a
                        // complete one shows the congrats dialog.
                        if ((activity as CVCreateActivity).comingFrom!=null && (activity as CVCreateActivity).comingFrom=="AddCvFragment") {
                            if(isPTComplete==0)
                                findNavController().navigate(R.id.action_educationDetailsFragment_to_nextStepsFragment)
                            else finalNavigation(requireActivity())
                        } else{
                            if(isPTComplete==0) showIncompletePersonalityTestAlert(requireContext(),requireActivity())
                            else CongratsDialogFragment.newInstance().show(
                                childFragmentManager,
                                "AddEducationDetailsFragment")
                        }
                    }
                }

                Status.ERROR -> {
                    hideLoadingState()
                    ApiUtil.manageApiErrorR(
                        it.message.toString(), requireContext(), requireActivity()
                    )
                }

                Status.LOADING -> {
                    loadingState()
                }

                else -> {}
            }
        }

        // LOADING disables the field and shows a spinner icon. SUCCESS rebuilds the labels and the
        // map from the same list and re-enables the field. ERROR only removes the icon.
        viewModel.get_countries().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilNationality.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU)
                    it.data?.let {
                        countryStr.clear()
                        for (i in 0 until it.data.size) {
                            countryStr.add(it.data[i].name)
                        }
                        for (i in 0 until it.data.size) {
                            countryListHash[it.data[i].name] = it.data[i]
                        }

                        val adapterCulture = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            countryStr
                        )
                        binding.actNationality.setAdapter(adapterCulture)
                        binding.actNationality.isEnabled = true
                    }
                }

                Status.LOADING -> {
                    binding.actNationality.isEnabled = false
                    binding.tilNationality.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                    binding.tilNationality.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                }

                Status.ERROR -> {
                    binding.tilNationality.setEndIconMode(TextInputLayout.END_ICON_NONE)
                }

                else -> {}
            }
        }
        // Both success and error start the country load, so a failed major list does not stop the
        // chain.
        viewModel.get_courseMajorList().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilMajorCourse.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU)
                    it.data?.let {
                        majorCourseList.clear()
                        for (i in 0 until it.data.size) {
                            majorCourseList.add(it.data[i].course_major_name)
                        }
                        for (i in 0 until it.data.size) {
                            majorCourseListHash[it.data[i].course_major_name] = it.data[i]
                        }

                        val adapterCulture = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            majorCourseList
                        )
                        binding.actMajorCourse.setAdapter(adapterCulture)
                        binding.actMajorCourse.isEnabled = true
                    }
                    getCountryListing()
                }

                Status.LOADING -> {
                    binding.actMajorCourse.isEnabled = false
                    binding.tilMajorCourse.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                    binding.tilMajorCourse.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                }

                Status.ERROR -> {
                    binding.tilMajorCourse.setEndIconMode(TextInputLayout.END_ICON_NONE)
                    getCountryListing()
                }

                else -> {}
            }
        }
        // Start of the lookup chain. Both outcomes start the major load, and blank level names are
        // kept out of the dropdown but still added to the map.
        viewModel.get_schoolCourseList().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilEduLevel.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU)
                    it.data?.let {
                        coursesList.clear()
                        for (i in 0 until it.data.size) {
                            if (it.data[i].course_name != null && it.data[i].course_name.isNotEmpty()) {
                                coursesList.add(it.data[i].course_name)
                            }
                        }
                        for (i in 0 until it.data.size) {
                            courseListHash[it.data[i].course_name] = it.data[i]
                        }

                        val adapterCulture = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            coursesList
                        )
                        binding.actEduLevel.setAdapter(adapterCulture)
                        binding.actEduLevel.isEnabled = true
                    }
                    getMajorListing()
                }

                Status.ERROR -> {
                    binding.tilEduLevel.setEndIconMode(TextInputLayout.END_ICON_NONE)
                    getMajorListing()
                }

                Status.LOADING -> {
                    binding.actEduLevel.isEnabled = false
                    binding.tilEduLevel.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                    binding.tilEduLevel.endIconDrawable =
                        getProgressBarDrawable(requireContext())
                }

                else -> {}
            }
        }

    }

    /**
     * Uses the token stored under "token" in default shared preferences. With no token, or
     * offline, no request is made, and the list keeps its current contents because no observer
     * fires.
     */
    private fun getEducationDetails() {
        val extraParams: MutableMap<String, String> = mutableMapOf()
        // Every request sends the saved language id as a string.
        extraParams["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            val perferences = PreferenceManager.getDefaultSharedPreferences(context)
            if (!perferences.getString("token", null).isNullOrEmpty()) {
                val token = perferences.getString("token", null).toString()
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.fetchEducationDetails(token, extraParams)
                    }
                }
            }

        }
    }

    /**
     * Uses the token field, refilled from Prefs.getToken when it is empty. The !! relies on that
     * call returning non-null.
     */
    private fun getEduLevel() {
        val extraParams: MutableMap<String, String> = mutableMapOf()
        extraParams["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getSchoolCourseList(token!!, extraParams)
                }
            }
        } else {
            token = Prefs.getToken(requireContext())
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getSchoolCourseList(token!!, extraParams)
                }
            }
        }
    }

    private fun getMajorListing() {
        val extraParams: MutableMap<String, String> = mutableMapOf()
        extraParams["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getMajorCourseList(token!!, extraParams)
                }
            }
        } else {
            token = Prefs.getToken(requireContext())
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getMajorCourseList(token!!, extraParams)
                }
            }
        }
    }

    /**
     * The country list is requested without a token; only the language id is sent.
     */
    private fun getCountryListing() {
        val extraParams: MutableMap<String, String> = mutableMapOf()
        extraParams["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(extraParams)

            }
        }
    }

    /**
     * Live recount run after every edit. It marks each invalid field through setError, using
     * resources for the saved language name, and disables Next while any check fails. An empty
     * list returns after only resetting the counters.
     */
    private fun observeFields() {
        fieldsEmpty = 0
        fieldLengthValid = true
        if (schoolDetails.isEmpty()) return
        val resources = LocaleHelper.setLocale(
            requireContext(), Prefs.getStringValues(
                requireContext(), "language_name"
            )
        ).resources

        // A null id means no listed level was chosen, whether the text is empty or a typed name
        // that is not in courseListHash.
        if (schoolDetails[currentSelectedItem].course_id == null) {
            fieldsEmpty++
            setError(binding.tilEduLevel, resources.getString(R.string.education_level_is_required))
        }
        // The other-level text is checked only when course_id is 0. Empty or null text gives the
        // required error, and fewer than 2 characters after trimming gives the length error.
        // Example: "a" gives the length error, and with id 5 neither applies.
        if (!(schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0 && (schoolDetails[currentSelectedItem].course_other_text == null || schoolDetails[currentSelectedItem].course_other_text.isEmpty()))) {
            if (schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0 && schoolDetails[currentSelectedItem].course_other_text.trim().length < 2) {
                fieldsEmpty++
                setError(
                    binding.tilEduLevelOther,
                    resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
                )
            }
        } else {
            fieldsEmpty++
            setError(binding.tilEduLevelOther, resources.getString(R.string.other_education_level_is_required))
        }
        if (schoolDetails[currentSelectedItem].institute_name.isEmpty()) {
            fieldsEmpty++
            setError(binding.tilSchool, resources.getString(R.string.school_college_name_empty_error))
        } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
            fieldsEmpty++
            setError(binding.tilSchool, resources.getString(R.string.school_college_name_min_length_error))
        }
        // The major may be free text. Only a null, empty or whitespace-only value fails.
        if (schoolDetails[currentSelectedItem].major_course_name == null || schoolDetails[currentSelectedItem].major_course_name.isEmpty() || schoolDetails[currentSelectedItem].major_course_name.trim()
                .isEmpty()
        ) {
            fieldsEmpty++
            setError(binding.tilMajorCourse, resources.getString(R.string.enter_major_course_from_dropdown))
        }
        // A null id passes, because the country is optional. Only ids of 0 or below, such as the
        // -1 set for unmatched typed text, fail.
        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty++
            setError(binding.tilNationality, resources.getString(R.string.enter_valid_country_from_dropdown))
        }

        if (schoolDetails[currentSelectedItem].city != null && schoolDetails[currentSelectedItem].city.isNotEmpty()) {
            if (schoolDetails[currentSelectedItem].city.trim().length < 2) {
                fieldsEmpty++
                setError(binding.tilCity, resources.getString(R.string.city_min_length_error))
            }
        }

        // A completion year is required only for entries with is_current equal to 0.
        if (schoolDetails[currentSelectedItem].is_current == 0 && (schoolDetails[currentSelectedItem].year_to == null || schoolDetails[currentSelectedItem].year_to.isEmpty())) {
            fieldsEmpty++
            setError(binding.tilCompletionYear, resources.getString(R.string.completion_date_required))
        }

        // Turns a -1 major id into null as a side effect of checking, so the entry is later sent
        // without it.
        if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
            schoolDetails[currentSelectedItem].course_major_id = null
        }
        // Example: a missing level plus a one-letter school name give 2, so the plural message
        // shows 2 and Next is disabled.
        if (fieldsEmpty > 0) {
            binding.tvItemMissing.visibility = View.VISIBLE
            binding.tvItemMissing.text = resources.getQuantityString(
                R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty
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
     * Runs the same checks as observeFields but writes the errors straight to each layout. If
     * nothing fails, it appends, advances or submits. It indexes the list directly, so it needs a
     * non-empty list.
     */
    private fun validateEducationData() {
        val resources = LocaleHelper.setLocale(
            requireContext(), Prefs.getStringValues(
                requireContext(), "language_name"
            )
        ).resources
        fieldsEmpty = 0
        fieldLengthValid = true
        if (schoolDetails[currentSelectedItem].course_id == null) {
            fieldsEmpty++
            binding.tilEduLevel.error = resources.getString(R.string.education_level_is_required)
        }
        if (!(schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0 && (schoolDetails[currentSelectedItem].course_other_text == null || schoolDetails[currentSelectedItem].course_other_text.isEmpty()))) {
            if (schoolDetails[currentSelectedItem].course_id != null && schoolDetails[currentSelectedItem].course_id == 0 && schoolDetails[currentSelectedItem].course_other_text.trim().length < 2) {
                fieldsEmpty++
                binding.tilEduLevelOther.error =
                    resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
            }
        } else {
            fieldsEmpty++
            binding.tilEduLevelOther.error =
                resources.getString(R.string.other_education_level_is_required)
        }
        if (schoolDetails[currentSelectedItem].institute_name.isEmpty()) {
            fieldsEmpty++
            binding.tilSchool.error = resources.getString(R.string.school_college_name_empty_error)
        } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
            fieldsEmpty++
            binding.tilSchool.error =
                resources.getString(R.string.school_college_name_min_length_error)
        }
        if (schoolDetails[currentSelectedItem].major_course_name == null || schoolDetails[currentSelectedItem].major_course_name.isEmpty() || schoolDetails[currentSelectedItem].major_course_name.trim()
                .isEmpty()
        ) {
            fieldsEmpty++
            binding.tilMajorCourse.error =
                resources.getString(R.string.enter_major_course_from_dropdown)
        }
        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty++
            binding.tilNationality.error =
                resources.getString(R.string.enter_valid_country_from_dropdown)
        }

        if (schoolDetails[currentSelectedItem].city != null && schoolDetails[currentSelectedItem].city.isNotEmpty()) {
            if (schoolDetails[currentSelectedItem].city.trim().length < 2) {
                fieldsEmpty++
                binding.tilCity.error = resources.getString(R.string.city_min_length_error)
            }
        }
        if (schoolDetails[currentSelectedItem].is_current == 0 && (schoolDetails[currentSelectedItem].year_to == null || schoolDetails[currentSelectedItem].year_to.isEmpty())) {
            fieldsEmpty++
            binding.tilCompletionYear.error = resources.getString(R.string.completion_date_required)
        }

        if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
            schoolDetails[currentSelectedItem].course_major_id = null
        }
        // This runs only when nothing was counted above, so a -1 stays in place and the live check
        // keeps reporting the country error.
        if (fieldsEmpty == 0 && schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id == -1) {
            schoolDetails[currentSelectedItem].country_id = null
        }
        if (fieldsEmpty > 0) {
            binding.tvItemMissing.visibility = View.VISIBLE
            binding.tvItemMissing.text = resources.getQuantityString(
                R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty
            )
        } else {
            fieldsEmpty = 0
            fieldLengthValid = true
            binding.tvItemMissing.visibility = View.GONE
            // Add More is shown only on the last entry, so after the increment the index equals
            // the old size. Example: at index 1 of two entries, it becomes 2 and the list grows to
            // three.
            if (isAddMoreCLicked) {
                currentSelectedItem++
                initialiseEduDetailList()
            } else {
                // A valid entry that is not the last one moves to the next. observeFields then
                // shows that entry's errors.
                if (currentSelectedItem < schoolDetails.size - 1) {
                    currentSelectedItem++
                    updateEducationDetails()
                    observeFields()
                } else if (schoolDetails.size == currentSelectedItem + 1) {
                    // The whole list is submitted in one request, with the saved language id and
                    // the fixed values as written. The outcome arrives through the
                    // get_addEduDetails observer.
                    val educationDetails = EducationDetail(
                        Prefs.getIntValues(
                            requireContext(), "language_id"
                        ), 0, 33, schoolDetails
                    )

                    // Same token refill as the lookup calls. The network check runs inside the
                    // coroutine, so offline the submit is skipped silently.
                    if (!token.isNullOrEmpty()) {
                        lifecycleScope.launch {
                            if (networkHandler.isNetworkAvailable()) {
                                viewModel.addEducationDetails(token!!, educationDetails)
                            }
                        }
                    } else {
                        token = Prefs.getToken(requireContext())
                        lifecycleScope.launch {
                            if (networkHandler.isNetworkAvailable()) {
                                viewModel.addEducationDetails(token!!, educationDetails)
                            }
                        }
                    }
                }
            }

        }

    }

}
