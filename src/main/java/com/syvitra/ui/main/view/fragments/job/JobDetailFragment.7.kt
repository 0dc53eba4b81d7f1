package com.syvitra.ui.main.view.fragments.job

import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.databinding.FragmentJobDetailBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.fragments.job.items.DesiredSkillsItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Renders the desired skills and job benefits lists, showing either a short or full set of entries
 * and hiding the sections when there is nothing meaningful to display.
 */
@AndroidEntryPoint
class JobDetailFragment : Hilt_JobDetailFragment(), NoInternetConnectionInterface,
    NewPreferredLocationsDialogFragment.Callback, CurrencyClickListener {

    private lateinit var binding: FragmentJobDetailBinding
    private var jobDetail: JobDetail? = null
    private val desiredSkillsAdapter = GroupAdapter<GroupieViewHolder>()
    private val benefitsAdapter = GroupAdapter<GroupieViewHolder>()

    private fun showDesiredSkills(enableShowMore: Boolean) {
        // A null jobDetail or data gives an empty list, which hides the section.
        val items = jobDetail?.data?.desiredSkills ?: listOf()
        if (items.isEmpty()) {
            binding.grpDesiredSkills.gone()
        } else if (!(items.size == 1 && items[0].skillId == 0 && (items[0].text == null || items[0].text?.lowercase(
                Locale.getDefault()
            ) == "other"))
        ) {
            binding.grpDesiredSkills.visible()

            // Cleared first so a repeat call replaces the rows instead of appending to them.
            desiredSkillsAdapter.clear()

            if (enableShowMore) {
                items
                    .filter { !(it.skillId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            } else {
                // take(6) runs before the filter, so the short list can show fewer than six rows.
                // For example, six entries where one is a skillId 0 "other" placeholder show only
                // five.
                items.take(6)
                    .filter { !(it.skillId == 0 && it.text?.lowercase(Locale.getDefault()) == "other") }
                    .forEach {
                        desiredSkillsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            }
        } else {
            // This branch is reached only when the single entry is a skillId 0 placeholder whose
            // text is null or "other" in any case.
            binding.grpDesiredSkills.gone()
        }
    }

    private fun showBenefits(enableShowMore: Boolean) {
        val items = jobDetail?.data?.jobBenefits ?: listOf()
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
                        // Benefits reuse the desired-skill row item.
                        benefitsAdapter.add(DesiredSkillsItem(it.text ?: ""))
                    }
            } else {
                // As with skills, the first six are taken before filtering, so "other"
                // placeholders among them shorten the list.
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
}
