/*
 * Callback for a delete click, passing a nullable list position.
 */
package com.syvitra.callbacks

interface DocListDeleteCallback {
    fun onItemDeleteClickListener(position: Int?)
}
