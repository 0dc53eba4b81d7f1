/*
 * Shows a bottom-anchored dialog where the user picks the gallery or the camera as the source of a
 * profile photo. newInstance hands in a callback; when that is absent, clicks fall back to a
 * parent fragment that implements FileSelectDialogCallbacks. onCreateDialog prepares a
 * transparent, untitled window that slides up, and onCreateView inflates the binding.
 * onViewCreated wires the clicks and fills labels in the app's chosen language. Each option
 * reports its index and then dismisses.
 */
package com.syvitra.ui.onboarding.cvcreate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.callbacks.FileSelectDialogCallbacks
import com.syvitra.databinding.CustomDialogFileUploadBinding
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs

class ImageSelectionDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "ImageSelectionDialogFragment"
        fun newInstance(callbacks: FileSelectDialogCallbacks): ImageSelectionDialogFragment {
            val fragment = ImageSelectionDialogFragment()
            fragment.dialogCallbacks = callbacks
            return fragment
        }
    }

    /**
     * This is held per instance, so it is released with the fragment and is not carried over when
     * the fragment is recreated.
     */
    private var dialogCallbacks: FileSelectDialogCallbacks? = null

    /**
     * Assigned in onCreateView and read from onViewCreated on, so it must not be touched before
     * the view exists.
     */
    private lateinit var binding: CustomDialogFileUploadBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set dialog window properties
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = R.style.DialogSlideUp
        }

        // Set dialog width to match parent and position at bottom
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog.window?.setGravity(Gravity.BOTTOM)

        // Make dialog dismissible when touching outside
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment places the returned root in its dialog
        // itself.
        binding = CustomDialogFileUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners(view)
        // Strings come from a Context set to the language saved under "language_name", so the
        // labels follow the in-app choice rather than the device locale.
        val resources = LocaleHelper.setLocale(
            context,
            context?.let { Prefs.getStringValues(it, "language_name") }).resources
        binding.tvLabelOne.setText(
            resources.getString(R.string.upload_profile_photo_new)
        )

        binding.tvLabelCamera.setText(
            resources.getString(R.string.take_photo)
        )
        // The file icon is hidden and the hint lists image extensions only, as this dialog offers
        // photos.
        binding.ivFile.visibility = View.GONE
        binding.tvLabelThird.setText("(.png, .jpg, .jpeg, .bmp)")

    }

    /**
     * Runs on each start after the dialog is created, repeating the full-width, wrap-height size
     * from onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        // Ensure the dialog takes full width
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Gallery reports 0 and camera reports 1 to optionClicked, and the explicit callback wins over
     * the parent fragment.
     */
    private fun setupClickListeners(view: View) {

        // Gallery option
        binding.ivGallery.setOnClickListener {
            (dialogCallbacks ?: parentFragment as? FileSelectDialogCallbacks)?.optionClicked(0)
            // If neither a callback nor a matching parent exists, the tap only closes the dialog.
            dismiss()
        }

        // Camera option
        binding.ivCamera.setOnClickListener {
            (dialogCallbacks ?: parentFragment as? FileSelectDialogCallbacks)?.optionClicked(1)
            dismiss()
        }
    }
}
