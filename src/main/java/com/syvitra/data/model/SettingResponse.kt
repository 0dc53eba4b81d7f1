/*
 * Wraps one SettingsData value with a code and message, none of them nullable.
 */
package com.syvitra.data.model

data class SettingResponse(val code: Int,
                           val data: SettingsData,
                           val message: String)
