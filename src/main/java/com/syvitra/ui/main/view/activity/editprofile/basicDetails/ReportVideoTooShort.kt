/*
 * Ends the loading state when the picked video is under the minimum duration. It hides the
 * overlay, shows the minimum-duration dialog and re-enables save and back.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import com.syvitra.R
import com.syvitra.utils.Utilities

class ReportVideoTooShort(private val detail: BasicDetail) {

    fun run() {

        detail.binding.loaderOverlay.visibility = View.GONE

        Utilities.showCustomMessageDialog(
            detail.requireContext(),
            detail.resources.getString(R.string.min_video_duration_10_second)
        )

        // Each control is skipped when it is null.
        detail.save?.isEnabled = true
        detail.back?.isEnabled = true
    }
}
