/*
 * A Paging 3 source for the job listing that uses item offsets as keys rather than page numbers.
 * Each load builds a JSON body from the filters, an offset and a count, plus fixed device and app
 * fields. It sends this body with the token through service.jobListing. Every successful response
 * passes its subscription summary to callbacks before the page is returned.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import android.os.Build
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.data.model.jobs.DataX
import com.syvitra.dataNew.API.ApiHelperClass
import com.google.gson.JsonObject
import retrofit2.HttpException

class JobListPagingSource(
    private val callbacks: ApiExtraDataCallbacks,
    private val service: ApiHelperClass,
    private val token: String,
    private val language_id: String,
    private val search_by: String,
    private val is_open_jobs: Int,
    private val is_matched_jobs: String
) : PagingSource<Int, DataX>() {

    /**
     * This lets Paging load the same offset key more than once without throwing, which can happen
     * because a page's prevKey is its own start offset.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, DataX>): Int? {
        // Restarts from the start offset of the page nearest the anchor, or from offset 0 when
        // that page begins at 0.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataX> {
        val page = params.key ?: PRODUCTS_STARTING_PAGE_INDEX
        return try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("language_id", language_id)
            jsonObject.addProperty("search_by", search_by)
            jsonObject.addProperty("is_open_jobs", is_open_jobs)
            // For a prepend, the key is where the current first page starts, so the loadSize items
            // before it are requested, clamped at 0. For example, key 30 with loadSize 20 gives
            // skip 10 and limit 20, and key 10 gives skip 0 and limit 10.
            val skip = if (params is LoadParams.Prepend) maxOf(PRODUCTS_STARTING_PAGE_INDEX, page - params.loadSize) else page
            jsonObject.addProperty("skip", skip)
            jsonObject.addProperty("limit", if (params is LoadParams.Prepend) page - skip else params.loadSize)
            jsonObject.addProperty("is_matched_jobs", is_matched_jobs)
            jsonObject.addProperty("device_type", "1")
            jsonObject.addProperty("app_version_code", 88)
            jsonObject.addProperty("app_version_name", "2.7.7")
            jsonObject.addProperty("app_version_jobListing", 88)
            jsonObject.addProperty("android_version", Build.VERSION.RELEASE)

            val response = service.jobListing(token, jsonObject)
            val baseData = response.body()?.data
            if (baseData != null) {
                // This runs on every successful load, including refreshes and prepends.
                callbacks.dataReceived(
                    baseData.total_vaccancies,
                    baseData.is_subscribed,
                    baseData.is_free_trial,
                    baseData.days_left
                )
                // Offset 0 ends prepending; otherwise, a prepend will request the items just
                // before this page's start.
                val prevKey = if (skip == PRODUCTS_STARTING_PAGE_INDEX) null else skip
                // The next key moves by the number of items received: skip 0 with 20 items gives
                // 20. Loading stops once a page is empty or list_count items have been reached.
                val nextKey = if (baseData.list_data.isNotEmpty() && skip + baseData.list_data.size < baseData.list_count) (skip + baseData.list_data.size) else null
                LoadResult.Page(baseData.list_data, prevKey, nextKey)
            } else {
                // A missing body or missing data becomes an error that wraps the raw response.
                LoadResult.Error(HttpException(response))
            }
        } catch (exception: Exception) {
            // Network and parsing failures become an error result, so Paging can offer a retry.
            LoadResult.Error(exception)
        }
    }



}
