/*
 * Hides the BasicDetail loader overlay; VideoCompressionListener runs it on the main dispatcher
 * when compression fails.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View

class HideLoaderAfterFailure(private val detail: BasicDetail) {

    fun run() {
        detail.binding.loaderOverlay.visibility = View.GONE
    }
}
