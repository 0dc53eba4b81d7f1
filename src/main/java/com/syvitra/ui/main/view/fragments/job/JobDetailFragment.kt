package com.syvitra.ui.main.view.fragments.job

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.SocketManager
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.orZero
import com.syvitra.service.MyFirebaseMessagingService
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.Prefs
import com.syvitra.utils.SocketUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class JobDetailFragment : Fragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    companion object {
        const val ARG_COMING_FROM = "ARG_COMING_FROM"
        const val ARG_JOB_ID = "job_id"
        const val ARG_SHOW_REJOIN_LABEL = "ARG_SHOW_REJOIN_LABEL"
        const val EXTRA_APPLIED_ON_JOB = "EXTRA_APPLIED_ON_JOB"
        const val EXTRA_SEARCHED_JOB = "EXTRA_SEARCHED_JOB"
        const val EXTRA_SHOW_OPEN_JOBS = "EXTRA_SHOW_OPEN_JOBS"
        const val TAG = "JobDetailFragment"
    }

    private var binding: FragmentJobDetailBinding? = null
    private val viewModel: JobsDetailsViewModel by viewModels()
    private var jobDetail: JobDetail? = null
    private var isJobApplied: Boolean = false
    private var acceptRejectInterviewInviteStatus: Int = 0
    private var appliedStatus: Int = 0
    private var comingFrom: String = ""
    private var dialog: Dialog? = null
    private var dialogL: Dialog? = null
    private var dialogJ: Dialog? = null

    @Inject
    lateinit var networkHandler: NetworkHandler

    private var showRejoinLabel: Boolean? = null
    private var jobId: Int = 0
    private var interviewId: Int = 0
    private var showOpenJobsFlag: Boolean = false
    private var searchedJob: String = ""

    /**
     * This is empty until onCreateView reads a stored token.
     */
    var token: String = ""

    private var salary: Double = 0.0
    private var minSalary: Double = 0.0
    private var exchangeRate: Double = 0.0
    private var currencyCode: String = ""

    private val desiredSkillsAdapter = GroupAdapter<GroupieViewHolder>()
    private val benefitsAdapter = GroupAdapter<GroupieViewHolder>()


    private var salaryType: Int = 0

    private var showingAllDesiredSkills: Boolean = false
    private var showingAllBenefits: Boolean = false

    private var socketManager: SocketManager? = null

    private lateinit var mContext: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing job id becomes 0.
        jobId = arguments?.getInt(ARG_JOB_ID).orZero()
        Timber.e("jobId : $jobId")

        interviewId = arguments?.getInt("interviewId").orZero()
        comingFrom = arguments?.getString(ARG_COMING_FROM).orEmpty()
        showRejoinLabel = arguments?.getBoolean(ARG_SHOW_REJOIN_LABEL, false)
        // Arguments must be present when this fragment is created, because the non-null assertion
        // here needs them.
        showOpenJobsFlag = arguments?.getBoolean(EXTRA_SHOW_OPEN_JOBS, false)!!
        searchedJob = arguments?.getString(EXTRA_SEARCHED_JOB).orEmpty()

        // When opened from a push notification, the join-call dialog is shown straight away.
        if (comingFrom == MyFirebaseMessagingService::class.java.name) {
            joinCallDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentJobDetailBinding.inflate(inflater, container, false)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // Without a saved login token, the user is sent to SplashActivity and the host activity
        // finishes. The token then stays empty, so onResume skips fetching.
        if (sharedPref.getString("token", null).isNullOrEmpty()) {
            Toast.makeText(
                context,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // The deep-link flag is cleared so that the splash flow starts fresh rather than
            // resuming the link.
            SyvitraApplication.gotDeepLink = false
            val intent = Intent(context, SplashActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            token = sharedPref.getString("token", null).toString()
        }

        return binding?.root
    }

    private fun initSocketManager(token: String) {
        val userId = Prefs.getStringValues(requireContext(), "id").toString()
        val socketUtils = SocketUtils.getInstance(token, userId)
        // If getInstance returns null, any socketManager already held is kept and reconnected.
        if (socketUtils != null) {
            socketManager = socketUtils
        }
        socketManager?.connect()

        // Attach listener
        socketManager?.onEvent("interview_started_by_employer", interviewCallStartedListener)
    }

    // Listener for when interview starts by employer
    private val interviewCallStartedListener by lazy {
        Emitter.Listener { args ->
            Timber.d("interviewCallStartedListener : ${args.firstOrNull()}")
            // Only a JSONObject payload starts the call. The listener is removed first, so a
            // repeated event cannot request a second Twilio token.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Observe the data
        setupObserver()

        //click listeners
        setListeners()
    }

    /**
     * This also closes the dialog and dialogL windows, so neither stays open once the call is
     * starting.
     */
    fun removeSocketListner() {

        // Remove listener
        socketManager?.offEvent("interview_started_by_employer", interviewCallStartedListener)
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogL?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        binding?.nudge?.initialiseNudgeView(requireActivity())

        // The job detail is fetched again every time the fragment resumes, but only when a token
        // was found.
        if (token.isNotEmpty()) {
            //Get the data
            fetchJobDetail()
        }
    }
}
