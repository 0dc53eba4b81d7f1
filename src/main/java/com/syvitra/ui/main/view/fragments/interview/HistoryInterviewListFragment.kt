/*
 * Shows a paged history of interviews for one status, loading ten at a time through
 * InterviewListViewModel and showing each one as a Groupie item. onViewCreated reads the token,
 * builds the view models, wires swipe-to-refresh and scroll paging, starts the observers, then
 * asks for page zero. pageIndex is shared state: it decides whether a response replaces or extends
 * the list, and whether the full-screen overlay or a trailing progress row shows. Each successful
 * response also pushes subscription and free-trial flags to the parent InterviewTabFragment, to
 * MoEHelper user attributes and to Prefs.
 */
package com.syvitra.ui.main.view.fragments.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.syvitra.data.model.interview.InterviewListResponse
import com.syvitra.databinding.FragmentInterviewListBinding
import com.syvitra.extensions.cannotScrollBottom
import com.syvitra.extensions.orZero
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.fragments.interview.items.InterviewItem
import com.syvitra.ui.main.view.fragments.interview.items.ProgressItem
import com.syvitra.ui.main.viewmodel.InterviewListViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moe.pushlibrary.MoEHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class HistoryInterviewListFragment : Fragment(),
    InterviewItem.Callback,
    NoInternetConnectionInterface {

    companion object {
        const val TAG = "HistoryInterviewListFragment"
        const val ARG_INTERVIEW_STATUS = "ARG_INTERVIEW_STATUS"

        /**
         * Indexes of the viewFlipper children, chosen in onSuccess by whether the adapter holds
         * any item.
         */
        private const val CHILD_DATA = 0
        private const val CHILD_NO_DATA = 1

        /**
         * The status travels in the arguments Bundle so it survives fragment recreation, and
         * onCreate reads it back.
         */
        fun newInstance(status: Int): HistoryInterviewListFragment {
            val fragment = HistoryInterviewListFragment()
            val bundle = Bundle()

            bundle.putInt(ARG_INTERVIEW_STATUS, status)

            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mainViewModel: InterviewListViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentInterviewListBinding

    private var status = 0

    /**
     * Matched in onActivityResult to reload the list from page zero.
     */
    private val updateInterviewListRequestCode = 101
    /**
     * Total number of items the server reports, from listCount. Scroll paging stops once
     * interviewsList.size reaches it.
     */
    private var totalCount = 0
    /**
     * Zero-based page number. fetchInterviewHistory sends skip = pageIndex * 10, so page 2 asks
     * for items 20 to 29.
     */
    private var pageIndex = 0
    /**
     * Collects the items of every loaded page. Its size is compared with totalCount to decide
     * whether another page exists.
     */
    private val interviewsList = mutableListOf<InterviewListDto>()
    private var token = ""

    /**
     * One shared instance, so the same row that was added can later be removed by identity.
     */
    private val progressItem by lazy { ProgressItem() }
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no key, orZero makes the status 0.
        status = arguments?.getInt(ARG_INTERVIEW_STATUS).orZero()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The token is only replaced when the stored value is non-empty; otherwise it stays "".
        if (!prefs.getString("token", null).isNullOrEmpty()){
            token = prefs.getString("token", null).toString()
        }

        // Order matters: the token must be read before setupViewModel passes it to
        // initSocketManager, and the lateinit view models must exist before setupObserver and the
        // first fetch.
        setupViewModel()
        setListener()
        setAdapter()
        setupObserver()
        refreshInterviewList()
    }

    private fun setupViewModel() {
        mainViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        )[InterviewListViewModel::class.java]

        val user = Prefs.getStringValues(requireContext(), "id")
        mainViewModel.initSocketManager(token, status, user.toString())
        // Scoped to the activity, so other fragments in the same activity share it and can trigger
        // a reload through refreshInterviewsObserver.
        homeViewModel = ViewModelProviders.of(
            requireActivity(),
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        )[HomeViewModel::class.java]
    }

    private fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshInterviewList()
        }

        // Loads the next page once the list is scrolled to the bottom and more items remain
        binding.rvInterviews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A next page loads only when the list can't scroll further, holds items, has
                // fewer than totalCount, no request is running and the network is up. Example:
                // totalCount 25 with 20 loaded makes pageIndex 2 and fetches skip 20.
                if (recyclerView.cannotScrollBottom()) {
                    if (interviewsList.isNotEmpty()) {
                        if (totalCount > interviewsList.size && mainViewModel.progress.value == false) {
                            if (CheckNetworkConnection.hasNetworkAvailable(requireActivity())) {
                                // Incremented before the fetch so the request's skip uses the new
                                // page.
                                pageIndex++
                                fetchInterviewHistory()
                            }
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
        mainViewModel.getInterviewHistoryListObserver().observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (it.status) {
                    Status.SUCCESS -> {
                        resource.data?.data?.let { data ->
                            onSuccess(data)
                        }
                    }
                    Status.LOADING -> {

                    }
                    Status.ERROR -> {
                        // A failed later page drops the trailing progress row and rolls pageIndex
                        // back, so the next scroll asks for the same page again.
                        if (pageIndex > 0) {
                            adapter.remove(progressItem)
                            pageIndex--
                        }
                        ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                    }
                }
            }
        }

        mainViewModel.progress.observe(viewLifecycleOwner) {
            if (it == true) {
                // The overlay covers only the first page; later pages show progressItem at the
                // list's end instead. Any value other than true hides the overlay.
                if (pageIndex == 0)
                    binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }

        homeViewModel.refreshInterviewsObserver.observe(viewLifecycleOwner) {
            refreshInterviewList()
        }
    }

    fun fetchInterviewHistory() {
        val param = JSONObject().apply {
            put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
            put("skip", pageIndex * 10)
            put("limit", 10)
        }
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            if (pageIndex > 0) {
                // Posting defers the insertion to a later pass of the message loop rather than
                // changing the adapter inside the onScrolled call that started this fetch.
                binding.rvInterviews.post {
                    adapter.add(progressItem)
                }
            }
            // The request runs on the IO dispatcher. Its result comes back through the LiveData
            // observed in setupObserver, not from this call.
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getInterviewHistoryList(param, token)
            }
        } else {
            // With no network, a first-page load opens a dialog whose callback,
            // noInternetCallbackValue, retries. A later page only shows a toast.
            if (pageIndex == 0) {
                Utilities.showInternetConnectionLostDialog(requireContext(), this)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun refreshInterviewList() {
        try {
            // Going back to page zero makes onSuccess clear the old items instead of appending to
            // them.
            pageIndex = 0
           binding.swipeRefreshLayout.isRefreshing = false
            fetchInterviewHistory()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSuccess(interviewListData: InterviewListData) {
        // A null listCount becomes 0, which stops scroll paging.
        totalCount = interviewListData.listCount.orZero()

        // Page zero replaces both the backing list and the adapter. Later pages append after
        // removing the progress row.
        if (pageIndex == 0) {
            interviewsList.clear()
            adapter.clear()
        }

        if (pageIndex > 0) {
            adapter.remove(progressItem)
        }

        // A null listData counts as empty, and the same items go to interviewsList and to the
        // adapter, keeping their sizes aligned.
        interviewsList.addAll(interviewListData.listData.orEmpty())
        interviewListData.listData?.forEach {
            adapter.add(InterviewItem(status, it, this))
        }

        if (adapter.itemCount == 0)
            binding.viewFlipper.displayedChild = CHILD_NO_DATA
        else
            binding.viewFlipper.displayedChild = CHILD_DATA

        // The subscribe button shows only when both flags are 0. The cast requires this fragment
        // to be hosted inside InterviewTabFragment, or it throws.
        if(interviewListData.is_subscribed == 0 && interviewListData.is_free_trial == 0){
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(true)
        }else{
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(false)
        }
        // Any non-zero flag counts as true for the attribute.
        if(interviewListData.is_free_trial == 0){
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_free_trial",false)
        }else{
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_free_trial",true)
        }
        if(interviewListData.is_subscribed == 0){
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed",false)
        }else{
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed",true)
        }
        // The raw integer flags are stored for reading elsewhere through these keys.
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED", interviewListData.is_subscribed)
        Prefs.setIntValues(requireContext(), "PREF_KEY_IS_FREE_TRIAL", interviewListData.is_free_trial)

        (parentFragment as InterviewTabFragment).updateTabBadge(status, totalCount)
    }

    override fun acceptRejectInterviewInvite(interviewItem: InterviewItem, isAccept: Boolean) {
    }

    override fun joinInterviewRoom(interviewItem: InterviewItem) {
    }

    override fun showJobDetail(interviewItem: InterviewItem) {
    }

    /**
     * The dialog's retry ignores its value and fetches the current pageIndex again.
     */
    override fun noInternetCallbackValue(value: Int) {
        fetchInterviewHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results can trigger a reload.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            updateInterviewListRequestCode -> {
                refreshInterviewList()
            }
        }
    }
}
