/*
 * Feeds job listings to the Paging library, using item offsets rather than page numbers as keys.
 * Each load turns its key into skip and limit values in a JsonObject body that also carries the
 * fixed filters. It then reports the total vacancy count through the callbacks and returns a page
 * with the offsets on either side of it.
 */
package com.syvitra.dataNew.API

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syvitra.callbacks.ApiExtraDataCallbacks
import com.syvitra.data.model.jobs.DataX
import com.google.gson.JsonObject
import retrofit2.HttpException

/**
 * This is the offset of the first item, and a page that starts here has no previous key.
 */
const val PRODUCTS_STARTING_PAGE_INDEX = 0

class JobsPagingSource(private val callbacks: ApiExtraDataCallbacks,private val service: ApiHelperClass, private val token:String,
                       private val language_id:String, private val search_by:String, private val is_open_jobs:String)
    : PagingSource<Int,DataX>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataX> {

        return try {
            val position = params.key ?: 0
            // A refresh with a null key starts at 0, and an append with key 20 and loadSize 20
            // gives skip 20 and limit 20. A prepend with key 10 and loadSize 20 gives skip max(0,
            // -10) = 0 and limit 10, so it never goes below zero or overlaps the page that starts
            // at 10.
            val skip = if (params is LoadParams.Prepend) maxOf(PRODUCTS_STARTING_PAGE_INDEX, position - params.loadSize) else position
            val bodyMap = JsonObject().apply {
                addProperty("token",token)
                addProperty("language_id",language_id)
                addProperty("search_by",search_by)
                addProperty("is_open_jobs",is_open_jobs)
                addProperty("skip",skip)
                addProperty("limit",if (params is LoadParams.Prepend) position - skip else params.loadSize)
            }
            val response = service.jobListingPublic(bodyMap)
            val jobs = response.body()?.data

            if (jobs!=null){
                callbacks.dataReceived(jobs.total_vaccancies,0,0,0)
                // nextKey is the offset just past the last item returned, and it is null when the
                // requested position equals list_count.
                LoadResult.Page(
                    data = jobs.list_data,
                    prevKey = if (skip == PRODUCTS_STARTING_PAGE_INDEX) null else skip,
                    nextKey = if (response.body()?.data!=null && position==response.body()?.data!!.list_count) null else skip + jobs.list_data.size
                )
            }else{
                LoadResult.Error(HttpException(response))
            }

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * The refresh key is the starting offset of the closest page, so a refresh reloads from that
     * page's start.
     */
    override fun getRefreshKey(state: PagingState<Int, DataX>): Int? {
        // Refresh from the prevKey of the page closest to the anchor position.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    /**
     * This lets Paging accept a key equal to the one it just used, which can happen because a
     * page's prevKey is its own starting offset.
     */
    override val keyReuseSupported: Boolean
        get() = true
}
