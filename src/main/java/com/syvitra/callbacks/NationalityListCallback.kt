/*
 * Callback for an item click, passing only a nullable id.
 */
package com.syvitra.callbacks

interface NationalityListCallback {
    fun onItemClickListener(id: Int?)
}
