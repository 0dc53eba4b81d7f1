/*
 * Lets the paging adapter diff job rows. Items with equal job_id count as the same row, and DataX
 * equality decides whether that row is rebound.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

import androidx.recyclerview.widget.DiffUtil
import com.syvitra.data.model.jobs.DataX

internal class ProductDiffCallback : DiffUtil.ItemCallback<DataX>() {
    override fun areItemsTheSame(
        oldItem: DataX,
        newItem: DataX
    ): Boolean = oldItem.job_id == newItem.job_id

    override fun areContentsTheSame(
        oldItem: DataX,
        newItem: DataX
    ): Boolean = oldItem == newItem
}
