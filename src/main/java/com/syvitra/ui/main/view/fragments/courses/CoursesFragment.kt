/*
 * Shows a paged list of courses and, when a subscribed user starts one, hands them off to an
 * outside app through a passcode and a deep link. On view creation it runs a chain of requests:
 * keys from helloEnglishViewModel, then a passcode, then user progress through mainViewModel, then
 * the course list. Each step is started from the LiveData observer of the step before it. Mutable
 * fields hold the credentials the chain collects, and the later requests read them. When a
 * response reports an invalid or expired token, the code refreshes the token and re-enters the
 * chain. Scrolling to the bottom loads ten more courses at a time, and pageIndex on mainViewModel
 * decides whether a response replaces the list or adds to it.
 */
package com.syvitra.ui.main.view.fragments.courses

import android.app.Dialog
import androidx.fragment.app.Fragment
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.helloEnglish.courseList.CoursesDto
import com.syvitra.data.model.helloEnglish.courseList.PaginationDto
import com.syvitra.data.model.helloEnglish.courseListSyvitra.CourseDto
import com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel
import com.syvitra.databinding.FragmentCoursesBinding
import com.syvitra.extensions.cannotScrollBottom
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.englishLevelTest.HelloEnglishViewModel
import com.syvitra.ui.main.view.activity.home.HomeViewModel
import com.syvitra.ui.main.view.fragments.courses.items.CoursesItem
import com.syvitra.ui.main.view.fragments.interview.items.ProgressItem
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements CoursesItem.Callback so each course row can call startCourse, and
 * NoInternetConnectionInterface so the offline dialog's retry comes back through
 * noInternetCallbackValue with the request code it was shown with.
 */
@AndroidEntryPoint(Fragment::class)
class CoursesFragment : Hilt_CoursesFragment(), CoursesItem.Callback,
    NoInternetConnectionInterface {

    companion object {
        const val TAG: String = "CoursesFragment"
        /**
         * Takes no arguments, so the fragment depends on no Bundle state; everything it needs
         * comes from Prefs and network responses.
         */
        fun newInstance() = CoursesFragment()
    }

    private lateinit var binding: FragmentCoursesBinding
    /**
     * Request codes passed to the offline dialog and matched in noInternetCallbackValue; they must
     * stay distinct from each other and from the literal 123 used by fetchHEKeys, or a retry would
     * run the wrong request.
     */
    private val getSecretKeyApiCall = 1
    private val getAccessTokenApiCall = 2
    /**
     * Holds 0, the code noInternetCallbackValue routes to getUserProgress; the offline branch of
     * getCoursesListFromSyvitra uses it too, so retrying a failed first page goes back through
     * getUserProgress and then loads the list again.
     */
    private var getUserProgressApiCall = 0
    /**
     * Keeps the last pagination block from the coursesListObserver responses; paging itself is
     * driven by pageIndex and totalCoursesCount.
     */
    private var paginationDto: PaginationDto? = null
    private lateinit var mainViewModel: HelloEnglishViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Left uninitialised until a passcode response arrives, which is why several paths check
     * ::passCode.isInitialized before they use it.
     */
    private lateinit var passCode: String
    private lateinit var secretKey: String
    private lateinit var accessToken: String
    /**
     * Kept so onPause can dismiss the redirect dialog; only the most recent dialog is held.
     */
    private var alert1: Dialog? = null
    /**
     * Auth token read from default SharedPreferences in onViewCreated; it stays an empty string
     * when the stored value is missing or empty.
     */
    private var token: String = ""
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Total course count reported by the server; the scroll listener compares the adapter's item
     * count against it to decide whether another page exists.
     */
    private var totalCoursesCount = 0
    /**
     * Set by startCourse before the passcode status request, because manageFlow reads it later,
     * when the response arrives.
     */
    private var courseDeepLink = ""
    /**
     * One shared instance, so adapter.remove(progressItem) removes exactly the spinner row that
     * getCoursesListFromSyvitra added.
     */
    private val progressItem by lazy { ProgressItem() }
    /**
     * Server value where 0 shows the subscribe button; startCourse only proceeds when it equals 1.
     */
    private var isSubscribed = 0

    /**
     * Hilt-provided and scoped to this fragment; it carries the keys, passcode and token-refresh
     * requests, and mainViewModel handles the rest.
     */
    private val helloEnglishViewModel: HelloEnglishHiltViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCoursesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the default SharedPreferences, not Prefs, so the token must be written under
        // "token" in that default file.
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
        if (!sharedPreference.getString("token", null).isNullOrEmpty()) {
            token = sharedPreference.getString("token", null).toString()
        }
        // Order matters: both lateinit view models must exist before setupObserver touches them,
        // and fetchHEKeys goes last so every observer is registered before the chain starts.
        setupViewModel()
        setAdapter()
        setListeners()
        setupObserver()
        observers()
        fetchHEKeys()
    }

    private fun setupViewModel() {
        // Scoped to this fragment with a factory, so pageIndex and progress reset when the
        // fragment is recreated from scratch.
        mainViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(HelloEnglishViewModel::class.java)

        // Scoped to the activity, so this fragment observes the same HomeViewModel instance the
        // activity and its other fragments get, including its unread-notification count.
        homeViewModel = ViewModelProviders.of(
            requireActivity(),
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        )
            .get(HomeViewModel::class.java)
    }

    private fun observers() {
        helloEnglishViewModel._heKeysResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                // First link of the chain: store the keys, then request a passcode for the stored
                // language and user id.
                Status.SUCCESS -> {
                    // Keys from the response, falling back to the stored ones
                    secretKey = it.data?.data?.firstOrNull()?.secret_key
                        ?: Prefs.getStringValues(requireContext(), "helloEnglishSecretKey").orEmpty()
                    accessToken = it.data?.data?.firstOrNull()?.access_token
                        ?: Prefs.getStringValues(requireContext(), "helloEnglishAccessToken").orEmpty()
                    val params = LinkedHashMap<String, String>()
                    params["language_id"] =
                        Prefs.getIntValues(requireContext(), "language_id").toString()
                    params["user_id"] = Prefs.getStringValues(requireContext(), "id").toString()

                    // The passcode result comes back through _passcodeResponse, which then calls
                    // getUserProgress.
                    helloEnglishViewModel.fetchPasscode(token, params)

                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Second link: the passcode must be set before getUserProgress, because getUserProgress
        // only sends a request when passCode is initialised.
        helloEnglishViewModel._passcodeResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    passCode = it.data?.data?.passcode
                        ?: Prefs.getStringValues(requireContext(), "helloEnglishPasscode").orEmpty()

                    getUserProgress()
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Reached after a list or progress request fails with an invalid token. The new access
        // token is stored and the chain restarts at the passcode step, so progress and the course
        // list are fetched again with it.
        helloEnglishViewModel._heRefreshToken.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    accessToken = it.data?.data?.accessToken.toString()
                    val params = LinkedHashMap<String, String>()
                    params["language_id"] =
                        Prefs.getIntValues(requireContext(), "language_id").toString()
                    params["user_id"] = Prefs.getStringValues(requireContext(), "id").toString()
                    helloEnglishViewModel.fetchPasscode(token, params)
                }
                // Failures of the refresh are ignored here, so the chain stops silently at this
                // point.
                Status.ERROR -> {}
                Status.LOADING -> {}
            }
        }
    }

    private fun setAdapter() {
        binding.rvCourses.adapter = adapter
    }

    private fun setListeners() {
        // Resetting pageIndex to 0 makes the next course response clear the adapter instead of
        // appending to it. The swipe spinner is hidden at once, because the progress overlay
        // covers the reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            mainViewModel.pageIndex = 0
            binding.swipeRefreshLayout.isRefreshing = false
            fetchHEKeys()
        }

        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A new page is requested only at the bottom, when no load is in progress, when
                // the network is up and when the adapter holds fewer items than totalCoursesCount.
                // For example, 20 rows with a total of 35 loads the page at skip 20; with 35 rows,
                // nothing is loaded.
                if (recyclerView.cannotScrollBottom()) {
                    if (mainViewModel.progress.value == false) {
                        if (CheckNetworkConnection.hasNetworkAvailable(requireActivity())
                            && adapter.itemCount < totalCoursesCount
                        ) {
                            // Incremented before the request, because
                            // getCoursesListFromSyvitra turns pageIndex into skip.
                            mainViewModel.pageIndex++
                            getCoursesListFromSyvitra()
                        }
                    }
                }
            }
        })

        binding.ivNotification.setOnClickListener {
            NavigationUtils.launchMoengageNotificationInboxActivity(requireContext())
        }

        binding.tvSubscribe.setOnClickListener {
            // Called before navigating, so the button is handled by the disableViewClickForSeconds
            // extension while the subscribe screen opens.
            binding.tvSubscribe.disableViewClickForSeconds(false)
            NavigationUtils.launchSubscribeActivityForHomeScreen(requireActivity())
        }
    }

    private fun setupObserver() {

        // Only stores the key; getAccessToken reads secretKey when it builds its request.
        mainViewModel.secretKeyObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data.secretkey received : ${it.data?.secretkey != null}")
                    secretKey = it.data?.secretkey ?: ""
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        }

        // After a new access token, the code continues to progress if a passcode already exists;
        // otherwise it fetches a passcode first.
        mainViewModel.accessTokenObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.accessToken received ${it.data?.accessToken != null}")
                    accessToken = it.data?.accessToken ?: ""
                    if (::passCode.isInitialized) {
                        getUserProgress()
                    } else {
                        fetchPassCode()
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                }
            }
        }

        // Stores the passcode only. Nothing is chained from here, so whatever needs it next must
        // be triggered elsewhere.
        mainViewModel.passCodeObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.passcode received ${it.data?.passcode != null}")
                    passCode = it.data?.passcode ?: ""
                }
                Status.ERROR -> {
                    val message = it.error ?: ""
                    // Case-insensitive match on the error text: an expired token triggers a
                    // refresh. Any other error clears the progress flag, so the scroll listener
                    // can request pages again, and shows the message.
                    if (message.contains("access token expired", true)) {
                        refreshAccessToken()
                    } else {
                        mainViewModel.progress.postValue(false)
                        Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {
                }
            }
        }

        // Once the passcode has been updated, the code goes on to fetch progress; errors go to
        // ApiUtil.manageApiError with the response message.
        mainViewModel.updateHelloEnglishPassCodeObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    getUserProgress()
                }
                Status.ERROR -> {
                    val message = it.message ?: ""
                    ApiUtil.manageApiError(message, requireContext(), requireActivity())
                }
                Status.LOADING -> {
                }
            }
        }

        // Same follow-up as accessTokenObserver: use the passcode if one exists, otherwise fetch
        // one.
        mainViewModel.refreshAccessTokenObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.accessToken received ${it.data?.accessToken != null}")
                    accessToken = it.data?.accessToken ?: ""
                    if (::passCode.isInitialized) {
                        getUserProgress()
                    } else {
                        fetchPassCode()
                    }
                }
                Status.ERROR -> {
                    val message = it.error ?: ""
                    // Case-sensitive match. When the refresh is rejected as invalid, a full new
                    // token is requested with enterpriseId and secretKey instead.
                    if (message.contains("Invalid accessToken")) {
                        getAccessToken()
                    } else {
                        Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {
                }
            }
        }

        // Response to getPassCodeStatus, sent from startCourse. The coupon status decides in
        // manageFlow which link the redirect dialog opens; a null status becomes an empty string
        // and so takes the non-"USED" branch.
        mainViewModel.passCodeStatusObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    Timber.d("it.data?.couponStatus ${it.data?.couponStatus}")
                    manageFlow(it.data?.couponStatus ?: "")
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
        }

        // Pagination is only replaced when the response carries it, so a response without it keeps
        // the previous value.
        mainViewModel.coursesListObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.e("it.data?.success ${it.data?.success}")
                    if (it.data?.pagination != null) {
                        paginationDto = it.data.pagination
                    }
                    setCourses(it.data?.success ?: listOf())
                }
                Status.ERROR -> {
                    val message = it.error ?: ""
                    // Case-sensitive match on "Invalid access token". This starts the token
                    // refresh through helloEnglishViewModel, whose success handler restarts the
                    // chain.
                    if (message.contains("Invalid access token")) {
                        val params = LinkedHashMap<String, String>()
                        params["language_id"] =
                            Prefs.getIntValues(requireContext(), "language_id").toString()
                        helloEnglishViewModel.doHERefreshToken(token, params)
                    } else {
                        if (!it.error.isNullOrEmpty()) {
                            Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT)
                                .show()
                        }
                        // On other errors, the spinner row is removed only for later pages; on the
                        // first page, the overlay is what shows loading.
                        if (it.data?.pagination != null) {
                            paginationDto = it.data.pagination
                            if (mainViewModel.pageIndex > 0) {
                                adapter.remove(progressItem)
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
            }
        }

        // Last link of the chain: one page of courses plus the total count and subscription flag.
        // A missing count or flag becomes 0 through orZero.
        mainViewModel.coursesListSyvitraObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    totalCoursesCount = it.data?.data?.listCount.orZero()
                    isSubscribed = it.data?.data?.isSubscribed.orZero()
                    if (isSubscribed == 0) {
                        binding.tvSubscribe.visible()
                    } else {
                        binding.tvSubscribe.gone()
                    }
                    // Persists the subscription flag so other code reading PREF_KEY_IS_SUBSCRIBED
                    // sees the latest value.
                    Prefs.setIntValues(
                        requireContext(),
                        "PREF_KEY_IS_SUBSCRIBED",
                        it.data?.data?.isSubscribed.orZero()
                    )
                    setCoursesFromSyvitra(it.data?.data?.courseListDto ?: listOf())
                }
                Status.ERROR -> {
                    // On failure of a later page, the spinner row is removed and pageIndex is
                    // rolled back, so the next scroll requests the same page. For example, a
                    // failure at pageIndex 3 returns it to 2, and the next scroll asks for skip 30
                    // again.
                    if (mainViewModel.pageIndex > 0) {
                        adapter.remove(progressItem)
                        mainViewModel.pageIndex--
                    }
                    val message = it.message ?: ""
                    ApiUtil.manageApiError(message, requireContext(), requireActivity())
                }
                Status.LOADING -> {
                }
            }
        }

        // Progress is fetched before the course list; the list is only requested once this call
        // succeeds.
        mainViewModel.userProgressObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    getCoursesListFromSyvitra()
                }
                Status.ERROR -> {
                    val message = it.error ?: ""
                    // Same invalid-token handling as coursesListObserver: refresh through
                    // helloEnglishViewModel, then redo passcode, progress and list.
                    if (message.contains("Invalid access token")) {
                        val params = LinkedHashMap<String, String>()
                        params["language_id"] =
                            Prefs.getIntValues(requireContext(), "language_id").toString()
                        helloEnglishViewModel.doHERefreshToken(token, params)
                    } else {
                        if (!it.error.isNullOrEmpty()) {
                            Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                Status.LOADING -> {
                }
            }
        }

        // The badge shows counts up to 9 as digits; 10 or more uses the 9-plus string resource, so
        // 12 shows that string, not "12".
        homeViewModel.unreadNotificationCountObserver.observe(viewLifecycleOwner) {
            if (it > 9) {
                binding.tvUnreadNotificationCount.text =
                    getString(R.string.badge_counter_9_plus_format)
            } else {
                binding.tvUnreadNotificationCount.text = it.toString()
            }
        }

        // The full-screen overlay is shown only while the first page loads; later pages show
        // progressItem at the end of the list instead.
        mainViewModel.progress.observe(viewLifecycleOwner, { progress ->
            if (progress) {
                if (mainViewModel.pageIndex == 0) {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        })
    }

    /**
     * Same page handling as setCoursesFromSyvitra: page 0 clears the adapter and later pages drop
     * the spinner row.
     */
    private fun setCourses(coursesList: List<CoursesDto>) {
        if (mainViewModel.pageIndex == 0) {
            adapter.clear()
        }

        if (mainViewModel.pageIndex > 0) {
            adapter.remove(progressItem)
        }
    }

    /**
     * Page 0 replaces the whole list, for example after a swipe refresh. Later pages remove the
     * spinner row and append, so rows from earlier pages stay in place.
     */
    private fun setCoursesFromSyvitra(coursesList: List<CourseDto>) {
        if (mainViewModel.pageIndex == 0) {
            adapter.clear()
        }

        if (mainViewModel.pageIndex > 0) {
            adapter.remove(progressItem)
        }

        // Each row gets this fragment as its callback, so tapping a course reaches startCourse.
        for (i in coursesList) {
            adapter.add(CoursesItem(i, this))
        }
    }

    /**
     * Entry point of the chain, called on view creation, on swipe refresh and on the offline retry
     * with code 123.
     */
    private fun fetchHEKeys() {
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            val params = LinkedHashMap<String, String>()
            params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
            helloEnglishViewModel.getHEKeysResponse(token, params)
        } else {

            Utilities.showInternetConnectionLostDialog(
                requireContext(),
                this,
                123
            )
        }
    }

    /**
     * Requests the secret key with enterpriseId; the result arrives in secretKeyObserver. The
     * mainViewModel calls run on Dispatchers.IO, and the observers receive their results through
     * LiveData.
     */
    private fun getSecretKey() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)

        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getSecretKey(params, requireContext())
            }
        } else {
            Utilities.showInternetConnectionLostDialog(
                requireContext(),
                this,
                getSecretKeyApiCall
            )
        }
    }

    /**
     * Needs secretKey already set, since it is sent with enterpriseId; the result continues in
     * accessTokenObserver.
     */
    private fun getAccessToken() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeySecretKey, secretKey)

        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getAccessToken(params, requireContext())
            }
        } else {
            Utilities.showInternetConnectionLostDialog(
                requireContext(),
                this,
                getAccessTokenApiCall
            )
        }
    }

    /**
     * Unlike getSecretKey and getAccessToken, this method offers no retry dialog. When
     * checkNetworkAvailabilityWithErrorMessage returns false, nothing is sent.
     */
    private fun fetchPassCode() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.fetchPasscode(params, requireContext())
            }
        }
    }

    /**
     * Sends enterpriseId, secretKey and the current accessToken together; the outcome is handled
     * by refreshAccessTokenObserver.
     */
    private fun refreshAccessToken() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeySecretKey, secretKey)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.refreshAccessToken(params, requireContext())
            }
        }
    }

    /**
     * Without a passcode, no request is made and a generic error toast is shown.
     */
    private fun getUserProgress() {
        if (::passCode.isInitialized) {
            val params = JSONObject()
            params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
            params.put(mainViewModel.apiKeyPasscode, passCode)
            params.put(mainViewModel.apiKeyAccessToken, accessToken)
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                lifecycleScope.launch(Dispatchers.IO) {
                    mainViewModel.getUserProgress(params)
                }
            } else {
                // Offline on the first page shows the retry dialog; on later pages only a toast
                // appears, because the list is already on screen.
                if (mainViewModel.pageIndex == 0) {
                    Utilities.showInternetConnectionLostDialog(
                        requireContext(),
                        this,
                        getUserProgressApiCall
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_internet_connection_found_check_your_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.some_error_occurred), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Started by startCourse for subscribed users; it needs passCode and accessToken already set
     * by the chain, and the status is delivered to passCodeStatusObserver.
     */
    private fun getPassCodeStatus() {
        val params = JSONObject()
        params.put(mainViewModel.apiKeyEnterpriseId, mainViewModel.enterpriseId)
        params.put(mainViewModel.apiKeyPasscode, passCode)
        params.put(mainViewModel.apiKeyAccessToken, accessToken)

        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.fetchPasscodeStatus(params)
            }
        }
    }

    /**
     * A status of "USED" opens the deep link of the tapped course. Any other status, including an
     * empty one, opens a login link built from the passcode, the stored language name and the
     * stored email.
     */
    private fun manageFlow(status: String) {
        if (status == "USED") {
            alertLaunchingHelloApp(courseDeepLink)
        } else {
            val email = Prefs.getStringValues(requireContext(), "PREF_KEY_USER_EMAIL_ID")
            val language = Prefs.getStringValues(requireContext(), "language_name")
            alertLaunchingHelloApp("https://wz34n.app.goo.gl/?link=https://helloenglish.com/login/$passCode/$language?email=$email&apn=com.helloenglish.b2b")
        }
    }

    /**
     * Page size is fixed at 10, and skip is pageIndex times 10, so pageIndex 2 requests items 20
     * to 29.
     */
    private fun getCoursesListFromSyvitra() {
        val params = JSONObject()
        params.put("skip", mainViewModel.pageIndex * 10)
        params.put("limit", 10)

        if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
            if (mainViewModel.pageIndex > 0) {
                // The spinner row is added through post, because RecyclerView rejects adapter
                // changes made during a scroll callback, and this method is called from
                // onScrolled.
                binding.rvCourses.post {
                    adapter.add(progressItem)
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                mainViewModel.getCoursesListFromSyvitra(params, token)
            }
        } else {
            // Offline on page 0 shows the retry dialog. On later pages, the increment made by the
            // scroll listener is undone, so the same page is requested again later.
            if (mainViewModel.pageIndex == 0) {
                Utilities.showInternetConnectionLostDialog(
                    requireContext(),
                    this,
                    getUserProgressApiCall
                )
            } else {
                mainViewModel.pageIndex--
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows the passcode in the message. Confirming copies the passcode to the clipboard and then
     * opens the link with ACTION_VIEW, so the passcode can be pasted in the app that opens.
     */
    private fun alertLaunchingHelloApp(appDeepLink: String) {
        Timber.e("appDeepLink : $appDeepLink")
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setCancelable(true)
        dialogBuilder
            .setMessage(
                getString(
                    R.string.you_will_be_redirected_to_hello_app_passcode_format,
                    passCode
                )
            )
            .setPositiveButton(
                getString(R.string.hello_english_redirection_pop_up_positive_button),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        Utilities.copyTextToClipboard(requireContext(), passCode)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appDeepLink))
                        startActivity(intent)
                        dialog?.dismiss()
                    }
                }
            )
        // Stored in alert1 so onPause can dismiss it; a second call replaces the reference with
        // the new dialog.
        alert1 = dialogBuilder.create()
        alert1?.show()
    }

    /**
     * Dismisses the redirect dialog when the fragment pauses, such as when the ACTION_VIEW intent
     * opens another app.
     */
    override fun onPause() {
        super.onPause()
        alert1?.dismiss()
    }

    /**
     * Called from a course row. Subscribed users go on to the passcode status check; everyone else
     * gets the subscription alert.
     */
    override fun startCourse(coursesDto: CourseDto) {
        courseDeepLink = coursesDto.appDeepLink.orEmpty()
        if (isSubscribed == 1) {
            getPassCodeStatus()
        } else {
            Utilities.showTakeSubscriptionAlert(requireContext())
        }
    }

    /**
     * Retry from the offline dialog, matched by the code the dialog was shown with. Code 0 reruns
     * getUserProgress, 2 getAccessToken, 1 getSecretKey and 123 fetchHEKeys; any other code does
     * nothing.
     */
    override fun noInternetCallbackValue(value: Int) {
        when (value) {
            getUserProgressApiCall -> {
                getUserProgress()
            }
            getAccessTokenApiCall -> {
                getAccessToken()
            }
            getSecretKeyApiCall -> {
                getSecretKey()
            }
            123 -> {
                fetchHEKeys()
            }
        }
    }
}
