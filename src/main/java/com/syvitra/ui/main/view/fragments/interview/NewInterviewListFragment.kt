/*
 * Shows a paged list of interview invites for one status value, loads it ten rows at a time
 * through InterviewListViewModel, and lets the user accept or reject each invite. fetchInterviews
 * builds a JSON request from pageIndex and starts the view-model call on the IO dispatcher. The
 * reply comes back through an observed LiveData into onSuccess, which either replaces the rows or
 * appends to them. It also updates the parent tab fragment, MoEngage user attributes and Prefs.
 * pageIndex is shared state: 0 means a full reload with the overlay spinner, and a higher value
 * means appending with an inline progress row. Several paths cast parentFragment to
 * InterviewTabFragment, so the fragment must be hosted there.
 */
package com.syvitra.ui.main.view.fragments.interview

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.interview.InterviewListData
import com.syvitra.data.model.interview.InterviewListDto
import com.syvitra.databinding.FragmentInterviewListBinding
import com.syvitra.extensions.cannotScrollBottom
import com.syvitra.extensions.orZero
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.fragments.interview.items.InterviewItem
import com.syvitra.ui.main.view.fragments.interview.items.ProgressItem
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.main.viewmodel.InterviewListViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Rows report accept, reject and job-detail taps back through InterviewItem.Callback, and the
 * no-internet dialog reports its retry through NoInternetConnectionInterface.
 */
class NewInterviewListFragment : Fragment(), InterviewItem.Callback, NoInternetConnectionInterface {

    /**
     * JobDetailActivity is started with this request code, and onActivityResult refreshes only
     * when the code matches.
     */
    private val updateInterviewListRequestCode = 101

    companion object {
        const val TAG = "NewInterviewListFragment"
        const val ARG_INTERVIEW_STATUS = "ARG_INTERVIEW_STATUS"

        /**
         * The status goes into the arguments Bundle so onCreate can read it back; if the argument
         * is missing, status falls back to 0.
         */
        fun newInstance(status: Int) = NewInterviewListFragment().apply {
            val b = Bundle()
            b.putInt(ARG_INTERVIEW_STATUS, status)
            arguments = b
        }

        /**
         * These are child indexes of viewFlipper, so their values must follow the order of the
         * children in the layout.
         */
        private const val CHILD_DATA = 0
        private const val CHILD_NO_DATA = 1
    }

    private lateinit var binding: FragmentInterviewListBinding
    private lateinit var mainViewModel: InterviewListViewModel
    private lateinit var homeViewModel: HomeViewModel
    private var status: Int = 0
    private var token: String = ""
    /**
     * Holds every DTO loaded so far. Its size drives the load-more check and the next page number,
     * while the adapter holds the visible rows plus the optional progress row.
     */
    private var interviewsList: MutableList<InterviewListDto> = arrayListOf()
    /**
     * A single instance is kept so the same object that was added can later be removed by
     * reference.
     */
    private val progressItem: ProgressItem by lazy { ProgressItem() }
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var pageIndex = 0
    /**
     * The server's listCount; more pages are requested only while it is larger than
     * interviewsList.size.
     */
    private var totalCount: Int = 0
    /**
     * Set when a row asks to accept or reject, and read after the API succeeds to pick the popup,
     * the calendar data and the analytics values.
     */
    private var selectedInterviewItem: InterviewItem? = null
    /**
     * 1 means accept and 2 means reject; callAcceptRejectInterviewInviteApi sets it before
     * sending.
     */
    private var acceptRejectInterviewInviteStatus: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getInt(ARG_INTERVIEW_STATUS, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The token is copied only when it is non-empty; otherwise it stays the empty string. This
        // must happen before setupViewModel, which passes the token to initSocketManager.
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            token = prefs.getString("token", null).toString()
        }
        // setupViewModel must run first because the listener, the observers and the fetch all use
        // the lateinit view models.
        setupViewModel()
        setListener()
        setAdapter()
        setupObserver()
        refreshInterviewList()
        sendMoengageInterviewAcceptanceStatusData()
    }

    private fun setupViewModel() {
        // mainViewModel is scoped to this fragment, while homeViewModel is scoped to the activity,
        // so its observers receive events raised elsewhere in that activity.
        mainViewModel = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(InterviewListViewModel::class.java)
        val strUserProfileId = Prefs.getStringValues(requireContext(), "id")
        mainViewModel.initSocketManager(
                token,
                status,
                strUserProfileId.toString(),
        )
        homeViewModel = ViewModelProviders.of(
                requireActivity(), ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(HomeViewModel::class.java)
    }

    private fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshInterviewList() }

        binding.rvInterviews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load more only when the list is scrolled to its end, something is loaded and the
                // server reports more rows. Checking that progress is false skips the fetch while
                // a request is in flight; a null progress value also skips it.
                if (recyclerView.cannotScrollBottom() && interviewsList.size != 0 && totalCount > interviewsList.size) {
                    if (mainViewModel.progress.value == false) {
                        if (CheckNetworkConnection.hasNetworkAvailable(requireActivity())) {
                            // The page number is set from the loaded rows before fetchInterviews,
                            // which reads it to compute skip. Without a network it does not change.
                            pageIndex = interviewsList.size / 10
                            // Example: 20 rows loaded and totalCount 35 gives pageIndex 2, so
                            // fetchInterviews asks for skip 20 and limit 10.
                            fetchInterviews()
                        }
                    }
                }
            }
        })
    }

    private fun setAdapter() {
        binding.rvInterviews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInterviews.adapter = adapter
    }

    private fun setupObserver() {
        mainViewModel.getNewInterviewListObserver().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS result with null data is ignored, so the list stays unchanged.
                    it.data?.data?.let {
                        onSuccess(it)
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // When a later page fails, the inline progress row is removed so it does not
                    // stay at the bottom; a first-page failure has no such row.
                    if (pageIndex > 0) adapter.remove(progressItem)
                    // Show error info
                    ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        mainViewModel.getAcceptRejectInterviewInviteObserver().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        onAcceptRejectInterviewSuccess()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // Show error info
                    ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        mainViewModel.progress.observe(viewLifecycleOwner, {
            if (it) {
                // The full-screen overlay is shown only for the first page, because paging uses
                // the inline progressItem instead. Hiding it happens for any page.
                if (pageIndex == 0) binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        })

        // observer to observe new interview
        mainViewModel.newInterviewInviteObserver.observe(viewLifecycleOwner, {
            // A true value reloads from page 0; false is ignored.
            if (it) {
                refreshInterviewList()
            }
        })

        /**
         * Passes the unread notification count to the parent tab fragment to update its badge.
         * */
        homeViewModel.unreadNotificationCountObserver.observe(viewLifecycleOwner,
            {
                try {
                    // If the parent is not an InterviewTabFragment or the count is null, the
                    // exception is printed and the badge is left as it was.
                    val interviewTabFragment: InterviewTabFragment = parentFragment as InterviewTabFragment
                    interviewTabFragment.updateNotificationBadge(it!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        homeViewModel.refreshInterviewsObserver.observe(viewLifecycleOwner,
            {
               // Every emission reloads from page 0, whatever its value.
               refreshInterviewList()
            })
    }

    private fun fetchInterviews() {
        val dataObject = JSONObject()
        // skip is page times page size; for example, pageIndex 3 requests rows 30 to 39.
        val skip: Int = pageIndex * 10
        dataObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        dataObject.put("skip", skip)
        dataObject.put("limit", 10)
        dataObject.put("status", status)

        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            if (pageIndex > 0) {
                // Posting delays the insert until after the current scroll callback, during which
                // RecyclerView does not allow adapter changes.
                binding.rvInterviews.post {
                    adapter.add(progressItem)
                }
            }
            // The result is delivered through getNewInterviewListObserver, not returned here.
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getNewInterviewList(dataObject, token)
            }
        } else {
            if (pageIndex == 0) { // first page: dialog reports back through NoInternetConnectionInterface
                Utilities.showInternetConnectionLostDialog(requireContext(), this)
            } else {
                // Later pages only show a toast, so the rows already loaded stay on screen.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun refreshInterviewList() {
        try {
            // Resetting to 0 makes onSuccess clear the old rows and the adapter. The swipe spinner
            // is stopped at once, because the overlay shows the loading state instead.
            pageIndex = 0
            binding.swipeRefreshLayout.isRefreshing = false
            fetchInterviews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSuccess(interviewListData: InterviewListData) {

        // A null listCount becomes 0, which stops the scroll listener from asking for more pages.
        totalCount = interviewListData.listCount.orZero()

        // The first page replaces everything, while later pages drop the progress row and then
        // append.
        if (pageIndex == 0) {
            interviewsList.clear()
            adapter.clear()
        }

        if (pageIndex > 0) {
            adapter.remove(progressItem)
        }

        // A null listData counts as an empty page, so an empty first page leads to the no-data
        // child.
        interviewsList.addAll(interviewListData.listData ?: listOf())
        interviewListData.listData?.forEach { dto ->
            adapter.add(
                InterviewItem(
                    status = status,
                    interviewListDto = dto,
                    callback = this
                )
            )
        }

        // This is checked after the progress row has been removed, so that row never counts as
        // data.
        if (adapter.itemCount == 0) {
            binding.viewFlipper.displayedChild = CHILD_NO_DATA
        } else {
            binding.viewFlipper.displayedChild = CHILD_DATA
        }

        // The subscribe button is shown only when both flags are 0. For example, is_subscribed 0
        // with is_free_trial 1 hides it.
        if ((interviewListData.is_subscribed == 0) && (interviewListData.is_free_trial == 0)) {
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(true)
        } else {
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(false)
        }

        if ((interviewListData.is_free_trial == 0)) {
            // Any non-zero flag value is sent to MoEngage as true.
            MoEHelper.getInstance(requireContext())
                .setUserAttribute("is_free_trial", false)
        } else {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_free_trial", true)
        }

        if ((interviewListData.is_subscribed == 0)) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed", false)
        } else {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed", true)
        }

        // Both flags are overwritten in Prefs after every successful page, including pages after
        // the first.
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_SUBSCRIBED",
            interviewListData.is_subscribed
        )
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_FREE_TRIAL",
            interviewListData.is_free_trial
        )

        (parentFragment as InterviewTabFragment).updateTabBadge(status, totalCount)
    }

    /**
     * The list is reloaded first, then the popup and the sibling-tab refreshes follow. This tab's
     * reload removes the answered invite.
     */
    private fun onAcceptRejectInterviewSuccess() {
        // calling refresh list api now.
        refreshInterviewList()

        if (acceptRejectInterviewInviteStatus == 1) { // open interview accepted popup only when invitation is accepted
            showInterviewAcceptedPopup()
        }
        // With no selected item, only the reload and the popup happen, and no analytics or
        // sibling-tab refresh is done.
        if (selectedInterviewItem != null) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("Application id", selectedInterviewItem?.interviewListDto?.id.orZero())
            MoEHelper.getInstance(requireContext()).setUserAttribute("Job id", selectedInterviewItem?.interviewListDto?.jobId.orZero())

            if (acceptRejectInterviewInviteStatus == 1) {
                // refresh accepted interviews list
                val interviewTabFragment: InterviewTabFragment = parentFragment as InterviewTabFragment
                interviewTabFragment.refreshAcceptedInterviewList()
                MoEHelper.getInstance(requireContext()).setUserAttribute("Interview status", "Accepted")
                MoEHelper.getInstance(requireContext()).setUserAttribute("Job status", "Interview invite accepted")
            } else {
                // refresh history interviews list
                val interviewTabFragment: InterviewTabFragment = parentFragment as InterviewTabFragment
                interviewTabFragment.refreshHistoryInterviewList()
                MoEHelper.getInstance(requireContext()).setUserAttribute("Interview status", "Rejected")
                MoEHelper.getInstance(requireContext()).setUserAttribute("Job status", "Interview invite rejected")
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a click on cl or clAddToCalendar.
     */
    private fun showInterviewAcceptedPopup() {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_interview_accepted)
        val cl = dialog.findViewById<ConstraintLayout>(R.id.cl)
        val clAddToCalendar = dialog.findViewById<ConstraintLayout>(R.id.clAddToCalendar)

        clAddToCalendar.setOnClickListener {
            dialog.dismiss()
            // The last argument is true only when group_id is non-null and non-zero; a null or 0
            // group_id passes false. Missing dates or titles become empty strings.
            if (selectedInterviewItem?.interviewListDto?.group_id != null) {
                if (selectedInterviewItem?.interviewListDto?.group_id != 0) {
                    val startDate = selectedInterviewItem?.interviewListDto?.interviewStartDate ?: ""
                    val endDate = selectedInterviewItem?.interviewListDto?.interviewEndDate ?: ""
                    val title = selectedInterviewItem?.interviewListDto?.jobTitle ?: ""
                    Utilities.addCalendarEventIntent(requireContext(), startDate, endDate, title, true)
                } else {
                    val startDate = selectedInterviewItem?.interviewListDto?.interviewStartDate ?: ""
                    val endDate = selectedInterviewItem?.interviewListDto?.interviewEndDate ?: ""
                    val title = selectedInterviewItem?.interviewListDto?.jobTitle ?: ""
                    Utilities.addCalendarEventIntent(requireContext(), startDate, endDate, title, false)
                }
            } else {
                val startDate = selectedInterviewItem?.interviewListDto?.interviewStartDate ?: ""
                val endDate = selectedInterviewItem?.interviewListDto?.interviewEndDate ?: ""
                val title = selectedInterviewItem?.interviewListDto?.jobTitle ?: ""
                Utilities.addCalendarEventIntent(requireContext(), startDate, endDate, title, false)
            }
        }

        cl.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Tracks the new interviews tab event in Moengage
     */
    private fun sendMoengageInterviewAcceptanceStatusData() {
        // This runs on each onViewCreated, so the event is tracked again whenever the view is
        // recreated.
        val eventValues = Properties()
        eventValues.addAttribute("interviewNewTab", true)
        MoEHelper.getInstance(requireContext()).trackEvent("My Interview Invites - New Tab", eventValues)
    }

    /**
     * This function call accept reject interview invite api
     * @param interviewListDto : interview the invite belongs to
     * @param isAccept : true to accept, false to reject
     */
    private fun callAcceptRejectInterviewInviteApi(interviewListDto: InterviewListDto, isAccept: Boolean) {
        val dataObject = JSONObject()
        dataObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        dataObject.put("application_id", interviewListDto.id)
        // The status code is kept in a field as well as sent, so onAcceptRejectInterviewSuccess
        // knows which action succeeded.
        if (isAccept) {
            acceptRejectInterviewInviteStatus = 1
        } else {
            acceptRejectInterviewInviteStatus = 2
        }
        dataObject.put("status", acceptRejectInterviewInviteStatus)
        dataObject.put("group_id", interviewListDto.group_id.toString())

        // When this check fails, no request is sent, but acceptRejectInterviewInviteStatus has
        // already been updated.
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.callAcceptRejectInterviewInviteApi(dataObject, token)
            }
        }
    }

    override fun acceptRejectInterviewInvite(interviewItem: InterviewItem, isAccept: Boolean) {
        // The row is stored before the call, so the success handler and the calendar popup can
        // reach its DTO.
        selectedInterviewItem = interviewItem
        callAcceptRejectInterviewInviteApi(interviewItem.interviewListDto, isAccept)
    }

    override fun joinInterviewRoom(interviewItem: InterviewItem) {
        // not used on the new interviews tab
    }

    override fun showJobDetail(interviewItem: InterviewItem) {
        // A null jobId or id is passed as 0. The request code lets onActivityResult refresh the
        // lists when the detail screen returns RESULT_OK.
        startActivityForResult(JobDetailActivity.getStartIntent(requireContext(),
            interviewItem.interviewListDto.jobId.orZero(),
            interviewItem.interviewListDto.id.orZero()
        ), updateInterviewListRequestCode)
    }

    override fun noInternetCallbackValue(value: Int) {
        // The dialog is shown only for the first page, so this retry runs with pageIndex 0; value
        // is not used.
        fetchInterviews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with the job-detail code leads to a refresh. This tab, the accepted and
        // history tabs, and the activity's jobs tab are reloaded, so the activity must be a
        // HomeActivity.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == updateInterviewListRequestCode) {
            refreshInterviewList()
            val interviewTabFragment: InterviewTabFragment = parentFragment as InterviewTabFragment
            interviewTabFragment.refreshAcceptedInterviewList()
            interviewTabFragment.refreshHistoryInterviewList()
            (activity as HomeActivity).refreshMyJobsTab()
        }
    }
}
