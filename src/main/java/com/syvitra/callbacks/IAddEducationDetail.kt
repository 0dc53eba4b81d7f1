/*
 * Callback passing an adapter position and a type string for education entries.
 */
package com.syvitra.callbacks

interface IAddEducationDetail {
    fun onEducation(adapterPosition: Int, type: String)
}
