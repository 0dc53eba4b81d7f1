package com.syvitra.data.model.currencyListResponse

import com.google.gson.annotations.SerializedName

/**
 * data is the one currency found for the country asked about.
 */
data class CurrencyExchangeResponse(
    @SerializedName("code"    ) var code    : Int?             = null,
    @SerializedName("message" ) var message : String?          = null,
    @SerializedName("data"    ) var data    : CurrencyListData = CurrencyListData()
)
