/*
 * Wraps a code, a message and a list of DataXX items under data.
 */
package com.syvitra.data.model

data class LanguageListData(
    val code: Int,
    val `data`: List<DataXX>,
    val message: String
)
