/*
 * Lets a signed-in user edit a list of work-experience rows and a total-experience label, and
 * saves both through WorkExperienceViewModel. When the fragment resumes with no adapter yet, it
 * loads reference data in a fixed chain: countries, then industries, then job roles, then the
 * user's saved rows. Each step starts from the LiveData observer of the step before, and the chain
 * ends with a check for active job applications. The rows live in workList, which the
 * AddWorkDetails adapter shows and which the save path validates, sums into a duration and sends.
 * After a successful save, the host activity decides what follows: a success popup for
 * EditWorkExperience, otherwise personality-test or thank-you navigation.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.IAddWorkDetail
import com.syvitra.callbacks.OnTotalExpUpdate
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.country.Data
import com.syvitra.data.model.experience.DataX
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.databinding.FragmentWorkExperienceBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.extensions.isNullOrZero
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.rx2androidnetworking.Rx2AndroidNetworking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements IAddWorkDetail so the adapter can report row toggles and removals through
 * onExperience. Implements OnTotalExpUpdate so the ExperienceFragment bottom sheet can hand back
 * the chosen total-experience label and id through onTotalExp.
 */
class WorkExperienceFragment : Fragment(), IAddWorkDetail, OnTotalExpUpdate {

    private var isCountryListLoadedSuccessfully: Boolean = false
    private var isJobRoleLoadedSuccessfully: Boolean = false
    private var isWorkExperienceLoadedSuccessfully: Boolean = false
    private var isIndustryListLoadedSuccessfully: Boolean = false

    /**
     * Id of the chosen total-experience entry, 0 until the server or the bottom sheet supplies
     * one. Every WorkExperienceParam sends it as a string. getActiveJobs opens the picker by
     * itself when it is 0 or 1, and the no-digit save path clears the rows when it is 0 or below.
     */
    var totalExpId: Int = 0
    /**
     * Read from default shared preferences in onCreateView and sent as the access token on every
     * request; it stays empty when no token is stored.
     */
    var token: String = ""

    /**
     * Single row list shared by the adapter, the validators and the save paths.
     * onSuccessWorkDetail replaces it with the server's list, checkIfEachFieldValid and
     * setUpAdapter insert blank rows, onExperience edits and removes rows, and the save paths send
     * it or clear it.
     */
    var workList = ArrayList<WorkDetail>()
    /**
     * Set in onCreateView to 1 when hosted by EditWorkExperience and 0 otherwise; passed as the
     * last argument of every WorkExperienceParam.
     */
    var is_edit_job_title_or_description = 0

    /**
     * Text of the chosen total-experience label, null until set. The save path reads its digits to
     * compare against the summed row durations, and setMoengageData sends it as the "Experience"
     * attribute.
     */
    private var totalExp: String? = null
    /**
     * Captured in onAttach and used with !! by the network response callback and by the retry
     * check on a HandlerThread, so both need the fragment to have been attached.
     */
    private var mContext: Context? = null
    /**
     * One request body shared by the country, industry, job-role and saved-row requests. Each
     * caller puts language_id again, overwriting the previous value before sending.
     */
    val jsonObject = JSONObject()
    lateinit var mainViewModel: WorkExperienceViewModel
    private lateinit var adapter: AddWorkDetails
    private val listener: IAddWorkDetail = this
    private val totalExpListener: OnTotalExpUpdate = this
    private lateinit var binding: FragmentWorkExperienceBinding
    /**
     * Becomes true when the server reports saved rows or an updated experience, or after the first
     * save here. onSuccess uses it to choose between the first-completion branch and the AppsFlyer
     * event branch.
     */
    private var alreadyCompleted = false
    /**
     * Set by either save tap; onDestroy reports a "no action" MoEngage event only while it is
     * still false.
     */
    private var anyActionPerformed = false
    /**
     * The three reference lists are replaced wholesale by their success handlers. setUpAdapter
     * adds a placeholder country with id -1 when the country list is empty.
     */
    private var countryList = ArrayList<Data>()
    private var jobRoleList = ArrayList<DataX>()
    private var industryList = ArrayList<com.syvitra.data.model.industry.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns night mode off app-wide before the fragment is created, so its views inflate in
        // the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkExperienceBinding.inflate(inflater)

        // A missing token and an empty token are treated the same: the user is sent to
        // SplashActivity.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences.getString(
                "token",
                null
            ) == null || sharedPreferences.getString("token", null)?.length == 0
        ) {
            Toast.makeText(
                context,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // The deep-link flag is reset before leaving. The method does not return here: the
            // view model, observers and listeners are still set up and the root is returned while
            // the activity finishes.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(context, SplashActivity::class.java))
            activity?.finish()
        } else {
            // The check above guarantees a non-empty stored value here, so toString just unwraps
            // it.
            token = sharedPreferences.getString("token", null).toString()
        }

        // Under EditWorkExperience the in-fragment save control is hidden, because setUpListener
        // wires a text view in the host activity to the same save path.
        if(activity is EditWorkExperience)
            binding.cl.visibility = View.GONE


        // The view model must exist before setupObserver subscribes to its LiveData. No data is
        // requested here; onResume starts the loading chain.
        setupViewModel()
        setupObserver()
        setUpListener()

        is_edit_job_title_or_description = if(activity is EditWorkExperience) 1 else 0

        return binding.root
    }

    private fun setupViewModel() {
        // Scoped to this fragment through a factory that wraps ApiHelper(ApiServiceImpl()), so the
        // same view model and its LiveData are reused across configuration changes.
        mainViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(WorkExperienceViewModel::class.java)
    }


    private fun setupObserver() {
        // Save results: a successful response goes to onSuccess and an error is shown as a toast.
        // LOADING is ignored because the overlay follows the separate progress LiveData. Every
        // observer here is bound to viewLifecycleOwner and is dropped when the view is destroyed.
        mainViewModel.addWorkExperience().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data -> onSuccess(data) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Saved rows: on error, manageApiError handles the message and getActiveJobs is not
        // called, so the chain ends there.
        mainViewModel.getWorkExperience().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data -> onSuccessWorkDetail(data) }
                    // Runs after every successful work detail load; onResume restarts the chain
                    // only while no rows are shown.
                    getActiveJobs()
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        response.message ?: "", requireContext(),
                        requireActivity()
                    )
                }
            }
        })

        // Job roles: success moves on through onSuccessJob to fetchWorkDetails. On error only
        // manageApiError runs, so the saved rows are never requested and the adapter is not built.
        mainViewModel.getJobRole().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data -> onSuccessJob(data) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    ApiUtil.manageApiError(
                        response.message ?: "", requireContext(),
                        requireActivity()
                    )
                }
            }
        })

        // Countries: both success and error move on to industries. After an error, countryList
        // keeps its previous contents, and setUpAdapter later adds the placeholder if the list is
        // empty.
        mainViewModel.getCountries().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data -> onSuccessCountries(data) }
                    setUpIndustries()
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {

                    ApiUtil.manageApiError(
                        response.message ?: "", requireContext(),
                        requireActivity()
                    )
                    setUpIndustries()
                }
            }
        })

        // Industries: like the countries step, both outcomes continue to setUpJobRole, so an
        // industry failure leaves industryList unchanged but does not stop the chain.
        mainViewModel.getIndustries().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data -> onSuccessIndustry(data) }
                    setUpJobRole()

                }
                Status.LOADING -> {
                }
                Status.ERROR -> {

                    ApiUtil.manageApiError(
                        response.message ?: "", requireContext(),
                        requireActivity()
                    )
                    setUpJobRole()
                }
            }
        })

        // Shows or hides the shared progress overlay from the view model's progress flag; this is
        // the only loading feedback the observers use.
        mainViewModel.progress.observe(viewLifecycleOwner, { it ->
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        })

    }

    /**
     * Wires the two save triggers, the add-row button and the total-experience picker. Every save
     * path marks anyActionPerformed before calling updateWorkDataDemo.
     */
    private fun setUpListener() {
        if(requireActivity() is EditWorkExperience){
            // Looked up in the host activity's layout rather than in this fragment's binding, so
            // that activity must contain textView23.
            val editEducation = requireActivity().findViewById<TextView>(R.id.textView23)
            editEducation.setOnClickListener {
                editEducation!!.hideKeyboard()
                anyActionPerformed = true
                updateWorkDataDemo()
            }
        }

        // In-fragment save control, visible only when the host is not EditWorkExperience.
        binding.cl.setOnClickListener {
            anyActionPerformed = true
            binding.cl.hideKeyboard()
            updateWorkDataDemo()
        }
        // A new row is added only after every existing row passes validation.
        binding.clAdd1.setOnClickListener {
            checkIfEachFieldValid()
        }

        // Opens the bottom sheet; the chosen value comes back through onTotalExp.
        binding.totalExp.setOnClickListener {
            showExperienceFragment()
        }
    }


    /**
     * Checks rows in list order and stops at the first broken rule, showing one toast. The rules,
     * in order: company name required and at least 5 trimmed characters; industry_id not negative;
     * industry_id 0 needs other text of at least 2 characters; job title required; country_id,
     * when set, above 0; city, when given, at least 2 characters; year_from required; and an end,
     * meaning is_current 1 or a non-empty year_to. For example, company "Acme" fails the second
     * rule whatever else is filled.
     */
    private fun checkIfEachFieldValid() {
        // Some messages come from resources of a context localized to the stored language_name,
        // others from the fragment's own getString, so the two kinds follow different locales.
        val languageCode =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val localeResource = languageCode.resources
        for (index in workList.indices) {
            // Despite its name, this flag is true when the row either is marked current or has an
            // end year; false triggers the year_to_is_required toast.
            var isCurrent = false
            if (workList[index].is_current == 0 && !workList[index].year_to.isNullOrEmpty()) {
                isCurrent = true
            } else if (workList[index].is_current == 1) {
                isCurrent = true
            }
            if (workList[index].company_name.trim().isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.company_name_is_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (workList[index].company_name.trim().isNotEmpty() && workList[index].company_name.trim().length < 5) {
                Toast.makeText(
                    requireContext(),
                    localeResource.getString(R.string.company_name_length_min_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (workList[index].industry_id != null && workList[index].industry_id!! < 0) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_industry_from_dropdown),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (workList[index].industry_id != null && workList[index].industry_id == 0 && workList[index].industry_other_text.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.other_indusrty_field_empty_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (workList[index].industry_id != null && workList[index].industry_id == 0 && workList[index].industry_other_text.length < 2) {
                Toast.makeText(
                    requireContext(),
                    localeResource.getString(R.string.other_industry_should_be_at_least_2_characters),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (workList[index].job_title_name.isNullOrEmpty() || workList[index].job_title_name.trim()
                    .isEmpty()
            ) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.job_title_is_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (workList[index].country_id != null && workList[index].country_id !!<= 0) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_country_from_dropdown),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (workList[index].city != null && workList[index].city!!.isNotEmpty() && workList[index].city!!.length < 2) {
                Toast.makeText(
                    requireContext(),
                    localeResource.getString(R.string.city_min_length_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            else if (workList[index].year_from.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.year_from_is_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            else if (!isCurrent) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.year_to_is_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // every entry is valid, so an empty entry is added on top
        workList.add(
            0,
            WorkDetail("", "", 0, 0, -1, "", "", "", "", "", null, null, "", "", "", "", "", 0, "", "")
        )
        // Rebuilds the whole adapter instead of notifying it, so the new blank row appears at the
        // top.
        setUpAdapter()


    }

    /**
     * First link of the loading chain. The network check runs inside the lifecycleScope coroutine;
     * when offline, nothing is requested and the chain does not start. Exceptions from building
     * the body or from requireContext are printed and ignored.
     */
    private fun setUpCountry() {
        try {
            jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
            lifecycleScope.launch {
                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                    mainViewModel.getCountryList(jsonObject, token)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setUpIndustries() {
        // Called from an observer, so it checks isAdded first; when the fragment is detached,
        // industries and every later step are skipped.
        if(isAdded) {
            jsonObject.put(
                "language_id",
                Prefs.getIntValues(requireContext(), "language_id")
            )
            lifecycleScope.launch {
                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                    mainViewModel.getIndustries(jsonObject, token)
                }
            }
        }
    }

    /**
     * Runs after the saved rows load. It posts language_id (as a string) and the stored user id to
     * user/get_active_jobs with the access_token header, and parses the reply into
     * SuccessResponse.
     */
    private fun getActiveJobs(){
        val body = JSONObject()
        // Uses mContext rather than requireContext; the !! needs the fragment to have been
        // attached.
        body.put("language_id", Prefs.getIntValues(mContext!!, "language_id").toString())
        body.put("user_id", Prefs.getStringValues(mContext!!, "id"))

        Rx2AndroidNetworking.post(Constants.API_BASE_URL + "user/get_active_jobs")
            .addHeaders("access_token", token)
            .addJSONObjectBody(body)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(SuccessResponse::class.java,
                object : ParsedRequestListener<SuccessResponse> {
                    override fun onResponse(avgChatUsersResponse: SuccessResponse?) {
                        if (avgChatUsersResponse != null) {
                            // Only a non-null reply with code 200 is acted on; any other reply is
                            // ignored without feedback.
                            if (avgChatUsersResponse.code == 200) {
                                // When the user has applied jobs, a non-cancelable alert explains
                                // this first, and its OK button opens the total-experience picker.
                                if (!avgChatUsersResponse.appliedJobsOfCandidate.isNullOrEmpty()) {
                                    try {
                                        val builder = AlertDialog.Builder(mContext!!)
                                        builder.setMessage(mContext?.getString(R.string.work_exp_update_on_job_applied))
                                        builder.setPositiveButton(mContext?.getString(R.string.ok)) { _, _ ->
                                            showExperienceFragment()
                                        }
                                        val dialog: AlertDialog = builder.create()
                                        dialog.setCancelable(false)
                                        dialog.show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if(totalExpId == 1 || totalExpId == 0) {
                                    showExperienceFragment()
                                }
                            }
                        }
                    }
                    override fun onError(anError: ANError?) {
                        // Skips error handling once the fragment is detached, so requireContext
                        // and requireActivity are not called without a host.
                        if (!isAdded) return
                        ApiUtil.manageApiError(
                            anError?.message ?: "", requireContext(),
                            requireActivity()
                        )
                    }
                })
    }


    /**
     * Third link: requests job roles with the shared body, and again only when the network check
     * inside the coroutine passes.
     */
    private fun setUpJobRole() {
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        lifecycleScope.launch {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getJobRole(jsonObject, token)
            }
        }
    }


    /**
     * Called from onSuccessJob and from the offline retry with value 2. It has no network check of
     * its own.
     */
    private fun fetchWorkDetails() {
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        mainViewModel.getWorkExperience(jsonObject, token)
    }

    /**
     * Refreshes the label in the stored locale each time the fragment starts. On first show
     * totalExp is null, so the exp_in_years placeholder appears until data or a picker choice
     * arrives.
     */
    override fun onStart() {
        super.onStart()
        val languageCode =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val localeResource = languageCode.resources

        if (totalExp != null && totalExp?.isNotEmpty() == true)
            binding.totalExp.setText(totalExp)
        else
            binding.totalExp.setText(localeResource.getString(R.string.exp_in_years))
    }

    /**
     * Builds a fresh layout manager and adapter on each call. It is called after saved rows load
     * and after a row is added.
     */
    private fun setUpAdapter() {


        // A placeholder country with id -1 gives the adapter a non-empty country list even when
        // loading failed.
        if (countryList.isEmpty()) {
            countryList.add(Data(-1, "", ""))
        }

        // Adds a blank row when the list is empty, so there is always at least one editable row.
        if (workList.size == 0) {
            workList.add(
                WorkDetail("", "", 0, 0, -1, "", "", "", "", "", null, null, "", "", "", "", "", 0, "", "")
            )
        }

        binding.recyclerView2.setLayoutManager(LinearLayoutManager(requireContext()))
        // The adapter receives workList together with the job-role, country and industry lists and
        // this fragment as listener; the false flag is passed as it stands.
        adapter = AddWorkDetails(
            workList, false, jobRoleList, countryList,
            industryList, listener, requireActivity()
        )
        binding.recyclerView2.setAdapter(adapter)

    }


    /**
     * Creates a new ExperienceFragment, hands it the listener, the current label and id through
     * newInstance, and shows it on the child fragment manager. Any exception from showing it is
     * printed and ignored.
     */
    private fun showExperienceFragment() {

        try {
            val experienceBottomSheet = childFragmentManager
            val dialog = ExperienceFragment()
            dialog.newInstance(totalExpListener, totalExp, totalExpId)
            dialog.show(experienceBottomSheet, "fragment_experience")
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Save entry point. It needs a non-empty total-experience label, otherwise it shows a toast.
     * When the label contains a digit, every row is validated, the row durations are summed and
     * compared with the label's number, and a mismatch asks for confirmation. When the label has
     * no digit, the rows are sent without validation or a duration check. Each send runs on a
     * GlobalScope IO coroutine, and its result comes back through the addWorkExperience observer
     * to onSuccess.
     */
    private fun updateWorkDataDemo() {
        val isAnyFieldFilledList = ArrayList<Boolean>()
        val isAnyFieldFilledListInside = ArrayList<Boolean>()
        if (totalExp != null && totalExp?.isNotEmpty() == true) {
            var isLabel = false
            // The label counts as numeric when any character is a digit: "2 years" does, a label
            // made only of letters does not.
            for (i in totalExp!!) {
                if (i.isDigit()) {
                    isLabel = true
                    break
                }
            }
            if (isLabel) {
                // Inside this block isLabel is always true, so filled and blank rows alike go
                // through isEachFieldValid. The first failure returns at once, after its toast has
                // been shown.
                for (index in workList.indices) {
                    isAnyFieldFilledList.add(validateIfAnyFieldFilled(index))

                    if (isAnyFieldFilledList[index]) {
                        if (!isEachFieldValid(index)) {
                            isAnyFieldFilledListInside.add(true)
                            return
                        }
                        isAnyFieldFilledListInside.add(false)
                    } else if (isLabel) {
                        if (!isEachFieldValid(index)) {
                            isAnyFieldFilledListInside.add(true)
                            return
                        }
                        isAnyFieldFilledListInside.add(false)
                    } else {
                        isAnyFieldFilledListInside.add(false)
                    }
                    Timber.e("workList : $workList")
                }

                // Non-current rows add the duration from year_from to year_to, and current rows
                // the duration from year_from to today, as computed by
                // DateTimeUtils.calculateDuration. For example, returns of 1.5 and 2.0 give 3.5.
                var totalWorkExperience = 0.0
                for (i in workList.indices) {

                    if (workList[i].is_current == 0) {
                        totalWorkExperience += DateTimeUtils.calculateDuration(
                            workList[i].year_from,
                            workList[i].year_to
                        )
                    } else {
                        totalWorkExperience += DateTimeUtils.calculateDuration(
                            workList[i].year_from,
                            DateTimeUtils.getCurrentDate()
                        )
                    }

                }

                // Picks the branch by whether any row has a filled text field, as judged by
                // validateIfAnyFieldFilled.
                if (isAnyFieldFilledList.contains(true)) {
                    if (!isAnyFieldFilledListInside.contains(true)) {
                        if (isLabel) {
                            // Keeps only the digits of the label: "3 years" gives 3. Any digit
                            // string that starts with 0 maps to 0, so digits "01" give 0 rather
                            // than 1.
                            val totalExpToIdentifyLabel =
                                if (totalExp!!.replace("[^0-9]".toRegex(), "").startsWith("0")) 0
                                else totalExp!!.replace("[^0-9]".toRegex(), "").toInt()
                            // Accepts totals in the half-open range [n, n+1). With n = 3, totals
                            // from 3.0 up to but not including 4.0 save at once; 4.0 shows the
                            // mismatch dialog.
                            if (totalWorkExperience >= totalExpToIdentifyLabel && totalWorkExperience < totalExpToIdentifyLabel + 1) {

                                val workExperienceParam = WorkExperienceParam(
                                    Prefs.getIntValues(requireContext(), "language_id"),
                                    totalExpId.toString(),
                                    0,
                                    1,
                                    33,
                                    workList,
                                    is_edit_job_title_or_description
                                )

                                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                                    // GlobalScope is not tied to the fragment, so the request
                                    // continues even if the screen closes; only the LiveData
                                    // observer is lifecycle-bound.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        mainViewModel.addWorkExperience(
                                            workExperienceParam,
                                            token
                                        )
                                    }
                                } else {
                                    // Offline: the dialog's retry with value 1 runs the whole save
                                    // check again.
                                    showInternetConnectionLost(1)
                                }
                                return
                            }
                            // On a mismatch, a non-cancelable dialog lets the user save the rows
                            // anyway with Continue, or reopen the picker with Cancel to correct
                            // the label.
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setMessage(
                                requireContext().getString(
                                    R.string.experience_not_matching
                                )
                            )
                            builder.setPositiveButton(
                                requireContext().getString(
                                    R.string.welcome_screen_continue
                                )
                            ) { _, _ ->
                                val workExperienceParam = WorkExperienceParam(
                                    Prefs.getIntValues(
                                        requireContext(),
                                        "language_id"
                                    ),
                                    totalExpId.toString(),
                                    0,
                                    1,
                                    33,
                                    workList,
                                    is_edit_job_title_or_description
                                )
                                if (CheckNetworkConnection.hasNetworkAvailable(
                                        requireContext()
                                    )
                                ) {
                                    GlobalScope.launch(Dispatchers.IO) {
                                        mainViewModel.addWorkExperience(
                                            workExperienceParam,
                                            token
                                        )
                                    }
                                } else {
                                    showInternetConnectionLost(1)
                                }
                            }

                            builder.setNegativeButton(
                                requireContext().getString(
                                    R.string.cancel
                                )
                            ) { _, _ ->
                                showExperienceFragment()
                            }

                            val dialog: AlertDialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.show()
                            return
                        }
                        workList.clear()
                        val workExperienceParam = WorkExperienceParam(
                            Prefs.getIntValues(requireContext(), "language_id"),
                            totalExpId.toString(),
                            0,
                            1,
                            33,
                            workList,
                            is_edit_job_title_or_description
                        )
                        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                            GlobalScope.launch(Dispatchers.IO) {
                                mainViewModel.addWorkExperience(
                                    workExperienceParam,
                                    token
                                )
                            }
                        } else {
                            showInternetConnectionLost(1)
                        }
                    }
                    return
                } else {
                    // No row has filled text: the first digit found triggers digit extraction,
                    // this time without the leading-zero rule, so digits "01" give 1. The same [n,
                    // n+1) window is checked against the summed durations.
                    for (i in totalExp!!) {

                        if (i.isDigit()) {
                            val totalExpToIdentifyLabel =
                                totalExp!!.replace("[^0-9]".toRegex(), "").toInt()
                            if (totalWorkExperience >= totalExpToIdentifyLabel && totalWorkExperience < totalExpToIdentifyLabel + 1) {

                                // An empty list is sent in place of the rows in this branch, both
                                // on a direct match and after Continue.
                                val workExperienceParam = WorkExperienceParam(
                                    Prefs.getIntValues(requireContext(), "language_id"),
                                    totalExpId.toString(),
                                    0,
                                    1,
                                    33,
                                    ArrayList(),
                                    is_edit_job_title_or_description
                                )

                                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                                    GlobalScope.launch(Dispatchers.IO) {
                                        mainViewModel.addWorkExperience(
                                            workExperienceParam,
                                            token
                                        )
                                    }
                                } else {
                                    showInternetConnectionLost(1)
                                }
                                return
                            } else {
                                // Same mismatch dialog as above, but Continue sends an empty row
                                // list.
                                val builder = AlertDialog.Builder(requireContext())
                                builder.setMessage(
                                    requireContext().getString(
                                        R.string.experience_not_matching
                                    )
                                )
                                builder.setPositiveButton(
                                    requireContext().getString(
                                        R.string.welcome_screen_continue
                                    )
                                ) { _, _ ->
                                    val workExperienceParam = WorkExperienceParam(
                                        Prefs.getIntValues(
                                            requireContext(),
                                            "language_id"
                                        ),
                                        totalExpId.toString(),
                                        0,
                                        1,
                                        33,
                                        ArrayList(),
                                        is_edit_job_title_or_description
                                    )
                                    if (CheckNetworkConnection.hasNetworkAvailable(
                                            requireContext()
                                        )
                                    ) {
                                        GlobalScope.launch(Dispatchers.IO) {
                                            mainViewModel.addWorkExperience(
                                                workExperienceParam,
                                                token
                                            )
                                        }
                                    } else {
                                        showInternetConnectionLost(1)
                                    }
                                }

                                builder.setNegativeButton(
                                    requireContext().getString(
                                        R.string.cancel
                                    )
                                ) { _, _ ->
                                    showExperienceFragment()
                                }

                                val dialog: AlertDialog = builder.create()
                                dialog.setCancelable(false)
                                dialog.show()
                                return

                            }
                        }
                    }
                    val workExperienceParam = WorkExperienceParam(
                        Prefs.getIntValues(requireContext(), "language_id"),
                        totalExpId.toString(),
                        0,
                        1,
                        33,
                        ArrayList(),
                        is_edit_job_title_or_description
                    )

                    if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                        GlobalScope.launch(Dispatchers.IO) {
                            mainViewModel.addWorkExperience(
                                workExperienceParam,
                                token
                            )
                        }
                    } else {
                        showInternetConnectionLost(1)
                    }

                }

            } else {
                // The label has no digit: the rows are cleared when totalExpId is 0 or below, so
                // an empty list is sent; otherwise the current rows are sent without validation or
                // a duration check.
                if (totalExpId <= 0) {
                    workList.clear()
                }
                val workExperienceParam = WorkExperienceParam(
                    Prefs.getIntValues(requireContext(), "language_id"),
                    totalExpId.toString(),
                    0,
                    1,
                    33,
                    workList,
                    is_edit_job_title_or_description
                )
                if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                    GlobalScope.launch(Dispatchers.IO) {
                        mainViewModel.addWorkExperience(
                            workExperienceParam,
                            token
                        )
                    }
                } else {
                    showInternetConnectionLost(1)
                }
            }


        } else {
            // This message uses the fragment's own resources, not the locale context used
            // elsewhere.
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.please_add_total_experience),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Applies the same rules, in the same order, as checkIfEachFieldValid to one row and toasts
     * the first failure. It returns true only when every rule passes. An empty company name is
     * reported last, from the outer else. All messages here come from the fragment's resources.
     */
    private fun isEachFieldValid(index: Int): Boolean {
        var isCurrent = false
        if (workList[index].is_current == 0 && !workList[index].year_to.isNullOrEmpty()) {
            isCurrent = true
        } else if (workList[index].is_current == 1) {
            isCurrent = true
        }
        if (!workList[index].company_name.trim().isEmpty()) {
            if (workList[index].company_name.trim().length < 5) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.company_name_length_min_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].industry_id != null && workList[index].industry_id!! < 0) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_industry_from_dropdown),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].industry_id != null && workList[index].industry_id == 0 && workList[index].industry_other_text.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.other_indusrty_field_empty_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].industry_id != null && workList[index].industry_id == 0 && workList[index].industry_other_text.length < 2) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.other_industry_should_be_at_least_2_characters),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].job_title_name.isNullOrEmpty() || workList[index].job_title_name?.trim()
                    ?.isEmpty() == true
            ) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.job_title_is_required),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].country_id != null && workList[index].country_id !!<= 0) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_country_from_dropdown),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].city != null && workList[index].city!!.isNotEmpty() && workList[index].city!!.length < 2) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.city_min_length_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (workList[index].year_from.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.year_from_is_required),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!isCurrent) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.year_to_is_required),
                    Toast.LENGTH_SHORT
                ).show()
            } else
                return true
        } else
            Toast.makeText(
                requireContext(),
                getString(R.string.company_name_is_required),
                Toast.LENGTH_SHORT
            ).show()
        return false
    }

    /**
     * Delegates to NavigationUtils with the host activity; called when the thank-you or
     * personality-test flow reaches its default route.
     */
    private fun launchHomeActivity() {
        NavigationUtils.callHomeActivity(requireActivity())
    }

    /**
     * The success handlers for industries, countries and job roles replace their list with the
     * response's data cast to ArrayList. The adapter only sees the new list after the next
     * setUpAdapter call.
     */
    private fun onSuccessIndustry(data: IndustryData) {
        isIndustryListLoadedSuccessfully = true
        industryList = data.data as ArrayList<com.syvitra.data.model.industry.Data>
    }

    private fun onSuccessCountries(data: Countries) {
        isCountryListLoadedSuccessfully = true
        countryList = data.data as ArrayList<Data>
    }

    private fun onSuccessWorkDetail(data: GetWorkDetail) {
        isWorkExperienceLoadedSuccessfully = true
        // Clearing empties the previous list object before the field is pointed at the server's
        // list.
        workList.clear()
        // Profile completion from the server; onSuccess later raises 67 to 100 on a first
        // completion.
        Constants.percentage = data.profile_completion

        workList = data.work_details as ArrayList<WorkDetail>
        // Saved rows mean the section is already complete, and they load the stored experience id
        // and label.
        if (workList.size != 0) {
            alreadyCompleted = true
            totalExpId = data.experience_data.experience_id
            totalExp = data.experience_data.experience
            binding.totalExp.setText(totalExp)
        }
        if (data.experience_data.is_updated_experience == 1) {
            alreadyCompleted = true
            totalExpId = data.experience_data.experience_id
            totalExp = data.experience_data.experience
            binding.totalExp.setText(totalExp)
        }
        // totalExpId also takes the server id whenever isNullOrZero reports false, even with no
        // rows and no update flag.
        if (!isNullOrZero(data.experience_data.experience_id)) {
            totalExpId = data.experience_data.experience_id

        }

        if (!data.experience_data.experience.isNullOrEmpty()) {
            totalExp = data.experience_data.experience
            binding.totalExp.setText(totalExp)
        }


        // An updated experience with an empty label shows no_work_experience instead of blank
        // text.
        if (data.experience_data.is_updated_experience == 1) {
            alreadyCompleted = true
            totalExpId =
                data.experience_data.experience_id
            totalExp =
                data.experience_data.experience
            if (totalExp != null && totalExp?.isNotEmpty() == true) {
                binding.totalExp.setText(totalExp)
            } else {
                binding.totalExp.setText(getString(R.string.no_work_experience))
            }
        }


        // Sets the final label: the server's experience text when non-empty, otherwise
        // no_work_experience, overriding the earlier setText calls in this method.
        if (!data.experience_data.experience.isNullOrEmpty()) {
            totalExp =
                data.experience_data.experience
            if (totalExp != null && totalExp?.isNotEmpty() == true) {
                binding.totalExp.setText(totalExp)
            } else {
                binding.totalExp.setText(getString(R.string.no_work_experience))
            }
        } else {
            binding.totalExp.setText(getString(R.string.no_work_experience))
        }

        // The adapter is built only now, once the saved rows and whatever reference lists loaded
        // are in place.
        setUpAdapter()
    }

    /**
     * Fourth link: with job roles stored, it requests the user's saved rows.
     */
    private fun onSuccessJob(data: JobRole) {
        isJobRoleLoadedSuccessfully = true
        jobRoleList = data.data as ArrayList<DataX>
        fetchWorkDetails()
    }

    /**
     * Handles a successful save. Under EditWorkExperience it returns RESULT_OK and shows a success
     * popup. Otherwise it stores completion, may raise the percentage, logs an AppsFlyer event on
     * repeat saves, and routes to the personality-test alert or the thank-you dialog. MoEngage
     * data is sent in both cases.
     */
    private fun onSuccess(data: UpdateWorkExperienceResponse) {
        if(requireActivity() is EditWorkExperience){

            // The result is set before the popup shows, so the caller gets RESULT_OK however the
            // activity ends.
            requireActivity().setResult(Activity.RESULT_OK)

            val languageCode =
                LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
            val localeResource = languageCode.resources

            val dialog = Dialog(requireContext())
            val window = dialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.edit_success_popup)
            val cl: ConstraintLayout = dialog.findViewById(R.id.cl)
            val text: TextView = dialog.findViewById(R.id.textView81)

            text.text = localeResource.getString(R.string.work_experience_updated)

            // Tapping anywhere on the popup's root layout dismisses it and opens the home activity
            // with 4.
            cl.setOnClickListener {
                dialog.dismiss()
                NavigationUtils.callHomeActivity(requireActivity(), 4)
            }
            dialog.show()
        }else {
            // Records "33" under PREF_KEY_WORKCOMPLETION on every non-edit save.
            Prefs.setStringValues(
                requireContext(),
                "PREF_KEY_WORKCOMPLETION",
                "33"
            )
            if (!alreadyCompleted) {
                alreadyCompleted = true
                // Only the value 67 is raised to 100; any other percentage is left alone.
                if (Constants.percentage == 67) {
                    Constants.percentage = 100
                }
                // A personality test that is not done (is_pt_completed 0) gets the incomplete-test
                // alert; any other value gets the thank-you dialog.
                if (data.data.is_pt_completed == 0) {
                    showIncompletePersonalityTestAlert()
                } else {
                    showThankYouDialog()
                }
            } else {
                // Repeat saves log a "Work experience" AppsFlyer event with an empty value under
                // the same key.
                val eventValues = HashMap<String, Any>()
                eventValues.put("Work experience", "")
                AppsFlyerLib.getInstance()
                    .logEvent(requireContext(), "Work experience", eventValues)
                if (data.data.is_pt_completed == 0) {
                    showIncompletePersonalityTestAlert()
                } else {
                    showThankYouDialog()
                }
            }
        }

        // The dialogs do not block, so the MoEngage attributes are sent right after the dialog
        // appears.
        setMoengageData()


    }

    /**
     * Non-cancelable alert whose buttons cast the host to CVCreateActivity to read comingFrom. It
     * is reached only from the non-EditWorkExperience branch of onSuccess.
     */
    private fun showIncompletePersonalityTestAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setMessage(
            resources.getString(
                R.string.your_personality_test_is_incomplete_please_complete
            )
        )
            .setPositiveButton(
                resources.getString(R.string.alert_positive_button_okay)
            ) { _, _ ->
                if ((requireActivity() as CVCreateActivity).comingFrom == "JobDetailFragment") {
                    requireActivity().setResult(Activity.RESULT_OK)

                    startActivity(
                        PersonalityTest.getStartIntent(
                            requireContext(),
                            "JobDetailFragment"
                        )
                    )
                    requireActivity().finish()

                } else if ((requireActivity() as CVCreateActivity).comingFrom == "MyProfileFragment") {
                    requireActivity().setResult(Activity.RESULT_OK)

                    startActivity(
                        PersonalityTest.getStartIntent(
                            requireContext(),
                            "MyProfileFragment"
                        )
                    )
                    requireActivity().finish()

                } else {
                    startActivity(
                        PersonalityTest.getStartIntent(
                            requireContext(),
                            "CVCreateActivity"
                        )
                    )
                    requireActivity().finishAffinity()
                }

            }
            .setNegativeButton(
                resources.getString(R.string.alert_negative_button_cancel)
            ) { _, _ ->
                if ((requireActivity() as CVCreateActivity).comingFrom == "JobDetailFragment") {
                    requireActivity().setResult(Activity.RESULT_OK)

                    requireActivity().finish()

                } else if ((requireActivity() as CVCreateActivity).comingFrom == "MyProfileFragment") {
                    requireActivity().setResult(Activity.RESULT_OK)

                    requireActivity().finish()
                } else {
                    launchHomeActivity()
                }


            }
        builder.create().show()
    }

    /**
     * Sends the Experience label and Work profile 33 as user attributes. Then, for each row with
     * filled text, it sends the other job title when job_id is 0, the other or named industry, and
     * one "Work Experience" event with the row's properties and noAction_pageExit "No".
     */
    private fun setMoengageData() {
        MoEHelper.getInstance(requireContext()).setUserAttribute("Experience", totalExp ?: "")
        MoEHelper.getInstance(requireContext()).setUserAttribute(
            "Work profile",
            33
        )
        for (index in workList.indices) {
            if (validateIfAnyFieldFilled(index)) {
                if (workList[index].job_id == 0) {
                    MoEHelper.getInstance(requireContext()).setUserAttribute(
                        "Job title other",
                        workList[index].job_title_other_text
                    )
                }

                // The try covers only the industry attributes; an exception there is printed and
                // the event is still sent.
                try {
                    if (workList[index].industry_id == 0) {
                        if (workList[index].industry_other_text.isNullOrEmpty()) {

                        } else {
                            MoEHelper.getInstance(requireContext()).setUserAttribute(
                                "Industry other",
                                workList[index].industry_other_text
                            )
                        }
                    } else {
                        MoEHelper.getInstance(requireContext())
                            .setUserAttribute("Industry", workList[index].industry_name)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Construct a Properties() object for the complex attribute
                val properties = Properties()
                // add attributes

                properties.addAttribute("companyName", workList[index].company_name)
                properties.addAttribute("jobTitle", workList[index].job_title)
                properties.addAttribute("jobCountry", workList[index].country_name)
                properties.addAttribute("jobCity", workList[index].city)
                properties.addAttribute("industryName", workList[index].industry_name)
                properties.addAttribute("description", workList[index].description)
                properties.addAttribute(
                    "jobDurationFromTo",
                    workList[index].year_from + " to " + workList[index].year_to
                )
                // currentCompany is true only when is_current is 1.
                properties.addAttribute("currentCompany", workList[index].is_current == 1)
                properties.addAttribute("noAction_pageExit", "No")
                MoEHelper.getInstance(requireContext()).trackEvent("Work Experience", properties)
            }
        }
    }

    /**
     * True when any of the six text fields is non-empty. Ids such as industry_id, country_id and
     * is_current are not checked, so a row with only a country picked counts as empty.
     */
    private fun validateIfAnyFieldFilled(index: Int): Boolean {
        if (!workList[index].company_name.isNullOrEmpty() ||
            !workList[index].city.isNullOrEmpty() ||
            !workList[index].description.isNullOrEmpty() ||
            !workList[index].year_from.isNullOrEmpty() ||
            !workList[index].year_to.isNullOrEmpty() ||
            !workList[index].job_title_name.isNullOrEmpty()
        ) {
            return true
        }
        return false
    }

    /**
     * Adapter callback. "check" toggles the tapped row and sets every other row to 0, so at most
     * one row is current: [1,0,0] with index 2 tapped becomes [0,0,1], and with index 0 tapped
     * becomes [0,0,0]. "cancel" removes the row at adapterPosition, which must be a valid index.
     * Any other type is ignored.
     */
    override fun onExperience(adapterPosition: Int, type: String) {
        if (type == "check") {
            for (index in workList.indices) {
                if (index == adapterPosition) {
                    if (workList[index].is_current == 1) {
                        workList[index].is_current = 0
                    } else {
                        workList[index].is_current = 1
                    }
                } else {
                    workList[index].is_current = 0
                }
            }
            // Passes the updated list back to the existing adapter instead of rebuilding it.
            adapter.addData(workList, false)

        } else if (type == "cancel") {
            workList.removeAt(adapterPosition)
            adapter.addData(workList, false)
            // Clears focus and hides the keyboard, so the removed row's field does not keep the
            // input method open.
            binding.recyclerView2.clearFocus()
            try {
                val inputMethodManager: InputMethodManager? =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.applicationWindowToken,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Non-cancelable offline dialog. value selects what a successful retry runs: 1 reruns the save
     * check, 2 reloads the saved rows, 3 restarts the loading chain at countries. Any exception
     * while building or showing the dialog is ignored.
     */
    fun showInternetConnectionLost(value: Int) {
        try {
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)

            dialog.setContentView(
                LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection, null)
            )

            val languageCode =
                LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
            val localeResource = languageCode.resources
            val titleTV = dialog.findViewById<TextView>(R.id.textView97)
            val desTV = dialog.findViewById<TextView>(R.id.textView98)
            val retryButton = dialog.findViewById<Button>(R.id.button2)

            // Texts come from resources localized to the stored language_name.
            titleTV.text = localeResource.getString(R.string.ooops)
            desTV.text = localeResource.getString(R.string.no_internet_connection_found_check_your_connection)
            retryButton.text = localeResource.getString(R.string.retry)

            retryButton.setOnClickListener {
                dialog.dismiss()
                // The connectivity check runs on a new HandlerThread, off the main thread;
                // quitSafely ends that thread after its single task.
                val thread = HandlerThread("connectivity")
                thread.start()
                Handler(thread.looper).post {
                    if (CheckNetworkConnection.hasNetworkAvailable(mContext!!)) {
                        // UI work from the background thread is posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            dialog.dismiss()
                        }
                        when (value) {
                            1 -> {
                                Handler(Looper.getMainLooper()).post {
                                    updateWorkDataDemo()
                                }
                            }
                            2 -> {
                                // Reloads saved rows from an IO coroutine.
                                GlobalScope.launch(Dispatchers.IO) {
                                    fetchWorkDetails()
                                }
                            }
                            3 -> {
                                // Runs on the HandlerThread. setUpCountry launches its request
                                // through lifecycleScope, whose coroutines use the main
                                // dispatcher.
                                setUpCountry()
                            }
                        }

                    } else {
                        // Still offline: the same dialog reopens after 500 ms on the main thread,
                        // so retrying repeats until the network is back.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed({
                            showInternetConnectionLost(value)
                        }, 500)
                    }
                    thread.quitSafely()
                }
            }
            dialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Callback from the bottom sheet: stores the chosen label and id and shows the label at once.
     */
    override fun onTotalExp(totalExp: String?, totalExpId: Int) {
        this.totalExp = totalExp
        this.totalExpId = totalExpId
        binding.totalExp.setText(totalExp)
    }

    /**
     * Reuses the dialog_reset layout with its description hidden and a thank_you title. Tapping
     * the root layout returns RESULT_OK and finishes for the job detail and my-profile origins, or
     * otherwise goes to the home activity, the same routing as the personality-test Cancel button.
     */
    private fun showThankYouDialog() {

        val languageCode =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val localeResource = languageCode.resources

        val dialog = Dialog(requireContext())
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_reset)
        val cl: ConstraintLayout = dialog.findViewById(R.id.cl)
        val title: TextView = dialog.findViewById(R.id.textView81)
        val desc = dialog.findViewById<TextView>(R.id.textView82)
        desc.visibility = View.GONE
        title.text = localeResource.getString(R.string.thank_you)

        cl.setOnClickListener {
            dialog.dismiss()
            if ((requireActivity() as CVCreateActivity).comingFrom == "JobDetailFragment") {
                requireActivity().setResult(Activity.RESULT_OK)

                requireActivity().finish()

            } else if ((requireActivity() as CVCreateActivity).comingFrom == "MyProfileFragment") {
                requireActivity().setResult(Activity.RESULT_OK)

                requireActivity().finish()

            } else {
                launchHomeActivity()
            }
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The lists load once per view, so coming back to the screen keeps unsaved rows.
        if (binding.recyclerView2.adapter != null) return
        val context = requireContext()
        // Offline on first load: the dialog's retry with value 3 calls setUpCountry once the
        // network is back.
        if (CheckNetworkConnection.hasNetworkAvailable(context)) {
            setUpCountry()
        } else {
            showInternetConnectionLost(3)
        }
    }

    /**
     * Reports a page exit without any save tap; the per-row events in setMoengageData carry "No"
     * for the same attribute.
     */
    private fun sendMoengageNoActionEvents() {
        if (!anyActionPerformed){
            val properties = Properties()
            // add attributes
            properties.addAttribute("noAction_pageExit", "Yes")
            MoEHelper.getInstance(requireContext()).trackEvent("Work Experience", properties)
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the fragment is still attached, so requireContext
        // works.
        sendMoengageNoActionEvents()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the context for the network callback and the background retry check, which read it
        // through mContext.
        this.mContext = context
    }

}
