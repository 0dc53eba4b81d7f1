/*
 * Wraps one age identifier, carried as a String, not a number.
 */
package com.syvitra.data.model.jobs

data class Age(
    val age_id: String
)
