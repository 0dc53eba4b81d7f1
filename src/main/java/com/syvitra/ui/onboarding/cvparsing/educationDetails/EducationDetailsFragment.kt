/*
 * Edits a user's list of education entries one entry at a time inside the CV-parsing onboarding
 * flow, then saves the whole list. onViewCreated wires the listeners and observers and starts four
 * loads: the saved entries plus the country, education-level and major-course lookups, each lookup
 * filling a dropdown adapter and a name-to-record map. schoolDetails is the shared state and
 * currentSelectedItem picks the entry on screen; the field watchers write back into that entry and
 * call observeFields, which counts missing or invalid fields and enables or disables the Next
 * button. Next and Add more both run validateEducationData, which opens a blank entry, advances to
 * the next one, or on the last entry posts the list. A successful save either confirms the CV and
 * routes by personality-test status, or goes on to work details, depending on
 * CVParsingNewActivity.experienceId.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.syvitra.R
import com.syvitra.data.model.education.Data
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentEducationDetailsBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.workDetails.setError
import com.syvitra.ui.onboarding.cvparsing.workDetails.showIncompletePersonalityTestAlert
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.syvitra.utils.YearPickerDialog
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the base class, so networkHandler is injected when the fragment attaches and the
 * viewModels() delegate uses Hilt's view-model factory.
 */
@AndroidEntryPoint(Fragment::class)
class EducationDetailsFragment : Hilt_EducationDetailsFragment() {
    /**
     * Inflated once per fragment instance and kept when the view is destroyed, so coming back from
     * the back stack reuses the same views with their text still in them.
     */
    private lateinit var educationDetailsBinding: FragmentEducationDetailsBinding
    /**
     * Set by the Add more and Next clicks just before validateEducationData; when true a passing
     * validation opens a new blank entry, otherwise it advances or submits.
     */
    private var isAddMoreCLicked = false
    /**
     * Index into schoolDetails of the entry on screen. Every watcher and listener writes to this
     * index, so it has to be moved before the form is refilled, not after.
     */
    private var currentSelectedItem: Int = 0
    private val viewModel: EducationDetailsViewModel by viewModels()
    /**
     * Working copy of all entries: replaced by the fetched list, edited in place by the watchers
     * and posted whole on the final save. It starts empty, which is why the watchers check
     * isNotEmpty before indexing.
     */
    private var schoolDetails: MutableList<SchoolDetail> = mutableListOf()
    /**
     * Dropdown labels for the country field, rebuilt from each country response.
     */
    private val countryStr = arrayListOf<String>()
    private val coursesList: ArrayList<String> = arrayListOf()
    /**
     * Maps a shown course name to its record; the item-click listener takes course_id from it.
     * Keys are display names, so two records with the same name leave only the later one here.
     */
    private val courseListHash: HashMap<String, Data> = hashMapOf()
    private val majorCourseList: ArrayList<String> = arrayListOf()
    /**
     * Same name-keyed lookup for major courses; the major-course watcher only tests membership to
     * set major_cousre_name_from_list.
     */
    private val majorCourseListHash: HashMap<String, com.syvitra.data.model.major_course.Data> =
        hashMapOf()
    /**
     * Country name to record; both country handlers take country_id from it, and a typed name
     * found here counts as picked from the list.
     */
    private val countryListHash: HashMap<String, com.syvitra.data.model.country.Data> =
        hashMapOf()
    /**
     * Last year chosen in the picker, kept as text; the same value is written straight into
     * year_to.
     */
    var dateFromStr = ""
    /**
     * Computed once when the fragment is created and stored as year_to whenever the
     * currently-studying box is checked.
     */
    private val thisYear = Calendar.getInstance()[Calendar.YEAR]
    /**
     * Count from the latest observeFields or validateEducationData pass; each pass resets it to 0
     * before counting.
     */
    var fieldsEmpty = 0
    var fieldLengthValid = true
    /**
     * is_pt_completed from the save response, 0 when absent; read only once the confirm request
     * succeeds, to choose the next screen.
     */
    private var isPTComplete = 0

    /**
     * Checked before each request; when it reports no network the request is skipped with no
     * message shown.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::educationDetailsBinding.isInitialized) {
            educationDetailsBinding = FragmentEducationDetailsBinding.inflate(inflater)
        }
        return educationDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the layout changes made on the next frame, such as the error and visibility
        // toggles that follow.
        TransitionManager.beginDelayedTransition(educationDetailsBinding.root)
        educationDetailsBinding.tvAddMore.visibility = View.VISIBLE
        // Listeners and observers are in place before any load starts, so each result and the
        // setText calls it triggers reach their watchers.
        listeners()
        observers()
        getEducationDetails()
        getCountryListing()
        getEduLevel()
        getMajorListing()
    }

    /**
     * Appends a blank entry and clears the form for it. Callers first set currentSelectedItem to
     * the new entry's index: with two entries on index 1, Add more moves to 2 and this call adds
     * the third entry at index 2. The entry is added before the fields are cleared so the watchers
     * fired by the clearing have an entry to write into.
     */
    private fun initialiseEduDetailList() {
        schoolDetails.add(
            SchoolDetail(
                null,
                "",
                "",
                0,
                "",
                1,
                0,
                "",
                "",
                -1,
                "",
                null,
                "",
                "",
                "",
                "",
                "",
                0
            )
        )

        // Clearing each field fires its watcher against the new entry, and the empty-text branches
        // reset its course and country ids. Passing false keeps the dropdowns from filtering and
        // popping up.
        educationDetailsBinding.actEduLevel.setText("", false)
        educationDetailsBinding.schoolName.setText("")
        educationDetailsBinding.actMajorCourse.setText("", false)
        educationDetailsBinding.actNationality.setText("", false)
        educationDetailsBinding.city.setText("")
        educationDetailsBinding.completionYear.setText("")
        // The checkbox listener fires only if the box was checked; it then sets is_current to 0
        // and empties year_to on the new entry.
        educationDetailsBinding.checkBox2.isChecked = false
        educationDetailsBinding.tvItemMissing.visibility = View.GONE
        // Submit shows only on the last entry when experienceId is 0, the case where a successful
        // save goes on to confirm the CV; otherwise the button reads Next.
        if (CVParsingNewActivity.experienceId == 0) {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                educationDetailsBinding.btnNext.text =
                    resources.getString(R.string.submit)
            } else {
                educationDetailsBinding.btnNext.text =
                    resources.getString(R.string.next)
            }
        } else {
            educationDetailsBinding.btnNext.text =
                resources.getString(R.string.next)
        }
        isAddMoreCLicked = false
        educationDetailsBinding.tvAddMore.visibility = View.VISIBLE
        educationDetailsBinding.tvRemove.visibility = View.VISIBLE
        // Re-runs the live check so the blank entry's missing fields are counted at once and Next
        // stays disabled until they are filled; this also brings back tvItemMissing hidden above.
        observeFields()
    }

    private fun updateEducationDetails() {
        // Each setText fires the matching text watcher, which writes the value straight back into
        // schoolDetails[currentSelectedItem]. The index must already point at the entry being
        // shown. The edu-level watcher keeps course_id when the text equals the stored
        // course_name, so course_id keeps the value loaded from the list.
        educationDetailsBinding.actEduLevel.setText(schoolDetails[currentSelectedItem].course_name)
        educationDetailsBinding.schoolName.setText(schoolDetails[currentSelectedItem].institute_name)
        educationDetailsBinding.actMajorCourse.setText(schoolDetails[currentSelectedItem].major_course_name)
        educationDetailsBinding.actNationality.setText(schoolDetails[currentSelectedItem].country_name)
        educationDetailsBinding.city.setText(schoolDetails[currentSelectedItem].city)
        val yearTo: String? = schoolDetails[currentSelectedItem].year_to
        educationDetailsBinding.completionYear.setText(yearTo)
        // If the checked state flips here, the checkbox listener runs for the entry just shown and
        // rewrites its year_to and the completion-year field. A completed entry gets its saved
        // year back afterwards.
        educationDetailsBinding.checkBox2.isChecked = schoolDetails[currentSelectedItem].is_current == 1
        // Entries with is_current 1 skip this and keep whatever year_to the checkbox left:
        // thisYear if the box just flipped on, the stored value if it was already checked.
        if (schoolDetails[currentSelectedItem].is_current != 1 && yearTo != null) {
            schoolDetails[currentSelectedItem].year_to = yearTo
            educationDetailsBinding.completionYear.setText(yearTo)
            observeFields()
        }
        educationDetailsBinding.tvItemMissing.visibility = View.GONE

        // Add more is offered only on the last entry, so a new entry is appended at the end and
        // the index step in initialiseEduDetailList lines up with the list size.
        if (currentSelectedItem == schoolDetails.size - 1) {
            educationDetailsBinding.tvAddMore.visibility = View.VISIBLE
        } else {
            educationDetailsBinding.tvAddMore.visibility = View.GONE
        }
        educationDetailsBinding.tvRemove.visibility = View.VISIBLE
        if (CVParsingNewActivity.experienceId == 0) {
            if (currentSelectedItem + 1 == schoolDetails.size) {
                educationDetailsBinding.btnNext.text =
                    resources.getString(R.string.submit)
            } else {
                educationDetailsBinding.btnNext.text =
                    resources.getString(R.string.next)
            }
        } else {
            educationDetailsBinding.btnNext.text =
                resources.getString(R.string.next)
        }
    }

    private fun listeners() {
        // The toolbar arrow leaves the screen at once, unlike btnBack, which first steps back
        // through the entries.
        educationDetailsBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        educationDetailsBinding.completionYear.setOnClickListener {
            // Sets the JVM-wide default locale so the picker formats its numbers in English; the
            // default stays ENGLISH afterwards for any other code that formats with it.
            Locale.setDefault(Locale.ENGLISH)
            val startYearPickerDialog = YearPickerDialog()
            // Only the year is used; month and day are ignored. The completion-year field has no
            // watcher that writes the model, so year_to is set here directly before the text is
            // shown.
            startYearPickerDialog.setListener { _, selectedYear, selectedMonth, selectedDay ->
                dateFromStr = selectedYear.toString()
                val sStart = selectedYear.toString()
                schoolDetails[currentSelectedItem].year_to =
                    dateFromStr
                educationDetailsBinding.tilCompletionYear.error = null
                educationDetailsBinding.completionYear.setText(sStart)
                observeFields()
            }
            startYearPickerDialog.show(childFragmentManager, "MonthYearPickerDialog")
        }

        // Only clears the error; year_to is written by the picker and the checkbox listener, not
        // by changes to this text.
        educationDetailsBinding.completionYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                educationDetailsBinding.tilCompletionYear.error = null
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // System back leaves the screen even when a later entry is shown. Registered with
        // viewLifecycleOwner, so the callback goes away with the view.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        // Steps back one entry without validating. No edits are lost, since the watchers already
        // wrote them into schoolDetails.
        educationDetailsBinding.btnBack.setOnClickListener {
            if (currentSelectedItem > 0) {

                currentSelectedItem -= 1
                updateEducationDetails()
            } else {
                findNavController().navigateUp()
            }
        }

        // Both buttons run the same validation; only the flag decides what a pass does.
        educationDetailsBinding.tvAddMore.setOnClickListener {
            isAddMoreCLicked = true
            validateEducationData()
        }

        educationDetailsBinding.btnNext.setOnClickListener {
            isAddMoreCLicked = false
            validateEducationData()
        }

        // Stores whatever is typed as the major course name. The flag is 1 only when the text
        // matches a dropdown label exactly, case included, so a label typed with different
        // capitals gives 0. course_major_id is not touched here.
        educationDetailsBinding.actMajorCourse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                educationDetailsBinding.tilMajorCourse.error = null
                if (schoolDetails.isNotEmpty()) {
                    if (majorCourseListHash.containsKey(s.toString())) {
                        schoolDetails[currentSelectedItem].major_cousre_name_from_list =
                            1
                    } else {
                        schoolDetails[currentSelectedItem].major_cousre_name_from_list =
                            0
                    }
                    schoolDetails[currentSelectedItem].major_course_name = s.toString()
                }
                // Runs even when the list is empty; observeFields returns early in that case.
                observeFields()
            }
        })

        // course_id is set only by picking from the dropdown. Typing a level, even one that
        // matches, clears course_id, and null fails validation. A name with no match in
        // courseListHash gives a null id and an empty name.
        educationDetailsBinding.actEduLevel.setOnItemClickListener { _, _, _, _ ->
            educationDetailsBinding.tilEduLevel.error = null
            // Reading the field text rather than the clicked position ties the id to the label
            // shown; validation then reports a null id as a missing level.
            if (schoolDetails.isNotEmpty()) {
                val course =
                    courseListHash[educationDetailsBinding.actEduLevel.text.toString()]
                schoolDetails[currentSelectedItem].course_id = course?.course_id
                schoolDetails[currentSelectedItem].course_name = course?.course_name ?: ""
                // The match ignores case, so Other or OTHER also show the free-text field.
                // Validation asks for that text only when course_id is 0, not by this name.
                if (schoolDetails[currentSelectedItem].course_name != null && "other".equals(
                        schoolDetails[currentSelectedItem].course_name,
                        true
                    )
                ) {
                    educationDetailsBinding.tilEduLevelOther.visibility = View.VISIBLE
                } else {
                    // Clearing the free-text field fires its watcher, which empties
                    // course_other_text on the current entry.
                    educationDetailsBinding.eduLevelOther.setText("")
                    educationDetailsBinding.tilEduLevelOther.visibility = View.GONE
                }
            }
            observeFields()
        }

        educationDetailsBinding.actEduLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                educationDetailsBinding.tilEduLevel.error = null
                if (schoolDetails.isNotEmpty()) {
                    // Emptying the field drops the level and its free text together and hides the
                    // extra field.
                    if (s.isNullOrEmpty()) {
                        schoolDetails[currentSelectedItem].course_id = null
                        schoolDetails[currentSelectedItem].course_name = ""
                        schoolDetails[currentSelectedItem].course_other_text = ""
                        educationDetailsBinding.eduLevelOther.setText("")
                        educationDetailsBinding.tilEduLevelOther.visibility = View.GONE
                    } else {
                        // Typing away from the stored name drops the id but keeps the text: a
                        // stored level with an id, edited by one letter, gets a null id, and
                        // observeFields then reports the level as required until an item is picked
                        // again.
                        if (s.toString() != schoolDetails[currentSelectedItem].course_name) {
                            schoolDetails[currentSelectedItem].course_id = null
                        }
                        schoolDetails[currentSelectedItem].course_name = s.toString()
                    }
                }
                observeFields()
            }
        })

        educationDetailsBinding.actNationality.setOnItemClickListener { _, _, _, _ ->
            educationDetailsBinding.tilNationality.error = null
            // Id and name are both taken from the record whose label was clicked.
            if (schoolDetails.isNotEmpty()) {
                val country =
                    countryListHash[educationDetailsBinding.actNationality.text.toString()]
                schoolDetails[currentSelectedItem].country_id = country!!.country_id
                schoolDetails[currentSelectedItem].country_name = country.name
            }
            observeFields()
        }

        educationDetailsBinding.actNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                educationDetailsBinding.tilNationality.error = null
                if (schoolDetails.isNotEmpty()) {
                    // An empty country sets country_id to null, which passes both validators, so
                    // the country is optional.
                    if (s.isNullOrEmpty()) {
                        schoolDetails[currentSelectedItem].country_id = null
                        schoolDetails[currentSelectedItem].country_name = ""
                    } else {
                        // -1 marks a country typed by hand instead of picked from the list
                        val country = countryListHash[s.toString()]
                        // A typed name matching a list label still gets the list id. A name found
                        // nowhere and different from the stored one gets -1, which both validators
                        // reject; text equal to the stored name keeps its existing id, such as the
                        // id loaded with the entry.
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

        educationDetailsBinding.eduLevelOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Stores the raw text, then replaces it with WordUtil.capitalize's result when that
            // differs. The replacing setText re-enters this watcher, which stores the new text,
            // and the selection is moved to the end so typing carries on after the last character.
            override fun afterTextChanged(s: Editable) {
                try {
                    schoolDetails[currentSelectedItem].course_other_text = s.toString()
                    educationDetailsBinding.tilEduLevelOther.error = null
                    val capitalizeEdittext =
                        WordUtil.capitalize(educationDetailsBinding.eduLevelOther.text.toString())
                    if (capitalizeEdittext != ("" + educationDetailsBinding.eduLevelOther.text.toString())) {
                        educationDetailsBinding.eduLevelOther.setText("" + capitalizeEdittext)
                        val editable = educationDetailsBinding.eduLevelOther.text
                        if (editable != null) {
                            educationDetailsBinding.eduLevelOther.setSelection(editable.length)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs outside the try, so the button state still updates when storing or
                // capitalizing failed.
                observeFields()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        educationDetailsBinding.schoolName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    // The model gets the text trimmed of leading and trailing whitespace and
                    // control characters while the field keeps what was typed; " a " is stored as
                    // "a", which then fails the 2-character minimum.
                    schoolDetails[currentSelectedItem].institute_name =
                        s.toString().trim { it <= ' ' }
                    educationDetailsBinding.tilSchool.error = null
                    val capitalizeEdittext =
                        WordUtil.capitalize(educationDetailsBinding.schoolName.text.toString())
                    if (capitalizeEdittext != ("" + educationDetailsBinding.schoolName.text.toString())) {
                        educationDetailsBinding.schoolName.setText("" + capitalizeEdittext)
                        val editable = educationDetailsBinding.schoolName.text
                        if (editable != null) {
                            educationDetailsBinding.schoolName.setSelection(editable.length)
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        educationDetailsBinding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    // Same trimming as the school name. City is optional, but a non-empty value
                    // under 2 characters is rejected.
                    schoolDetails[currentSelectedItem].city = s.toString().trim { it <= ' ' }
                    educationDetailsBinding.tilCity.error = null
                    val capitalizeEdittext =
                        WordUtil.capitalize(educationDetailsBinding.city.text.toString())
                    if (capitalizeEdittext != ("" + educationDetailsBinding.city.text.toString())) {
                        educationDetailsBinding.city.setText("" + capitalizeEdittext)
                        val editable = educationDetailsBinding.city.text
                        if (editable != null) {
                            educationDetailsBinding.city.setSelection(editable.length)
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Checked means currently studying: year_to becomes thisYear while the field shows the
        // localized present label, so the shown text and the stored value differ. Unchecking
        // empties both, and validation then asks for a completion year.
        educationDetailsBinding.checkBox2.setOnCheckedChangeListener { _, bool ->
            if (schoolDetails.isNotEmpty()) {
                if (bool) {
                    schoolDetails[currentSelectedItem].is_current = 1
                    schoolDetails[currentSelectedItem].year_to =
                        thisYear.toString()
                    educationDetailsBinding.completionYear.setText(resources.getString(R.string.present))
                    educationDetailsBinding.tilCompletionYear.error = null
                } else {
                    schoolDetails[currentSelectedItem].is_current = 0
                    schoolDetails[currentSelectedItem].year_to = ""
                    educationDetailsBinding.completionYear.setText("")
                }
            }
            observeFields()
        }

        // Removes the entry on screen. A sole remaining entry is replaced by a blank one, so the
        // list is not left empty. Otherwise the previous entry is shown, or at index 0 the entry
        // that moved into slot 0: of three entries, removing index 1 shows index 0, removing index
        // 0 shows the former second. No request is sent here; the shorter list goes out with the
        // final save.
        educationDetailsBinding.tvRemove.setOnClickListener {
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
        viewModel._fetchEduDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    if (it.data != null) {
                        // A non-empty result replaces the local list. The index is kept, and the
                        // form is refilled only while it still points inside the new list.
                        if (!it.data.education_details.isNullOrEmpty()) {
                            schoolDetails.clear()
                            schoolDetails.addAll(it.data.education_details)
                            if (schoolDetails.isNotEmpty()) {
                                if (currentSelectedItem < schoolDetails.size) {
                                    updateEducationDetails()
                                }
                            } else {
                                educationDetailsBinding.tvAddMore.visibility = View.VISIBLE
                                educationDetailsBinding.tvRemove.visibility = View.GONE
                                if (CVParsingNewActivity.experienceId == 0) {
                                    educationDetailsBinding.btnNext.text =
                                        resources.getString(R.string.submit)
                                } else {
                                    educationDetailsBinding.btnNext.text =
                                        resources.getString(R.string.next)
                                }
                            }
                            observeFields()
                        } else {
                            // No saved entries, or no data at all, starts the user on one blank
                            // entry.
                            initialiseEduDetailList()
                        }
                    } else {
                        initialiseEduDetailList()
                    }
                }

                Status.ERROR -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                    // After the error is reported a blank entry is still created, so the form can
                    // be filled in.
                    initialiseEduDetailList()
                }

                Status.LOADING -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel._addEduDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    setMoengageData(requireContext(), schoolDetails)
                    // Kept for the confirm step, which picks the next screen from it; 0 when any
                    // level of the response is null.
                    isPTComplete = it.data?.data?.is_pt_completed ?: 0
                    // experienceId 0 sends a second request to confirm the CV; any other value
                    // goes straight to work details with no confirm request from here.
                    if (CVParsingNewActivity.experienceId == 0) {
                        confirmCV()
                    } else {
                        findNavController().navigate(R.id.workDetailsFragment)
                    }
                }

                // On failure the form is left as it is, so the same list can be sent again.
                Status.ERROR -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel._confirmCV.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    // Tracks the CV as added, with the stored user id and a fixed source, before
                    // any navigation.
                    val attribute = Properties()
                    attribute.addAttribute(
                        "user_id",
                        Prefs.getStringValues(requireContext(), "id")
                    )
                    attribute.addAttribute("source", "App flow")
                    MoEAnalyticsHelper.trackEvent(
                        requireContext(),
                        "CV_ADDED_SUCCESSFULLY",
                        attribute
                    )
                    // Coming from the profile screen, an unfinished personality test shows an
                    // alert, otherwise the congratulations screen opens. In this branch
                    // resetFlowData runs after navigating; in the other it runs before.
                    if (CVParsingNewActivity.from != null && CVParsingNewActivity.from == "my_profile") {
                        if (isPTComplete == 0) {
                            showIncompletePersonalityTestAlert(
                                requireContext(),
                                requireActivity()
                            )
                        } else {
                            findNavController().navigate(R.id.congratulationsFragment)
                        }
                        resetFlowData()
                    } else {
                        // Other entry points pass missingDetailsFilled to the build-profile screen
                        // when the test is unfinished, or open the home activity when it is done.
                        val bundle = bundleOf("missingDetailsFilled" to true)
                        resetFlowData()
                        if (isPTComplete == 0) {
                            findNavController().navigate(
                                R.id.action_educationDetailsFragment_to_buildProfileFragment,
                                bundle
                            )
                        } else {
                            NavigationUtils.callHomeActivity(requireActivity())
                        }
                    }
                }

                Status.ERROR -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    educationDetailsBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        // Labels and map are built from the same records, so every label offered has a record in
        // countryListHash; two records sharing a name show twice in the list but map to the later
        // one.
        viewModel._countries.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { dataGenerated ->
                        countryStr.clear()
                        dataGenerated.data.forEachIndexed { index, _ ->
                            countryStr.add(dataGenerated
                                .data[index]
                                .name)
                        }

                        dataGenerated.data.forEachIndexed { index, data ->
                            countryListHash[dataGenerated
                                .data[index]
                                .name] = data
                        }

                        val countriesAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            countryStr
                        )

                        educationDetailsBinding.actNationality.setAdapter(countriesAdapter)
                        educationDetailsBinding.actNationality.isEnabled = true
                    }
                }

                else -> {

                }
            }
        }

        // Same pattern for major courses; the map decides major_cousre_name_from_list in the
        // major-course watcher.
        viewModel._courseMajorList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { dataGenerated ->
                        majorCourseList.clear()
                        dataGenerated.data.forEachIndexed { index, _ ->
                            majorCourseList.add(dataGenerated
                                .data[index]
                                .course_major_name)
                        }

                        dataGenerated.data.forEachIndexed { index, data ->
                            majorCourseListHash[dataGenerated
                                .data[index]
                                .course_major_name] = data
                        }

                        val majorAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            majorCourseList
                        )

                        educationDetailsBinding.actMajorCourse.setAdapter(majorAdapter)
                        educationDetailsBinding.actMajorCourse.isEnabled = true
                    }
                }

                else -> {

                }
            }
        }

        viewModel._schoolCourseList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { dataGenerated ->
                        coursesList.clear()
                        // Blank names are left out of the dropdown, but the map below takes every
                        // record, including those with an empty name.
                        dataGenerated.data.forEachIndexed { index, _ ->
                            if (dataGenerated
                                    .data[index]
                                    .course_name
                                    ?.isNotEmpty() == true
                            ) {
                                coursesList.add(dataGenerated
                                    .data[index]
                                    .course_name
                                )
                            }
                        }

                        dataGenerated.data.forEachIndexed { index, data ->
                            courseListHash[dataGenerated
                                .data[index]
                                .course_name] = data
                        }

                        val courseArrayAdapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            coursesList
                        )

                        educationDetailsBinding.actEduLevel.setAdapter(courseArrayAdapter)
                        educationDetailsBinding.actEduLevel.isEnabled = true
                    }

                }

                else -> {

                }
            }
        }


    }

    /**
     * Loads the saved entries in the current language. With no network or no token no request is
     * made, no observer fires and schoolDetails stays empty, so validateEducationData returns at
     * its empty check. The network is checked again inside the coroutine just before the call.
     */
    private fun getEducationDetails() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        if (networkHandler.isNetworkAvailable()) {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val token = sharedPreferences.getString("token", null)
            if (!token.isNullOrEmpty()) {
                lifecycleScope.launch {
                    if (networkHandler.isNetworkAvailable()) {
                        viewModel.fetchEducationDetails(
                            token,
                            params,
                            CVParsingNewActivity.appliedJobsCount
                        )
                    }
                }
            }
        }
    }

    /**
     * Education levels need a token; without one, or without network, the level dropdown gets no
     * adapter from this screen.
     */
    private fun getEduLevel() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPreferences.getString("token", null)
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getSchoolCourseList(token, params)
                }
            }
        }
    }

    /**
     * Same as getEduLevel, for the major-course list.
     */
    private fun getMajorListing() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPreferences.getString("token", null)
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getMajorCourseList(token, params)
                }
            }
        }
    }

    /**
     * Countries are requested without a token, so only the network check can skip them.
     */
    private fun getCountryListing() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCountryList(params)
            }
        }
    }

    /**
     * Live check run after each edit: counts the current entry's missing or invalid fields, marks
     * each one and disables Next while any remain. It sets errors but never clears them; each
     * field's watcher clears its own error when the field changes, so a corrected field loses its
     * mark on its own.
     */
    private fun observeFields() {
        fieldsEmpty = 0
        fieldLengthValid = true
        // An empty list or an index past its end leaves the counters at 0 and the button
        // untouched.
        if (schoolDetails.isEmpty()) {
            return
        }
        if (currentSelectedItem >= schoolDetails.size) {
            return
        }
        // Messages come from a context set to the saved language name, so they follow the language
        // chosen in the app rather than the device's.
        val resources =
            LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            ).resources
        try {
            // Only a level picked from the dropdown has a course_id; typed text leaves it null.
            if (schoolDetails[currentSelectedItem].course_id == null) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilEduLevel,
                    resources.getString(R.string.education_level_is_required)
                )
            }

            // course_id 0 needs free text of at least 2 characters after trimming: empty or null
            // gives the required message, " a " gives the length message.
            if (schoolDetails[currentSelectedItem].course_id == 0 && (schoolDetails[currentSelectedItem].course_other_text == null || schoolDetails[currentSelectedItem].course_other_text?.isEmpty() == true)) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilEduLevelOther,
                    resources.getString(R.string.other_education_level_is_required)
                )
            } else if (schoolDetails[currentSelectedItem].course_id == 0 && schoolDetails[currentSelectedItem].course_other_text.toString()
                    .trim().length < 2
            ) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilEduLevelOther,
                    resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
                )
            }

            // institute_name is stored trimmed, so the length checked here is the trimmed length.
            if (schoolDetails[currentSelectedItem].institute_name.isNullOrEmpty()) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilSchool,
                    resources.getString(R.string.school_college_name_empty_error)
                )
            } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilSchool,
                    resources.getString(R.string.school_college_name_min_length_error)
                )
            }

            // Any non-blank major course passes, whether or not it came from the list.
            if (schoolDetails[currentSelectedItem].major_course_name.isNullOrEmpty() || schoolDetails[currentSelectedItem].major_course_name?.trim()?.isEmpty() == true) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilMajorCourse,
                    resources.getString(R.string.enter_major_course_from_dropdown)
                )
            }

            // A null country_id passes; only 0 or a negative id, such as the -1 written for a
            // typed name, counts.
            if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilNationality,
                    resources.getString(R.string.enter_valid_country_from_dropdown)
                )
            }
            // City is optional; only a non-empty value shorter than 2 characters after trimming
            // counts.
            if (!schoolDetails[currentSelectedItem].city.isNullOrEmpty() && schoolDetails[currentSelectedItem].city?.trim().toString().length < 2) {
                fieldsEmpty++
                setError(
                    educationDetailsBinding.tilCity,
                    resources.getString(R.string.city_min_length_error)
                )
            }
            // The completion year is required only when is_current is exactly 0.
            if (schoolDetails[currentSelectedItem].is_current == 0) {
                if (schoolDetails[currentSelectedItem].year_to.isNullOrEmpty()) {
                    fieldsEmpty++
                    setError(
                        educationDetailsBinding.tilCompletionYear,
                        resources.getString(R.string.completion_date_required)
                    )
                }
            }
            // Turns a -1 course_major_id into null as a side effect of checking.
            if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
                schoolDetails[currentSelectedItem].course_major_id = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The plural resource gets the count twice, once to choose the form and once as the format
        // argument: with 3 missing it picks the form for 3 and prints 3.
        if (fieldsEmpty > 0) {
            educationDetailsBinding.tvItemMissing.visibility = View.VISIBLE
            educationDetailsBinding.tvItemMissing.text = resources.getQuantityString(R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty)
            educationDetailsBinding.btnNext.isEnabled = false
        } else {
            fieldsEmpty = 0
            fieldLengthValid = true
            educationDetailsBinding.tvItemMissing.visibility = View.GONE
            educationDetailsBinding.btnNext.isEnabled = true
        }
    }

    /**
     * Runs on Next and Add more. Applies the same rules as observeFields to the entry on screen,
     * setting each error on its layout directly, then decides what the click does. Only that entry
     * is checked; entries before it were checked when Next or Add more moved past them.
     */
    private fun validateEducationData() {
        val localeContext =
            LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            )
        val resources = localeContext.resources
        fieldsEmpty = 0
        fieldLengthValid = true
        if (schoolDetails.isEmpty()) {
            return
        }
        if (currentSelectedItem >= schoolDetails.size) {
            return
        }
        if (schoolDetails[currentSelectedItem].course_id == null) {
            fieldsEmpty++
            educationDetailsBinding.tilEduLevel.error =
                resources.getString(R.string.education_level_is_required)
        }

        if (schoolDetails[currentSelectedItem].course_id == 0 && (schoolDetails[currentSelectedItem].course_other_text == null || schoolDetails[currentSelectedItem].course_other_text?.isEmpty() == true)) {
            fieldsEmpty++
            educationDetailsBinding.tilEduLevelOther.error =
                resources.getString(R.string.other_education_level_is_required)
        } else if (schoolDetails[currentSelectedItem].course_id == 0 && schoolDetails[currentSelectedItem].course_other_text.toString()
                .trim().length < 2
        ) {
            fieldsEmpty++
            educationDetailsBinding.tilEduLevelOther.error =
                resources.getString(R.string.other_education_level_should_be_at_least_2_characters)
        }

        if (schoolDetails[currentSelectedItem].institute_name.isNullOrEmpty()) {
            fieldsEmpty++
            educationDetailsBinding.tilSchool.error =
                resources.getString(R.string.school_college_name_empty_error)
        } else if (schoolDetails[currentSelectedItem].institute_name.length < 2) {
            fieldsEmpty++
            educationDetailsBinding.tilSchool.error =
                resources.getString(R.string.school_college_name_min_length_error)
        }

        if (schoolDetails[currentSelectedItem].major_course_name.isNullOrEmpty() || schoolDetails[currentSelectedItem].major_course_name?.trim()?.isEmpty() == true) {
            fieldsEmpty++
            educationDetailsBinding.tilMajorCourse.error =
                resources.getString(R.string.enter_major_course_from_dropdown)
        }

        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id!! <= 0) {
            fieldsEmpty++
            educationDetailsBinding.tilNationality.error =
                resources.getString(R.string.enter_valid_country_from_dropdown)
        }
        if (!schoolDetails[currentSelectedItem].city.isNullOrEmpty() && schoolDetails[currentSelectedItem].city?.trim().toString().length < 2) {
            fieldsEmpty++
            educationDetailsBinding.tilCity.error =
                resources.getString(R.string.city_min_length_error)
        }
        if (schoolDetails[currentSelectedItem].is_current == 0) {
            if (schoolDetails[currentSelectedItem].year_to.isNullOrEmpty()) {
                fieldsEmpty++
                educationDetailsBinding.tilCompletionYear.error =
                    resources.getString(R.string.completion_date_required)
            }
        }
        if (schoolDetails[currentSelectedItem].course_major_id != null && schoolDetails[currentSelectedItem].course_major_id == -1) {
            schoolDetails[currentSelectedItem].course_major_id = null
        }
        // A -1 country_id with a blank name becomes null. This runs after the country check, so it
        // changes what is sent, not the count.
        if (schoolDetails[currentSelectedItem].country_id != null && schoolDetails[currentSelectedItem].country_id == -1 && schoolDetails[currentSelectedItem].country_name.isNullOrBlank()) {
            schoolDetails[currentSelectedItem].country_id = null
        }
        // On failure the index stays put and only the count is shown; the button state is whatever
        // observeFields last set.
        if (fieldsEmpty > 0) {
            educationDetailsBinding.tvItemMissing.visibility = View.VISIBLE
            educationDetailsBinding.tvItemMissing.text= resources.getQuantityString(R.plurals.missing_field_format, fieldsEmpty, fieldsEmpty)
        } else {
            fieldsEmpty = 0
            fieldLengthValid = true
            educationDetailsBinding.tvItemMissing.visibility = View.GONE
            // Add more moves the index one past the end, and initialiseEduDetailList appends the
            // entry that fills that slot.
            if (isAddMoreCLicked) {
                currentSelectedItem += 1
                initialiseEduDetailList()
            } else if (currentSelectedItem < schoolDetails.size - 1) {
                currentSelectedItem += 1
                updateEducationDetails()
                observeFields()
            } else {
                if (schoolDetails.size == currentSelectedItem + 1) {
                    // On the last entry the whole list is wrapped with the language id and two
                    // fixed values and posted; the _addEduDetails observer handles the result.
                    val addEducationDetails = EducationDetail(
                        Prefs.getIntValues(requireContext(), "language_id"),
                        0,
                        33,
                        schoolDetails
                    )

                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(localeContext)
                    val token = sharedPreferences.getString("token", null)
                    if (!token.isNullOrEmpty()) {
                        lifecycleScope.launch {
                            if (networkHandler.isNetworkAvailable()) {
                                viewModel.addEducationDetails(
                                    token,
                                    addEducationDetails,
                                    CVParsingNewActivity.appliedJobsCount
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the confirmation for the parsed CV: experience id, user id and is_confirm 1, all as
     * strings. Called only after a successful save with experienceId 0; the _confirmCV observer
     * routes on the result.
     */
    private fun confirmCV() {

        val addEducationDetails = JsonObject().apply {
            addProperty(
                "experience_id",
                CVParsingNewActivity.experienceId.toString()
            )
            addProperty("user_id", Prefs.getStringValues(requireContext(), "id").toString())
            addProperty("is_confirm", "1")
        }

        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPreferences.getString("token", null)
        if (!token.isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.confirmCV(token, addEducationDetails)
                }
            }
        }
    }

}
