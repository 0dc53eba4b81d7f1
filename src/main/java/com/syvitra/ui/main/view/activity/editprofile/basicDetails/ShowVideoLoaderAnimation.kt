/*
 * Loads the camera animation into the loader view and makes the overlay visible, so the animation
 * shows while media is processed.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import com.syvitra.R

class ShowVideoLoaderAnimation(private val detail: BasicDetail) {

    fun run() {
        detail.binding.lavAnim.setAnimation(R.raw.camera)
        detail.binding.loaderOverlay.visibility = View.VISIBLE
    }
}
