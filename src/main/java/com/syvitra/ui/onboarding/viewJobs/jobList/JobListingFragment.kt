/*
 * Shows a searchable, paged list of jobs and sends any section choice from the bottom bar to a
 * sign-up or login flow. When the view is created, the fragment asks for a currency rate. The
 * observer then starts the job listing whether that request succeeds or fails. Each listing load
 * builds a new paging adapter from the shared fields (searchQuery, isOpenJob, token, currencyCode,
 * exchangeRate). It cancels the previous collection coroutine and collects a fresh paging flow.
 * Load-state listeners on that adapter switch between the list, the progress overlay and the error
 * or empty layout.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

import android.graphics.Color
import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator

import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentJobListingBinding
import com.syvitra.extensions.WrapContentLinearLayoutManager
import com.syvitra.extensions.safeNavigate
import com.syvitra.ui.main.view.fragments.job.dialogs.AIDisclaimerDialogFragment
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

/**
 * Acts as the callback for three things: the paging adapter's item actions, the sign-up dialog's
 * button and the extra data that comes with the job list.
 */
@AndroidEntryPoint(Fragment::class)
class JobListingFragment : Hilt_JobListingFragment(), JobListPagingAdapter.Callback,
    DialogCallbacks, ApiExtraDataCallbacks {

    private lateinit var binding: FragmentJobListingBinding
    @Inject
    lateinit var networkHandler: NetworkHandler

    private val viewModel: JobListingViewModel by viewModels()

    private lateinit var jobListPagingAdapter: JobListPagingAdapter
    /**
     * Never reassigned in this class, so every getJobList call passes its initial value.
     */
    private var token = ""
    /**
     * 0 when the "all" toggle is checked and 1 for any other toggle; it is sent to the view model
     * as the string "0" or "1".
     */
    private var isOpenJob = 0
    /**
     * Changes only on submit or when the query is cleared, not on each keystroke, so typing alone
     * does not reload the list.
     */
    private var searchQuery = ""
    /**
     * Holds the running collection coroutine so the next load can cancel it before starting
     * another.
     */
    private var jobListJob: Job? = null
    /**
     * These keep their defaults if the rate request fails or never runs. They are read only when
     * getJobListing builds an adapter, so a new rate affects only adapters created after it
     * arrives.
     */
    private var currencyCode = "";
    private var exchangeRate = 0.0;


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJobListingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val click_here = resources.getString(R.string.click_here)
        val want_to_avoid =
            getString(R.string.want_to_avoid_getting_ai_rejected)
        // The green span starts at want_to_avoid.length, so it covers the joining space and the
        // click_here text. For example, with a 10-character first part the span runs from index 10
        // to the end.
        val fulltext: String = "$want_to_avoid $click_here"
        val spannable = SpannableString(fulltext)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#00BD5D")),
            want_to_avoid.length,
            fulltext.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvSignup.setText(spannable, TextView.BufferType.SPANNABLE)
        // Listeners and the observer are attached before getExchangeRate runs, because the
        // observer is what starts the first job listing load.
        listeners()
        observer()
        val layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.jobRecyclerview.layoutManager = layoutManager
        (binding.jobRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        getExchangeRate()


    }

    private fun observer() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. SUCCESS and
        // ERROR both load jobs; LOADING and null are ignored.
        viewModel._getCurrencyRate.observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    // The rate and code are stored before getJobListing so the adapter it creates
                    // formats prices with them.
                    exchangeRate = data?.data?.exchangeRate!!
                    currencyCode = data?.data?.currencyCode.toString()
                    getJobListing()
                }

                Status.ERROR -> {

                    getJobListing()
                }

                Status.LOADING -> {
                }

                null -> {}
            }
        }
    }

    private fun listeners() {
        // Tied to the view lifecycle; back presses pop the navigation stack instead of running the
        // activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.tvSignup.setOnClickListener {
            AIDisclaimerDialogFragment.newInstance().show(
                childFragmentManager,
                "AIDisclaimerDialogFragment"
            )
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Clearing the refresh flag first makes getJobListing show the full progress overlay
            // instead of the pull-to-refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = false
            getJobListing()
        }

        binding.tvSubscribe.setOnClickListener {
            val eventProp = Properties()
            eventProp.addAttribute("screen_name", "jobListing")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Signup Started", eventProp)
            findNavController().navigate(R.id.registerFragment)
        }


        binding.toggleJobs.setOnCheckedChangeListener { _, checkedId ->
            isOpenJob = if (checkedId == binding.all.id) {
                0
            } else {
                1
            }
            getJobListing()
        }

        // Returning false from submit lets SearchView carry out its default submit handling.
        binding.svJobs.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchQuery = query.toString()
                getJobListing()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Emptying the field resets the filter and reloads the full list straight away,
                // without a submit.
                if (newText != null && newText.length == 0) {
                    searchQuery = ""
                    getJobListing()
                    return false
                }
                return false
            }
        })
        binding.btnError.setOnClickListener {
            getJobListing()
        }

        binding.bottomNav.itemIconTintList = null
        // Each handled item opens the sign-up dialog with a section tag. These are the same names
        // that submitButtonClicked looks for. Returning false leaves the selected tab unchanged.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.interview -> {
                    SignupDialogFragment.newInstance(this, "interview")
                        .show(childFragmentManager, "Dialog")
                }

                R.id.courses -> {
                    SignupDialogFragment.newInstance(this, "courses")
                        .show(childFragmentManager, "Dialog")

                }

                R.id.my_jobs -> {
                    SignupDialogFragment.newInstance(this, "my_jobs")
                        .show(childFragmentManager, "Dialog")
                }

                R.id.profile -> {
                    SignupDialogFragment.newInstance(this, "profile")
                        .show(childFragmentManager, "Dialog")
                }
            }
            return@setOnItemSelectedListener false
        }

    }


    private fun getExchangeRate() {

        // With no network nothing is requested, so the observer never fires. The list then stays
        // empty until a refresh, toggle, search or retry calls getJobListing.
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCurrencyRateApi(
                    Utilities.getDeviceCountryCode(requireContext()),
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }

    }

    /**
     * Call this after any change to the query, the toggle or the currency fields; it always starts
     * over from the first page.
     */
    private fun getJobListing() {

        // A pull-to-refresh already shows its own spinner, so the overlay is shown only for other
        // triggers.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.progress.progressOverlay.visibility = View.GONE
        } else {
            binding.progress.progressOverlay.visibility = View.VISIBLE
        }
        // A new adapter drops the old pages and takes up the current currency code and rate.
        jobListPagingAdapter = JobListPagingAdapter(this, currencyCode, exchangeRate)
        binding.jobRecyclerview.adapter = jobListPagingAdapter
        // The collector lambda reads the jobListPagingAdapter field. Without this cancel, the old
        // flow would keep submitting pages into the adapter just created.
        jobListJob?.cancel()
        if (networkHandler.isNetworkAvailable()) {
            jobListJob = lifecycleScope.launch {

                // The fragment itself is passed in and implements ApiExtraDataCallbacks; the other
                // arguments are the current filter state.
                viewModel.getJobList(
                    this@JobListingFragment,
                    token,
                    Prefs.getIntValues(requireContext(), "language_id").toString(),
                    searchQuery,
                    isOpenJob.toString()
                ).collectLatest {
                    // With collectLatest, a newly emitted PagingData cancels a submitData still
                    // running for the previous one.
                    jobListPagingAdapter.submitData(it)
                }

            }
            // The list is made visible before any page arrives; the overlay stays up until pages
            // update or an error occurs.
            binding.jobRecyclerview.visibility = View.VISIBLE
            binding.llErrorLayout.visibility = View.GONE

        } else {
            binding.progress.progressOverlay.visibility = View.GONE
            binding.jobRecyclerview.visibility = View.GONE
            binding.llErrorLayout.visibility = View.VISIBLE
            binding.btnError.visibility = View.VISIBLE
        }

        // These listeners are added to the adapter created in this call, so they do not pile up
        // across reloads.
        jobListPagingAdapter.addOnPagesUpdatedListener {
            binding.progress.progressOverlay.visibility = View.GONE
        }

        jobListPagingAdapter.addLoadStateListener { loadState ->
            // loadState is of type CombinedLoadStates
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (jobListPagingAdapter.itemCount < 1) {
                    if (searchQuery.isNotEmpty()) {
                        binding.jobRecyclerview.visibility = View.GONE
                        binding.llErrorLayout.visibility = View.VISIBLE
                        binding.ivError.setImageDrawable(resources.getDrawable(R.drawable.ic_no_search_result))
                        binding.tvTitle.setText(resources.getString(R.string.no_search_result))
                        binding.btnError.visibility = View.GONE
                    } else {
                        binding.jobRecyclerview.visibility = View.GONE
                        binding.llErrorLayout.visibility = View.VISIBLE
                        binding.ivError.setImageDrawable(resources.getDrawable(R.drawable.round_app_icon))
                        binding.tvTitle.setText(resources.getString(R.string.no_data_found))
                        binding.btnError.visibility = View.VISIBLE
                    }
                }
            }

            val loadStateError = when {
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }
            // Only refresh errors swap to the error layout; the retry button keeps whatever
            // visibility it had before.
            when (loadState.refresh) {
                is LoadState.NotLoading, LoadState.Loading -> {

                }
                is LoadState.Error -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    binding.jobRecyclerview.visibility = View.GONE
                    binding.llErrorLayout.visibility = View.VISIBLE
                }
            }
        }


    }

    /**
     * Only jobId goes into the arguments for the details screen.
     */
    override fun launchJobDetailActivity(jobId: Int, jobTitle: String) {
        findNavController().safeNavigate(
            R.id.action_joblistingFragment_to_jobdetailsFragment, bundleOf(
                "jobId" to jobId
            )
        )

    }

    /**
     * Builds a deep link for the job and asks Firebase Dynamic Links for a short form. Only a
     * success listener is attached, so the share sheet and the analytics event happen only after a
     * short link is returned.
     */
    override fun launchShareIntent(jobId: Int, jobTitle: String, jobCountry: String) {
        val item =
            "https://www.jobportal.example/jobDetails?jobId=${jobId}"

        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(item)
            domainUriPrefix = "https://links.jobportal.example/"
            androidParameters("com.syvitra") {
                minimumVersion = 40
            }
            iosParameters("com.syvitra.app") {
                appStoreId = "APP_STORE_ID"
                minimumVersion = "1"
            }

        }.addOnSuccessListener { link ->
            val shareMessage: String = getString(
                R.string.job_detail_share_text,
                jobTitle, jobCountry, link.shortLink
            )
            Timber.e("shareMessage : $shareMessage")
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }

            // A chooser lets the user pick the app that receives the plain-text message.
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using))
            startActivity(shareIntent)
            val eventProp = Properties()
            eventProp.addAttribute("screen_name", "job listing")
            eventProp.addAttribute("Job id", jobId)
            MoEAnalyticsHelper.trackEvent(requireContext(), "Share", eventProp)
        }

    }

    /**
     * The prefix is matched case-insensitively and decides between registration and login. The
     * first section name found inside data sets screen_name for both MoEngage and AppsFlyer. For
     * example, "Signup courses" logs "Signup Started" with screen_name Course and opens
     * registerFragment. A string with neither prefix does nothing.
     */
    override fun submitButtonClicked(data: String) {

        if (data.startsWith("signup", true)) {
            val eventProp = Properties()
            if (data.contains("interview")) {
                eventProp.addAttribute("screen_name", "Interview")
            } else if (data.contains("courses")) {
                eventProp.addAttribute("screen_name", "Course")
            } else if (data.contains("my_jobs")) {
                eventProp.addAttribute("screen_name", "MyJobs")
            } else if (data.contains("profile")) {
                eventProp.addAttribute("screen_name", "Profile")
            }
            MoEAnalyticsHelper.trackEvent(requireContext(), "Signup Started", eventProp)

            // AppsFlyer takes a plain map, so the same section mapping is built a second time for
            // it.
            val eventValues: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            if (data.contains("interview")) {
                eventValues["screen_name"] = "Interview"
            } else if (data.contains("courses")) {
                eventValues["screen_name"] = "Course"
            } else if (data.contains("my_jobs")) {
                eventValues["screen_name"] = "MyJobs"
            } else if (data.contains("profile")) {
                eventValues["screen_name"] = "Profile"
            }
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Signup Started", eventValues)
            findNavController().navigate(R.id.registerFragment)
        } else if (data.startsWith("login", true)) {
            val eventProp = Properties()
            if (data.contains("interview")) {
                eventProp.addAttribute("screen_name", "Interview")
            } else if (data.contains("courses")) {
                eventProp.addAttribute("screen_name", "Course")
            } else if (data.contains("my_jobs")) {
                eventProp.addAttribute("screen_name", "MyJobs")
            } else if (data.contains("profile")) {
                eventProp.addAttribute("screen_name", "Profile")
            }
            MoEAnalyticsHelper.trackEvent(requireContext(), "Login Started", eventProp)

            val eventValues: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            if (data.contains("interview")) {
                eventValues["screen_name"] = "Interview"
            } else if (data.contains("courses")) {
                eventValues["screen_name"] = "Course"
            } else if (data.contains("my_jobs")) {
                eventValues["screen_name"] = "MyJobs"
            } else if (data.contains("profile")) {
                eventValues["screen_name"] = "Profile"
            }
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Login Started", eventValues)
            findNavController().navigate(R.id.signinFragment)
        }
    }

    /**
     * Only count is used here; it is formatted and shown in parentheses, such as "(1,234)"
     * depending on Utilities.getFormattedNumber.
     */
    override fun dataReceived(count: Long, isSubscribed: Int, isFreeTrial: Int, daysLeft: Int) {
        binding.tvPositions.setText("(" + Utilities.getFormattedNumber(count) + ")")
    }
}
