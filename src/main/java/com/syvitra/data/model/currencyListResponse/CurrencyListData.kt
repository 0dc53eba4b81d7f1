package com.syvitra.data.model.currencyListResponse

import com.google.gson.annotations.SerializedName

/**
 * exchangeRate is the amount of this currency that one US dollar buys.
 */
data class CurrencyListData(
    @SerializedName("id"             ) var id             : Int?    = null,
    @SerializedName("currencyCode"   ) var currencyCode   : String? = null,
    @SerializedName("currencyName"   ) var currencyName   : String? = null,
    @SerializedName("currencySymbol" ) var currencySymbol : String? = null,
    @SerializedName("exchangeRate"   ) var exchangeRate   : Double? = null
)
