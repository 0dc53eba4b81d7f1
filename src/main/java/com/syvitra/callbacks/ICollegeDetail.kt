/*
 * Callback passing an adapter position and a type string for college entries.
 */
package com.syvitra.callbacks

interface ICollegeDetail {
    fun onCollege(adapterPosition: Int, type: String)
}
