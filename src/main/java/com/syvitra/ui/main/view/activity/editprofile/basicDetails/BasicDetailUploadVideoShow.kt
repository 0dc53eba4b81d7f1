package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.extensions.visible

/**
 * Handles a finished intro video upload by announcing success, revealing imageView47 and
 * imageView49, and storing response.data as uploadedVideo. It then loads uploadedVideo into
 * imageView47 behind a spinning placeholder, marks the video uploaded and re-enables save and
 * back.
 */
private suspend fun BasicDetail.showUploadedVideo(response: UploadImageResponse) {
    Toast.makeText(
        requireContext(),
        resources.getString(R.string.video_uploaded_successfully),
        Toast.LENGTH_SHORT
    ).show()

    binding.apply {
        imageView47.visible()
        imageView49.visible()
    }

    val circularProgressDrawable = CircularProgressDrawable(requireContext()).apply {
        setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.green),
            ContextCompat.getColor(requireContext(), R.color.teal_200)
        )
        centerRadius = 30f
        strokeWidth = 5f
        start()
    }

    // This must run before the Glide call, because the load reads uploadedVideo rather than
    // response.data.
    uploadedVideo = response.data
    Glide.with(requireContext())
        .load(uploadedVideo)
        .placeholder(circularProgressDrawable)
        .into(binding.imageView47)
    // The flag is set once the load is queued, without waiting for the preview to appear.
    introVideoUploaded = true
    save?.isEnabled = true
    back?.isEnabled = true
}
