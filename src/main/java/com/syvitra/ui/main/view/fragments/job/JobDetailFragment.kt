/*
 * Shows one job's details to a signed-in candidate and drives the actions offered from it:
 * applying, accepting or rejecting an interview invite, joining a video interview, sharing the job
 * and changing the currency of the salary display. onCreate reads the arguments and onCreateView
 * reads the auth token. onResume then calls fetchJobDetail, whose result returns through the
 * LiveData observers registered in setupObserver; onSuccess fills the screen and hands off to
 * manageViewOnStatus. appliedStatus, jobDetail, the salary fields and the three dialog fields are
 * shared state that observers, click listeners and lifecycle callbacks all read and change.
 * Joining an interview first asks for camera and microphone permission, then requests a video
 * token, and on one error code waits on a socket event before launching the call screen.
 */
package com.syvitra.ui.main.view.fragments.job

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.syvitra.R
import com.syvitra.SyvitraApplication
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.SocketManager
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.invisible
import com.syvitra.extensions.isNullOrZero
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.service.MyFirebaseMessagingService
import com.syvitra.ui.common.SelectCurrencyDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity
import com.syvitra.ui.main.view.fragments.job.items.DesiredSkillsItem
import com.syvitra.ui.main.view.fragments.myJobs.AIRejectedDialogFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Blur
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.SocketUtils
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.MaskTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt supplies networkHandler. The three interfaces route back into this fragment: a retry from
 * the no-internet dialog refetches the job, a saved preferred location marks the host activity's
 * result OK, and a picked currency reformats the salary text.
 */
@AndroidEntryPoint(Fragment::class)
class JobDetailFragment : Hilt_JobDetailFragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    /**
     * Argument and extra keys for this screen. The interview id is read under the literal key
     * "interviewId" rather than one of these, and the applied result is written with a literal
     * that matches EXTRA_APPLIED_ON_JOB.
     */
    companion object {
        const val ARG_COMING_FROM = "ARG_COMING_FROM"
        const val ARG_JOB_ID = "job_id"
        const val ARG_SHOW_REJOIN_LABEL = "ARG_SHOW_REJOIN_LABEL"
        const val EXTRA_APPLIED_ON_JOB = "EXTRA_APPLIED_ON_JOB"
        const val EXTRA_SEARCHED_JOB = "EXTRA_SEARCHED_JOB"
        const val EXTRA_SHOW_OPEN_JOBS = "EXTRA_SHOW_OPEN_JOBS"
        const val TAG = "JobDetailFragment"
    }

    /**
     * Assigned in onCreateView; any use before that, such as from a callback firing before the
     * view exists, throws.
     */
    private lateinit var binding: FragmentJobDetailBinding
    val viewModel: JobsDetailsViewModel by viewModels()
    /**
     * Null until the first successful load. The share listener returns early and the apply
     * listener does nothing while it is null.
     */
    private var jobDetail: JobDetail? = null
    private var isJobApplied: Boolean = false
    /**
     * Set to 1 (accept) or 2 (reject) just before the invite request, and read by the invite
     * observer to decide between the accepted popup and a refetch.
     */
    private var acceptRejectInterviewInviteStatus: Int = 0
    /**
     * Starts from the server's applied_status, but onSuccess overwrites it with 15, 7, 8 or 16
     * from other fields. manageViewOnStatus treats 0 as not yet applied, and a successful apply
     * sets it to 1.
     */
    private var appliedStatus: Int = 0
    /**
     * Compared against the push messaging service's class name in onCreate and against
     * "JobsListingFragment" when deciding whether to show the "see more jobs" row.
     */
    private var comingFrom: String = ""
    /**
     * The full-screen waiting dialog shown when the video token request fails with code 461.
     */
    private var dialog: Dialog? = null
    /**
     * The confirmation dialog opened from the waiting dialog's close icon.
     */
    private var dialogL: Dialog? = null
    /**
     * The join-call prompt shown when the screen is opened from a push notification.
     */
    private var dialogJ: Dialog? = null

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Nullable, so only an explicit true selects the rejoin label; null and false both give the
     * join label.
     */
    private var showRejoinLabel: Boolean? = null
    /**
     * 0 when the argument is absent, and it is still sent to the server as job_id in that case.
     */
    private var jobId: Int = 0
    /**
     * Starts from the "interviewId" argument but is overwritten by application_id on every load.
     * It is then sent as application_id for accept or reject, and serves as the fallback id for
     * the video token.
     */
    private var interviewId: Int = 0
    /**
     * Both values are only passed on to the not-eligible alert for code 484.
     */
    private var showOpenJobsFlag: Boolean = false
    private var searchedJob: String = ""

    /**
     * The auth token from default shared preferences; while it stays empty, onResume skips
     * fetching.
     */
    var token: String = ""

    /**
     * Holds the fixed salary, the maximum of a range, or the offered salary, depending on which
     * branch of onSuccess ran.
     */
    private var salary: Double = 0.0
    /**
     * Only meaningful when salaryType is 2.
     */
    private var minSalary: Double = 0.0
    /**
     * Filled from the exchange-rate response and multiplied into the salary by itemClickListener.
     */
    private var exchangeRate: Double = 0.0
    private var currencyCode: String = ""

    /**
     * Both adapters live as long as the fragment and are cleared before each refill, so toggling
     * or reloading never duplicates rows.
     */
    private val desiredSkillsAdapter = GroupAdapter<GroupieViewHolder>()
    private val benefitsAdapter = GroupAdapter<GroupieViewHolder>()


    /**
     * 1 formats a single amount and 2 a min–max range; with 0 neither itemClickListener nor the
     * rate error branch writes any salary text.
     */
    private var salaryType: Int = 0

    /**
     * Whether the full list rather than the first six entries is shown; flipped by the "see more"
     * labels.
     */
    private var showingAllDesiredSkills: Boolean = false
    private var showingAllBenefits: Boolean = false

    /**
     * Stays null until showDialog calls initSocketManager, and every use goes through a safe call.
     */
    private var socketManager: SocketManager? = null

    /**
     * Set in onAttach; the social-link listeners use it instead of requireContext().
     */
    private lateinit var mContext: Context


    /**
     * Reads the arguments once per fragment instance; onSuccess later overwrites interviewId from
     * the server data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jobId = arguments?.getInt(ARG_JOB_ID).orZero()
        Timber.e("jobId : $jobId")

        interviewId = arguments?.getInt("interviewId").orZero()
        comingFrom = arguments?.getString(ARG_COMING_FROM).orEmpty()
        showRejoinLabel = arguments?.getBoolean(ARG_SHOW_REJOIN_LABEL, false)
        // Requires arguments to be set, because the non-null assertion throws if the fragment has
        // none.
        showOpenJobsFlag = arguments?.getBoolean(EXTRA_SHOW_OPEN_JOBS, false)!!
        searchedJob = arguments?.getString(EXTRA_SEARCHED_JOB).orEmpty()

        // A launch from the push messaging service shows the join prompt straight away, before the
        // job detail has loaded, so the token request can only use interviewId.
        if (comingFrom == MyFirebaseMessagingService::class.java.name) {
            joinCallDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With no stored token the user is sent to the splash screen and the host activity
        // finishes. The binding root is still returned, and onResume skips the fetch because token
        // stays empty.
        binding = FragmentJobDetailBinding.inflate(inflater, container, false)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPref.getString("token", null).isNullOrEmpty()) {
            Toast.makeText(
                context,
                getString(R.string.please_login_first),
                Toast.LENGTH_SHORT
            ).show()
            // Clears the application's gotDeepLink flag before restarting at the splash screen.
            SyvitraApplication.gotDeepLink = false
            val intent = Intent(context, SplashActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            token = sharedPref.getString("token", null).toString()
        }

        return binding?.root
    }

    /**
     * Connects with the stored user id and listens for the employer-started event. If
     * SocketUtils.getInstance returns null, any earlier socketManager is kept, and when there is
     * none the connect and listen calls are skipped.
     */
    private fun initSocketManager(token: String) {
        val userId = Prefs.getStringValues(requireContext(), "id").toString()
        val socketUtils = SocketUtils.getInstance(token, userId)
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

    /**
     * Observers are registered before the click listeners and bound to viewLifecycleOwner, so
     * results arriving after the view is destroyed are not delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Observe the data
        setupObserver()

        //click listeners
        setListeners()
    }

    /**
     * Unregisters the employer-started listener and closes the waiting and leave dialogs. dialogJ
     * is not touched. Called from the socket listener and from onPause.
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

    /**
     * Refetches on every resume, so returning from subscription, CV or test screens shows fresh
     * status. The nudge view is set up before the fetch.
     */
    override fun onResume() {
        super.onResume()

        binding?.nudge?.initialiseNudgeView(requireActivity())

        if (token.isNotEmpty()) {
            //Get the data
            fetchJobDetail()
        }
    }

    private fun setListeners() {

        // Shows a focusable popup anchored below the closed label.
        binding.tvClosed.setOnClickListener {
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_number_picker_dialog, null)
            val popw = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popw.showAsDropDown(binding.tvClosed)
        }

        // Shows the conversion explanation popup below the info icon.
        binding.ivConvInfo.setOnClickListener {
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.custom_conversion_dialog, null)
            val popw = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popw.showAsDropDown(binding.ivConvInfo)
        }

        // Underlines the website text by adding the underline flag to the existing paint flags.
        binding.textView113.paintFlags =
            binding.textView113.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Shares the job's id, role name and country; taps before the job has loaded are ignored.
        binding.ivShare.setOnClickListener {
            if (jobDetail == null) {
                return@setOnClickListener
            }

            launchShareIntent(
                requireContext(),
                jobId,
                jobDetail?.data?.job_role_name.toString(),
                jobDetail?.data?.country_name.toString()
            )

            // Track distinct shared jobs; the rating prompt opens once two have been shared
            val values = Prefs.getStringSetValues(requireContext(), "PREF_KEY_JOB_SHARECOUNT")

            // Writes only while fewer than two ids are stored, and the new id goes first. A repeat
            // share of the same job does not grow the set. Example: share job 5 gives {5}; share 5
            // again gives {5}; share job 9 gives {9, 5}, size 2, so the rating UI opens once and
            // later shares skip this block.
            if (values!!.size < 2) {
                val newValues = LinkedHashSet<String>()
                newValues.add(jobId.toString())
                newValues.addAll(values)
                Prefs.setStringSetValues(requireContext(), "PREF_KEY_JOB_SHARECOUNT", newValues)
                if (newValues.size == 2) {
                    Utilities.openRatingsUI(requireActivity())
                }
            }
        }

        // When isSubscribed(job) returns true the request goes out with is_applyanyway 0;
        // otherwise the subscription dialog is shown. Nothing happens before the job has loaded.
        binding.tvJobApply.setOnClickListener {
            jobDetail?.let { job ->
                if (isSubscribed(job)) {
                    applyJob(0)
                }else showBuySubscriptionDialog(requireContext())
            }
        }

        // Opens the job status bottom sheet through the navigation graph.
        binding.relJobStatus.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.bottomSheetJobStatus)
        }

        // Closes the host activity, which returns the user to whatever screen opened it.
        binding.relSeeMoreJobs.setOnClickListener {
            requireActivity().finish()
        }

        // Passes the website link as both arguments of showWebsite; it may be null when the job
        // has none.
        binding.textView113.setOnClickListener {
            val url = jobDetail?.data?.website_link
            showWebsite(requireContext(), url, url)
        }

        // Falls back to an empty link when the job has none. onSuccess disables these icons while
        // employer details are hidden.
        binding.ivFacebook.setOnClickListener { Utilities.callFacebookPageURL(mContext!!, jobDetail?.data?.facebook_link ?: "") }

        binding.ivLinkedin.setOnClickListener { Utilities.callUrlFromIntent(mContext!!, jobDetail?.data?.linkedin_link ?: "") }

        binding.clJobDetailBack.setOnClickListener { requireActivity().finish() }

        // interviewId is sent as application_id; it holds the loaded job's application_id once
        // onSuccess has run.
        binding.tvAccept.setOnClickListener {
            callAcceptRejectInterviewInviteApi(interviewId, true)
        }

        binding.tvReject.setOnClickListener {
            callAcceptRejectInterviewInviteApi(interviewId, false)
        }

        // Same path the join prompt and the socket listener use: permission check, then token
        // request.
        binding.tvJoin.setOnClickListener {
            getTwilioToken()
        }

        // For right-to-left languages (Arabic, Urdu) the arrow drawable goes on the left side
        binding.tvSeeMoreDesiredSkills.setOnClickListener {
            // Collapsing restores the "see more" text and the down arrow, while expanding shows
            // "see less" and the upward arrow. The language check is case-sensitive, so only the
            // exact codes "ar" and "ur" move the icon to the left.
            if (showingAllDesiredSkills) {
                showingAllDesiredSkills = false
                binding.tvSeeMoreDesiredSkills.text = getString(R.string.job_detail_label_see_more)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_more, 0, 0, 0)
                } else {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0)
                }
                showDesiredSkills(false)
            } else {
                showingAllDesiredSkills = true
                binding.tvSeeMoreDesiredSkills.text = getString(R.string.job_detail_label_see_less)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upward_arrow_black, 0, 0, 0)
                } else {
                    binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_upward_arrow_black, 0)
                }
                showDesiredSkills(true)
            }
        }

        // Same expand and collapse behaviour as the skills toggle, applied to the benefits list
        // and its own flag.
        binding.tvSeeMoreBenefits.setOnClickListener {
            if (showingAllBenefits) {
                showingAllBenefits = false
                binding.tvSeeMoreBenefits.text = getString(R.string.job_detail_label_see_more)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_more, 0, 0, 0)
                } else {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0)
                }
                showBenefits(false)
            } else {
                showingAllBenefits = true
                binding.tvSeeMoreBenefits.text = getString(R.string.job_detail_label_see_less)
                val isArabic = Prefs.getStringValues(requireContext(), "language_name").equals("ar", ignoreCase = false)
                val isUrdu = Prefs.getStringValues(requireContext(), "language_name").equals("ur", ignoreCase = false)
                if (isArabic || isUrdu) {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upward_arrow_black, 0, 0, 0)
                } else {
                    binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_upward_arrow_black, 0)
                }
                showBenefits(true)
            }
        }

        // Loads the currency list; the list observer opens the picker with this fragment as its
        // listener.
        binding.tvChangeCurrency.setOnClickListener { getCurrencyList() }

        // Both the subscription text and the lock icon open the subscription screen.
        binding.llSubText.setOnClickListener {
            gotoSubscription()
        }
        binding.ivLock.setOnClickListener {
            gotoSubscription()
        }
    }

    /**
     * Request code 113: a RESULT_OK return makes onActivityResult refetch, so the locked fields
     * can unlock.
     */
    private fun gotoSubscription() {
        startActivityForResult(Intent(context, SubscribeActivity::class.java), 113)
    }


    //- FUNCTION TO OBSERVER DATA CHANGES
    private fun setupObserver() {
        // Job detail results. An error hides the apply button so no request can be made without
        // loaded data.
        viewModel._jobDetail.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.let { it1 -> onSuccess(it1) }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    binding.tvJobApply.gone()
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        // Exchange-rate results. Unlike the other observers, loading keeps the overlay hidden. On
        // success the rate and code are stored, the conversion icon shows only for currencies
        // other than USD, and itemClickListener writes the salary.
        viewModel._getCurrencyRate.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    exchangeRate = it?.data?.data?.exchangeRate!!
                    currencyCode = it.data?.data?.currencyCode.toString()

                    if(currencyCode.equals("USD", true)) {
                        binding.ivConvInfo.visibility = View.GONE
                    } else {
                        binding.ivConvInfo.visibility = View.VISIBLE
                    }
                    itemClickListener(exchangeRate,currencyCode)
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                // When no rate is available the salary is written in the formatter's form with no
                // converted amount; salaryType 0 leaves the text as it was.
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE

                    if (salaryType == 1) {
                        binding.textView119.text = CurrencyFormatter.format(salary)
                    } else if (salaryType == 2) {
                        val minS =
                            CurrencyFormatter.format(minSalary)
                        val maxS =
                            CurrencyFormatter.format(salary)
                        binding.textView119.text = "$minS- $maxS"
                    }
                }
                null -> {}
            }
        })

        //- OBSERVER TO WATCH JOB APPLIED STATUS
        viewModel._applyJob.observe(viewLifecycleOwner, Observer {
            // Apply results. A non-null success marks the job as applied (1), sets RESULT_OK with
            // the applied extra for the caller, logs an AppsFlyer event, switches the button to
            // its applied state and shows the disclaimer.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    if (it.data != null) {
                        appliedStatus = 1
                        val intent = Intent()
                        intent.putExtra("EXTRA_APPLIED_ON_JOB", true)
                        requireActivity().setResult(Activity.RESULT_OK, intent)

                        val afValues: MutableMap<String, Any> = HashMap()
                        afValues["Job Applied"] = ""
                        AppsFlyerLib.getInstance().logEvent(requireContext(), "Job Applied", afValues)

                        onJobAppliedSuccessfully()
                        showAfterJobAppliedDisclaimer(requireContext())
                        sendMoEngageJobAppliedEvent(requireContext(), jobDetail?.data?.job_role_name.toString(), jobDetail?.data?.job_id.orZero(), true)
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                // The error message must be a JSON object with "message" and "code" keys; anything
                // else throws inside the try and ends in the generic handler. A failure analytics
                // event is sent first.
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE

                    try {
                        sendMoEngageJobAppliedEvent(requireContext(), jobDetail?.data?.job_role_name.toString(), jobDetail?.data?.job_id.orZero(), false)

                        val msg = JSONObject(it.message ?: "").get("message").toString()
                        val code = JSONObject(it.message ?: "").get("code")

                        // Each known code opens a matching dialog: 459 free-trial choice, 483 or
                        // 478 CV dialog variant 0, 492 variant 1, 479 personality test, 482
                        // preferred location, 484 not eligible, 460 video CV. The comparisons only
                        // match when "code" is a JSON number, because a string "459" never equals
                        // the Int 459.
                        if (code == 459)
                            showEnglishTestNotCompletedAlertForFreeTrialUser()
                        else if (code == 483 || code == 478)
                            showCVNotCompletedAlert(msg, 0)
                        else if (code == 492)
                            showCVNotCompletedAlert(msg, 1)
                        else if (code == 479)
                            showPTNotCompletedAlert(msg)
                        else if (code == 482)
                            showPreferredLocationMissingAlert(msg)
                        else if (code == 484)
                            showNotEligibleForThisJobAlert(requireContext(), requireActivity(), msg, showOpenJobsFlag, searchedJob)
                        else if (code == 460)
                            showVideoCVForThisJobAlert(requireContext(), requireActivity(), msg)
                        else
                            ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    } catch (e: Exception) {
                        Timber.e("e.localizedMessage : ${e.localizedMessage}")
                        ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    }
                }
            }
        })

        //- OBSERVER TO CHECK ACCEPT / REJECT INTERVIEW INVITE API STATUS
        viewModel._acceptRejectInterviewInvite.observe(viewLifecycleOwner, Observer {
            // Invite results. Success always sets RESULT_OK. After an accept the accepted state
            // and popup are shown; after a reject the job is refetched so the status views redraw
            // from server data.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    if (it.data != null) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        if (acceptRejectInterviewInviteStatus == 1) {
                            onInterviewAccepted()
                            showInterviewAcceptedPopup()
                        } else {
                            fetchJobDetail()
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })

        //- TWILIO TOKEN OBSERVER
        viewModel._twilioTokenObserver.observe(viewLifecycleOwner, Observer {
            // Token results. A success launches the call with the room and token, using empty
            // strings when either is missing, then closes the waiting and leave dialogs.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.let { data ->
                        callVideoActivity(
                            data.data?.room ?: "",
                            data.data?.token ?: ""
                        )
                        dialog?.let {
                            if (it.isShowing) it.dismiss()
                        }
                        dialogL?.let {
                            if (it.isShowing) it.dismiss()
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // A message that is not JSON falls through to the generic error handling
                    val code = try { JSONObject(it.message ?: "").get("code") } catch (e: Exception) { null }
                    // Code 461 opens the waiting dialog, which starts listening for the
                    // employer-started socket event instead of showing an error.
                    if (code == 461) {
                        showDialog()
                    } else {
                        ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                    }
                }
            }
        })

        //- CURRENCY LIST OBSERVER
        viewModel._getCurrencyList.observe(viewLifecycleOwner, Observer {
            // Opens the picker only for a non-empty list, so an empty or missing list just hides
            // the overlay. The dialog gets this fragment as its CurrencyClickListener.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.data?.let { data ->
                        if(!data.isNullOrEmpty()){
                            val dialog = SelectCurrencyDialogFragment.newInstance(this, it.data?.data)
                            dialog.show(childFragmentManager, "dialog")
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(it.message ?: "", requireContext(), requireActivity())
                }
            }
        })
    }

    /**
     * Sends language_id and job_id on the IO dispatcher. When offline, the no-internet dialog is
     * shown with this fragment as callback, and its retry comes back through
     * noInternetCallbackValue.
     */
    private fun fetchJobDetail() {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "language_id",
            Prefs.getIntValues(requireContext(), "language_id")
        )
        jsonObject.addProperty("job_id", jobId)
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.getJobDetails(token, jsonObject)
            }
        } else {
            Utilities.showInternetConnectionLostDialog(requireContext(), this)
        }
    }

    /**
     * Requests the rate for the stored country of residence. Offline the call is skipped silently
     * and the salary text keeps its previous value.
     */
    private fun getExchangeRate() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.getCurrencyRateApiById(
                    Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN").toString(),
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    /**
     * Requests the rate for the device's country code, used when no usable country of residence is
     * stored.
     */
    private fun getExchangeRateByCCODE() {
        if (networkHandler.isNetworkAvailable()) {
            val deviceCountryCode: String = Utilities.getDeviceCountryCode(requireContext())
            lifecycleScope.launch {
                viewModel.getCurrencyRateApi(
                    deviceCountryCode,
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    /**
     * Shows the overlay itself before launching the request; offline it does nothing.
     */
    private fun getCurrencyList() {
        if (networkHandler.isNetworkAvailable()) {
            binding.progress.progressOverlay.visibility = View.VISIBLE
            lifecycleScope.launch {
                viewModel.getCurrencyListApi(
                    Prefs.getIntValues(requireContext(), "language_id").toString()
                )
            }
        }
    }

    /**
     * Reuses nothing when already showing, so repeated 461 errors never stack dialogs. The dialog
     * is full screen and not cancelable, and creating it also connects the socket and starts
     * listening for the employer start.
     */
    private fun showDialog() {
        if (dialog != null && dialog!!.isShowing) return
        dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.custom_dialog_interview_wait)
        val ivclose = dialog!!.findViewById<ImageView>(R.id.iv_close)
        val ivLoader = dialog!!.findViewById<ImageView>(R.id.iv_loader)
        initSocketManager(token)
        // A leave dialog that is already showing is shown again rather than rebuilt. Confirming
        // closes both dialogs and stops listening, while declining only closes the confirmation.
        ivclose.setOnClickListener {
            if (dialogL != null && dialogL!!.isShowing) {
                dialogL!!.show()
                return@setOnClickListener
            }
            dialogL = Dialog(requireContext(), R.style.full_screen_dialog)
            dialogL!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogL!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogL!!.setCancelable(false)
            dialogL!!.setContentView(R.layout.custom_dialog_interview_leave)
            val btnYes = dialogL!!.findViewById<Button>(R.id.btn_leave)
            val btnCancel = dialogL!!.findViewById<Button>(R.id.btn_dont_leave)
            btnYes.setOnClickListener {
                dialog!!.dismiss()
                dialogL!!.dismiss()
                socketManager?.offEvent(
                    "interview_started_by_employer",
                    interviewCallStartedListener
                )
            }
            btnCancel.setOnClickListener {
                dialogL!!.dismiss()
            }
            dialogL!!.show()
        }
        // Loads the animated wait resource into the loader, circle-cropped.
        Glide.with(requireContext())
            .load(R.raw.wait)
            .circleCrop()
            .into(ivLoader)
        dialog!!.show()
    }

    /**
     * Variant 0 shows a custom dialog that offers either uploading a CV or creating one. Variant 1
     * shows a plain alert whose positive button goes straight to CV creation with request code
     * 107.
     */
    private fun showCVNotCompletedAlert(message: String?, value: Int) {
        if (value == 0) {
            val dialog = Dialog(requireContext())
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_upload_cv)
            val ivCancel: ImageView = dialog.findViewById(R.id.iv_close)
            val tvConfirm: TextView = dialog.findViewById(R.id.tvConfirm)
            val tvCancel: TextView = dialog.findViewById(R.id.tvCancel)
            val tvlabelSecond: TextView = dialog.findViewById(R.id.tvlabelSecond)
            val tvAreYouSureLabel: TextView = dialog.findViewById(R.id.tvAreYouSureLabel)
            // The second label is blanked so only the server message shows.
            tvlabelSecond.text = ""
            tvAreYouSureLabel.text = message
            ivCancel.setOnClickListener { dialog.dismiss() }
            tvConfirm.setOnClickListener {
                val properties = Properties()
                properties.addAttribute(
                    "user_id",
                    Prefs.getStringValues(requireContext(), "id")
                )
                properties.addAttribute("page", "Job Details")
                properties.addAttribute("source", "App flow")
                MoEAnalyticsHelper.trackEvent(requireContext(), "CV_UPLOAD_CLICKED", properties)
                dialog.dismiss()
                startActivity(Intent(context, CVParsingNewActivity::class.java))
                // Upload replaces the whole flow: CV parsing starts and finishAffinity closes this
                // activity along with those below it in its task.
                requireActivity().finishAffinity()
            }
            tvCancel.setOnClickListener {
                val properties = Properties()
                properties.addAttribute(
                    "user_id",
                    Prefs.getStringValues(requireContext(), "id")
                )
                properties.addAttribute("page", "Job details")
                properties.addAttribute("source", "App flow")
                MoEAnalyticsHelper.trackEvent(requireContext(), "CV_CREATE_CLICKED", properties)
                dialog.dismiss()
                // Request code 107: a RESULT_OK return is passed on to the host activity's result.
                startActivityForResult(
                    CVCreateActivity.getStartIntent(requireContext(), "JobDetailFragment"),
                    107
                )
            }
            dialog.show()
        } else {
            val builder = AlertDialog.Builder(requireContext())
            val dialog = builder.setMessage(message)
                .setPositiveButton(
                    requireContext().getString(R.string.cv_not_completed_pop_up_positive_button)
                ) { dialogInterface, which ->
                    startActivityForResult(
                        CVCreateActivity.getStartIntent(requireContext(), "JobDetailFragment"),
                        107
                    )
                }
                .setNegativeButton(
                    requireContext().getString(R.string.cv_not_completed_pop_up_negative_button),
                    null
                ).create()
            dialog.show()
        }
    }

    /**
     * The positive button logs an analytics event and opens the personality test with request code
     * 105, whose RESULT_OK return is passed on to the host activity.
     */
    private fun showPTNotCompletedAlert(message: String?) {
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.setMessage(message)
            .setPositiveButton(requireContext().getString(R.string.start_test)) { dialogInterface, which ->
                val properties = Properties()
                properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
                properties.addAttribute("Source", "Job Details")
                MoEAnalyticsHelper.trackEvent(requireContext(), "personalityTestClicked", properties)
                startActivityForResult(
                    PersonalityTest.getStartIntent(requireContext(), "JobDetailFragment"),
                    105
                )
            }
            .setNegativeButton(
                requireContext().getString(R.string.cancel),
                null
            ).create()
        dialog.show()
    }


    /**
     * Subscribe opens the subscription screen with code 113, and apply sends the application again
     * with is_applyanyway 1.
     */
    private fun showEnglishTestNotCompletedAlertForFreeTrialUser() {
        val alertDialog: AlertDialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.enjoy_your_free_trial)).setMessage(
            getString(R.string.subscribe_now_to_view_company_details_and_continue_to_apply_to_unlimited_jobs_get_interviewed_and_hired)
        ).setPositiveButton(getString(R.string.subscribe_new)) { dialog, which ->

            gotoSubscription()


        }.setNegativeButton(getString(R.string.apply_new)) { dialog, which ->

            applyJob(1)
        }


        alertDialog = builder.create()
        // The width is forced to full screen after create() so the window exists, and before
        // show() so the first layout uses it.
        val lp = alertDialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window?.attributes = lp
        alertDialog.show()

    }

    /**
     * Adding a location opens the location bottom sheet; cancel just closes the alert.
     */
    private fun showPreferredLocationMissingAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.add)) { _, _ ->
                showPreferredLocationDialog()
            }
            .setNegativeButton(getString(R.string.cancel), null)
        builder.create().show()
    }

    /**
     * Attached to the activity's fragment manager with this fragment as callback, so
     * locationsUpdatedSuccessfully fires after a save.
     */
    private fun showPreferredLocationDialog() {
        val locationDialogBottomSheet =
            NewPreferredLocationsDialogFragment.newInstance(null, "JobDetails")
        locationDialogBottomSheet.setCallback(this)
        locationDialogBottomSheet.show(
            requireActivity().supportFragmentManager,
            "NewPreferredLocationsDialogFragment"
        )
    }

    /**
     * Called from onCreate, before any view exists; the dialog is full screen and can be closed
     * only by its two buttons.
     */
    private fun joinCallDialog() {
        // Only one join-call dialog at a time
        if (dialogJ != null && dialogJ!!.isShowing) return
        dialogJ = Dialog(requireContext())
        dialogJ!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogJ!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogJ!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogJ!!.setCancelable(false)
        dialogJ!!.setCanceledOnTouchOutside(false)
        dialogJ!!.setContentView(R.layout.custom_dialog_employer_joined)

        val closeimg: ImageView = dialogJ!!.findViewById(R.id.iv_close)
        val tvdelete: TextView = dialogJ!!.findViewById(R.id.tv_join)

        tvdelete.setOnClickListener {
            dialogJ!!.dismiss()
            // comingFrom is cleared so later logic no longer treats this screen as opened from a
            // notification.
            comingFrom = ""
            getTwilioToken()
        }
        closeimg.setOnClickListener {
            dialogJ!!.dismiss()
        }
        dialogJ!!.show()
    }


    /**
     * Fills the job detail screen from the loaded job data: cover and employer images,
     * texts, salary, skills, benefits and the apply and closed states.
     */
    private fun onSuccess(data: JobDetail) {
        this.jobDetail = data
        // Stores the subscription flag in preferences on every load.
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_SUBSCRIBED",
            data.data.is_subscribed
        )
        // The display status is derived in order, with later steps winning: applied_status, then
        // ai_rejected turning it into 15, then hired_status 1, 2 or 3 turning it into 7, 8 or 16.
        // Example: applied_status 3, ai_rejected 1 and hired_status 2 give 8.
        appliedStatus = data.data.applied_status
        // Overwrites the argument value; a null application_id becomes 0.
        interviewId = data.data.application_id.orZero()

        if (data.data.ai_rejected == 1) {
            appliedStatus = 15
        }

        when (data.data.hired_status) {
            1 -> {
                appliedStatus = 7
            }
            2 -> {
                appliedStatus = 8
            }
            3 -> {
                appliedStatus = 16
            }
        }

        if (showRejoinLabel == true) {
            binding.tvJoin.text = getString(R.string.interview_list_label_rejoin)
        } else {
            binding.tvJoin.text = getString(R.string.interview_list_label_join)
        }

        // Sharing is hidden for job status 1 or 2 and shown for every other value.
        if (data.data.jobStatus == 2 || data.data.jobStatus == 1) {
            binding.ivShare.gone()
        } else {
            binding.ivShare.visible()
        }

        // Four cover image cases follow, from whether a cover exists and whether
        // canShowEmployerDetails(...) returns true. When details are hidden, the lock icon and
        // subscription text appear unless the job status is 1 or 2.
        if (data.data.cover_image.isNullOrEmpty()) {
            if (canShowEmployerDetails(
                    data.data.is_subscribed,
                    data.data.is_free_trial,
                    appliedStatus,
                    data.data.jobStatus!!
                )
            ) {
                binding.imageView52.setImageResource(R.drawable.logo)
                binding.ivLock.visibility = View.GONE
                binding.llSubText.visibility = View.GONE
            } else {
                // Without a cover, locked details show a blurred, masked placeholder built from a
                // fixed drawable.
                Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.edu)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                Blur(25, 1),
                                MaskTransformation(R.drawable.transparent_bg)
                            )
                        )
                    )
                    .into(binding.imageView52)

                if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
                    binding.ivLock.visibility = View.GONE
                    binding.llSubText.visibility = View.GONE
                } else {
                    binding.ivLock.visibility = View.VISIBLE
                    binding.llSubText.visibility = View.VISIBLE
                }
            }
        } else {
            if (canShowEmployerDetails(
                    data.data.is_subscribed,
                    data.data.is_free_trial,
                    appliedStatus,
                    data.data.jobStatus!!
                )
            ) {
                // An earlier locked render may have left a blur RenderEffect on this same view, so
                // on API 31+ it is cleared before showing the real cover.
                Glide.with(this)
                    .load(data.data.cover_image)
                    .into(binding.imageView52)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.imageView52.setRenderEffect(null)
                }
                binding.ivLock.visibility = View.GONE
                binding.llSubText.visibility = View.GONE
            } else {
                // The locked cover is only masked here. The blur is added below through
                // RenderEffect on API 31+, so older devices show the masked cover without blur.
                Glide.with(this)
                    .load(data.data.cover_image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                MaskTransformation(R.drawable.transparent_bg)
                            )
                        )
                    )
                    .into(binding.imageView52)

                if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
                    binding.ivLock.visibility = View.GONE
                    binding.llSubText.visibility = View.GONE
                } else {
                    binding.ivLock.visibility = View.VISIBLE
                    binding.llSubText.visibility = View.VISIBLE
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // To create a RenderEffect, call createBlurEffect(),
                    // and specify a radius in pixels for the blur and a Shader.TileMode.
                    // Set a RenderEffect on any View object using setRenderEffect().
                    val blurEffect =
                        RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.REPEAT)
                    binding.imageView52.setRenderEffect(blurEffect)
                }
            }
        }

        // The employer picture repeats the cover's pattern, circle-cropped and blurred with
        // BlurTransformation when locked. It sets the lock icon and subscription text by the same
        // rule as the cover block, so the outcome is unchanged.
        if (data.data.employer_profile_picture.isNullOrEmpty()) {
            if (canShowEmployerDetails(
                    data.data.is_subscribed,
                    data.data.is_free_trial,
                    appliedStatus,
                    data.data.jobStatus
                )
            ) {
                Glide.with(this)
                    .load(R.drawable.round_app_icon)
                    .circleCrop()
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imageView53)
                binding.ivLock.visibility = View.GONE
                binding.llSubText.visibility = View.GONE
            } else {
                Glide.with(this)
                    .load(R.drawable.round_app_icon)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(CircleCrop(), BlurTransformation(25))
                        )
                    )
                    .into(binding.imageView53)

                if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
                    binding.ivLock.visibility = View.GONE
                    binding.llSubText.visibility = View.GONE
                } else {
                    binding.ivLock.visibility = View.VISIBLE
                    binding.llSubText.visibility = View.VISIBLE
                }


            }
        } else {
            if (canShowEmployerDetails(
                    data.data.is_subscribed,
                    data.data.is_free_trial,
                    appliedStatus,
                    data.data.jobStatus
                )
            ) {
                Glide.with(this)
                    .load(data.data.employer_profile_picture)
                    .circleCrop()
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imageView53)
                binding.ivLock.visibility = View.GONE
                binding.llSubText.visibility = View.GONE
            } else {
                Glide.with(this)
                    .load(data.data.employer_profile_picture)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(CircleCrop(), BlurTransformation(25))
                        )
                    )
                    .into(binding.imageView53)

                if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
                    binding.ivLock.visibility = View.GONE
                    binding.llSubText.visibility = View.GONE
                } else {
                    binding.ivLock.visibility = View.VISIBLE
                    binding.llSubText.visibility = View.VISIBLE
                }

            }
        }

        binding.textView108.text = data.data.brand_name
        // The address joins street and city, plus the state when present. Example: street "A",
        // city "B", empty state gives "A, B". With no street, both the text and its icon are
        // hidden.
        if (!data.data.street_address.isNullOrEmpty()) {
            binding.textView112.visible()
            binding.imageView57.visible()
            var address = "${data.data.street_address}, ${data.data.company_city}"

            if (!data.data.company_state.isNullOrEmpty()) {
                address += ", ${data.data.company_state}"
            }

            binding.textView112.text = address
        } else {
            binding.textView112.gone()
            binding.imageView57.gone()
        }

        // A missing website hides the link and its icon; a present one is shown as plain text with
        // the underline set in setListeners.
        if (!data.data.website_link.isNullOrEmpty()) {
            binding.textView113.text = data.data.website_link
        } else {
            binding.textView113.visibility = View.GONE
            binding.imageView58.visibility = View.GONE
        }

        binding.textView115.text =
            "${data.data.city.trim()}, ${data.data.country_name.trim()}"
       binding.tvAvailablePositionsLeftCount.text=Utilities.getFormattedNumber(data.data.available_positions.orZero())
        if (!data.data.job_role_name.isNullOrEmpty()) {
            binding.textView142.text = data.data.job_role_name
        }

        // Writes fixed English labels for contract types 0 to 2; any other value leaves the text
        // as it was.
        when (data.data.contract_type) {
            0 -> {
                binding.textView116.text = "Full Time"
            }
            1 -> {
                binding.textView116.text = "Part Time"
            }
            2 -> {
                binding.textView116.text = "Any"
            }
        }

        binding.textView120.text = data.data.experience
        binding.textView123.text = data.data.level
        binding.tvIndustry.text = data.data.industry_name
        binding.tvGender.text = data.data.gender

        // Shows at most the first five age entries, joined by ", ", using each entry's age_id.
        // Example: seven entries show five values.
        binding.tvAge.text =
            data.data?.age.orEmpty().take(5)
                .joinToString(", ") {
                    "${it.age_id.orEmpty()}"
                }

        binding.tvNationality.text =
            data.data?.nationality.orEmpty()
                .joinToString(", ") {
                    "${it.nationalityName.orEmpty()}"
                }

        // Statuses 6, 7, 8 and 16 show salary_offered as one amount even for confidential jobs.
        // The rate lookup uses the stored country of residence when it is set and not "0",
        // otherwise the device country. The amount is written later, asynchronously, by the rate
        // observer.
        if (appliedStatus == 6 || appliedStatus == 7 || appliedStatus == 8 || appliedStatus == 16) {
            salary = data.data.salary_offered
            salaryType = 1
            if (!Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN")
                    .isNullOrEmpty()
            ) {
                if (!Prefs.getStringValues(
                        requireContext(),
                        "PREF_KEY_COUNTRYLIVINGIN"
                    )?.equals("0")!!
                ) {
                    getExchangeRate()
                } else {
                    getExchangeRateByCCODE()
                }
            } else {
                getExchangeRateByCCODE()
            }
        } else {
            // Only non-confidential jobs show a salary: salary_type 1 uses the fixed amount and 2
            // the min–max range, followed by the same rate lookup as above.
            if (data.data.is_confidential == 0) {
                binding.ivConvInfo.visibility = View.VISIBLE
                if (data.data.salary_type == 1) {
                    salary = data.data.fixed_salary
                    salaryType = 1
                } else if (data.data.salary_type == 2) {
                    salaryType = 2
                    minSalary = data.data.min_salary
                    salary = data.data.max_salary
                }

                if (!Prefs.getStringValues(requireContext(), "PREF_KEY_COUNTRYLIVINGIN")
                        .isNullOrEmpty()
                ) {
                    if (!Prefs.getStringValues(
                            requireContext(),
                            "PREF_KEY_COUNTRYLIVINGIN"
                        )?.equals("0")!!
                    ) {
                        getExchangeRate()
                    } else {
                        getExchangeRateByCCODE()
                    }
                } else {
                    getExchangeRateByCCODE()
                }
            } else {
                // Confidential jobs hide the currency switch and conversion icon and show the
                // confidential label; no rate request is made.
                binding.tvChangeCurrency.visibility = View.GONE
                binding.textView119.text = getString(R.string.confidential)
                binding.ivConvInfo.visibility = View.GONE
            }
        }
        if (!data.data.course_name.isNullOrEmpty()) {
            binding.textView126.text = data.data.course_name
        }

        // Renders the description as HTML with flag 0, the legacy mode of HtmlCompat.
        if (!data.data.job_description.isNullOrEmpty()) {
            binding.textView125.text =
                androidx.core.text.HtmlCompat.fromHtml(data.data.job_description, 0)
        }

        if (data.data.facebook_link.isNullOrEmpty()) {
            binding.ivFacebook.gone()
        } else {
            binding.ivFacebook.visible()
        }

        if (data.data.linkedin_link.isNullOrEmpty()) {
            binding.ivLinkedin.gone()
        } else {
            binding.ivLinkedin.visible()
        }
        // The re-invite label is hidden only when is_reinvite is exactly 0; null shows it.
        if (jobDetail?.data?.is_reinvite != null && jobDetail?.data?.is_reinvite == 0) {
            binding.tvReInviteLabel.gone()
        } else {
            binding.tvReInviteLabel.visible()
        }
        // Runs before the apply and closed checks below, so those later checks can override the
        // visibility it sets.
        manageViewOnStatus()

        // Sets the waiting-list user attribute in MoEngage on every load.
        if (data.data.is_waiting == 0) {
            MoEAnalyticsHelper.setUserAttribute(
                requireContext(),
                "Is waiting",
                "Candidate not in waiting list"
            )
        } else {
            MoEAnalyticsHelper.setUserAttribute(
                requireContext(),
                "Is waiting",
                "Candidate in waiting list"
            )
        }

        // Unlocked details enable the links, restore the coloured icons and clear any blur mask
        // left on the texts by an earlier locked render.
        if (canShowEmployerDetails(
                data.data.is_subscribed,
                data.data.is_free_trial,
                appliedStatus,
                data.data.jobStatus
            )
        ) {
            binding.ivLinkedin.isEnabled = true
            binding.ivFacebook.isEnabled = true
            binding.textView113.isEnabled = true
            binding.ivLinkedin
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_linkedin
                    )
                )
            binding.ivFacebook
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_facebook
                    )
                )

            binding.textView108.paint.maskFilter = null
            binding.textView112.paint.maskFilter = null
            binding.textView113.paint.maskFilter = null

        } else {
            // Locked details blur the brand, address and website texts with a mask filter whose
            // radius is one third of the text size (a 42 px text gets 14 px). Each text view uses
            // a software layer so the paint's mask filter is drawn. The links are disabled and the
            // grey icons shown.
            binding.textView108.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null)
            val filter = BlurMaskFilter(
                binding.textView108.textSize / 3,
                BlurMaskFilter.Blur.NORMAL
            )
            binding.textView108.paint.maskFilter = filter

            binding.textView112.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null)
            val filter1 = BlurMaskFilter(
                binding.textView112.textSize / 3,
                BlurMaskFilter.Blur.NORMAL
            )
            binding.textView112.paint.maskFilter = filter1


            binding.textView113.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null)
            val filter2 = BlurMaskFilter(
                binding.textView113.textSize / 3,
                BlurMaskFilter.Blur.NORMAL
            )
            binding.textView113.paint.maskFilter = filter2

            binding.ivLinkedin.isEnabled = false
            binding.ivFacebook.isEnabled = false
            binding.textView113.isEnabled = false
            binding.ivLinkedin
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_grey_linkedin
                    )
                )
            binding.ivFacebook
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_grey_fb
                    )
                )
        }

        // Runs after manageViewOnStatus, so job status 1 or 2 hides the apply button whatever the
        // status views set.
        if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
            binding.tvJobApply.gone()
        }

        binding.tvClosed.text = getString(R.string.closed)
        if (data.data.jobStatus == 2) {
            binding.tvClosed.visible()
        }

        // Closed label: job status 2 always shows it. With status 0 and job status 1 it shows. For
        // statuses 1–15 it is removed when apply is hidden, and otherwise kept invisible so it
        // still takes space. Example: status 4 on job status 0 has apply hidden, so the label is
        // gone. Statuses such as 16 keep the earlier visibility.
        when (appliedStatus) {
            0 -> {
                when (data.data.jobStatus) {
                    1 -> {
                        binding.tvClosed.visible()
                    }
                }
            }
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,11, 12, 13, 14, 15 -> {
                if (data.data.jobStatus == 2) {
                    binding.tvClosed.visible()
                } else if (data.data.jobStatus == 1 && binding.tvJobApply.visibility == View.GONE) {
                    binding.tvClosed.gone()
                } else if (data.data.jobStatus != 1 && binding.tvJobApply.visibility == View.GONE) {
                    binding.tvClosed.gone()
                } else {
                    binding.tvClosed.invisible()
                }
            }
            else -> {
            }
        }

        // The toggle appears only for more than six skills, starting in the collapsed "see more"
        // state.
        if ((data.data?.desiredSkills ?: emptyList()).size > 6) {
            binding.tvSeeMoreDesiredSkills.visible()
            binding.tvSeeMoreDesiredSkills.text =
                getString(R.string.job_detail_label_see_more)
            if (Prefs.getStringValues(requireContext(), "language_name").equals("ar") ||
                Prefs.getStringValues(requireContext(), "language_name").equals("ur")
            ) {
                binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_more,
                    0,
                    0,
                    0
                )
            } else {
                binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_more,
                    0
                )
            }
        } else {
            binding.tvSeeMoreDesiredSkills.gone()
        }

        // One column for a single skill and two otherwise, including when the list is empty.
        val desiredSplitCount = (data.data?.desiredSkills ?: emptyList()).size
        val desiredColumnCount = if (desiredSplitCount == 1) 1 else 2

        val gridLayoutManager = GridLayoutManager(
            requireContext(),
            desiredColumnCount
        )

        binding.rvDesiredSkills.layoutManager = gridLayoutManager
        binding.rvDesiredSkills.adapter = desiredSkillsAdapter
        // Each load starts with the collapsed list of at most six skills.
        showDesiredSkills(false)


        // Benefits follow the same rules: a toggle above six entries, one column only for a single
        // entry, collapsed on load.
        if ((data.data?.jobBenefits ?: emptyList()).size > 6) {
            binding.tvSeeMoreBenefits.visible()
            binding.tvSeeMoreBenefits.text = getString(R.string.job_detail_label_see_more)
            if (Prefs.getStringValues(requireContext(), "language_name")
                    .equals("ar") ||
                Prefs.getStringValues(requireContext(), "language_name")
                    .equals("ur")
            ) {
                binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_more,
                    0,
                    0,
                    0
                )
            } else {
                binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_more,
                    0
                )
            }
        } else {
            binding.tvSeeMoreBenefits.gone()
        }
        val benefitSplitCount = (data.data?.jobBenefits ?: emptyList()).size
        val benefitColumnCount = if (benefitSplitCount == 1) 1 else 2

        val benefitGridLayoutManager = GridLayoutManager(
            requireContext(),
            benefitColumnCount
        )
        binding.rvBenefits.layoutManager = benefitGridLayoutManager
        binding.rvBenefits.adapter = benefitsAdapter

        showBenefits(false)
    }

    /**
     * Renders the desired skills and job benefits lists, showing either a short or full set of entries
     * and hiding the sections when there is nothing meaningful to display.
     */
    private fun showDesiredSkills(enableShowMore: Boolean) {
        val items = jobDetail?.data?.desiredSkills ?: listOf()
        // An empty list hides the section. A list whose only entry has skillId 0 and a null or
        // "other" text also hides it, because that entry carries no real skill.
        if (items.isEmpty()) {
            binding.grpDesiredSkills.gone()
        } else if (!(items.size == 1 && items[0].skillId == 0 && (items[0].text == null || items[0].text?.lowercase(
                Locale.getDefault()
            ) == "other"))
        ) {
            binding.grpDesiredSkills.visible()

            // Cleared before adding, so toggling or reloading replaces the rows rather than
            // appending.
            desiredSkillsAdapter.clear()

            if (enableShowMore) {
                items
                    .filter { !(it.skillId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            } else {
                // take(6) runs before the filter, so placeholder "other" entries among the first
                // six reduce the count. Example: eight skills with an id-0 "Other" third shows
                // five rows. An id-0 entry with null text is not filtered and shows as an empty
                // row.
                items.take(6)
                    .filter { !(it.skillId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            }
        } else {
            binding.grpDesiredSkills.gone()
        }
    }

    private fun showBenefits(enableShowMore: Boolean) {
        val items = jobDetail?.data?.jobBenefits ?: listOf()
        // Same rules as the skills list, using benefitId; each benefit is rendered with the skill
        // item layout.
        if (items.isEmpty()) {
            binding.grpBenefits.gone()
        } else if (!(items.size == 1 && items[0].benefitId == 0 && (items[0].text == null || items[0].text?.lowercase(
                Locale.getDefault()
            ) == "other"))
        ) {
            binding.grpBenefits.visible()

            benefitsAdapter.clear()

            if (enableShowMore) {
                items
                    .filter { !(it.benefitId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        benefitsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            } else {
                items.take(6)
                    .filter { !(it.benefitId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        benefitsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            }
        } else {
            binding.grpBenefits.gone()
        }
    }

    // Shows the status and interview views that fit the job status and the applied status.
    private fun manageViewOnStatus() {
        // Resets to the plain job view first and then narrows by status. Job status 2 hides every
        // application and interview panel but leaves apply visible, which onSuccess later hides.
        showJobDetailView()
        if (jobDetail?.data?.jobStatus != null && jobDetail?.data!!.jobStatus == 2) {
            binding.clInterviewDetail.gone()
            binding.tvJobRejectedLabel.gone()
            binding.relSeeMoreJobs.gone()
            binding.clJobStatus.gone()
        } else {
            when (appliedStatus) {
                // Not applied: only the apply button among these views stays visible.
                0 -> {
                    binding.tvJobApply.visible()
                    binding.clInterviewDetail.gone()
                    binding.tvJobRejectedLabel.gone()
                    binding.relSeeMoreJobs.gone()
                    binding.clJobStatus.gone()

                }
                1 -> {
                    onJobAppliedSuccessfully()
                }
                // Status 2 shows the interview panel with accept and reject. Status 3 below shows
                // it with join instead.
                2 -> {
                    showInterviewDetailView()
                    binding.tvReject.visible()
                    binding.tvAccept.visible()
                    binding.tvJoin.gone()

                    // Example for the abbreviation: "Gulf Standard Time" gives "GST". The zone id
                    // is kept for comparison with the profile time zone.
                    val s = TimeZone.getDefault().id
                    var abb = TimeZone.getDefault().getDisplayName(Locale.ENGLISH)
                    // Abbreviation built from the first letter of each word of the zone name
                    var timeZoneAbb = ""
                    for (i in abb.split(" ")) {
                        timeZoneAbb += i[0]
                    }
                    // The second date line appears only when the show-timezone preference is on, a
                    // profile time zone is stored and it differs from the device zone id. It shows
                    // the start in that zone with the stored abbreviation.
                    if (Prefs.getBooleanValues(requireContext(), "PREF_KEY_SHOW_TIMEZONE")) {
                        if (!Prefs.getStringValues(
                                requireContext(),
                                "PREF_KEY_TIMEZONE"
                            ).isNullOrEmpty()
                        ) {
                            if (Prefs.getStringValues(
                                    requireContext(),
                                    "PREF_KEY_TIMEZONE"
                                ).equals(
                                    s,
                                    ignoreCase = false
                                )
                            ) {
                                binding.tvInterviewDetailDateTZ.visibility = View.GONE
                            } else {
                                binding.tvInterviewDetailDateTZ.text =
                                    DateTimeUtils.convertUTCDateToProfileTZInterviewStartDate(
                                        jobDetail?.data?.interview_start_date ?: "",
                                        Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE"
                                        ).toString()
                                    ).plus(
                                        " (" + Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE_ABB"
                                        ) + ")"
                                    )
                                binding.tvInterviewDetailDateTZ.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvInterviewDetailDateTZ.visibility = View.GONE
                        }
                    } else {
                        binding.tvInterviewDetailDateTZ.visibility = View.GONE
                    }

                    // The main date line shows the start in device local time, followed by the
                    // abbreviation in brackets.
                    binding.tvInterviewDetailDate.text =
                        DateTimeUtils.convertUTCDateToLocalInterviewStartDate(
                            jobDetail?.data?.interview_start_date ?: "",
                            Locale.ENGLISH
                        ).plus(
                            " ($timeZoneAbb)"
                        )
                }
                3 -> {
                    showInterviewDetailView()
                    binding.tvReject.gone()
                    binding.tvAccept.gone()
                    binding.tvJoin.visible()

                    // Same time zone handling as status 2, so both date lines follow the same
                    // rules.
                    val s = TimeZone.getDefault().id
                    var abb = TimeZone.getDefault().getDisplayName(Locale.ENGLISH)
                    // Abbreviation built from the first letter of each word of the zone name
                    var timeZoneAbb = ""
                    for (i in abb.split(" ")) {
                        timeZoneAbb += i[0]
                    }
                    if (Prefs.getBooleanValues(requireContext(), "PREF_KEY_SHOW_TIMEZONE")) {
                        if (!Prefs.getStringValues(
                                requireContext(),
                                "PREF_KEY_TIMEZONE"
                            ).isNullOrEmpty()
                        ) {
                            if (Prefs.getStringValues(
                                    requireContext(),
                                    "PREF_KEY_TIMEZONE"
                                ).equals(
                                    s,
                                    ignoreCase = false
                                )
                            ) {
                                binding.tvInterviewDetailDateTZ.visibility = View.GONE
                            } else {
                                binding.tvInterviewDetailDateTZ.text =
                                    DateTimeUtils.convertUTCDateToProfileTZInterviewStartDate(
                                        jobDetail?.data?.interview_start_date ?: "",
                                        Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE"
                                        ).toString()
                                    ).plus(
                                        " (" + Prefs.getStringValues(
                                            requireContext(),
                                            "PREF_KEY_TIMEZONE_ABB"
                                        ) + ")"
                                    )
                                binding.tvInterviewDetailDateTZ.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvInterviewDetailDateTZ.visibility = View.GONE
                        }
                    } else {
                        binding.tvInterviewDetailDateTZ.visibility = View.GONE
                    }

                    binding.tvInterviewDetailDate.text =
                        DateTimeUtils.convertUTCDateToLocalInterviewStartDate(
                            jobDetail?.data?.interview_start_date ?: "",
                            Locale.ENGLISH
                        ).plus(
                            " ($timeZoneAbb)"
                        )
                }

                // These statuses show the status panel with text from Utilities.getJobStatusString
                // and hide apply.
                4, 9, 10, 11, 12, 13, 14 -> {

                    binding.clJobStatus.visible()
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                }

                // Same handling for the hired-derived statuses 7, 8 and 16 and for 6.
                6, 7, 8, 16 -> {

                    binding.clJobStatus.visible()
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                }

                // Status 5 shows a fixed rejected label in red in the status panel.
                5 -> {
                    binding.tvJobApply.gone()
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobRejectedLabel.text =
                        resources.getString(R.string.job_detail_label_rejected)
                    binding.tvJobStatus.text =
                        resources.getString(R.string.job_detail_label_rejected)
                    binding.tvJobStatus.setTextColor(Color.parseColor("#DC3023"))
                    binding.clJobStatus.visible()
                    binding.tvReInviteLabel.gone()
                }

                // Status 15 underlines the status text and makes it open a dialog with the job's
                // gemini_candidate_reason text.
                15 -> {
                    binding.tvJobApply.gone()
                    binding.tvJobRejectedLabel.gone()

                    val spanString = SpannableString(
                        requireContext().resources.getString(R.string.job_detail_label_ai_rejected)
                    )
                    spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

                    binding.tvJobRejectedLabel.text =
                        resources.getString(R.string.job_detail_label_ai_rejected)
                    binding.tvJobStatus.text = spanString
                    binding.tvJobStatus.setTextColor(Color.parseColor("#DC3023"))
                    binding.clJobStatus.visible()
                    binding.tvReInviteLabel.gone()

                    binding.tvJobStatus.setOnClickListener {
                        AIRejectedDialogFragment.newInstance(jobDetail?.data?.gemini_candidate_reason ?: "").show(childFragmentManager, "AIRejectedDialogFragment")
                    }
                }
                else -> {
                    // Any status not listed above, for example 17, gets the generic status panel.
                    binding.clJobStatus.visible()
                    if (jobDetail?.data?.is_reinvite == 0) {
                        binding.tvReInviteLabel.gone()
                    } else {
                        binding.tvReInviteLabel.visible()
                    }
                    binding.tvJobRejectedLabel.gone()
                    binding.tvJobApply.gone()
                    binding.tvJobStatus.text =
                        Utilities.getJobStatusString(requireContext(), appliedStatus)

                }
            }
        }
    }

    /**
     * The status field is stored before the request because the invite observer reads it to tell
     * accept from reject. Offline the call is skipped silently.
     */
    private fun callAcceptRejectInterviewInviteApi(interviewId: Int, isAccept: Boolean) {
        val params = JsonObject()
        params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        params.addProperty("application_id", interviewId)
        this.acceptRejectInterviewInviteStatus = if (isAccept) 1 else 2 //1 - accept, 2 - reject
        params.addProperty("status", acceptRejectInterviewInviteStatus)

        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.acceptRejectInterviewInviteApi(params, token)
            }
        }
    }

    /**
     * The default state that manageViewOnStatus narrows. The "see more jobs" row is only ever
     * shown here, never hidden.
     */
    private fun showJobDetailView() {
        binding.clInterviewDetail.gone()
        if (comingFrom == "JobsListingFragment") {
            binding.relSeeMoreJobs.visible()
        }
        binding.tvJobApply.visible()
        binding.tvJobRejectedLabel.visible()
        binding.clJobStatus.visible()
    }

    private fun showInterviewDetailView() {
        binding.clInterviewDetail.visible()
        binding.relSeeMoreJobs.gone()
        binding.tvJobApply.gone()
        binding.tvJobRejectedLabel.gone()
        binding.clJobStatus.gone()
    }

    /**
     * The apply button stays visible but shows the applied text with a tick and stops taking
     * clicks. The "see more jobs" row shows only for status 1 opened from the listing.
     */
    private fun onJobAppliedSuccessfully() {
        isJobApplied = true
        binding.tvJobApply.visible()
        binding.tvJobRejectedLabel.gone()
        binding.clJobStatus.gone()
        if (appliedStatus == 1 && comingFrom == "JobsListingFragment") {
            binding.relSeeMoreJobs.visible()
        } else {
            binding.relSeeMoreJobs.gone()
        }
        binding.tvJobApply.text = getString(R.string.job_detail_label_applied)
        binding.tvJobApply.isClickable = false
        binding.tvJobApply.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_white, 0)
        binding.tvJobApply.compoundDrawablePadding = 6
    }

    private fun onInterviewAccepted() {
        binding.tvReject.gone()
        binding.tvAccept.text = getString(R.string.interview_accepted)
        binding.tvAccept.isClickable = false
        binding.tvAccept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_white, 0)
        binding.tvAccept.compoundDrawablePadding = 6
    }

    /**
     * is_applyanyway is 0 for a normal apply and 1 from the free-trial dialog. Offline nothing is
     * sent.
     */
    private fun applyJob(applyAnywayKey: Int) {
        val params = JsonObject()
        params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        params.addProperty("job_id", jobId)
        params.addProperty("is_applyanyway", applyAnywayKey)

        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.applyJobApi(token, params)
            }
        }
    }

    /**
     * Asks for microphone and camera permission through TedPermission. A denial shows only
     * TedPermission's own message with settings and close buttons.
     */
    private fun getTwilioToken() {
        TedPermission.Builder()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    val params = JsonObject()
                    // Prefers the loaded job's application_id and falls back to interviewId when
                    // it is null or 0. language_id goes as a string here, unlike the other
                    // requests.
                    val applicationId = jobDetail?.data?.application_id
                    if (!applicationId.isNullOrZero()) {
                        applicationId?.let { params.addProperty("application_id", it) }
                    } else {
                        params.addProperty("application_id", interviewId)
                    }
                    params.addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id").toString())
                    if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.getTwilioToken(params, token)
                        }
                    }
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                }
            })
            .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
            .setPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
            .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
            .check()
    }

    /**
     * Passes the job, application, role, employer and group data to the call screen with request
     * code 109; a RESULT_OK return switches the join label to rejoin.
     */
    private fun callVideoActivity(roomName: String, twilioToken: String) {
        binding.progress.progressOverlay.visibility = View.GONE
        val jobId = jobDetail?.data?.job_id.orZero()
        val applicationId = jobDetail?.data?.application_id.orZero()
        val jobRoleName = jobDetail?.data?.job_role_name.orEmpty()
        val employerProfilePicture = jobDetail?.data?.employer_profile_picture.orEmpty()
        val employerName = jobDetail?.data?.employer_name.orEmpty()
        val groupId = jobDetail?.data?.group_id.orZero()
        startActivityForResult(
            GroupVideoCallActivity.getStartIntent(
                requireContext(),
                roomName,
                twilioToken,
                jobId,
                applicationId,
                jobRoleName,
                employerProfilePicture,
                employerName,
                groupId
            ),
            109
        )
    }

    /**
     * Tapping the calendar action adds an event from the interview start and end dates and role
     * name; the flag is true when group_id is set and non-zero. Tapping the root only closes the
     * dialog.
     */
    private fun showInterviewAcceptedPopup() {
        val interviewAcceptedDialog = Dialog(requireContext())
        interviewAcceptedDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        interviewAcceptedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        interviewAcceptedDialog.setCancelable(false)
        interviewAcceptedDialog.setContentView(R.layout.dialog_interview_accepted)

        val llParent = interviewAcceptedDialog.findViewById<ConstraintLayout>(R.id.cl)
        val clAddToCalendar =
            interviewAcceptedDialog.findViewById<ConstraintLayout>(R.id.clAddToCalendar)

        clAddToCalendar.setOnClickListener {
            interviewAcceptedDialog.dismiss()
            if (jobDetail?.data?.group_id != null && jobDetail?.data?.group_id != 0) {
                Utilities.addCalendarEventIntent(
                    requireContext(),
                    jobDetail?.data?.interview_start_date ?: "",
                    jobDetail?.data?.interview_end_date ?: "",
                    jobDetail?.data?.job_role_name!!,
                    true
                )
            } else {
                Utilities.addCalendarEventIntent(
                    requireContext(),
                    jobDetail?.data?.interview_start_date ?: "",
                    jobDetail?.data?.interview_end_date ?: "",
                    jobDetail?.data?.job_role_name!!, false
                )

            }
        }
        llParent.setOnClickListener {
            interviewAcceptedDialog.dismiss()
        }

        interviewAcceptedDialog.show()
    }

    /**
     * A listing analytics event is sent only for a loaded job with no interview id and status 0.
     * Every pause stops socket listening and closes the waiting dialogs, so a pending wait ends
     * when the user leaves.
     */
    override fun onPause() {
        super.onPause()
        if (isNullOrZero(interviewId) && appliedStatus == 0 && jobDetail != null) {
            sendMoEngageJobListingEvent(requireContext(), jobDetail?.data?.job_role_name.toString())
        }
        removeSocketListner()
    }

    /**
     * Retry from the no-internet dialog; the passed value is not used.
     */
    override fun noInternetCallbackValue(value: Int) {
        fetchJobDetail()
    }

    /**
     * Only RESULT_OK returns act. Codes 105, 107 and 108 pass the OK on to the host activity, 113
     * refetches, and 109 switches to the rejoin label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            105, 107, 108 -> requireActivity().setResult(Activity.RESULT_OK)
            113 -> fetchJobDetail()
            109 -> {
                binding.tvJoin.text = getString(R.string.interview_list_label_rejoin)
            }
        }
    }

    /**
     * Only marks the host activity's result OK; the failed application is not retried.
     */
    override fun locationsUpdatedSuccessfully(
        selectedLocationNames: List<String>,
        selectedLocationIds: List<Int>
    ) {
        requireActivity().setResult(Activity.RESULT_OK)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Called by the rate observer and by the currency picker. USD shows only the formatter's
     * amount. Other currencies append the converted value, rounded half-even to whole units with
     * en-US grouping. Example: salary 1500, rate 3.6725, "AED" gives the formatted 1500 followed
     * by "(5,509 AED)".
     */
    override fun itemClickListener(exchangeRate: Double, currencySymbol: String) {

        if (isAdded) {
            val numberFormat: DecimalFormat =
                NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
            numberFormat.applyPattern("#,###")

            if (currencySymbol.equals("USD", true)) {
                binding.ivConvInfo.visibility = View.GONE
                if (salaryType == 1) // If value is salary
                {
                    binding.textView119.text = CurrencyFormatter.format(salary)
                } else if (salaryType == 2) // If value is salary range
                {
                    val min: String = CurrencyFormatter.format(minSalary)
                    val max: String = CurrencyFormatter.format(salary)
                    val sval = "$min- $max"
                    binding.textView119.text = sval
                }

            } else {
                binding.ivConvInfo.visibility = View.VISIBLE
                if (salaryType == 1) // If value is salary
                {
                    val convVal = salary * exchangeRate
                    val usVal = CurrencyFormatter.format(salary)

                    val finalStr = "$usVal (" + numberFormat.format(convVal) + " " + currencySymbol + ")"
                    binding.textView119.text = finalStr

                } else if (salaryType == 2) // If value is salary range
                {
                    // Both ends of the range are converted. Example: 1000–2000 at 3.6725 gives
                    // 3672.5 and 7345, shown as "3,672 - 7,345", because half-even rounds 3672.5
                    // down to the even 3672.
                    val convValMax = salary * exchangeRate
                    val convValMin = minSalary * exchangeRate
                    val cSalery = getString(
                        R.string.job_list_salary_format,
                        CurrencyFormatter.format(minSalary),
                        CurrencyFormatter.format(salary)
                    )
                    val finalStr =
                        "$cSalery (" + numberFormat.format(convValMin) + " - " + numberFormat.format(
                            convValMax
                        ) + " " + currencySymbol + ")"
                    binding.textView119.text = finalStr
                }
            }
        }
    }
}
