/*
 * Shows the accepted interviews for one status as a paged list inside a parent tab fragment, and
 * lets the user open a job's detail screen or join an interview video room. onViewCreated reads
 * the auth token, then sets up view models, listeners, the adapter and LiveData observers, and
 * loads page zero; the scroll listener requests later pages of ten items. Joining goes through a
 * camera and audio permission check and then a call token request. If the token arrives, the group
 * video call screen opens; an error with code 461 instead shows a blocking wait dialog that
 * listens on a socket for the employer's start event and then requests the token again.
 * selectedInterviewItem is shared state set by joinInterviewRoom, and the token payload and the
 * call screen's extras are read from it.
 */
package com.syvitra.ui.main.view.fragments.interview

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.SocketManager
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.interview.InterviewListData
import com.syvitra.data.model.interview.InterviewListDto
import com.syvitra.databinding.FragmentInterviewListBinding
import com.syvitra.extensions.cannotScrollBottom
import com.syvitra.extensions.isNullOrZero
import com.syvitra.extensions.itemRange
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
import com.syvitra.utils.SelectionChangePayload
import com.syvitra.utils.SocketUtils
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements InterviewItem.Callback so each row can report join and detail taps back here, and
 * NoInternetConnectionInterface so the offline dialog can retry the load.
 */
class AcceptedInterviewListFragment : Fragment(), InterviewItem.Callback, NoInternetConnectionInterface {

    companion object {

        /**
         * Bundle key for the status that newInstance stores and onCreate reads; the status goes
         * into every list request and into each InterviewItem.
         */
        const val ARG_INTERVIEW_STATUS = "ARG_INTERVIEW_STATUS"

        const val TAG = "AcceptedInterviewListFragment"

        /**
         * Child indexes of binding.viewFlipper; onSuccess picks CHILD_NO_DATA when the adapter
         * holds no items and CHILD_DATA otherwise.
         */
        private const val CHILD_DATA = 0
        private const val CHILD_NO_DATA = 1

        /**
         * The status travels in the fragment arguments, so a fragment rebuilt by the system still
         * has it.
         */
        fun newInstance(status: Int): AcceptedInterviewListFragment {
            val fragment = AcceptedInterviewListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INTERVIEW_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentInterviewListBinding
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var mainViewModel: InterviewListViewModel
    /**
     * dialog is the full-screen wait dialog from showDialog, and dialogL is the leave confirmation
     * opened from its close icon; both are dismissed when the socket listener is removed or a call
     * token arrives.
     */
    private var dialog: Dialog? = null
    private var dialogL: Dialog? = null
    /**
     * Collects every page received since the last refresh; the scroll listener compares its size
     * with totalCount to decide whether another page exists.
     */
    private var interviewsList = mutableListOf<InterviewListDto>()
    /**
     * Zero-based page number; fetchInterviews sends skip = pageIndex * 10, so page 2 asks for
     * items 20 to 29. Page zero also decides whether the list is cleared, whether the full overlay
     * shows and whether offline gets a dialog or a toast.
     */
    private var pageIndex = 0
    /**
     * Row last chosen through joinInterviewRoom; getTwilioToken, getTwilioTokenEmail,
     * callVideoActivity and showJobDetail all read its interview data.
     */
    private var selectedInterviewItem: InterviewItem? = null
    private var socketManager: SocketManager? = null
    private var status = 0
    private var token = ""
    /**
     * listCount from the latest response, or 0 when absent; it is the upper bound for paging and
     * the count shown on the parent's tab badge.
     */
    private var totalCount = 0

    /**
     * Request codes that onActivityResult uses to tell the job detail screen from the call screen.
     */
    private val jobDetailScreenRequestCode = 101
    private val twilioCallScreenRequestCode = 102

    /**
     * A single footer instance is shared, so adapter.remove in onSuccess finds the same item that
     * fetchInterviews added.
     */
    private val progressItem: ProgressItem by lazy {
        ProgressItem()
    }
    /**
     * Belongs to the fragment instance rather than the binding, and is attached to the
     * RecyclerView in setAdapter.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> =
        GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to status 0 when the fragment was built without arguments.
        status = arguments?.getInt(ARG_INTERVIEW_STATUS, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Connects a socket for the owner id stored under "id" and subscribes
     * interviewCallStartedListener. When SocketUtils.getInstance returns null, socketManager keeps
     * its earlier value, and if that is null both calls are skipped. showDialog calls this.
     */
    fun initSocketManager(token: String) {
        val ownerId = Prefs.getStringValues(
            requireContext(),
            "id"
        )
        SocketUtils.getInstance(token, ownerId.toString())?.let {
            socketManager = it
        }
        socketManager?.connect()
        socketManager?.onEvent(
            "interview_started_by_employer",
            interviewCallStartedListener
        )
    }

    /**
     * Undoes the subscription made in initSocketManager and closes both dialogs. It runs from
     * onPause and from the start event, so the wait ends when the screen leaves the foreground.
     */
    fun removeSocketListner() {
        socketManager?.offEvent(
            "interview_started_by_employer",
            interviewCallStartedListener
        )
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        if (dialogL != null && dialogL!!.isShowing) {
            dialogL!!.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token stays an empty string when the preference is missing or empty. It must be read
        // before setupViewModel, which passes it to the view model.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val valueToSearch: String? = sharedPref.getString("token", null)
        if (valueToSearch != null && valueToSearch.isNotEmpty()) {
            token = sharedPref.getString("token", null).toString()
        }

        // setupViewModel runs first because the listeners and observers use the lateinit
        // mainViewModel; refreshInterviewList runs last and loads page zero.
        setupViewModel()
        setListener()
        setAdapter()
        setupObserver()
        refreshInterviewList()
    }

    override fun onPause() {
        super.onPause()
        removeSocketListner()
    }

    // Employer started the interview: stop waiting and request a call token
    private val interviewCallStartedListener: Emitter.Listener by lazy {
        // Only a JSONObject as the first argument counts as the start event; anything else is just
        // logged. The listener unsubscribes before requesting the token, so later events are not
        // delivered, and any exception is logged rather than thrown.
        Emitter.Listener { args ->
            Timber.d("interviewCallStartedListener : ${args.firstOrNull()}")

            if (args.firstOrNull() is JSONObject) {
                try {
                    removeSocketListner()
                    getTwilioToken()
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * InterviewListViewModel is scoped to this fragment. HomeViewModel comes from the activity's
     * store, so its refreshInterviewsObserver is the same instance the activity and its other
     * fragments see.
     */
    private fun setupViewModel() {
        mainViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(ApiServiceImpl())
            )
        )[InterviewListViewModel::class.java]
        val ownerId = Prefs.getStringValues(
            requireContext(),
            "id"
        )
        // This socket setup belongs to the view model and is separate from the fragment's own
        // socketManager in initSocketManager.
        mainViewModel.initSocketManager(token, status, ownerId.toString())
        homeViewModel = ViewModelProviders.of(
            requireActivity(), ViewModelFactory(
                ApiHelper(ApiServiceImpl())
            )
        )[HomeViewModel::class.java]
    }

    private fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshInterviewList()
        }
        // A new page loads only when the list cannot scroll further down, something is loaded,
        // fewer items than totalCount are held, progress is false and the network is up. For
        // example, with totalCount 25 and 20 items held, pageIndex goes from 1 to 2 and skip
        // becomes 20. A null progress value also blocks loading.
        binding.rvInterviews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.cannotScrollBottom() && interviewsList.isNotEmpty()) {
                    if (totalCount > interviewsList.size) {
                        if (mainViewModel.progress.value == false) {
                            if (CheckNetworkConnection.hasNetworkAvailable(requireActivity())) {
                                pageIndex++
                                fetchInterviews()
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
        // A success with null data is ignored. Loading needs no handling here because the progress
        // LiveData drives the overlay.
        mainViewModel.getAcceptedInterviewListObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.let { data -> onSuccess(data) }
                }

                Status.ERROR -> {
                    ApiUtil.manageApiError(it.message.orEmpty(), requireContext(), requireActivity())
                }

                Status.LOADING -> {}
            }
        }

        // Opens the call screen with the room and token, using empty strings when they are
        // missing, then closes any wait or leave dialog.
        mainViewModel.getTwilioTokenObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val roomName = it.data.data?.room ?: ""
                        val twilioToken = it.data.data?.token ?: ""
                        callVideoActivity(roomName, twilioToken)
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        if (dialogL != null && dialogL!!.isShowing) {
                            dialogL!!.dismiss()
                        }
                    }
                }

                // When the code is 461, the wait dialog starts listening for the employer's start
                // event. Any other code, or a message that is not JSON, goes to ApiUtil.
                Status.ERROR -> {
                    // A message that is not JSON has no code.
                    val code = try { JSONObject(it.message.orEmpty()).get("code") } catch (e: Exception) { null }
                    if (code == 461) {
                        showDialog()
                    } else {
                        ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                    }
                }

                Status.LOADING -> {}
            }
        }

        // Same flow as the token observer, except the selected row gets its rejoin label before
        // the call screen opens. An error message that does not parse as JSON is only printed
        // here, not passed to ApiUtil.
        mainViewModel.getTwilioTokenEmailObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        try {
                            selectedInterviewItem?.showRejoinLabel = true
                            selectedInterviewItem?.notifyChanged()
                            val roomName = it.data.data?.room ?: ""
                            val twilioToken = it.data.data?.token ?: ""
                            callVideoActivity(roomName, twilioToken)
                            if (dialog != null && dialog!!.isShowing) {
                                dialog!!.dismiss()
                            }
                            if (dialogL != null && dialogL!!.isShowing) {
                                dialogL!!.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Status.ERROR -> {
                    try {
                        val obj = JSONObject(it.message.orEmpty())
                        val code = obj.get("code")
                        if (code == 461) {
                            showDialog()
                        } else {
                            ApiUtil.manageApiError(it.message ?: "", requireContext(), requireActivity())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Status.LOADING -> {}
            }
        }

        // The full overlay appears only for page zero, because later pages show progressItem at
        // the list's end instead; any false value hides the overlay.
        mainViewModel.progress.observe(viewLifecycleOwner, { showLoading ->
            if (showLoading) {
                if (pageIndex == 0) binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        })

        // Only a true value triggers a reload.
        mainViewModel.refreshAcceptedInterviewListObserver.observe(viewLifecycleOwner) {
            if (it) {
                refreshInterviewList()
            }
        }

        // Null or zero is ignored. Every row whose jobId equals the emitted value gets its join
        // button enabled, and is notified with SelectionChangePayload.
        mainViewModel.enableJoinButtonObserver.observe(viewLifecycleOwner) {
            if (!it.isNullOrZero()) {
                adapter.itemRange().forEach { index ->
                    val item = adapter.getItem(index)
                    if (item is InterviewItem) {
                        if (item.interviewListDto.jobId == it) {
                            item.enableJoinButton = true
                            item.notifyChanged(SelectionChangePayload)
                        }
                    }
                }
            }
        }

        // Any emission reloads the list, whatever its value.
        homeViewModel.refreshInterviewsObserver.observe(viewLifecycleOwner) {
            refreshInterviewList()
        }

    }

    /**
     * Returns early while the dialog is showing, so a repeated 461 error does not stack dialogs.
     * The dialog cannot be cancelled, so the leave confirmation is the only way out, and
     * initSocketManager subscribes the listener that requests the token again once the employer
     * starts.
     */
    private fun showDialog() {
        if (dialog != null && dialog!!.isShowing) return
        dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_dialog_interview_wait)
        val imageViewClose: ImageView = dialog!!.findViewById(R.id.iv_close)
        val imageViewLoader: ImageView = dialog!!.findViewById(R.id.iv_loader)
        initSocketManager(token)
        // The close icon opens a leave confirmation. Leave dismisses both dialogs and unsubscribes
        // from the start event; Don't Leave closes only the confirmation.
        imageViewClose.setOnClickListener {
            if (dialogL != null && dialogL!!.isShowing) {
                dialogL!!.show()
            } else {
                dialogL = Dialog(requireContext(), R.style.full_screen_dialog)
                dialogL?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogL?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialogL?.setCancelable(false)
                dialogL?.setContentView(R.layout.custom_dialog_interview_leave)
                val dialogLeaveButton: Button = dialogL!!.findViewById(R.id.btn_leave)
                val dialogDontLeaveButton: Button = dialogL!!.findViewById(R.id.btn_dont_leave)
                dialogLeaveButton.setOnClickListener {
                    dialog!!.dismiss()
                    dialogL!!.dismiss()
                    socketManager?.offEvent(
                        "interview_started_by_employer",
                        interviewCallStartedListener
                    )
                }
                dialogDontLeaveButton.setOnClickListener {
                    dialogL!!.dismiss()
                }
                dialogL?.show()
            }
        }

        // Glide loads the raw wait animation into the loader, cropped to a circle.
        Glide.with(requireContext()).load(R.raw.wait).circleCrop().into(imageViewLoader)

        dialog?.show()
    }

    private fun fetchInterviews() {

        // The limit of 10 must match the multiplier used for skip, or pages would overlap or leave
        // gaps.
        val payloadObj = JSONObject()
        val skip = pageIndex * 10
        payloadObj.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        payloadObj.put("skip", skip)
        payloadObj.put("limit", 10)
        payloadObj.put("status", status)

        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            // For later pages the footer is posted onto the RecyclerView, then the request runs on
            // the IO dispatcher. Its result comes back through getAcceptedInterviewListObserver.
            if (pageIndex > 0) binding.rvInterviews.post { adapter.add(progressItem) }
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getAcceptedInterviewList(payloadObj, token)
            }
        } else {
            // When offline on the first page, the app shows a dialog whose callback retries
            // through noInternetCallbackValue; when offline on a later page, it only shows a
            // toast.
            if (pageIndex == 0) {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(), this@AcceptedInterviewListFragment
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Resets to page zero and stops the swipe spinner before fetching. Exceptions are printed, for
     * example the UninitializedPropertyAccessException thrown when binding has not been set yet.
     */
    fun refreshInterviewList() {
        try {
            pageIndex = 0
            binding.swipeRefreshLayout.isRefreshing = false
            fetchInterviews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page zero clears the list and the adapter, then sends a MoEngage event saying whether any
     * accepted interview exists. Later pages remove the footer and append. A null listData adds
     * nothing. After that the response's subscription flags update the parent's subscribe button,
     * MoEngage user attributes and Prefs, and finally the parent's tab badge.
     */
    private fun onSuccess(interviewListData: InterviewListData) {
        totalCount = interviewListData.listCount.orZero()
        if (pageIndex == 0) {
            interviewsList.clear()
            adapter.clear()
            if (totalCount > 0) {
                val properties = Properties()
                properties.addAttribute("interviewAccepted", true)
                MoEHelper.getInstance(requireContext())
                    .trackEvent("My Interview Invites - Accepted Tab", properties)
            } else {
                val properties = Properties()
                properties.addAttribute("interviewAccepted", false)
                MoEHelper.getInstance(requireContext())
                    .trackEvent("My Interview Invites - Accepted Tab", properties)
            }
        }
        if (pageIndex > 0) adapter.remove(progressItem)
        interviewsList.addAll(interviewListData.listData.orEmpty())

        interviewListData.listData?.forEach {
            adapter.add(InterviewItem(status, it, this))
        }
        if (adapter.itemCount == 0) {
            binding.viewFlipper.displayedChild = CHILD_NO_DATA
        } else {
            binding.viewFlipper.displayedChild = CHILD_DATA
        }

        // The subscribe button shows only when is_subscribed and is_free_trial are both 0. The
        // cast requires this fragment to be a child of InterviewTabFragment and throws otherwise.
        if (interviewListData.is_subscribed == 0 && interviewListData.is_free_trial == 0) {
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(true)
        } else {
            (parentFragment as InterviewTabFragment).updateSubscribeButtonVisibility(false)
        }

        if (interviewListData.is_free_trial == 0) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_free_trial", false)
        } else {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_free_trial", true)
        }

        if (interviewListData.is_subscribed == 0) {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed", false)
        } else {
            MoEHelper.getInstance(requireContext()).setUserAttribute("is_subscribed", true)
        }

        // The flags are saved under PREF_KEY_IS_SUBSCRIBED and PREF_KEY_IS_FREE_TRIAL, where
        // Prefs.getIntValues can read them back.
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
     * Each extra comes from selectedInterviewItem, defaulting to 0 or an empty string when it is
     * null. The screen starts for a result so onActivityResult can refresh the lists; the row then
     * shows its rejoin label.
     */
    private fun callVideoActivity(roomName: String, twilioToken: String) {
        val jobId = selectedInterviewItem?.interviewListDto?.jobId.orZero()
        val applicationId = selectedInterviewItem?.interviewListDto?.id.orZero()
        val jobTitle = selectedInterviewItem?.interviewListDto?.jobTitle.orEmpty()
        val employerProfilePicture =
            selectedInterviewItem?.interviewListDto?.employerProfilePicture.orEmpty()
        val employerName = selectedInterviewItem?.interviewListDto?.employerName.orEmpty()
        val groupId = selectedInterviewItem?.interviewListDto?.group_id.orZero()
        val intent =
            GroupVideoCallActivity.getStartIntent(
                requireContext(),
                roomName,
                twilioToken,
                jobId,
                applicationId,
                jobTitle,
                employerProfilePicture,
                employerName,
                groupId
            )
        startActivityForResult(intent, twilioCallScreenRequestCode)
        selectedInterviewItem?.showRejoinLabel = true
        selectedInterviewItem?.notifyChanged()
    }

    /**
     * application_id, language_id and group_id are all sent as strings. The network check shows
     * its own message when offline, and the request runs in lifecycleScope on its default
     * dispatcher; the answer arrives through getTwilioTokenObserver.
     */
    private fun getTwilioToken() {
        val jsonObject = JSONObject()
        jsonObject.put("application_id", selectedInterviewItem?.interviewListDto?.id.toString())
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id").toString())
        jsonObject.put("group_id", selectedInterviewItem?.interviewListDto?.group_id.toString())

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch {
                mainViewModel.getTwilioToken(jsonObject, token)
            }
        }
    }

    /**
     * Builds the same payload as getTwilioToken but calls getTwilioTokenEmail, whose result goes
     * to getTwilioTokenEmailObserver.
     */
    private fun getTwilioTokenEmail() {
        val jsonObject = JSONObject()
        jsonObject.put("application_id", selectedInterviewItem?.interviewListDto?.id.toString())
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id").toString())
        jsonObject.put("group_id", selectedInterviewItem?.interviewListDto?.group_id.toString())

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch {
                mainViewModel.getTwilioTokenEmail(jsonObject, token)
            }
        }
    }

    /**
     * The row is stored before the permission check because the token request and the call screen
     * read it. Only a grant of both the camera and audio permissions leads to the token request; a
     * denial does nothing here beyond the library's own message.
     */
    override fun joinInterviewRoom(interviewItem: InterviewItem) {
        selectedInterviewItem = interviewItem
        TedPermission.Builder()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    getTwilioToken()
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {}
            })
            .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
            .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
            .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
            .check()
    }

    /**
     * showRejoinLabel is true only when the opened row has the same id as the row last joined.
     */
    override fun showJobDetail(interviewItem: InterviewItem) {
        val intent = JobDetailActivity.getStartIntent(
            context = requireContext(),
            jobId = interviewItem.interviewListDto.jobId.orZero(),
            interviewId = interviewItem.interviewListDto.id.orZero(),
            showRejoinLabel = selectedInterviewItem != null && selectedInterviewItem?.interviewListDto?.id == interviewItem.interviewListDto.id
        )
        startActivityForResult(intent, jobDetailScreenRequestCode)
    }

    /**
     * Results other than RESULT_OK are ignored. The call screen triggers a refresh only when it
     * returns the refresh flag as true, while the job detail screen always does. Each refresh also
     * reloads the parent's history list and the home activity's jobs tab, and the casts require
     * those hosts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            twilioCallScreenRequestCode -> {
                if (data?.getBooleanExtra("EXTRA_KEY_REFRESH_ACCEPTED_INTERVIEWS_LIST", false) == true) {
                    refreshInterviewList()
                    (parentFragment as InterviewTabFragment).refreshHistoryInterviewList()
                    (activity as HomeActivity).refreshMyJobsTab()
                }
            }
            jobDetailScreenRequestCode -> {
                refreshInterviewList()
                (activity as HomeActivity).refreshMyJobsTab()
                (parentFragment as InterviewTabFragment).refreshHistoryInterviewList()
            }
        }
    }

    /**
     * The retry from the offline dialog ignores value and fetches the current pageIndex again.
     */
    override fun noInternetCallbackValue(value: Int) {
        fetchInterviews()
    }

    override fun acceptRejectInterviewInvite(interviewItem: InterviewItem, isAccept: Boolean) {

    }

}
