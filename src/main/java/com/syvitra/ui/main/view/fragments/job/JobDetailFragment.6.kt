package com.syvitra.ui.main.view.fragments.job

import android.graphics.BlurMaskFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.invisible
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.utils.Blur
import com.syvitra.utils.Prefs
import com.syvitra.utils.Utilities
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.MaskTransformation

@AndroidEntryPoint
class JobDetailFragment : Fragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding

    private var jobDetail: JobDetail? = null
    private var appliedStatus: Int = 0
    private var interviewId: Int = 0
    private var showRejoinLabel: Boolean? = null
    private var salary: Double = 0.0
    private var minSalary: Double = 0.0
    private var salaryType: Int = -1
    private val desiredSkillsAdapter = GroupAdapter<GroupieViewHolder>()
    private val benefitsAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Fills the job detail screen from the loaded job data: cover and employer images,
     * texts, salary, skills, benefits and the apply and closed states.
     */
    private fun onSuccess(data: JobDetail) {
        this.jobDetail = data
        // The subscription flag is written to preferences on every load, before any view is
        // filled.
        Prefs.setIntValues(
            requireContext(),
            "PREF_KEY_IS_SUBSCRIBED",
            data.data.is_subscribed
        )
        appliedStatus = data.data.applied_status
        // A missing application_id becomes 0.
        interviewId = data.data.application_id.orZero()

        // ai_rejected maps the status to 15 first. The hired_status mapping below runs after it,
        // so a hired status of 1, 2 or 3 (giving 7, 8 or 16) wins over an AI rejection. Keep this
        // order.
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

        // A null showRejoinLabel counts as false and shows the plain join label.
        if (showRejoinLabel == true) {
            binding.tvJoin.text = getString(R.string.interview_list_label_rejoin)
        } else {
            binding.tvJoin.text = getString(R.string.interview_list_label_join)
        }

        // Share is hidden for jobStatus 1 and 2, the same statuses that hide the apply button
        // below.
        if (data.data.jobStatus == 2 || data.data.jobStatus == 1) {
            binding.ivShare.gone()
        } else {
            binding.ivShare.visible()
        }

        if (data.data.cover_image.isNullOrEmpty()) {
            // jobStatus!! throws when jobStatus is null. The images and texts below are then never
            // filled.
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
                // Without a cover image, the locked view shows the bundled drawable blurred and
                // masked. The unlocked view shows the plain logo instead.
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

                // For jobStatus 1 or 2 the lock and its text stay hidden even when employer
                // details are withheld.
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
                Glide.with(this)
                    .load(data.data.cover_image)
                    .into(binding.imageView52)
                binding.ivLock.visibility = View.GONE
                binding.llSubText.visibility = View.GONE
            } else {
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

                // The locked branch with a cover image only masks the image in Glide. The actual
                // blur comes from RenderEffect, so below API 31 the cover image shows unblurred.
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

        // The profile-picture branches set ivLock and llSubText again after the cover branches.
        // They use the same condition, so both agree. The last write decides the final visibility.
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
        if (!data.data.street_address.isNullOrEmpty()) {
            binding.textView112.visible()
            binding.imageView57.visible()
            var address = "${data.data.street_address}, ${data.data.company_city}"

            // The state is appended only when present. Street address and city are always joined.
            if (!data.data.company_state.isNullOrEmpty()) {
                address += ", ${data.data.company_state}"
            }

            binding.textView112.text = address
        } else {
            binding.textView112.gone()
            binding.imageView57.gone()
        }

        if (!data.data.website_link.isNullOrEmpty()) {
            binding.textView113.text = data.data.website_link
        } else {
            binding.textView113.visibility = View.GONE
            binding.imageView58.visibility = View.GONE
        }

        binding.textView115.text =
            "${data.data.city.trim()}, ${data.data.country_name.trim()}"
       // A missing position count is shown as 0.
       binding.tvAvailablePositionsLeftCount.text=Utilities.getFormattedNumber(data.data.available_positions.orZero())
        if (!data.data.job_role_name.isNullOrEmpty()) {
            binding.textView142.text = data.data.job_role_name
        }

        // Any other contract_type leaves the label's existing text.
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

        // At most the first five age entries are listed.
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

        // Statuses 6, 7, 8 and 16 always show salary_offered as a single amount, even when
        // is_confidential is set. 7, 8 and 16 come only from the hired_status mapping above.
        if (appliedStatus == 6 || appliedStatus == 7 || appliedStatus == 8 || appliedStatus == 16) {
            salary = data.data.salary_offered
            salaryType = 1
            // A stored country that is non-empty and not "0" uses getExchangeRate. An empty or
            // missing value, or "0", uses getExchangeRateByCCODE.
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
            // Any non-zero is_confidential hides the amount, the conversion info and the currency
            // switch.
            if (data.data.is_confidential == 0) {
                binding.ivConvInfo.visibility = View.VISIBLE
                // For a salary_type other than 1 or 2, salary and salaryType keep their previous
                // values. These are the field defaults (0.0 and -1) or whatever an earlier load
                // left.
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
                binding.tvChangeCurrency.visibility = View.GONE
                binding.textView119.text = getString(R.string.confidential)
                binding.ivConvInfo.visibility = View.GONE
            }
        }
        if (!data.data.course_name.isNullOrEmpty()) {
            binding.textView126.text = data.data.course_name
        }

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
        // The reinvite label is shown when is_reinvite is null or non-zero. Only an explicit 0
        // hides it.
        if (jobDetail?.data?.is_reinvite != null && jobDetail?.data?.is_reinvite == 0) {
            binding.tvReInviteLabel.gone()
        } else {
            binding.tvReInviteLabel.visible()
        }
        // This runs after jobDetail and the final appliedStatus are set for this load.
        manageViewOnStatus()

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

        // With details allowed, the mask filters are cleared to undo a blur from an earlier load.
        // The software layer type set in the other branch stays in place.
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
            // BlurMaskFilter is not applied on hardware-accelerated drawing, so each blurred
            // TextView is switched to a software layer first.
            binding.textView108.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null)
            // The blur radius is a third of the text size. For example, 48px text gives a 16px
            // blur.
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

            // Links are disabled and their icons greyed, so a blurred website or social link
            // cannot be opened.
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

        // Apply is only ever hidden here, never shown again, for jobStatus 1 and 2.
        if (data.data.jobStatus == 1 || data.data.jobStatus == 2) {
            binding.tvJobApply.gone()
        }

        binding.tvClosed.text = getString(R.string.closed)
        // jobStatus 2 shows the closed label whatever the applied status.
        if (data.data.jobStatus == 2) {
            binding.tvClosed.visible()
        }

        // This reads tvJobApply visibility. It must stay after the hide above and after
        // manageViewOnStatus. Status 0 shows the closed label only for jobStatus 1. Status 16 and
        // any other value leave the label as it is.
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
                    // INVISIBLE hides the label but keeps its space in the layout while apply is
                    // still visible.
                    binding.tvClosed.invisible()
                }
            }
            else -> {
            }
        }

        // "See more" appears only with more than six skills.
        if ((data.data?.desiredSkills ?: emptyList()).size > 6) {
            binding.tvSeeMoreDesiredSkills.visible()
            binding.tvSeeMoreDesiredSkills.text =
                getString(R.string.job_detail_label_see_more)
            // For ar and ur the icon goes on the left, matching right-to-left text.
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

        val desiredSplitCount = (data.data?.desiredSkills ?: emptyList()).size
        // Only exactly one skill gets a single column. Zero or two and more use two columns.
        val desiredColumnCount = if (desiredSplitCount == 1) 1 else 2

        val gridLayoutManager = GridLayoutManager(
            requireContext(),
            desiredColumnCount
        )

        binding.rvDesiredSkills.layoutManager = gridLayoutManager
        binding.rvDesiredSkills.adapter = desiredSkillsAdapter
        // showDesiredSkills is called only once the layout manager and adapter are attached.
        showDesiredSkills(false)


        // Benefits follow the same rules as skills: more than six shows "see more", and ar and ur
        // put the icon on the left.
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
        // Exactly one benefit gives one column. Any other count gives two.
        val benefitColumnCount = if (benefitSplitCount == 1) 1 else 2

        val benefitGridLayoutManager = GridLayoutManager(
            requireContext(),
            benefitColumnCount
        )
        binding.rvBenefits.layoutManager = benefitGridLayoutManager
        binding.rvBenefits.adapter = benefitsAdapter

        showBenefits(false)
    }
}
