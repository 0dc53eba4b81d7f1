/*
 * Shows a searchable, paged job list with an "all"/"open" toggle and a qualified-only filter, and
 * drives a first-run walkthrough, a free-trial dialog, CV-completion prompts and job sharing.
 * After the view is built, a currency request starts, and its result (success or error) calls
 * setViews, which applies the filter state and calls getJobListing. That call collects paging data
 * into a single adapter that is kept for the fragment's life. The adapter's load-state listener
 * maps empty results and errors onto one error layout. The global Constants.isMatched and several
 * Prefs keys carry filter, subscription and popup state between this fragment, its dialogs and the
 * home activity.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import android.app.Dialog
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.R
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.custom.walkthrough.BubbleShowCase
import com.syvitra.custom.walkthrough.BubbleShowCaseBuilder
import com.syvitra.custom.walkthrough.BubbleShowCaseListener
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentJobsListingBinding
import com.syvitra.extensions.WrapContentLinearLayoutManager
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.main.view.fragments.job.dialogs.AIDisclaimerDialogFragment
import com.syvitra.ui.main.view.fragments.job.dialogs.FreeTrialDetlsFragment
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListPagingAdapter
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Passed as the callback to the paging adapter, the job-list request and FreeTrialDetlsFragment,
 * so list rows, the API's extra counts and the trial dialog's submit button all call back into
 * this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class JobsListingFragment : Hilt_JobsListingFragment(), JobListPagingAdapter.Callback,
    DialogCallbacks,
    ApiExtraDataCallbacks {
    private lateinit var binding: FragmentJobsListingBinding
    /**
     * 1 while the qualified-jobs filter is on and 0 otherwise; it is sent as a string to the
     * job-list request.
     */
    private var isMatchedJobs: Int = 0
    lateinit var jobListPagingAdapter: JobListPagingAdapter
    /**
     * The coroutine collecting the current paging flow; getJobListing cancels it before starting a
     * new one, so only the latest query feeds the adapter.
     */
    private var jobListJob: Job? = null
    /**
     * 1 for open jobs only and 0 for all jobs; set from the argument, the toggle and setViews, and
     * passed to the request and to the job detail screen.
     */
    private var isOpenJob: Int = 0

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Set by getFreeTrailStatus before each request; when true, the guiding-popup observer stores
     * the result but shows nothing and does not call the home activity.
     */
    private var noActionGuidingPopup = false
    private var showMatchedJobs = false
    private var showOpenJobs = false
    private val viewModel: JobsListingViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Read once from the default shared preferences in onViewCreated; stays empty when no token is
     * stored.
     */
    private var token = ""
    /**
     * Shared by the edit text and the search view; whichever changed last decides the query sent
     * by getJobListing.
     */
    private var searchQuery = ""
    /**
     * Query passed in by the caller; setViews moves it into searchQuery and the search view, then
     * clears it.
     */
    private var searchedJob = ""
    /**
     * Default rate and currency used when the currency request fails; overwritten only on a
     * successful response.
     */
    private var exchangeRate = 0.0
    private var currencyCode = "USD"

    /**
     * Arguments are read here, before any view exists, so setViews can later apply the open-jobs
     * flag and the searched query.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showMatchedJobs = it.getBoolean(ARG_SHOW_MATCHED_JOBS)
            showOpenJobs = it.getBoolean(ARG_SHOW_OPEN_JOBS)
            searchedJob = it.getString(ARG_SEARCHED_JOB, "")
            if (showOpenJobs)
                isOpenJob = 1
        }
    }

    /**
     * Only inflates the binding; all wiring waits until onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentJobsListingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // An empty stored token is treated like a missing one and leaves token unchanged.
        val tempToken: String? = sharedPreferences.getString("token", null)
        if (!tempToken.isNullOrEmpty())
            token = tempToken
        setupInitialUI()
        observers()
        listeners()
        // The guiding-popup status is fetched only until a response has once succeeded, since the
        // success branch stores this flag; after that the home activity is told directly to run
        // its own walkthrough step.
        if (!Prefs.getBooleanValues(requireContext(), "API_HIT_ALREADY_GPP"))
            getFreeTrailStatus(0, 0, false)
        else {
            (activity as HomeActivity).guidingPopupFlowHome(true)
        }
    }

    /**
     * Builds the disclaimer text with a clickable trailing link and sets up the list's layout
     * manager.
     */
    private fun setupInitialUI() {
        val link = resources.getString(R.string.click_here)
        val simpleText = getString(R.string.want_to_avoid_getting_ai_rejected)
        val fullText = "$simpleText $link"

        val spannableString = SpannableString(fullText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AIDisclaimerDialogFragment.newInstance()
                    .show(childFragmentManager, "AIDisclaimerDialogFragment")
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // Both spans cover only the link part: they start at simpleText.length and end at
        // fullText.length, skipping the joining space's predecessor text, so only the appended
        // link is coloured and clickable.
        spannableString.setSpan(clickableSpan, simpleText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#00BD5D")), simpleText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvSignup.setText(spannableString, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan and
        // the link would do nothing.
        binding.tvSignup.movementMethod = LinkMovementMethod.getInstance()

        val linearLayoutManager = WrapContentLinearLayoutManager(requireContext())
        // Change animations are turned off on the next line so that items updated in place are
        // redrawn without a cross-fade.
        binding.jobRecyclerview.layoutManager = linearLayoutManager
        (binding.jobRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Registers every LiveData observer against the view lifecycle, so they stop when the view is
     * destroyed and are added again on the next onViewCreated.
     */
    private fun observers() {
        viewModel.getGuidingPopupStatus.observe(viewLifecycleOwner) { it ->
            when (it?.status) {
                Status.SUCCESS -> {
                    // Storing this flag makes onViewCreated skip the status request on every later
                    // view creation.
                    Prefs.setBooleanValues(
                        requireContext(),
                        "API_HIT_ALREADY_GPP",
                        true
                    )
                    val response = it?.data
                    // Example: the first call (0,0,false) leaves this false, so a
                    // guiding_popup_status of 0 starts either the free-trial dialog or the
                    // walkthrough; the later (0,1,true) and (1,1,true) calls leave the response
                    // unused.
                    if (!noActionGuidingPopup) {
                        // Any other status, or a missing data object, means the walkthrough has
                        // been seen, so the home activity continues with its own step.
                        if (response?.data != null && response.data!!.guiding_popup_status == 0) {
                            if (Prefs.getIntValues(
                                    requireContext(),
                                    "PREF_KEY_IS_FREE_TRIAL"
                                ) == 1
                            ) {
                                // The trial dialog receives this fragment as its callbacks; its
                                // submit button reaches submitButtonClicked, which starts the
                                // walkthrough.
                                FreeTrialDetlsFragment.newInstance(this).show(
                                    childFragmentManager,
                                    "FreeTrialDetlsFragment"
                                )
                                // Reports the trial popup as shown; noAction true stops this same
                                // observer from reacting to the reply.
                                getFreeTrailStatus(0, 1, true)
                            } else {
                                guidingPopupFlow()
                            }
                        } else {
                            (activity as HomeActivity).guidingPopupFlowHome(true)
                        }
                    }
                }

                // On error the home activity still gets its step, unless the request was one sent
                // with noAction.
                Status.ERROR -> {
                    if (!noActionGuidingPopup) {
                        (activity as HomeActivity).guidingPopupFlowHome(true)
                    }
                }

                Status.LOADING -> {

                }

                else -> {}
            }
        }
        // Each outcome ends in setViews, so the job list loads only after a currency answer
        // arrives, with the stored or default rate on error.
        viewModel.getCurrencyRate.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    val response = it?.data
                    // Both values are kept for the adapter, which receives them only when it is
                    // first created in getJobListing.
                    exchangeRate = response?.data?.exchangeRate!!
                    currencyCode = response.data?.currencyCode.toString()
                    setViews()
                }

                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    setViews()
                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
        // Counts above nine show the fixed "9+" style string; nine or fewer show the plain number.
        homeViewModel.unreadNotificationCountObserver.observe(viewLifecycleOwner) { unreadNotificationCount ->
            Timber.e("unreadNotificationCount : $unreadNotificationCount")
            if (unreadNotificationCount > 9) {
                binding.tvUnreadNotificationCount?.text =
                    getString(R.string.badge_counter_9_plus_format)
            } else {
                binding.tvUnreadNotificationCount?.text = unreadNotificationCount.toString()
            }
        }
        // Same currency lookup as onResume: the stored country if present, otherwise the device
        // country code; the resulting success or error then reloads the list through setViews.
        homeViewModel.refreshJobsObserver.observe(viewLifecycleOwner) { isRefresh ->
            if (isRefresh == true) {
                val country: String? = Prefs.getStringValues(
                    requireContext(),
                    "PREF_KEY_COUNTRYLIVINGIN"
                )
                if (country != null && country.isNotEmpty()) {
                    getExchangeRate()
                } else {
                    getExchangeRateByCCODE()
                }
            }
        }
        // The global flag is updated before setViews, because setViews reads Constants.isMatched
        // to choose the filter; a null value does nothing.
        homeViewModel.qualifiedFilterObserver.observe(viewLifecycleOwner) { showQualifiedList ->
            when (showQualifiedList) {
                true -> {
                    Constants.isMatched = true
                    // Only the "true" branch clears enableAfter here; the "false" branch leaves it
                    // as it is.
                    Constants.enableAfter = false
                    setViews()
                }
                false -> {
                    Constants.isMatched = false
                    setViews()
                }
                else -> {}
            }
        }
    }

    /**
     * Wires every user input that changes the query, filter or toggle; each of them ends in
     * getJobListing.
     */
    private fun listeners() {
        binding.tvSignup.setOnClickListener {
        }
        // isRefreshing is cleared first, so getJobListing sees no pull-to-refresh in progress and
        // shows the full-screen loader instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            getJobListing()
        }
        binding.btnError.setOnClickListener {
            getJobListing()
        }
        // Any checked id other than the "all" button counts as open jobs.
        binding.toggleJobs.setOnCheckedChangeListener { group, checkedId ->
            isOpenJob = if(checkedId == binding.all.id) 0 else 1
            getJobListing()
        }
        binding.ivNotification.setOnClickListener {
            NavigationUtils.launchMoengageNotificationInboxActivity(requireContext())
        }
        // Only afterTextChanged acts; it runs once per edit after the text is final.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val s = binding.editText.text.toString().trim()
                // The text is trimmed before comparing, so adding or removing spaces at the ends
                // does not trigger a reload.
                if (s != searchQuery) {
                    searchQuery = s
                    if (searchQuery.isEmpty()) {
                        searchQuery = ""
                    }
                    getJobListing()
                }
            }
        })
        // Returning false lets the SearchView keep its default handling after each callback.
        binding.svJobs.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchQuery = query.toString()
                getJobListing()
                return false
            }

            // Typing alone does not reload; only clearing the field resets the query and reloads
            // the full list.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText?.isEmpty() == true) {
                    searchQuery = ""
                    getJobListing()
                }
                return false
            }
        })
        // isSelected holds the state before the click: a selected button switches to all jobs, an
        // unselected one to qualified jobs.
        binding.radioButton4.setOnClickListener {
            if (binding.radioButton4.isSelected) {
                selectAllJobsAndUpdateViews()
            } else {
                selectMatchJobsAndUpdateViews()
            }
            // The count is reset to "(0)" until dataReceived reports the new total.
            binding.textView100.text = "(0)"
            binding.jobRecyclerview.smoothScrollToPosition(0)
            getJobListing()
        }
        // The button is briefly disabled so a double tap opens the subscribe screen only once.
        binding.tvSubscribe.setOnClickListener {
            binding.tvSubscribe.disableViewClickForSeconds(false)
            NavigationUtils.launchSubscribeActivityForHomeScreen(requireActivity())
        }
    }

    /**
     * The global Constants.isMatched is the source of truth for the filter. searchedJob is cleared
     * after its first use, so the argument's query is put into the search view and searchQuery once.
     */
    private fun setViews() {
        // Example: with Constants.isMatched true, the radio is checked and isMatchedJobs becomes 1
        // before the list request is built.
        showMatchedJobs = Constants.isMatched
        if (showMatchedJobs)
            selectMatchJobsAndUpdateViews()
        else
            selectAllJobsAndUpdateViews()
        // Runs only while searchedJob is non-empty, which is the first call after creation with a
        // query; setQuery with false fills the field without submitting.
        if (searchedJob.length > 0) {
            searchQuery = searchedJob
            binding.svJobs.setQuery(searchedJob, false)
            searchedJob = ""
        }
        // Only checks the open button when the flag is already 1; a 0 leaves the toggle as the
        // user set it.
        if (isOpenJob == 1) {
            binding.open.isChecked = true
            binding.open.isSelected = true
            isOpenJob = 1
        }
        getJobListing()
    }

    /**
     * Sets both the checked and selected state, because the radio click handler reads isSelected
     * to decide the next state.
     */
    private fun selectMatchJobsAndUpdateViews() {
        binding.radioButton4.isChecked = true
        binding.radioButton4.isSelected = true
        isMatchedJobs = 1
        showMatchedJobs = true
    }

    /**
     * Unlike the qualified branch, this also clears the global Constants.isMatched, so setViews
     * will keep all jobs until something sets it again.
     */
    private fun selectAllJobsAndUpdateViews() {
        binding.radioButton4.isChecked = false
        binding.radioButton4.isSelected = false
        isMatchedJobs = 0
        showMatchedJobs = false
        Constants.isMatched = false
    }

    /**
     * Starts a fresh paging collection for the current query, toggle and filter, and attaches the
     * load listeners the first time an adapter exists.
     */
    private fun getJobListing() {
        // The adapter outlives the view; its first creation decides whether the load listeners are
        // attached and whether the list starts hidden.
        val isNewAdapter = !::jobListPagingAdapter.isInitialized
        if (isNewAdapter) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                loadingStateUI(false, false)
            } else {
                loadingStateUI(false, true)
            }
            // The currency code and rate are passed only here; later calls reuse this adapter
            // without passing them again.
            jobListPagingAdapter = JobListPagingAdapter(this, currencyCode, exchangeRate)
            binding.jobRecyclerview.adapter = jobListPagingAdapter
        } else {
            // After the view is recreated the new RecyclerView has no adapter, so the kept one is
            // attached again.
            if (binding.jobRecyclerview.adapter == null)
                binding.jobRecyclerview.adapter = jobListPagingAdapter
            if (binding.swipeRefreshLayout.isRefreshing) {
                loadingStateUI(true, false)
            } else {
                loadingStateUI(true, true)
            }
        }
        // Cancelling first means collectLatest from an older query cannot submit stale pages after
        // the new request starts.
        jobListJob?.cancel()
        if (networkHandler.isNetworkAvailable) {
            // The job runs in the fragment's lifecycleScope, so collection stops when the fragment
            // is destroyed rather than when its view is.
            jobListJob = lifecycleScope.launch {
                viewModel.getJobList(
                    this@JobsListingFragment,
                    token,
                    Prefs.getIntValues(
                        requireContext(),
                        "language_id"
                    ).toString(),
                    searchQuery, isOpenJob, isMatchedJobs.toString()
                ).collectLatest { pagingData ->
                    jobListPagingAdapter.submitData(pagingData)
                }
            }
            // The list is made visible as soon as collection starts, without waiting for the first
            // page; the load-state listener switches to an error layout later if needed.
            dataLoadedUI()
        } else {
            errorStateUI(2)
        }
        // Attaching only on first creation keeps one copy of each listener; the listeners stay
        // bound to this one adapter for the fragment's life.
        jobListPagingAdapter.takeIf { isNewAdapter }?.let { adapter ->
            adapter.let {
                it.addOnPagesUpdatedListener {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
            }
            adapter.addLoadStateListener {
                // Empty state only when refresh is finished, paging has reached the end and no
                // items exist; example: a search for a term with no hits shows type 1, an empty
                // unfiltered list shows type 0.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                    if (adapter.itemCount < 1) {
                        if (searchQuery.isNotEmpty()) {
                            errorStateUI(1) //No results found for your search
                        } else {
                            errorStateUI(0) //No data found
                        }
                    }
                }
                // getting the error
                val error = when {
                    // Errors are checked in the order prepend, append, refresh, so a prepend error
                    // is reported even when refresh also failed.
                    it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                    it.append is LoadState.Error -> it.append as LoadState.Error
                    it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                    else -> null
                }
                // A refresh error shows the generic layout; the typed error handling below may
                // then replace it with a more specific one.
                when (it.refresh) {
                    is LoadState.NotLoading, LoadState.Loading -> {
                    }

                    is LoadState.Error -> {
                        // Hide loading UI
                        errorStateUI(0)
                    }
                }
                // IOException maps to the no-connection layout, HttpException to the generic
                // layout plus server-message handling, and any other exception to the generic
                // layout.
                when (error?.error) {
                    is IOException -> {
                        errorStateUI(2)
                    }

                    is HttpException -> {
                        errorStateUI(0)
                        // The error body is turned into a Resource whose message is expected to
                        // hold a JSON object with "message" and "code".
                        val retrofitError = Resource.errorRetrofit(
                            (error?.error as HttpException).response()?.errorBody(), null
                        )
                        try {
                            // A message that is not a JSON object, or lacks either key, throws
                            // here; the catch only prints the stack trace and the generic error
                            // layout stays.
                            val message = JSONObject(retrofitError.message ?: "")
                                .get("message")
                                .toString()
                            val code = JSONObject(retrofitError.message ?: "")
                                .get("code")
                            // The comparison is against the value as JSONObject returned it, so
                            // only a numeric 483 takes this branch; anything else goes to ApiUtil.
                            if (code == 483) {
                                handleNotMatchedCVNotCompleted(message)
                            } else {
                                ApiUtil.manageApiError(
                                    retrofitError.message ?: "",
                                    requireContext(),
                                    requireActivity()
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }

                    is Exception -> {
                        errorStateUI(0)
                    }
                }
            }
        }
    }

    /**
     * Always hides the error layout; the two flags separately choose whether the list and the
     * full-screen loader are visible.
     */
    private fun loadingStateUI(showList: Boolean, showLoader: Boolean) {
        if (showList) {
            binding.jobRecyclerview.visibility = View.VISIBLE
        } else {
            binding.jobRecyclerview.visibility = View.GONE
        }
        binding.llErrorLayout.visibility = View.GONE
        if (showLoader) {
            binding.progress.progressOverlay.visibility = View.VISIBLE
        } else {
            binding.progress.progressOverlay.visibility = View.GONE
        }
    }

    /**
     * Type 0 is "no data" with a retry button, 1 is "no search result" without one, and 2 is "no
     * internet" with retry; other values only hide the list and loader.
     */
    private fun errorStateUI(type: Int) {
        binding.jobRecyclerview.visibility = View.GONE
        binding.llErrorLayout.visibility = View.VISIBLE
        binding.progress.progressOverlay.visibility = View.GONE
        when (type) {
            0 -> {
                binding.ivError.setImageDrawable(resources.getDrawable(R.drawable.round_app_icon))
                binding.tvTitle.text = resources.getString(R.string.no_data_found)
                binding.btnError.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivError.setImageDrawable(resources.getDrawable(R.drawable.ic_no_search_result))
                binding.tvTitle.text = resources.getString(R.string.no_search_result)
                binding.btnError.visibility = View.GONE
            }

            2 -> {
                binding.ivError.setImageDrawable(resources.getDrawable(R.drawable.round_app_icon))
                binding.tvTitle.text =
                    resources.getString(R.string.no_internet_connection_found_check_your_connection)
                binding.btnError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaves the loader as it is; the adapter's pages-updated listener hides it once pages arrive.
     */
    private fun dataLoadedUI() {
        binding.jobRecyclerview.visibility = View.VISIBLE
        binding.llErrorLayout.visibility = View.GONE
    }

    /**
     * Chooses between two prompts: the full CV dialog when every completion value and the resume
     * upload count read "0", otherwise a plain alert showing the server's message.
     */
    private fun handleNotMatchedCVNotCompleted(message: String) {
        binding.textView100.text = "(0)"
        // toString on a missing value gives "null", so an unset preference fails its "0" check and
        // leads to the message alert instead.
        if (Prefs.getStringValues(
                requireContext(),
                "PREF_KEY_BASICPROFILECOMPLETION"
            ).toString() == "0"
            && Prefs.getStringValues(
                requireContext(),
                "PREF_KEY_EDUCATIONCOMPLETION"
            ).toString() == "0"
            && Prefs.getStringValues(
                requireContext(),
                "PREF_KEY_WORKCOMPLETION"
            ).toString() == "0" &&
            Prefs.getStringValues(
                requireContext(),
                "resumeUploadCount"
            ).toString() == "0"
        ) {
            showCVNotCompletAlert()
        } else {
            showCVNotCompletedAlert(
                requireContext(),
                message,
                "ApiUtil"
            )
        }
    }

    /**
     * A non-cancelable custom dialog; the user must pick upload, create or close.
     */
    private fun showCVNotCompletAlert() {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_complete_steps_new)
        val btnContinue = dialog.findViewById<TextView>(R.id.tvConfirm)
        val btnCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val label = dialog.findViewById<TextView>(R.id.tvlabelSecond)
        val label2 = dialog.findViewById<TextView>(R.id.tvAreYouSureLabel)
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        label.text = getString(R.string.cv_dialog_text)
        label2.text = getString(R.string.finish_your_syvitra_cv)
        // Closing drops back to all jobs: the flags are cleared and setViews reloads the list
        // without the qualified filter.
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
            showMatchedJobs = false
            Constants.enableAfter = false
            Constants.isMatched = false
            setViews()
        }
        ivIcon.setImageDrawable(resources.getDrawable(R.drawable.new_cv_ic_popup))
        // Logs an analytics event with the user id, page and source before opening CV parsing.
        btnContinue.setOnClickListener {
            val moeProperty: Properties = Properties()
            moeProperty.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
            moeProperty.addAttribute("page", "Search Job")
            moeProperty.addAttribute("source", "App flow")
            MoEAnalyticsHelper.trackEvent(requireContext(), "CV_UPLOAD_CLICKED", moeProperty)
            dialog.dismiss()
            startActivity(
                Intent(requireContext(), CVParsingNewActivity::class.java)
            )
        }
        // Logs the create event, then opens CV creation for a result with request code 107.
        btnCancel.setOnClickListener {
            val moeProperty: Properties = Properties()
            moeProperty.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
            moeProperty.addAttribute("page", "Search Job")
            moeProperty.addAttribute("source", "App flow")
            MoEAnalyticsHelper.trackEvent(requireContext(), "CV_CREATE_CLICKED", moeProperty)
            dialog.dismiss()

            // Uses startActivityForResult, unlike the upload button, so the result comes back to
            // this fragment.
            startActivityForResult(
                CVCreateActivity.getStartIntent(requireContext(), "HomeActivity"),
                107
            )
        }
        dialog.show()
    }

    /**
     * Public alert used when the user has some CV data: the positive button opens CV creation, the
     * negative one switches back to all jobs.
     */
    fun showCVNotCompletedAlert(context: Context, message: String, comingFrom: String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        // Set the message and the positive and negative buttons
        alertDialogBuilder.setMessage(message)
            .setPositiveButton(
                context.getString(R.string.cv_not_completed_pop_up_positive_button)
            ) { dialog, which ->
                context.startActivity(
                    CVCreateActivity.getStartIntent(context, "HomeActivity")
                )
            }
            .setNegativeButton(
                context.getString(R.string.cv_not_completed_pop_up_negative_button)
            ) { dialog, which ->
                showMatchedJobs = false
                // Both globals are cleared so a later setViews or qualified-filter check does not
                // turn the filter back on.
                Constants.enableAfter = false
                Constants.isMatched = false
                setViews()
            }
        // Create and show the alert dialog
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Currency lookup by the stored country, with the language id; the result reaches the
     * getCurrencyRate observer.
     */
    private fun getExchangeRate() {
        if (networkHandler.isNetworkAvailable) {
            lifecycleScope.launch {
                viewModel.getCurrencyRateApiById(
                    Prefs.getStringValues(
                        requireContext(),
                        "PREF_KEY_COUNTRYLIVINGIN"
                    ).toString(),
                    Prefs.getIntValues(
                        requireContext(),
                        "language_id"
                    ).toString()
                )
            }
        }
    }

    /**
     * Currency lookup by the device's country code, used when no country is stored.
     */
    private fun getExchangeRateByCCODE() {
        if (networkHandler.isNetworkAvailable) {
            // Read before the coroutine starts, while requireContext is certain to succeed.
            val ccode = Utilities.getDeviceCountryCode(context = requireContext())
            lifecycleScope.launch {
                viewModel.getCurrencyRateApi(
                    ccode, Prefs.getIntValues(
                        requireContext(),
                        "language_id"
                    ).toString()
                )
            }
        }
    }

    /**
     * Sends the guiding and free-trial popup flags; each field is included only when its value is
     * above zero, so (0,0,…) sends an empty object.
     */
    fun getFreeTrailStatus(status: Int, ftStatus: Int, noAction: Boolean) {
        if (networkHandler.isNetworkAvailable) {
            val obj = JsonObject()
            // Example: (1,1,true) sends both fields as 1; (0,1,true) sends only
            // free_trial_popup_status.
            if (status > 0)
                obj.addProperty("guiding_popup_status", status)
            if (ftStatus > 0)
                obj.addProperty("free_trial_popup_status", ftStatus)
            // Set before launch, so the observer already sees the new value when the response for
            // this request arrives.
            noActionGuidingPopup = noAction
            lifecycleScope.launch {
                viewModel.getGuidingPopupStatus(token, obj)
            }
        }
    }

    /**
     * Shows the first two walkthrough bubbles, then reports the guiding and trial popups as shown.
     */
    private fun guidingPopupFlow() {
        if (isAdded) {
            // Step 1 of 6 points at the open/all toggle; closing it opens step 2.
            BubbleShowCaseBuilder(requireActivity()) //Activity instance
                .heading(requireContext().resources.getString(R.string.introducing_toggle_listing))
                .steps("1/6")
                .title(requireContext().resources.getString(R.string.switch_between_job_listings)) //Any title for the bubble view
                .description(requireContext().resources.getString(R.string.click_on_open_to_see_only_jobs_open_for_applications_click_on_all_to_see_current_and_past_jobs_which_you_might_have_missed))
                .targetView(binding.toggleJobs)
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position
                .listener(object : BubbleShowCaseListener {
                    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                        //override if you need to implement some action when target is clicked
                    }

                    // Step 2 of 6 points at the qualified-jobs filter; its close button hands the
                    // remaining steps to the home activity.
                    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                        BubbleShowCaseBuilder(requireActivity()) //Activity instance
                            .heading(
                                requireContext().resources.getString(
                                    R.string.qualified_jobs_filter
                                )
                            )
                            .steps("2/6")
                            .title(requireContext().resources.getString(R.string.view_your_qualified_jobs)) //Any title for the bubble view
                            .description(requireContext().resources.getString(R.string.click_here_to_see_all_the_jobs_for_which_you_meet_the_eligibility_criteria_and_can_apply))
                            .targetView(binding.clMatchedJobs)
                            .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position
                            .listener(object : BubbleShowCaseListener {
                                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                                }

                                // false is passed here, unlike the true used in onViewCreated and
                                // the observer when the walkthrough is skipped.
                                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                                    // The remaining steps of the walkthrough are shown by the home screen
                                    (requireActivity() as HomeActivity).guidingPopupFlowHome(false)
                                }

                                // Clicking a bubble posts the same flags with noAction false, so
                                // the observer acts on that reply.
                                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                                    getFreeTrailStatus(1, 1, false)
                                }

                                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                                }
                            })
                            .show()
                    }

                    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                        // Handle the click event
                        getFreeTrailStatus(1, 1, false)
                    }

                    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                    }
                }).show()
        }
        // Runs whether or not the fragment is added, right after the first bubble is requested,
        // with noAction true so the reply starts nothing.
        getFreeTrailStatus(1, 1, true)
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    companion object {
        const val TAG = "JobsListingFragment"
        const val ARG_SHOW_MATCHED_JOBS = "ARG_SHOW_MATCHED_JOBS"
        const val ARG_SHOW_OPEN_JOBS = "ARG_SHOW_OPEN_JOBS"
        const val ARG_SEARCHED_JOB = "ARG_SEARCHED_JOB"

        /**
         * The searched job is stored even when empty; onCreate reads it with an empty default.
         */
        fun newInstance(showMatchedJobs: Boolean, showOpenJobs: Boolean, searchedJob: String) =
            JobsListingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_MATCHED_JOBS, showMatchedJobs)
                    putBoolean(ARG_SHOW_OPEN_JOBS, showOpenJobs)
                    putString(ARG_SEARCHED_JOB, searchedJob)
                }
            }
    }

    /**
     * A currency lookup on every resume; its result then reloads the list through setViews.
     */
    override fun onResume() {
        super.onResume()
        val country: String? = Prefs.getStringValues(
            requireContext(),
            "PREF_KEY_COUNTRYLIVINGIN"
        )
        if (country != null && country.isNotEmpty()) {
            getExchangeRate()
        } else {
            getExchangeRateByCCODE()
        }
    }

    override fun submitButtonClicked(data: String) {
        guidingPopupFlow()
    }

    /**
     * Opens the job detail for result code 106, passing the open-jobs flag and the current query,
     * then logs the selected title.
     */
    override fun launchJobDetailActivity(jobId: Int, jobTitle: String) {
        startActivityForResult(
            JobDetailActivity.getStartIntent(
                requireContext(),
                jobId,
                null,
                TAG,
                false,
                isOpenJob == 1,
                searchQuery
            ), 106
        )
        val moeProperty: Properties = Properties()
        moeProperty.addAttribute("selectedJobTitle", jobTitle)
        MoEAnalyticsHelper.trackEvent(
            requireContext(),
            "Job Listing",
            moeProperty
        )
    }

    /**
     * Counts distinct shared jobs to open the rating screen once, then builds a short dynamic link
     * and opens a share chooser.
     */
    override fun launchShareIntent(jobId: Int, jobTitle: String, jobCountry: String) {
        // The stored set holds job ids as strings; once it has two entries this block is skipped
        // for good.
        val stringSet: Set<String> =
            Prefs.getStringSetValues(requireContext(), "PREF_KEY_JOB_SHARECOUNT")!!
        val size = stringSet.size
        if (size < 2) {
            // A LinkedHashSet drops repeats: with {"5"} stored, sharing job 5 again keeps size 1,
            // while sharing job 9 gives {"9","5"}, size 2, and opens the ratings screen.
            val set: MutableSet<String> = LinkedHashSet()
            set.add(jobId.toString())
            set.addAll(stringSet)
            Prefs.setStringSetValues(
                requireContext(),
                "PREF_KEY_JOB_SHARECOUNT",
                set
            )
            // True only on the share that brings the count to exactly two.
            if (set.size == 2) {
                Utilities.openRatingsUI(requireActivity())
            }
        }
        val url: String =
            "https://www.jobsapp.example/jobDetails?jobId=" + jobId
        // The share sheet opens only from the success listener; if the short link cannot be built
        // nothing is shared.
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(url)
            domainUriPrefix = "https://links.jobsapp.example/"
            androidParameters("com.syvitra") {
                minimumVersion = 40
            }
            iosParameters("com.syvitra.app") {
                setAppStoreId("YOUR_APP_STORE_ID")
                setMinimumVersion("1")
            }
        }.addOnSuccessListener { result ->
            // Insert the generated short link into the share message
            val shareMessage: String = getString(
                R.string.job_detail_share_text,
                jobTitle,
                jobCountry,
                result.shortLink
            )
            Timber.e("shareMessage : $shareMessage")
            // The message, built from the job title, country and short link, is sent as plain text
            // through a chooser.
            val shareIntent =
                Intent()
            shareIntent.action =
                Intent.ACTION_SEND
            shareIntent.type =
                "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(
                        R.string.share_using
                    )
                )
            )
            // The share is logged only after the chooser has been launched.
            val moeProperty: Properties = Properties()
            moeProperty.addAttribute("screen_name", "job listing")
            moeProperty.addAttribute("Job id", jobId)
            MoEAnalyticsHelper.trackEvent(requireContext(), "Share", moeProperty)
        }
    }

    /**
     * Receives the total job count and the subscription and trial state with a request, updates
     * the header and trial label, and stores both flags in Prefs.
     */
    override fun dataReceived(count: Long, isSubscribed: Int, isFreeTrial: Int, daysLeft: Int) {
        // Example: a count of 1200 is shown in parentheses using Utilities.getFormattedNumber.
        binding.textView100.text = "(${Utilities.getFormattedNumber(count)})"
        // The subscribe button shows only when the user has neither a subscription nor a free
        // trial.
        if (isSubscribed == 0 && isFreeTrial == 0) {
            binding.tvSubscribe.visible()
        } else {
            binding.tvSubscribe.gone()
        }
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", isFreeTrial != 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", isSubscribed != 0)

        // Free trial is checked first, so with both flags set to 1 the trial wording is shown and
        // the subscription branch is skipped.
        if (isFreeTrial == 1) {
            Prefs.setStringValues(
                requireContext(),
                "Free Trial Days",
                daysLeft.toString()
            )
            // 0 shows the "0 days left" string, positive values the plural string, and a negative
            // count hides the label.
            if (daysLeft >= 0) {
                binding.tvFreetrialDays.visibility = View.VISIBLE
                if (daysLeft == 0)
                    binding.tvFreetrialDays.text =
                        context?.resources?.getString(R.string.free_trial_0_days_left)
                else
                    binding.tvFreetrialDays.text = context?.resources?.getQuantityString(
                        R.plurals.free_trial_10_days_left,
                        daysLeft,
                        daysLeft
                    )
            } else {
                binding.tvFreetrialDays.visibility = View.GONE
            }

        } else {
            // The subscription label also gets an underline when days are above zero and opens the
            // subscribe screen when tapped.
            if (isSubscribed == 1) {
                Prefs.setStringValues(
                    requireContext(),
                    "Free Trial Days",
                    daysLeft.toString()
                )
                if (daysLeft >= 0) {
                    binding.tvFreetrialDays.visibility = View.VISIBLE
                    if (daysLeft == 0)
                        binding.tvFreetrialDays.text =
                            context?.resources?.getString(R.string.subs_0_days_left)
                    else {
                        binding.tvFreetrialDays.text = context?.resources?.getQuantityString(
                            R.plurals.subs_10_days_left,
                            daysLeft,
                            daysLeft
                        )
                        // The underline flag is added only for the plural case; a count of 0 keeps
                        // the current paint flags.
                        binding.tvFreetrialDays.paintFlags =
                            binding.tvFreetrialDays.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    // The click listener is set for a count of zero as well, and stays on the view
                    // after later calls hide it.
                    binding.tvFreetrialDays.setOnClickListener {
                        val intent = Intent(requireContext(), SubscribeActivity::class.java)
                        intent.putExtra("from", "settings")
                        startActivity(intent)
                    }
                } else {
                    binding.tvFreetrialDays.visibility = View.GONE
                }
            } else {
                binding.tvFreetrialDays.visibility = View.GONE
            }
        }
        // The stored trial flag is what the guiding-popup observer reads to decide whether to show
        // the trial dialog.
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_SUBSCRIBED",
            isSubscribed
        )
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_FREE_TRIAL",
            isFreeTrial
        )
        // Runs after every data callback, so each completed request with a non-empty query logs
        // one search event.
        sendMoEngageSearchJobData()
    }

    /**
     * Reads the query from the search view only; text typed into the separate edit text is not
     * logged here.
     */
    private fun sendMoEngageSearchJobData() {
        //moe - get the search string
        val searchViewString = binding.svJobs.query.toString()
        //moe - set the event
        if (searchViewString.trim().isNotEmpty()) {
            // The query is trimmed before logging, and a blank query logs nothing.
            val moeProperty: Properties = Properties()
            moeProperty.addAttribute("searchedString", searchViewString.trim())
            MoEAnalyticsHelper.trackEvent(requireContext(), "Search Job", moeProperty)
        }
    }
}
