/*
 * Ends the loading state when the picked video is over the maximum duration. It hides the overlay,
 * shows the maximum-duration dialog and re-enables save and back.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import com.syvitra.R
import com.syvitra.utils.Utilities

class ReportVideoTooLong(private val detail: BasicDetail) {

    fun run() {

        detail.binding.loaderOverlay.visibility = View.GONE

        Utilities.showCustomMessageDialog(
            detail.requireContext(),
            detail.resources.getString(R.string.max_video_duration_1_minute)
        )

        // Each control is skipped when it is null.
        detail.save?.isEnabled = true
        detail.back?.isEnabled = true
    }
}
