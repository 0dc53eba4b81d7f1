/*
 * Hides the BasicDetail loader overlay; VideoCompressionListener runs it on the main dispatcher
 * when compression is cancelled.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View

class HideLoaderAfterCancel(private val detail: BasicDetail) {

    fun run() {
        detail.binding.loaderOverlay.visibility = View.GONE
    }
}
