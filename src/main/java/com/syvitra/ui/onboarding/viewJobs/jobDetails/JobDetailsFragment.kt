/*
 * Shows one job's details to a signed-out user and sends any attempt to act on it to sign-up or
 * login. onViewCreated reads jobId, wires the click handlers, attaches LiveData observers and
 * requests the job; a successful response goes to onSuccess. onSuccess fills the views, blurs the
 * employer details and stores the salary fields in salaryType, salary and minSalary. When the
 * salary is not confidential it requests an exchange rate, and that result, or a currency picked
 * in SelectCurrencyDialogFragment, reaches itemClickListener, which renders the salary line. The
 * apply and lock taps open SignupDialogFragment, whose answer comes back through
 * submitButtonClicked.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentJobDetailsBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.common.SelectCurrencyDialogFragment
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.fragments.job.items.DesiredSkillsItem
import com.syvitra.ui.onboarding.viewJobs.jobList.SignupDialogFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Blur
import com.syvitra.utils.CurrencyFormatter
import com.syvitra.utils.Prefs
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.MaskTransformation
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects networkHandler through the Hilt_JobDetailsFragment base class, so it is ready
 * before onViewCreated runs. The fragment also serves as the DialogCallbacks target for the signup
 * dialog and as the CurrencyClickListener target for the currency dialog.
 */
@AndroidEntryPoint(Fragment::class)
class JobDetailsFragment : Hilt_JobDetailsFragment(), DialogCallbacks,
    CurrencyClickListener {

    /**
     * Used only by getExchangeRate, to skip the rate request when the device reports no network.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentJobDetailsBinding

    private val viewModel by viewModels<JobDetailsViewModel>()
    /**
     * Job to load, taken from the "jobId" argument; it goes into the request body and the shared
     * deep link.
     */
    private var jobId = 0
    /**
     * Last successful response, set at the start of onSuccess; the click handlers and the
     * show-skills and show-benefits helpers read it, and they see null until the first success.
     */
    private var jobDetail: JobDetail? = null
    /**
     * Filled by showDesiredSkills and attached to rvDesiredSkills in onSuccess.
     */
    private val desiredSkillsAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Filled by showBenefits; its rows reuse DesiredSkillsItem, so benefits look like skill chips.
     */
    private val benefitsAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Rate from the currency-rate response; itemClickListener multiplies the salaries by it.
     */
    private var exchangeRate = 0.0
    /**
     * 1 means a fixed salary held in salary, 2 means a range of minSalary to salary; 0 leaves the
     * salary text untouched in both the error branch and itemClickListener.
     */
    private var salaryType = 0
    /**
     * Fixed salary when salaryType is 1, upper bound of the range when salaryType is 2.
     */
    private var salary = 0.0
    private var minSalary = 0.0
    private var currencyCode = ""
    /**
     * Whether the skills list is expanded; the see-more handler flips it and passes the new value
     * to showDesiredSkills.
     */
    private var showingAllDesiredSkills = false
    /**
     * Same expand flag for the benefits list.
     */
    private var showingAllBenefits = false


    /**
     * Inflates without a parent, so the layout's root LayoutParams are not applied from the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobDetailsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * jobId must be read before getJobDetails because it goes into the request body. A bundle
     * without the key yields 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jobId = arguments?.getInt("jobId", 0)!!
        listeners()
        observers()
        getJobDetails()
    }

    /**
     * All handlers read jobDetail at tap time rather than when they are registered, so they pick
     * up data that arrives later.
     */
    private fun listeners() {
        binding.tvClosed.setOnClickListener {
            // Inflates the popup layout and anchors it under the closed label; passing true as the
            // last argument makes the popup focusable so it takes key events.
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.custom_number_picker_dialog, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Show the popup window below the button
            popupWindow.showAsDropDown(binding.tvClosed)
        }
        // Same popup pattern for the conversion info icon, which is visible only when a non-USD
        // currency is shown.
        binding.ivConvInfo.setOnClickListener {
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.custom_conversion_dialog, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.showAsDropDown(binding.ivConvInfo)
        }

        // OR-ing in the flag keeps the existing paint flags and only adds the underline.
        binding.tvWebsite.paintFlags = binding.tvWebsite.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // On a nullable value, toString gives the text "null", so a missing role or country name
        // is shared as that word.
        binding.ivShare.setOnClickListener {
            val jobRoleName = jobDetail?.data?.job_role_name.toString()
            val countryName = jobDetail?.data?.country_name
            launchShareIntent(jobId, jobRoleName, countryName.toString())
        }
        // The signup dialog gets this fragment as its callback, so the user's choice returns in
        // submitButtonClicked.
        binding.tvJobApply.setOnClickListener {
            SignupDialogFragment.newInstance(this, "jobDetails")
                .show(childFragmentManager, "Dialog")
        }
        // The link is passed as both the page title and the URL.
        binding.tvWebsite.setOnClickListener {
            val websiteLink = jobDetail?.data?.website_link
            showWebsite(websiteLink, websiteLink)
        }

        // The lock icon, made visible in onSuccess, opens the same signup dialog as the apply
        // button.
        binding.ivLock.setOnClickListener {
            SignupDialogFragment.newInstance(this, "jobDetails")
                .show(childFragmentManager, "Dialog")
        }

        // onSuccess disables these icons and the website label, and a disabled view does not
        // deliver clicks, so these listeners fire only if the views are enabled again.
        binding.ivFacebook.setOnClickListener {
            Utilities.callFacebookPageURL(requireContext(), jobDetail?.data?.facebook_link ?: "")
        }
        binding.ivLinkedin.setOnClickListener {
            Utilities.callUrlFromIntent(requireContext(), jobDetail?.data?.linkedin_link ?: "")
        }

        // Bound to viewLifecycleOwner, the callback is removed when the view is destroyed and does
        // not pile up across view recreations; it gives the system back press the same navigateUp
        // as the on-screen back arrow.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
        binding.clJobDetailBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Toggles between the first six skills and all of them, swapping the label text and end
        // icon to match the new state before rebuilding the list.
        binding.tvSeeMoreDesiredSkills.setOnClickListener {
            if (showingAllDesiredSkills) {
                showingAllDesiredSkills = false
                binding.tvSeeMoreDesiredSkills.text =
                    getString(R.string.job_detail_label_see_more)
                binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_more,
                    0
                )
                showDesiredSkills(false)
            } else {
                showingAllDesiredSkills = true
                binding.tvSeeMoreDesiredSkills.text =
                    getString(R.string.job_detail_label_see_less)
                binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_upward_arrow_black,
                    0
                )
                showDesiredSkills(true)
            }
        }

        // Same toggle for benefits, driven by showingAllBenefits.
        binding.tvSeeMoreBenefits.setOnClickListener {
            if (showingAllBenefits) {
                showingAllBenefits = false
                binding.tvSeeMoreBenefits.text =
                    getString(R.string.job_detail_label_see_more)
                binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_more,
                    0
                )
                showBenefits(false)
            } else {
                showingAllBenefits = true
                binding.tvSeeMoreBenefits.text =
                    getString(R.string.job_detail_label_see_less)
                binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_upward_arrow_black,
                    0
                )
                showBenefits(true)
            }
        }

        // Requests the currency list; the dialog opens from the _getCurrencyList observer once the
        // list arrives.
        binding.tvChangeCurrency.setOnClickListener {
            getCurrencyList()
        }
    }

    /**
     * Hides the whole skills group when there are no skills, or when the only entry has skillId 0
     * and either null text or text equal to "other" in any case. Otherwise it clears the adapter
     * and re-adds rows, skipping skillId-0 "other" entries. Only the first six are kept when
     * collapsed, and the skipping happens after take(6). Example: eight skills where the third is
     * "Other" with id 0 gives five rows collapsed and seven expanded.
     */
    private fun showDesiredSkills(showAll: Boolean) {
        val desiredSkills = jobDetail?.data?.desiredSkills ?: emptyList()

        // The lowercase comparison uses the device locale, so the match on "other" follows that
        // locale's case rules.
        if (desiredSkills.isEmpty() || (desiredSkills.size == 1 && ((desiredSkills[0].skillId == 0 && desiredSkills[0].text == null) ||
                    (desiredSkills[0].skillId == 0 && (desiredSkills[0].text ?: "").lowercase(Locale.getDefault()) == "other")))) {
            binding.grpDesiredSkills.gone()
        } else {
            binding.grpDesiredSkills.visible()
            // Clearing first keeps repeated toggles from stacking duplicate rows.
            desiredSkillsAdapter.clear()
            if (showAll) {
                desiredSkills.forEach {
                    if (it.skillId == 0 && (it.text ?: "").lowercase(Locale.getDefault()) == "other") {
                        // Do nothing for "other" skill ID
                    } else {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
                }
            } else {
                desiredSkills.take(6).forEach {
                    if (it.skillId == 0 && (it.text ?: "").lowercase(Locale.getDefault()) == "other") {
                        // Do nothing for "other" skill ID
                    } else {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
                }
            }

        }
    }

    /**
     * Same rules as showDesiredSkills, applied to benefits and benefitId: a lone placeholder
     * benefit hides grpBenefits, benefitId-0 "other" entries are skipped, and the collapsed view
     * keeps only the first six before skipping.
     */
    private fun showBenefits(showAll: Boolean) {
        val jobBenefits = jobDetail?.data?.jobBenefits ?: emptyList()

        if (jobBenefits.isEmpty() || (jobBenefits.size == 1 && ((jobBenefits[0].benefitId == 0 && jobBenefits[0].text == null) ||
                    (jobBenefits[0].benefitId == 0 && (jobBenefits[0].text ?: "").lowercase(Locale.getDefault()) == "other")))) {
            binding.grpBenefits.gone()
        } else {
            binding.grpBenefits.visible()
            benefitsAdapter.clear()
            if (showAll) {
                jobBenefits.forEach {
                    if (it.benefitId == 0 && (it.text ?: "").lowercase(Locale.getDefault()) == "other") {
                        // Do nothing for "other" benefit ID
                    } else {
                        benefitsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
                }
            } else {
                jobBenefits.take(6).forEach {
                    if (it.benefitId == 0 && (it.text ?: "").lowercase(Locale.getDefault()) == "other") {
                        // Do nothing for "other" benefit ID
                    } else {
                        benefitsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Sends the request only when the network is available; otherwise nothing is requested and the
     * salary text stays as the layout left it. The device country code and language id are sent,
     * with the id converted to a string.
     */
    private fun getExchangeRate() {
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
     * Drives the screen from three view-model LiveData streams: the job details, the currency rate
     * and the currency list. The progress overlay is shown on LOADING and hidden on SUCCESS or
     * ERROR.
     */
    private fun observers() {
        viewModel._getJobDetails.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    it.data?.let { it1 -> onSuccess(it1) }
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    // On a failed load the apply button is hidden, so there is nothing to apply
                    // to.
                    binding.tvJobApply.gone()
                    ApiUtil.manageApiError(
                        it.message ?: "", requireContext(), requireActivity()
                    )
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }
            // This observer is attached inside the job-details observer, so it starts receiving
            // rates only after the job-details stream has emitted.
            viewModel._getCurrencyRate.observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        // A rate and a currency code from the response go to itemClickListener,
                        // the same path a currency picked by the user takes.
                        exchangeRate = it.data?.data?.exchangeRate!!
                        currencyCode = it.data?.data?.currencyCode.toString()

                        if (currencyCode.equals("USD", ignoreCase = true)) {
                            binding.ivConvInfo.visibility = View.GONE
                        } else {
                            binding.ivConvInfo.visibility = View.VISIBLE
                        }

                        itemClickListener(exchangeRate, currencyCode)
                    }
                    // Without a rate, the salary is shown with CurrencyFormatter alone and has no
                    // converted part; LOADING and other states leave the text as it is.
                    Status.ERROR -> {
                        if (salaryType == 1) {
                            binding.textView119.text =
                                CurrencyFormatter.format(salary)
                        } else if (salaryType == 2) {
                            val min = CurrencyFormatter.format(minSalary)
                            val max = CurrencyFormatter.format(salary)

                            binding.textView119.text =
                                "$min- $max"
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        // Opens the currency picker only for a non-null, non-empty list; an empty list just hides
        // the overlay.
        viewModel._getCurrencyList.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                    if (it.data != null && it.data.data != null && it.data.data!!.isNotEmpty()) {
                        SelectCurrencyDialogFragment.newInstance(
                            this,
                            it.data.data!!
                        ).show(childFragmentManager, "dialog")
                    }
                }
                Status.ERROR -> {
                    binding.progress.progressOverlay.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.progress.progressOverlay.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Stores the response for the handlers, then lays out skills, benefits, images, employer
     * details and job facts. It stores the salary fields and requests a rate unless the job is
     * confidential. It then blurs and disables the employer contact views and sets the apply,
     * closed and share controls from jobStatus.
     */
    private fun onSuccess(data: JobDetail) {
        jobDetail = data

        // Desired Skills
        val desiredSkills = data.data.desiredSkills ?: emptyList()
        val desiredSkillsSize = desiredSkills.size
        // The see-more label appears only when the list is longer than the six rows the collapsed
        // view shows, which matches take(6) in showDesiredSkills.
        if (desiredSkillsSize > 6) {
            binding.tvSeeMoreDesiredSkills.visible()
            binding.tvSeeMoreDesiredSkills.text =
                getString(R.string.job_detail_label_see_more)
            binding.tvSeeMoreDesiredSkills.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_more,
                0
            )
        } else {
            binding.tvSeeMoreDesiredSkills.gone()
        }
        // A lone skill gets one full-width column; any other count gets two columns.
        binding.rvDesiredSkills.layoutManager = GridLayoutManager(
            requireContext(),
            if (desiredSkills.size == 1) {
                1
            } else {
                2
            }
        )
        binding.rvDesiredSkills.adapter = desiredSkillsAdapter
        // Starts collapsed, matching the see-more text set above, but showingAllDesiredSkills is
        // not reset here.
        showDesiredSkills(false)

        // Benefits
        val jobBenefits = data.data.jobBenefits ?: emptyList()
        val benefitsSize = jobBenefits.size
        if (benefitsSize > 6) {
            binding.tvSeeMoreBenefits.visible()
            binding.tvSeeMoreBenefits.text =
                getString(R.string.job_detail_label_see_more)
            binding.tvSeeMoreBenefits.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_more,
                0
            )
        } else {
            binding.tvSeeMoreBenefits.gone()
        }
        binding.rvBenefits.layoutManager = GridLayoutManager(
            requireContext(),
            if (jobBenefits.size == 1) {
                1
            } else {
                2
            }
        )
        binding.rvBenefits.adapter = benefitsAdapter
        showBenefits(false)

        // The cover image is masked with transparent_bg; the fallback drawable is masked and also
        // blurred by Blur(25,1).
        if (!data.data.cover_image.isNullOrEmpty()) {
            Glide.with(this)
                .load(data.data.cover_image)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            MaskTransformation(R.drawable.transparent_bg),
                        )
                    )
                )
                .into(binding.ivTopGradient)
        }else{
            Glide.with(this)
                .load(R.drawable.edu)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            MaskTransformation(R.drawable.transparent_bg),Blur(25,1)
                        )
                    )
                )
                .into(binding.ivTopGradient)
        }

        // RenderEffect exists from Android 12 (API 31); on those versions the whole header view is
        // blurred with radius 25 on top of any Glide blur, and on older versions only the Glide
        // transformation applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val radius = 25f
            val blurEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.REPEAT)
            binding.ivTopGradient.setRenderEffect(blurEffect)
        }
        // The employer picture, or the app icon as fallback, is cropped to a circle and then
        // blurred by BlurTransformation(25) in that order.
        if (!data.data.employer_profile_picture.isNullOrEmpty()) {
            Glide.with(this)
                .load(data.data.employer_profile_picture)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CircleCrop(), BlurTransformation(25))))
                .into(binding.ivCompanyPic)
        }else{
            Glide.with(this)
                .load(R.drawable.round_app_icon)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CircleCrop(), BlurTransformation(25))))
                .into(binding.ivCompanyPic)

        }
        binding.ivLock.visibility = View.VISIBLE
        binding.tvCompanyName.text = data.data.brand_name

        // Address Visibility
        if (!data.data.street_address.isNullOrEmpty()) {
            binding.textView112.visible()
            val streetAddress = StringBuilder()
            streetAddress.append(data.data.street_address)
            streetAddress.append(", ").append(data.data.company_city)
            if (!data.data.company_state.isNullOrEmpty()) {
                streetAddress.append(", ").append(data.data.company_state)
            }

            binding.textView112.text = streetAddress.toString()
        } else {
            binding.textView112.gone()
        }

        // Website Visibility
        if (!data.data.website_link.isNullOrEmpty()) {
            binding.tvWebsite.text = data.data.website_link
        } else {
            binding.tvWebsite.visibility = View.GONE
        }

        // Shows the job location as "city, country" with both parts trimmed.
        binding.textView115.text =
            data.data.city!!.trim().toString() + ", " + data.data.country_name!!.trim().toString()
        // A missing count is treated as 0 through orZero before it is formatted.
        binding.tvAvailablePositionsLeftCount.text =
            Utilities.getFormattedNumber(data.data.available_positions.orZero())
        if (!data.data.job_role_name.isNullOrEmpty()) {
            binding.textView142.text = data.data.job_role_name
        }

        // Maps contract_type 0, 1 and 2 to labels; any other value leaves the layout's text as it
        // is.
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

        // Shows at most five age entries joined with joinToString's default ", " separator; a null
        // age_id becomes an empty slot.
        binding.tvAge.text = (data.data.age ?: emptyList()).take(5).joinToString { age -> age.age_id ?: "" }

        binding.tvNationality.text = (data.data.nationality ?: emptyList())
            .joinToString { nation -> nation.nationalityName ?: "" }

        // When is_confidential is 0 the salary fields are stored for itemClickListener and a rate
        // is fetched. Any other value shows the confidential text and hides the change-currency
        // and conversion-info controls, so no conversion is offered.
        if (data.data.is_confidential == 0) {
            if (data.data.salary_type == 1) {
                salary = data.data.fixed_salary
                salaryType = 1
            } else if (data.data.salary_type == 2) {
                salaryType = 2
                minSalary = data.data.min_salary
                salary = data.data.max_salary
            }
            getExchangeRate()
        } else {
            binding.textView119.text = getString(R.string.confidential)
            binding.tvChangeCurrency.visibility = View.GONE
            binding.ivConvInfo.visibility = View.GONE
        }

        if (!data.data.course_name.isNullOrEmpty()) {
            binding.textView126.text = data.data.course_name
        }
        if (!data.data.job_description.isNullOrEmpty()) {
            // Legacy HTML mode renders the description's tags as styled text.
            binding.textView125.text = HtmlCompat.fromHtml(
                data.data.job_description!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        if (!data.data.facebook_link.isNullOrEmpty()) {
            binding.ivFacebook.visible()
        } else {
            binding.ivFacebook.gone()
        }
        if (!data.data.linkedin_link.isNullOrEmpty()) {
            binding.ivLinkedin.visible()
        } else {
            binding.ivLinkedin.gone()
        }

        // BlurMaskFilter is not applied on hardware-accelerated text, so each blurred view is
        // first switched to a software layer. The radius is half the text size, for example a 40px
        // text gets a 20px blur.
        binding.tvCompanyName.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val filter = BlurMaskFilter(
            binding.tvCompanyName.textSize / 2,
            BlurMaskFilter.Blur.NORMAL
        )
        binding.tvCompanyName.paint.maskFilter = filter

        binding.textView112.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val filter2 = BlurMaskFilter(
            binding.textView112.textSize / 2,
            BlurMaskFilter.Blur.NORMAL
        )
        binding.textView112.paint.maskFilter = filter2

        binding.tvWebsite.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val filter3 = BlurMaskFilter(
            binding.tvWebsite.textSize / 2,
            BlurMaskFilter.Blur.NORMAL
        )
        binding.tvWebsite.paint.maskFilter = filter3

        // Disabled views ignore taps, so the blurred website and the social icons cannot be
        // opened, and the icons are swapped for grey versions to match.
        binding.ivLinkedin.isEnabled = false
        binding.ivFacebook.isEnabled = false
        binding.tvWebsite.isEnabled = false

        binding.ivLinkedin.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_grey_linkedin
            )
        )
        binding.ivFacebook.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_grey_fb
            )
        )

        // Job status 1 or 2 is treated as closed: apply and share are hidden and the closed label,
        // which opens its popup, is shown. Every other status shows apply and share.
        when (data.data.jobStatus) {
            1, 2 -> {
                binding.tvJobApply.gone()
                binding.tvClosed.visible()
                binding.ivShare.gone()
            }
            else -> {
                binding.tvJobApply.visible()
                binding.tvClosed.gone()
                binding.ivShare.visible()
            }
        }
        binding.tvClosed.text = getString(R.string.closed)
    }

    /**
     * Posts a JSON body with the stored language_id and this jobId; the outcome arrives through
     * _getJobDetails in observers.
     */
    private fun getJobDetails() {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "language_id",
            Prefs.getIntValues(requireContext(), "language_id")
        )
        jsonObject.addProperty("job_id", jobId)
        lifecycleScope.launch {
            viewModel.getJobDetailsApi(jsonObject)
        }
    }


    /**
     * Sends the language id as a string; the result arrives through _getCurrencyList.
     */
    private fun getCurrencyList() {
        lifecycleScope.launch {
            viewModel.getCurrencyListApi("" + Prefs.getIntValues(requireContext(), "language_id"))
        }
    }


    /**
     * Builds a deep link carrying jobId, asks Firebase Dynamic Links for a short link with Android
     * and iOS parameters, and shares a formatted message through a chooser. The success callback
     * runs later, so it checks isAdded first, because getString, startActivity and requireContext
     * need an attached fragment.
     */
    private fun launchShareIntent(jobId:Int, jobTitle: String, jobCountry:String) {

        val invitationLink = "https://www.jobsapp.example/jobDetails?jobId=" + jobId

        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(invitationLink)
            domainUriPrefix = "https://links.jobsapp.example/"
            androidParameters("com.syvitra") {
                minimumVersion = 40
            }
            iosParameters("com.syvitra.app") {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = "1"
            }
        }.addOnSuccessListener {
            val shortLink = it.shortLink
            if (isAdded) {
                val shareMessage =
                    getString(R.string.job_detail_share_text, jobTitle,
                        jobCountry, shortLink
                    )
                Timber.e("shareMessage : $shareMessage")

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)))
                val properties = Properties()
                properties.addAttribute("screen_name", "jobDetail")
                properties.addAttribute(
                    "Job id",
                    jobDetail?.data?.job_id
                )
                // Logs a MoEngage "Share" event carrying the screen name and the job id from the
                // loaded response.
                MoEAnalyticsHelper.trackEvent(requireContext(), "Share", properties)
            }
        }
    }

    private fun showWebsite(title: String?, websiteUrl: String?) {
        if (websiteUrl != null && websiteUrl.startsWith("http://", ignoreCase = true)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(websiteUrl)
            startActivity(intent)
        } else {
            startActivity(WebPageActivity.getStartIntent(requireContext(), title, websiteUrl.toString(), null, null, null, "JobDetailFragment"))
        }
    }

    /**
     * Receives the signup dialog's choice and matches it by prefix, ignoring case. "signup…"
     * records "Signup Started" in MoEngage and AppsFlyer and opens registerFragment; "login…"
     * records "Login Started" and opens signinFragment. Any other text does nothing.
     */
    override fun submitButtonClicked(data: String) {
        if (data.startsWith("signup", ignoreCase = true)) {
            val properties = Properties()
            properties.addAttribute("screen_name", "jobDetails")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Signup Started", properties)
            val eventValue: MutableMap<String, Any> = HashMap()
            eventValue["screen_name"] = "jobDetails"
            AppsFlyerLib.getInstance().logEvent(
                requireContext(), "Signup Started", eventValue
            )
            findNavController().navigate(R.id.registerFragment)
        } else if (data.startsWith("login", ignoreCase = true)) {
            val properties = Properties()
            properties.addAttribute("screen_name", "jobDetails")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Login Started", properties)
            val eventValue: MutableMap<String, Any> = HashMap()
            eventValue["screen_name"] = "jobDetails"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Login Started", eventValue)
            findNavController().navigate(R.id.signinFragment)
        }
    }

    /**
     * Renders the salary line for a currency code; it is called with the fetched rate and with a
     * choice from the currency dialog. USD hides the info icon and shows only the
     * CurrencyFormatter salary. Other codes add a converted amount in brackets. salaryType 0
     * writes nothing.
     */
    override fun itemClickListener(exchangeRate: Double, currencySymbol: String) {
        val format = NumberFormat.getNumberInstance(
            Locale(
                "en",
                "US"
            )
        ) as DecimalFormat
        // The "#,###" pattern drops decimals and groups thousands with the default half-even
        // rounding, so 1234.56 prints as "1,235".
        val pattern = "#,###"
        format.applyPattern(pattern)
        if (currencySymbol.equals("USD", ignoreCase = true)) {
            binding.ivConvInfo.visibility = View.GONE
            if (salaryType == 1){
                binding.textView119.text =
                    "${CurrencyFormatter.format(salary)}"
            }else if(salaryType == 2){
                val min = CurrencyFormatter.format(minSalary)
                val max = CurrencyFormatter.format(salary)

                binding.textView119.text =
                    "$min- $max"
            }
        } else {
            binding.ivConvInfo.visibility = View.VISIBLE
            if (salaryType == 1) {
                // Fixed salary example: salary 1500 at rate 4.0 with code "XYZ" gives the
                // formatted 1500 followed by " (6,000 XYZ)".
                val exchangeRateSalary: Double = salary * exchangeRate
                binding.textView119.text =
                    "${CurrencyFormatter.format(salary)}"+" (" + format.format(exchangeRateSalary) + " " + currencySymbol + ")"
            } else if (salaryType == 2) {
                // Range example: minSalary 1000 and salary 2000 at rate 3.5 with code "XYZ" gives
                // the job_list_salary_format text followed by " (3,500 - 7,000 XYZ)".
                val exchangeRateSalary: Double = salary * exchangeRate
                val min = minSalary * exchangeRate
                val minSalaryText = CurrencyFormatter.format(minSalary)
                val maxSalaryText = CurrencyFormatter.format(salary)
                binding.textView119.text =
                    "${getString(R.string.job_list_salary_format, minSalaryText, maxSalaryText)}" +
                            " (" + format.format(min) + " - " + format.format(exchangeRateSalary) + " " + currencySymbol + ")"
            }
        }
    }

}
