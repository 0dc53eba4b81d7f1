/*
 * Pushes each PagingData emission into the fragment's paging adapter; submitData suspends, so call
 * this from a coroutine that collects the flow.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.paging.PagingData
import com.syvitra.data.model.jobs.DataX

class JobListingCollector constructor(private val fragment: JobsListingFragment) {
    suspend operator fun invoke(data: PagingData<DataX>) {
        fragment.jobListPagingAdapter.submitData(data)
    }
}
