/*
 * Shows, checks and saves the user's education entries as editable rows in a RecyclerView, inside
 * an edit-profile flow. Once the view exists, onResume starts three lookup loads (major courses,
 * school courses, countries) on a background coroutine. Their observers set completion flags and
 * request the saved education rows, whose reply replaces schoolDetail and rebuilds the adapter.
 * The adapter reports row toggles and removals back through onEducation, which edits schoolDetail
 * in place. The add and save buttons run the same per-row checks: adding inserts a blank row at
 * the top, and saving posts all rows and then records analytics.
 */
package com.syvitra.ui.main.view.activity.editprofile.education

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvitra.R
import com.syvitra.callbacks.IAddEducationDetail
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.basicdetail.GetEducationDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.education.Data
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.databinding.FragmentEducationBinding
import com.syvitra.extensions.setOnSingleClickListener
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class EducationFragment : Fragment(), IAddEducationDetail {
    /**
     * Rebuilt by setUpAdapter, so it exists only after the first education reply or add;
     * onEducation uses it, and if it is not yet built the exception is caught there.
     */
    private lateinit var adapter: AddEducationDetails
    /**
     * Set only by the two save buttons; if it is still false in onDestroy, an exit-without-action
     * event is tracked.
     */
    private var anyActionPerformed: Boolean = false
    private lateinit var binding: FragmentEducationBinding
    /**
     * Completion flags set by the lookup observers; onSuccessMajor, onSuccessCountries and
     * onSuccessSchool read them to decide whether to request the education rows yet.
     */
    private var isCollegeCourseDone: Boolean = false
    private var isCountryDone: Boolean = false
    private var isSchoolCourseDone: Boolean = false
    /**
     * Built in setupViewModel before setupObserver registers observers on its LiveData, so that
     * call order in onCreateView must hold.
     */
    internal lateinit var mainViewModel: EducationViewModel
    private var schoolCourseList: ArrayList<Data> = ArrayList()
    private var majorCourseList: ArrayList<com.syvitra.data.model.major_course.Data> = ArrayList()
    private var collegeCourseList: ArrayList<Data> = ArrayList()
    /**
     * The rows the adapter edits and every save sends; it is replaced wholesale by the server
     * reply and by the add button, and edited in place by onEducation.
     */
    internal var schoolDetail: ArrayList<SchoolDetail> = ArrayList()
    private lateinit var education: EducationDetail
    /**
     * Stays empty unless a non-empty token is found in the default shared preferences when the
     * view is created.
     */
    internal var token: String = ""
    /**
     * True once the server returns at least one row or a save succeeds, so later saves do not add
     * to Constants.percentage again.
     */
    private var alreadyCompleted = false
    private var eduCompletePercent: Int = 0
    /**
     * Written by setUserVisibleHint and not read in the methods shown.
     */
    private var isVisibleToUser = false
    /**
     * Set when each load succeeds; these are not read in the methods shown.
     */
    private var isEducationDetailLoadedSuccessfully: Boolean = false
    private var isCountryListLoadedSuccessfully: Boolean = false
    private var isSchoolCourseListLoadedSuccessfully: Boolean = false
    private var isMajorCourseLoadedSuccessfully: Boolean = false
    /**
     * Passed to the adapter so it can call onEducation for row events.
     */
    private val listener = this@EducationFragment
    /**
     * One request body shared by all loaders; each caller puts language_id again, which replaces
     * the previous value rather than adding a second key.
     */
    private val jsonObject = JSONObject()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the light theme for the app before the fragment is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Inflates the binding first, because setUpListener and the observers use its views. Loading
     * does not start here; it starts in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentEducationBinding.inflate(inflater, container, false)
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
        // The token is read twice, but this.token changes only when the stored value is non-empty,
        // so a missing token leaves it as "".
        val token = sharedPreference.getString("token", null)
        if (!token.isNullOrEmpty()) {
            this.token = sharedPreference.getString("token", null).toString()
        }
        // Inside EditEducationDetail the in-fragment save button is hidden, and the activity's
        // textView23 saves instead (see setUpListener).
        if (requireActivity() is EditEducationDetail) {
            binding.cl.visibility = View.GONE
        }

        // Order matters: the view model must exist before observers attach and before any click
        // can call into it.
        setupViewModel()
        setupObserver()
        setUpListener()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The lists load once per view, so coming back to the screen keeps unsaved rows.
        if (binding.recyclerView2.adapter == null) setUpCourseList()
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the chosen language on each start, so the add-more labels follow a language
        // change made while the screen was stopped.
        val localeManager = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val resources: Resources = localeManager.resources
        binding.textView28.text = resources.getString(R.string.add_more)
        binding.textView29.text = resources.getString(R.string.add_more)
    }

    /**
     * Requests the three lookup lists in parallel. Their replies arrive through the observers, and
     * those replies start the education-row fetch.
     */
    fun setUpCourseList() {
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        GlobalScope.launch(Dispatchers.IO) {
            // The network check runs on the IO dispatcher. When offline, the retry dialog appears
            // only inside EditEducationDetail; otherwise nothing is shown.
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getCourseMajor(jsonObject, token)
                mainViewModel.getSchoolCourseList(jsonObject, token)
                mainViewModel.getCountryList(jsonObject, token)
            } else {
                activity?.runOnUiThread {
                    // Value 2 makes the dialog's retry call setUpCourseList again rather than
                    // re-saving.
                    if (activity is EditEducationDetail) {
                        showInternetConnectionLost(2)
                    }
                }
            }
        }
    }

    /**
     * Called from the lookup callbacks; the reply goes to onSuccessEducationDetail. When offline
     * nothing is shown and no retry is offered.
     */
    private fun fetchEducationList() {
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        GlobalScope.launch(Dispatchers.IO) {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getEducationalDetail(jsonObject, token)
            } else {
                activity?.runOnUiThread {

                }
            }
        }
    }

    /**
     * Recreates the adapter each time instead of updating it, so every call redraws all rows from
     * schoolDetail and the current lookup lists.
     */
    private fun setUpAdapter() {
        // Guarantees at least one editable row, for example after the server returns no entries,
        // so the list is never blank.
        if (schoolDetail.size == 0) {
            schoolDetail.add(SchoolDetail(null, "", "", 0, "", 1, 0, "", "", -1, "", null, "", "", "", "", "", 0))
        }
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        // The lookup lists are passed by reference as they stand now; a list that loads after this
        // call is not seen until the adapter is rebuilt.
        adapter = AddEducationDetails(
            schoolDetail, false, schoolCourseList, countryList, majorCourseList, listener, requireContext()
        )
        // Stable ids stay off: the adapter's ids are positions, which shift when a row is added or
        // removed.
        adapter.setHasStableIds(false)
        binding.recyclerView2.adapter = adapter
    }

    /**
     * Replaced by onSuccessCountries with the server list; before that, the adapter gets an empty
     * list.
     */
    private var countryList: ArrayList<com.syvitra.data.model.country.Data> = ArrayList()

    /**
     * Wires the two save paths and the add button. Both save paths mark the screen as acted on
     * before validating.
     */
    private fun setUpListener() {

        // The save button inside the host activity's layout is used only when hosted by
        // EditEducationDetail.
        if(requireActivity() is EditEducationDetail){
            requireActivity().findViewById<TextView>(R.id.textView23).setOnClickListener {
                anyActionPerformed = true
                updateEducationData()
            }
        }

        // Uses the single-click extension on the in-fragment save button.
        binding.cl.setOnSingleClickListener {
            anyActionPerformed = true
            updateEducationData()
        }

        // Adding does not set anyActionPerformed, so adding rows without saving still counts as
        // leaving with no action.
        binding.clAdd.setOnClickListener {
            validateEducationData()
        }
    }

    /**
     * Checks every row in list order and stops at the first failing rule, showing one toast for
     * it. When no rule fails, a blank row is added at the top.
     */
    private fun validateEducationData() {
        val localeManager = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val resources: Resources = localeManager.resources
        var isEducationLevelNull = false
        var isOtherEducationNull = false
        var isOtherEducationLength = true
        var isCompanyNameLength = true
        var isCompanyNameNull = false
        var isMajorCourseNull = false
        var completionNull = false
        var isCityLength = true
        // Rule order per row: level chosen; other-text required and at least 2 trimmed chars when
        // course_id is 0; institute name non-empty and at least 2 chars; major course non-blank;
        // country id positive if set; city at least 2 trimmed chars if given; completion year
        // required when not current.
        for (i in 0 until schoolDetail.size) {
            if (schoolDetail[i].course_id != null) {
                isEducationLevelNull = false
                if (schoolDetail[i].course_id == 0 && (schoolDetail[i].course_other_text == null || schoolDetail[i].course_other_text!!.isEmpty())) {
                    Toast.makeText(requireContext(), resources.getString(R.string.other_education_level_is_required), Toast.LENGTH_SHORT).show()
                    isOtherEducationNull = true
                    break
                }
                // The null or empty case was already rejected above, so here course_other_text is
                // non-null, and a value such as " a " trims to 1 char and is rejected.
                if (schoolDetail[i].course_id == 0 && schoolDetail[i].course_other_text.trim().length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.other_education_level_should_be_at_least_2_characters), Toast.LENGTH_SHORT).show()
                    isOtherEducationLength = false
                    break
                }
                if (schoolDetail[i].institute_name.isEmpty()) {
                    Toast.makeText(requireContext(), resources.getString(R.string.school_college_name_empty_error), Toast.LENGTH_SHORT).show()
                    isCompanyNameNull = true
                    break
                }
                if (schoolDetail[i].institute_name.length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.school_college_name_min_length_error), Toast.LENGTH_SHORT).show()
                    isCompanyNameLength = false
                    break
                }
                if (schoolDetail[i].major_course_name == null || schoolDetail[i].major_course_name!!.isEmpty() || schoolDetail[i].major_course_name!!.trim().isEmpty()) {
                    Toast.makeText(requireContext(), resources.getString(R.string.enter_major_course_from_dropdown), Toast.LENGTH_SHORT).show()
                    isMajorCourseNull = true
                    break
                }
                // A country id that is set but 0 or negative is rejected; a null country id
                // passes.
                if (schoolDetail[i].country_id != null && schoolDetail[i].country_id!! <= 0) {
                    Toast.makeText(requireContext(), resources.getString(R.string.enter_valid_country_from_dropdown), Toast.LENGTH_SHORT).show()
                    completionNull = true
                    break
                }
                // An empty or null city passes; "A " trims to length 1 and fails.
                if (!schoolDetail[i].city.isNullOrEmpty() && schoolDetail[i].city!!.trim().length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.city_min_length_error), Toast.LENGTH_SHORT).show()
                    isCityLength = false
                    break
                }
                // Only rows not marked current need a completion year; a current row may leave
                // year_to empty.
                if (schoolDetail[i].is_current == 0 && (schoolDetail[i].year_to == null || schoolDetail[i].year_to.isNullOrEmpty())) {
                    Toast.makeText(requireContext(), resources.getString(R.string.completion_date_required), Toast.LENGTH_SHORT).show()
                    completionNull = true
                    break
                }
                // Rows that pass all checks have a course_major_id of -1 cleared to null. Rows
                // after a failing row are left untouched because the loop has already stopped.
                if (schoolDetail[i].course_major_id != null && schoolDetail[i].course_major_id == -1) {
                    schoolDetail[i].course_major_id = null
                }
                if (schoolDetail[i].country_id != null && schoolDetail[i].country_id == -1) {
                    schoolDetail[i].country_id = null
                }
            } else {
                isEducationLevelNull = true
                Toast.makeText(requireContext(), resources.getString(R.string.education_level_is_required), Toast.LENGTH_SHORT).show()
                break
            }
        }
        // Each failure sets exactly one flag and breaks, so this holds exactly when the loop
        // finished every row.
        if (isEducationLevelNull == false && isOtherEducationNull == false && isOtherEducationLength && isCompanyNameNull == false && isCompanyNameLength && isMajorCourseNull == false && completionNull == false && isCityLength) {
            val schoolDetails: ArrayList<SchoolDetail> = ArrayList()
            for (item in schoolDetail) {
                schoolDetails.add(item)
            }
            // The new blank row goes to index 0, so it appears at the top. For example, two valid
            // rows become three rows with the blank one first.
            schoolDetails.add(0, SchoolDetail(null, "", "", 0, "", 1, 0, "", "", -1, "", null, "", "", "", "", "", 0))
            schoolDetail = schoolDetails
            setUpAdapter()
        }

    }

    /**
     * Runs the same per-row checks as validateEducationData, then sends every row in one save
     * request instead of adding a row.
     */
    private fun updateEducationData() {
        val localeManager = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val resources: Resources = localeManager.resources
        var isEducationLevelNull = false
        var isOtherEducationNull = false
        var isOtherEducationLength = true
        var isCompanyNameLength = true
        var isCompanyNameNull = false
        var isMajorCourseNull = false
        var completionNull = false
        var isCityLength = true
        // Same rule order as in validateEducationData; any difference between the two loops would
        // make adding and saving accept different rows.
        for (i in 0 until schoolDetail.size) {
            if (schoolDetail[i].course_id != null) {
                isEducationLevelNull = false
                if (schoolDetail[i].course_id == 0 && (schoolDetail[i].course_other_text == null || schoolDetail[i].course_other_text!!.isEmpty())) {
                    Toast.makeText(requireContext(), resources.getString(R.string.other_education_level_is_required), Toast.LENGTH_SHORT).show()
                    isOtherEducationNull = true
                    break
                }
                if (schoolDetail[i].course_id == 0 && schoolDetail[i].course_other_text.trim().length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.other_education_level_should_be_at_least_2_characters), Toast.LENGTH_SHORT).show()
                    isOtherEducationLength = false
                    break
                }
                if (schoolDetail[i].institute_name.isEmpty()) {
                    Toast.makeText(requireContext(), resources.getString(R.string.school_college_name_empty_error), Toast.LENGTH_SHORT).show()
                    isCompanyNameNull = true
                    break
                }
                if (schoolDetail[i].institute_name.length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.school_college_name_min_length_error), Toast.LENGTH_SHORT).show()
                    isCompanyNameLength = false
                    break
                }
                if (schoolDetail[i].major_course_name == null || schoolDetail[i].major_course_name!!.isEmpty() || schoolDetail[i].major_course_name!!.trim().isEmpty()) {
                    Toast.makeText(requireContext(), resources.getString(R.string.enter_major_course_from_dropdown), Toast.LENGTH_SHORT).show()
                    isMajorCourseNull = true
                    break
                }
                if (schoolDetail[i].country_id != null && schoolDetail[i].country_id!! <= 0) {
                    Toast.makeText(requireContext(), resources.getString(R.string.enter_valid_country_from_dropdown), Toast.LENGTH_SHORT).show()
                    completionNull = true
                    break
                }
                if (!schoolDetail[i].city.isNullOrEmpty() && schoolDetail[i].city!!.trim().length < 2) {
                    Toast.makeText(requireContext(), resources.getString(R.string.city_min_length_error), Toast.LENGTH_SHORT).show()
                    isCityLength = false
                    break
                }
                if (schoolDetail[i].is_current == 0 && (schoolDetail[i].year_to == null || schoolDetail[i].year_to.isNullOrEmpty())) {
                    Toast.makeText(requireContext(), resources.getString(R.string.completion_date_required), Toast.LENGTH_SHORT).show()
                    completionNull = true
                    break
                }
                if (schoolDetail[i].course_major_id != null && schoolDetail[i].course_major_id == -1) {
                    schoolDetail[i].course_major_id = null
                }
                if (schoolDetail[i].country_id != null && schoolDetail[i].country_id == -1) {
                    schoolDetail[i].country_id = null
                }
            } else {
                isEducationLevelNull = true
                Toast.makeText(requireContext(), resources.getString(R.string.education_level_is_required), Toast.LENGTH_SHORT).show()
                break
            }
        }
        // True only when no row broke the loop, as in validateEducationData.
        if (isEducationLevelNull == false && isOtherEducationNull == false && isOtherEducationLength && isCompanyNameNull == false && isCompanyNameLength && isMajorCourseNull == false && completionNull == false && isCityLength) {
            if (Constants.percentage < 33 && !alreadyCompleted) {
            }
            // Built from the current language_id with the fixed arguments 0 and 33, the same 33
            // that onSuccess stores; the reply goes to onSuccess.
            education =
                EducationDetail(Prefs.getIntValues(requireContext(), "language_id"), 0, 33, schoolDetail)
            // On success the reply reaches onSuccess; when offline, the retry dialog gets value 1,
            // which re-sends the save.
            GlobalScope.launch(Dispatchers.IO) {
                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                    mainViewModel.addEducationalDetail(education, token)
                } else {
                    activity?.runOnUiThread {
                        showInternetConnectionLost(1)
                    }
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes and its
     * LiveData keeps the last replies.
     */
    private fun setupViewModel() {
        mainViewModel = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(EducationViewModel::class.java)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
     * attach again, replaying the latest values, with the next view.
     */
    private fun setupObserver() {
        // The first observer of the major-course data: it stores the reply in collegeCourseList
        // and always requests the education rows.
        mainViewModel.getCourseMajor().observe(viewLifecycleOwner, { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccessCollege(articlesWrapper.data as ArrayList<Data>) }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        })

        // A second observer on the same LiveData: it stores the same reply as majorCourseList,
        // which the adapter receives. It requests rows only once countries have loaded.
        mainViewModel.getCourseMajor().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccessMajor(articlesWrapper.data as ArrayList<com.syvitra.data.model.major_course.Data>) }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        })

        mainViewModel.getSchoolCourseList().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccessSchool(articlesWrapper.data as ArrayList<Data>) }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        })

        // The education-row reply drives the adapter rebuild through onSuccessEducationDetail.
        mainViewModel.getEducationalDetail().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccessEducationDetail(articlesWrapper) }
                }
                Status.ERROR -> {
                    // Unlike the other loads, errors here go to ApiUtil.manageApiError instead of
                    // a plain toast.
                    ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                }
                Status.LOADING -> {
                }
            }
        })

        mainViewModel.addEducationalDetail().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccess(articlesWrapper) }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        })

        mainViewModel.getCountries().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { articlesWrapper -> onSuccessCountries(articlesWrapper) }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        })

        // Shows the overlay while the view model reports progress and hides it otherwise.
        mainViewModel.progress.observe(viewLifecycleOwner) { progress ->
            if (progress) binding.progress.progressOverlay.visibility = View.VISIBLE else binding.progress.progressOverlay.visibility =
                View.GONE
        }
    }

    /**
     * Stores the list given to the adapter, then requests rows only if countries have already
     * loaded.
     */
    private fun onSuccessMajor(arrayList: ArrayList<com.syvitra.data.model.major_course.Data>) {
        majorCourseList = arrayList
        isMajorCourseLoadedSuccessfully = true
        isCollegeCourseDone = true
        when (isCountryDone) {
            true -> {
                fetchEducationList()
            }
            else -> {}
        }
    }

    /**
     * Runs for every major-course reply and requests the education rows without checking the other
     * flags.
     */
    private fun onSuccessCollege(users: ArrayList<Data>) {
        isMajorCourseLoadedSuccessfully = true
        collegeCourseList = users
        isCollegeCourseDone = true
        fetchEducationList()
    }

    /**
     * Stores the country list for the adapter and requests rows once the major-course reply has
     * been handled.
     */
    private fun onSuccessCountries(data: Countries) {
        isCountryListLoadedSuccessfully = true
        countryList = data.data as ArrayList<com.syvitra.data.model.country.Data>
        isCountryDone = true
        when (isCollegeCourseDone && isCollegeCourseDone) {
            true -> {
                fetchEducationList()
            }
            else -> {}
        }
    }

    /**
     * Every reply replaces schoolDetail with the server's rows, so rows added or changed locally
     * since the last save are dropped. onResume reloads the lists only while no rows are shown.
     */
    private fun onSuccessEducationDetail(data: GetEducationDetail) {
        isEducationDetailLoadedSuccessfully = true
        schoolDetail.clear()
        // The overall profile percentage comes from the server here; onSuccess may later add 33 to
        // it.
        Constants.percentage = data.profile_completion
        eduCompletePercent = data.education_profile_completion
        // Points schoolDetail at the reply's list; the clear above emptied the previous list
        // object.
        schoolDetail = data.education_details as ArrayList<SchoolDetail>
        // Any existing server rows mean education was completed before, so the first save in this
        // session will not add to the percentage.
        if (schoolDetail.size != 0) {
            alreadyCompleted = true
        }

        setUpAdapter()
    }

    /**
     * Records the legacy visibility hint passed in by the pager.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Stores the school-course list and requests rows only when both the major-course and country
     * flags are set.
     */
    private fun onSuccessSchool(users: ArrayList<Data>) {
        isSchoolCourseListLoadedSuccessfully = true
        schoolCourseList = users
        isSchoolCourseDone = true
        when (isCollegeCourseDone && isCollegeCourseDone && isCountryDone) {
            true -> {
                fetchEducationList()
            }
            else -> {}
        }
    }

    /**
     * Handles a successful save. Inside EditEducationDetail it reports RESULT_OK and shows a
     * confirmation; elsewhere it updates the stored completion values. Analytics run in both
     * cases.
     */
    private fun onSuccess(message: SuccessResponse) {
        if (requireActivity() is EditEducationDetail) {
            requireActivity().setResult(Activity.RESULT_OK)
            val dialog = Dialog(requireContext())
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The popup cannot be cancelled, so the user must tap it, which also closes the
            // activity.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.edit_success_popup)
            val textView81 = dialog.findViewById(R.id.cl) as ConstraintLayout
            val textView8181 = dialog.findViewById(R.id.textView81) as TextView
            textView8181.text = resources.getString(R.string.education_updated)
            textView81.setOnClickListener {
                dialog.dismiss()
                requireActivity().finish()
            }
            dialog.show()
        } else {
            if (!alreadyCompleted && Constants.percentage < 33) {
            }
            // Stores "33" as text under this key every time a save succeeds outside
            // EditEducationDetail.
            Prefs.setStringValues(requireContext(), "PREF_KEY_EDUCATIONCOMPLETION", 33.toString())
            // Adds 33 only once: for example, 40 becomes 73 on the first save, and later saves
            // leave it at 73 because alreadyCompleted is then true.
            if (!alreadyCompleted) {
                Constants.percentage += 33

            }

            if (!alreadyCompleted) {
                alreadyCompleted = true
            }
        }
        setMoengageData()
    }

    /**
     * Sends MoEngage data for the saved rows: one user attribute for the section, then one
     * attribute and one event per row, in list order.
     */
    private fun setMoengageData() {
        MoEHelper.getInstance(requireContext()).setUserAttribute("Education profile", 33)
        // Each row sets the same "Institute Name" attribute key and tracks its own "Education"
        // event with "No" for the exit-without-action flag.
        for (i in 0 until schoolDetail.size) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("Institute Name", schoolDetail[i].institute_name)
            val attr = Properties()
            attr.addAttribute("educationLevel", schoolDetail[i].course_name)
            attr.addAttribute("courseName", schoolDetail[i].major_course_name)
            attr.addAttribute("nameOfInstitute", schoolDetail[i].institute_name)
            attr.addAttribute("educationCountry", schoolDetail[i].country_name)
            attr.addAttribute("educationCity", schoolDetail[i].city)
            // A current row reports "Present" instead of a year, matching the rule that current
            // rows may leave year_to empty.
            if (schoolDetail[i].is_current == 1) {
                attr.addAttribute("currentSchool", true)
                attr.addAttribute("yearOfCompletion", "Present")
            } else {
                attr.addAttribute("currentSchool", false)
                attr.addAttribute("yearOfCompletion", schoolDetail[i].year_to)
            }
            attr.addAttribute("noAction_pageExit", "No")
            MoEHelper.getInstance(requireContext()).trackEvent("Education", attr)
        }
    }

    /**
     * Shows a full-screen, non-cancellable offline dialog. The value argument picks what a
     * successful retry does: 1 re-sends the save, anything else reloads the lookup lists.
     */
    fun showInternetConnectionLost(value: Int) {
        try {
            // Any exception while building or showing the dialog, such as a detached fragment, is
            // caught, so no dialog appears and nothing is reported.
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection, null))
            val localeManager = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
            val resource: Resources = localeManager.resources
            val title = dialog.findViewById<TextView>(R.id.textView97)
            val textView98 = dialog.findViewById<TextView>(R.id.textView98)
            val retry = dialog.findViewById<Button>(R.id.button2)
            title.text = resource.getString(R.string.ooops)
            textView98.text = resource.getString(R.string.no_internet_connection_found_check_your_connection)
            retry.text = resource.getString(R.string.retry)

            retry.setOnClickListener {
                dialog.dismiss()
                // The connectivity check runs on a short-lived background looper so the main
                // thread is not blocked.
                val thread = HandlerThread("connectivity")
                thread.start()
                Handler(thread.looper).post {
                    // quitSafely lets the posted check that is already running finish, then ends
                    // the looper, so the thread does not outlive one retry.
                    thread.quitSafely()
                    // When connected, the retry runs on an IO coroutine; the save path re-sends
                    // schoolDetail as it is now, without running the validation again.
                    if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                        Handler(Looper.getMainLooper()).post {
                            dialog.dismiss()
                        }
                        // value 1 retries saving the education details, anything else reloads the course lists
                        GlobalScope.launch(Dispatchers.IO) {
                            if (value == 1) {
                                val education = EducationDetail(Prefs.getIntValues(requireContext(), "language_id"), 0, 33, schoolDetail)
                                mainViewModel.addEducationalDetail(education, token)
                            } else {
                                setUpCourseList()
                            }
                        }

                    } else {
                        // Still offline: after 500 ms the same dialog is shown again with the same
                        // value, so retrying repeats until a connection is found.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInternetConnectionLost(value)
                        }, 500)
                    }
                }
            }
            dialog.show()
        } catch (e: Exception) {
        }
    }


    /**
     * Called on destroy; tracks the exit-without-action event only if neither save button was
     * tapped on this screen.
     */
    private fun sendMoengageNoActionEvents() {
        if (!anyActionPerformed) {
            val attr = Properties()
            attr.addAttribute("noAction_pageExit", "Yes")
            MoEHelper.getInstance(requireContext()).trackEvent("Education", attr)

        }
    }

    /**
     * The event is sent before super.onDestroy, while requireContext still returns a context.
     */
    override fun onDestroy() {
        sendMoengageNoActionEvents()
        super.onDestroy()
    }

    /**
     * Called by the adapter with a row position and an action; any type other than "check" or
     * "cancel" is ignored.
     */
    override fun onEducation(adapterPosition: Int, type: String) {
        if (type == "check") {
            try {
                // Makes at most one row current: the tapped row flips and every other row is
                // cleared. For example, with three rows, [1,0,0] tapped at 2 becomes [0,0,1], and
                // tapped at 0 becomes [0,0,0].
                for (i in 0 until schoolDetail.size) {
                    if (i == adapterPosition) {
                        if (schoolDetail[i].is_current == 1) {
                            schoolDetail[i].is_current = 0

                        } else {
                            schoolDetail[i].is_current = 1

                        }
                    } else {
                        schoolDetail[i].is_current = 0
                    }
                }
                // Hands the edited list back to the adapter and redraws every row, since several
                // rows may have changed.
                adapter.addData(schoolDetail, false)
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type == "cancel") {
            try {
                // Removes the row at the given position; an out-of-range position throws, and the
                // outer catch only prints the exception.
                schoolDetail.remove(schoolDetail[adapterPosition])
                adapter.addData(schoolDetail, false)
                adapter.notifyDataSetChanged()
                binding.recyclerView2.clearFocus()

                // Hides the keyboard after removal, because the removed row may have held focus
                // with the keyboard open.
                try {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.applicationWindowToken, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
