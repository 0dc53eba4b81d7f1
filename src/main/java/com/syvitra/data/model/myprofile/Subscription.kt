/*
 * Pairs a subscription package id with its end date, kept as text.
 */
package com.syvitra.data.model.myprofile

data class Subscription(
    val package_id: Int,
    val end_date: String
)
