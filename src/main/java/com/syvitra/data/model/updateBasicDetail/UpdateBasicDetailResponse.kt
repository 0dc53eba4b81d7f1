/*
 * Response envelope with a status code, an UpdateBasicDetailData payload and a message, each null
 * when absent.
 */
package com.syvitra.data.model.updateBasicDetail

import com.google.gson.annotations.SerializedName

data class UpdateBasicDetailResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("data")
	val data: UpdateBasicDetailData? = null,

	@field:SerializedName("message")
	val message: String? = null
)
