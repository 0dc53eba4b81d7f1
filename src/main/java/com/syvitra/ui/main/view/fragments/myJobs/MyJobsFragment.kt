package com.syvitra.ui.main.view.fragments.myJobs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.syvitra.R
import com.syvitra.callbacks.MyJobsApiExtraDataCallbacks
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentMyJobsBinding
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.activity.jobOffer.JobOfferActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.main.view.fragments.myJobs.items.MyJobListPagingAdapter
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException

@AndroidEntryPoint(Fragment::class)
class MyJobsFragment : Hilt_MyJobsFragment(), MyJobListPagingAdapter.Callback,
    MyJobsApiExtraDataCallbacks {

    // View Binder for MyJobs Fragment
    private lateinit var binding: FragmentMyJobsBinding

    // View Model for MyJobs Fragment
    private val viewModel: MyJobListingViewModel by viewModels()

    // Home View Model Shared viewmodel
    private val homeViewModel: HomeViewModel by activityViewModels()

    // Network Handler to handle network calls
    @Inject
    lateinit var networkHandler: NetworkHandler

    // MyJobListPagingAdapter for paging library
    lateinit var myJobListPagingAdapter: MyJobListPagingAdapter

    // Job collecting the paged job listings into the adapter
    private var myJobListJob: Job? = null

    // Whether the page and load state listeners are already registered on the adapter
    private var adapterListenersAdded = false

    // Variable to keep track of exchange rates
    private var exchangeRate: Double = 0.0

    // Variable to keep track of the total count
    private var totalCount: Int = 0

    // Variable to keep track of the token
    private var token: String = ""

    // Variable to keep track of the currency
    private var currencyCode: String = ""

    // Companion object
    companion object {

        const val TAG = "MyJobsFragment"

        /** This is a method which creates a new instance of this fragment */
        fun newInstance(): MyJobsFragment {
            return MyJobsFragment()
        }
    }

    /** This is an overridden method from Fragment class which is called immediately after Fragment.onCreate().
     * This is the place where the bindings are initialized
     * @param inflater: This is used to inflate the layout
     * @param container: The parent view of the fragment
     * @param savedInstanceState: This is used to save the state of the fragment
     * @return View: This is used to return the view
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyJobsBinding.inflate(inflater)
        return binding.root
    }

    /** This is an overridden method from Fragment class which is called immediately after onCreateView() has returned,
     * but before any saved state has been restored in to the view
     * @param view: This is an androidx.fragment.app.Fragment view
     * @param savedInstanceState: This is used to save the state of the fragment
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is read once per view creation and is reused for every list request.
        token = Prefs.getToken(requireContext())
        setListeners()
        observer()
    }

    /** This method is used to initialize the observers
     * */
    private fun observer() {
        /** This is a Observer<Resource<CurrencyExchangeResponse>> object which is used to observe the currency rate */
        viewModel._getCurrencyRate.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // Both SUCCESS and ERROR go on to load the list. On ERROR the list uses the
                    // last stored rate and code, which are 0.0 and "" if no rate has loaded yet.
                    exchangeRate = it?.data?.data?.exchangeRate!!
                    currencyCode = it?.data?.data?.currencyCode.toString()
                    getMyJobListing()
                }

                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    getMyJobListing()
                }

                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }

                null -> {}
            }
        })

        /** This is a Observer<Long> object which is used to observe the unread notification count*/
        homeViewModel.unreadNotificationCountObserver.observe(viewLifecycleOwner) {
            // Counts of 10 or more use the capped badge string. Counts from 0 to 9 are shown as
            // digits.
            if (it > 9) {
                binding.tvUnreadNotificationCount.text =
                    getString(R.string.badge_counter_9_plus_format)
            } else {
                binding.tvUnreadNotificationCount.text = it.toString()
            }
        }

        /** This is a Observer<Boolean> object which is used to observe the refresh of my jobs*/
        homeViewModel.refreshMyJobsObserver.observe(viewLifecycleOwner) {
            // Only a true value triggers a reload. False emissions are ignored.
            if (it) {
                refreshMyJobsList()
            }
        }
    }

    /** This is an overridden method from Fragment class which is called Called when the Fragment is visible to the user and actively running.
     * This is generally tied to Activity.onResume of the containing Activity's lifecycle.
     * */
    override fun onResume() {
        super.onResume()

        val countryCode: String? =
            Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN")
        // With a saved country, the rate is looked up by that saved value. Otherwise the device
        // country code is used.
        if (countryCode != null && countryCode.isNotEmpty()) {
            // Call Get Exchange Rate if the saved country is not empty
            getExchangeRate()
        } else {
            getExchangeRateByCCODE()
        }
    }

    /** This method sets the click listeners for the views*/
    private fun setListeners() {

        /** This is a click listener for the notification icon on home screen in toolbar*/
        binding.ivNotification.setOnClickListener {
            NavigationUtils.launchMoengageNotificationInboxActivity(requireContext())
        }

        /** This is pull to refresh listener which is used to refresh the app data*/
        binding.swipeRefreshLayout.setOnRefreshListener {

            // If currency code is not empty then hide the pull to refresh
            // else call the get exchange rate api
            if (currencyCode.isNotEmpty() && currencyCode.length > 0) {
                binding.swipeRefreshLayout.isRefreshing = false
                getMyJobListing()
            } else {
                refreshMyJobsList()
            }
        }

        /** This is a click listener for the retry button of the error view*/
        binding.llErrorView.btnError.setOnClickListener {
            refreshMyJobsList()
        }

        /** This listener is used to handle click on subscribe button */
        binding.tvSubscribe.setOnClickListener {
            // Blocks repeated taps so the subscribe screen is not launched twice.
            binding.tvSubscribe.disableViewClickForSeconds(false)
            NavigationUtils.launchSubscribeActivityForHomeScreen(requireActivity())
        }
    }

    /** This method is used to get the currency exchange rate */
    private fun getExchangeRate() {
        // Calling Api only if Internet is connected
        if (networkHandler.isNetworkAvailable()) {
            // The result is delivered through _getCurrencyRate, whose observer shows the overlay
            // while loading and then loads the list.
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
        } else {
            // 0x2 selects the no-internet layout in errorStateUI.
            errorStateUI(0x2)
        }
    }

    /** This method is used to get the currency exchange rate */
    private fun getExchangeRateByCCODE() {
        // Calling Api only if Internet is connected
        if (networkHandler.isNetworkAvailable()) {
            val countryCode = Utilities.getDeviceCountryCode(requireContext())
            lifecycleScope.launch {
                viewModel.getCurrencyRateApi(
                    countryCode,
                    Prefs.getIntValues(
                        requireContext(),
                        "language_id"
                    ).toString()
                )
            }
        } else {
            errorStateUI(0x2)
        }
    }

    /** This method is used to get the my job list through API call */
    private fun getMyJobListing() {
        // Initiating the Adapter if it is not initialized yet
        // else
        // Simply calling the API
        if (!::myJobListPagingAdapter.isInitialized) {
            // On first creation the list stays hidden. The overlay is skipped when the swipe
            // spinner is already showing, so only one loading indicator is visible.
            if (binding.swipeRefreshLayout.isRefreshing) {
                loadingStateUI(isRefreshing = false, showProgress = false)
            } else {
                loadingStateUI(isRefreshing = false, showProgress = true)
            }
            myJobListPagingAdapter = MyJobListPagingAdapter(this, currencyCode, exchangeRate)
            binding.rvMyJobs.adapter =
                myJobListPagingAdapter
        } else {
            if (binding.rvMyJobs.adapter !== myJobListPagingAdapter) {
                binding.rvMyJobs.adapter = myJobListPagingAdapter
            }
            // Once an adapter exists, the list stays visible while it reloads.
            if (binding.swipeRefreshLayout.isRefreshing) {
                loadingStateUI(isRefreshing = true, showProgress = false)
            } else {
                loadingStateUI(isRefreshing = true, showProgress = true)
            }
        }

        // Collecting the paged job listings and submitting them to the adapter
        if (networkHandler.isNetworkAvailable()) {
            myJobListJob?.cancel()
            myJobListJob = viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the previous submitData as soon as a newer PagingData is
                // emitted.
                viewModel.getMyJobList(this@MyJobsFragment, token, Prefs.getIntValues(requireContext(),
                    "language_id").toString())
                    .collectLatest { pagingData ->
                        myJobListPagingAdapter.submitData(pagingData)
                    }
            }
            // This runs right after the collection starts, before any page arrives. The load state
            // listener can later switch to an error view.
            dataLoadedUI()
        } else {
            errorStateUI(0x2)
        }

        // This listener is added once per adapter, and it hides the progress
        // overlay as soon as the adapter receives a page.
        if (!adapterListenersAdded) {
        adapterListenersAdded = true
        myJobListPagingAdapter.addOnPagesUpdatedListener {
            binding.progress.progressOverlay.visibility = View.GONE
        }

        // Check the current load state of the paging data and update the UI accordingly
        myJobListPagingAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (myJobListPagingAdapter.itemCount < 1) {
                    errorStateUI(0x0)
                }
            }

            // Prepend is checked first, then append, then refresh, so when several fail, only the
            // first error found decides which error view and message handling follow.
            val error = when {
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }

            when (loadState.refresh) {
                LoadState.Loading, is LoadState.NotLoading -> {}

                is LoadState.Error -> {
                    // Any refresh error shows the no-data view first. The IOException branch below
                    // runs after this and replaces it with the no-internet view.
                    errorStateUI(0x0)
                }
            }

            val errorMsg = error?.error

            // IOException is checked before the general Exception branch, so network failures get
            // the no-internet view (0x2) and not the no-data view.
            if (errorMsg is IOException) {
                errorStateUI(0x2)
            } else if (errorMsg is HttpException) {
                errorStateUI(0x0)
                // For HTTP errors the error body is parsed and its message is passed to
                // ApiUtil.manageApiError, with an empty string when there is no message. Any
                // exception from parsing or handling is only printed, so the no-data view set
                // above stays.
                val response = errorMsg.response()
                try {
                    val errorBody = response?.errorBody()
                    val errorApiResponse = Resource.errorRetrofit(errorBody, null)
                    ApiUtil.manageApiError(
                        errorApiResponse.message ?: "",
                        requireContext(),
                        requireActivity()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (errorMsg is Exception) {
                errorStateUI(0x0)
            }
        }
        }
    }

    /** This method is used to check update the loading state ui on the basis of response */
    private fun loadingStateUI(
        isRefreshing: Boolean,
        showProgress: Boolean
    ) {
        // The list is kept visible only when existing data is being reloaded.
        if (isRefreshing) {
            binding.rvMyJobs.visibility = View.VISIBLE
        } else {
            binding.rvMyJobs.visibility = View.GONE
        }

        binding.llErrorView.llErrorLayout.visibility = View.GONE

        if (showProgress) {
            binding.progress.progressOverlay.visibility = View.VISIBLE
        } else {
            binding.progress.progressOverlay.visibility = View.GONE
        }
    }

    /** This method is used to display the error message on UI */
    private fun errorStateUI(isError: Int) {
        binding.rvMyJobs.visibility = View.GONE
        binding.llErrorView.llErrorLayout.visibility = View.VISIBLE
        binding.progress.progressOverlay.visibility = View.GONE
        // Only 0x0 (no data) and 0x2 (no internet) set an image and title. Any other code only
        // changes visibility.
        when (isError) {
            0x0 -> {
                binding.llErrorView.ivError.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.round_app_icon
                    )
                )
                binding.llErrorView.tvTitle.text = resources.getString(R.string.no_data_found)
                binding.llErrorView.btnError.visibility = View.VISIBLE
            }

            0x2 -> {
                binding.llErrorView.ivError.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.round_app_icon
                    )
                )
                binding.llErrorView.tvTitle.text =
                    resources.getString(R.string.no_internet_connection_found_check_your_connection)
                binding.llErrorView.btnError.visibility = View.VISIBLE
            }
        }
    }

    /** This method is used to show the updated ui
     * which contains list of jobs*/
    private fun dataLoadedUI() {
        binding.rvMyJobs.visibility = View.VISIBLE
        binding.llErrorView.llErrorLayout.visibility = View.GONE
    }

    /** This method is used to refresh my jobs list */
    private fun refreshMyJobsList() {
        // Stops the swipe spinner because progress is then shown by the overlay during the rate
        // request.
        binding.swipeRefreshLayout.isRefreshing = false
        val countryCode: String? =
            Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN")
        if (countryCode != null && countryCode.isNotEmpty()) {
            // Call Get Exchange Rate if the saved country is not empty
            getExchangeRate()
        } else {
            getExchangeRateByCCODE()
        }
    }

    /**
     * This method is used to launch Job detail screen
     */
    override fun launchJobDetailScreen(jobId: Int) {
        val intent = JobDetailActivity.getStartIntent(
            context = requireContext(),
            jobId = jobId,
            null
        )
        startActivityForResult(intent, 111)
    }

    /**
     * This method is used to launch Job Offer Screen
     */
    override fun launchJobOfferScreen(jobId: Int) {
        val intent = JobOfferActivity.getStartIntent(
            context = requireContext(),
            jobId = jobId.toString(),
            comingFrom = TAG
        )
        startActivityForResult(intent, 111)
    }

    override fun launchAIRejectedDialog(reason: String) {
        val aiRejectedDialogFragment = AIRejectedDialogFragment.newInstance(reason)
        aiRejectedDialogFragment.show(childFragmentManager, "AIRejectedDialogFragment")
    }

    override fun dataReceived(count: Int, isSubscribed: Int, isFreeTrial: Int, daysLeft: Int) {

        totalCount = count
        // The count is formatted with Utilities.getFormattedNumber before being inserted into the
        // format string.
        binding.tvMyJobsCount.text = getString(
            R.string.my_jobs_count_format,
            Utilities.getFormattedNumber(totalCount)
        )

        // The subscribe button is shown only when the user is neither subscribed nor on a free
        // trial. Any non-zero flag counts as true.
        if (isSubscribed == 0 && isFreeTrial == 0) {
            binding.tvSubscribe.visible()
        } else {
            binding.tvSubscribe.gone()
        }

        if (isFreeTrial == 0) {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", false)
        } else {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", true)
        }

        if (isSubscribed == 0) {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", false)
        } else {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", true)
        }

        // Both flags are stored so that other screens can read the latest subscription state.
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", isSubscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", isFreeTrial)
    }
}
