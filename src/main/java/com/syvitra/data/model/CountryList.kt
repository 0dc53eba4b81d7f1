/*
 * Holds a country's Int id and name; both fields are mutable vars.
 */
package com.syvitra.data.model

data class CountryList(
    var id: Int,
    var name: String
)
