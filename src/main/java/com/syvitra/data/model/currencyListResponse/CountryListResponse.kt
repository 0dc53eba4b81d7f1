/*
 * Holds a country list answer as Gson reads it: a status code, a message and the countries as
 * country Data entries.
 */
package com.syvitra.data.model.currencyListResponse

import com.google.gson.annotations.SerializedName
import com.syvitra.data.model.country.Data

/**
 * Each field is filled from the JSON key named in its SerializedName annotation.
 */
data class CountryListResponse(
    @SerializedName("code"    ) var code    : Int?            = null,
    @SerializedName("message" ) var message : String?         = null,
    @SerializedName("data"    ) var data    : ArrayList<Data> = arrayListOf()
)
