package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View

/**
 * Hides only the loader overlay and leaves save and back unchanged.
 */
private suspend fun BasicDetail.hideUploadLoader() {
    binding.loaderOverlay.visibility = View.GONE
}
