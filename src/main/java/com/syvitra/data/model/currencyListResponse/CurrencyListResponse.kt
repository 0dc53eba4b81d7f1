/*
 * Holds a currency-list reply, where Gson maps the JSON keys code, message and data onto these
 * properties, and data starts as an empty list.
 */
package com.syvitra.data.model.currencyListResponse

import com.google.gson.annotations.SerializedName

data class CurrencyListResponse(
    @SerializedName("code"    ) var code    : Int?          = null,
    @SerializedName("message" ) var message : String?       = null,
    @SerializedName("data"    ) var data    : ArrayList<CurrencyListData> = arrayListOf()
)
