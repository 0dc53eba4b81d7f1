/*
 * Loads the user's job listing from the API in pages whose keys are item offsets, not page
 * numbers. Each request sends language_id, skip and limit in a JSON body. Each successful page
 * also reports the list total and the subscription and free-trial flags through the callbacks.
 * HTTP failures, a missing data field and thrown exceptions all become LoadResult.Error.
 */
package com.syvitra.ui.main.view.fragments.myJobs

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syvitra.callbacks.MyJobsApiExtraDataCallbacks
import com.syvitra.data.model.myJobs.MyJobDto
import com.syvitra.dataNew.API.ApiHelperClass
import com.google.gson.JsonObject
import retrofit2.HttpException

/**
 * Offset of the first item in the list.
 */
private const val PRODUCTS_STARTING_PAGE_INDEX = 0

class MyJobsPagingSource(private val callbacks: MyJobsApiExtraDataCallbacks,private val service: ApiHelperClass,private val token:String,private val language_id:String) :
    PagingSource<Int, MyJobDto>() {
    override fun getRefreshKey(state: PagingState<Int, MyJobDto>): Int? {
        // A page's prevKey equals its own skip, so a refresh restarts at the start of the page
        // nearest the anchor. A null prevKey becomes key 0 in load.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyJobDto> {
        val position = params.key ?: 0

        return try {
            val jsonObject=JsonObject()

            jsonObject.addProperty("language_id",language_id)
            // For a prepend, position is the skip of the earlier loaded page. With position 20 and
            // loadSize 30, skip is max(0, -10) = 0.
            val skip = if (params is LoadParams.Prepend) maxOf(PRODUCTS_STARTING_PAGE_INDEX, position - params.loadSize) else position
            jsonObject.addProperty("skip",skip)
            // The prepend limit stops just before the loaded page, 20 − 0 = 20 in that example.
            // Refresh and append ask for loadSize items.
            jsonObject.addProperty("limit",if (params is LoadParams.Prepend) position - skip else params.loadSize)
        val response =
                service.myJobListing(token.toString(), jsonObject)

            if (response.isSuccessful) {
                val body=response.body();
                val data=body?.data
                if(data!=null){
                    // The fourth argument passed is always 0.
                    callbacks.dataReceived(data.listCount,data.is_subscribed,data.is_free_trial,0)
                    // next page starts after the items already received
                    val nextKey = skip + data.listData.size
                // With skip 40 and 20 items received, the next key is 60. Paging stops once
                // the next key reaches listCount or a page comes back empty.
                return LoadResult.Page(
                    data = data.listData,
                    prevKey = if (skip == PRODUCTS_STARTING_PAGE_INDEX) null else skip,
                    nextKey = if (data.listData.isNotEmpty() && nextKey < data.listCount) nextKey else null
                )}
                else
                    return LoadResult.Error(HttpException( response ))
            }

           else  return LoadResult.Error( HttpException( response ) )

        } catch (exception: Exception) {
            // Also catches network failures and exceptions thrown by the callbacks.
            LoadResult.Error(exception)
        }

    }

    /**
     * Lets the paging library accept a key that an earlier page already used instead of rejecting
     * it.
     */
    override val keyReuseSupported: Boolean
        get() = true
}
