/*
 * Callback for an item click, passing a nullable list position.
 */
package com.syvitra.callbacks

interface LanguageListCallback {
    fun onItemClickListener(position: Int?)
}
