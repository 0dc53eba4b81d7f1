/*
 * Callback passing an adapter position and a type string for work entries.
 */
package com.syvitra.callbacks

interface IAddWorkDetail {
    fun onExperience(adapterPosition: Int, type: String)
}
