/*
 * Shows the uploaded profile picture by loading uploadedImage into imageView19 as a circle, then
 * marks the picture uploaded and re-enables save and back.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.syvitra.R

private suspend fun BasicDetail.showUploadedImage() {
    binding.loaderOverlay.visibility = View.GONE
    // Colors resolve from the current context on each call.
    val circularProgressDrawable = CircularProgressDrawable(requireContext()).apply {
        setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.green),
            ContextCompat.getColor(requireContext(), R.color.teal_200)
        )
        centerRadius = 30f
        strokeWidth = 5f
        // The spinner must be started, or the placeholder stays a still ring while Glide loads.
        start()
    }
    Glide.with(requireContext())
        .load(uploadedImage)
        .circleCrop()
        .placeholder(circularProgressDrawable)
        .into(binding.imageView19)
    // This flag is set only after the Glide load is queued, not when the image has finished
    // drawing.
    profilePicUploaded = true
    save?.isEnabled = true
    back?.isEnabled = true
}
