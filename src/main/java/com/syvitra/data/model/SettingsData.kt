/*
 * Carries privacy_policy and terms_and_condition as two required, non-null text fields.
 */
package com.syvitra.data.model

data class SettingsData(
    val privacy_policy: String,
    val terms_and_condition: String
)
