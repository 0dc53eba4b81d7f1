package com.syvitra.ui.main.view.fragments.myJobs.items

import androidx.recyclerview.widget.DiffUtil
import com.syvitra.data.model.myJobs.MyJobDto

// The row diff of MyJobListPagingAdapter (a row's identity is its jobId).
internal class ProductDiffCallback : DiffUtil.ItemCallback<MyJobDto>() {
    override fun areItemsTheSame(oldItem: MyJobDto, newItem: MyJobDto): Boolean = oldItem.jobId == newItem.jobId

    override fun areContentsTheSame(oldItem: MyJobDto, newItem: MyJobDto): Boolean = oldItem == newItem
}
