/*
 * Callback for an item click, passing a nullable id and an experience string.
 */
package com.syvitra.callbacks

interface ExperienceListCallback {
    fun onItemClickListener(id: Int?, exp: String?)
}
