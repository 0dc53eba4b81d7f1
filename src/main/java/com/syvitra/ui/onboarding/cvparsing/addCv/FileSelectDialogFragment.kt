/*
 * Shows a bottom-anchored dialog offering gallery, camera and, optionally, file selection. It
 * reports the choice as 0, 1 or 2 to a FileSelectDialogCallbacks and then dismisses itself.
 * Callers go through newInstance, which stores the callback and the file-option flag in companion
 * fields before constructing the dialog. Each instance snapshots the callback into ownCallbacks
 * when it is created, and on destroy it clears the shared field only if that field still holds the
 * snapshot.
 */
package com.syvitra.ui.onboarding.cvparsing.addCv

import android.app.Dialog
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

class FileSelectDialogFragment : DialogFragment() {
    private lateinit var binding: CustomDialogFileUploadBinding
    private val ownCallbacks: FileSelectDialogCallbacks? = dialogCallbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No title, a transparent background so the layout's own shape shows, a slide-up
        // animation, full width at the bottom, and a tap outside cancels.
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogSlideUp
            window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomDialogFileUploadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
        // When showFiles is true, the file icon is shown and the long format list is used. When it
        // is false, the icon is hidden and only image formats are listed.
        if (showFiles) {
            binding.ivFile.visibility = View.VISIBLE
            binding.tvLabelThird.setText(
                "(" + resources.getString(R.string.pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx) + ")\n"
            )
        } else {
            binding.ivFile.visibility = View.GONE
            binding.tvLabelThird.setText("(.png, .jpg, .jpeg, .bmp)\n")
        }
    }

    /**
     * Reapplies the full-width, wrap-height size each time the dialog starts, after its content
     * view is in place.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check: if a later newInstance call stored a different callback, destroying this
        // older dialog leaves that newer callback in place.
        if (dialogCallbacks === ownCallbacks) {
            dialogCallbacks = null
        }
    }

    private fun setupClickListeners(view: View) {
        binding.ivGallery.setOnClickListener {
            // Clicks read the shared field rather than ownCallbacks, so they notify whichever
            // callback was registered most recently.
            dialogCallbacks?.optionClicked(0)
            dismiss()
        }
        binding.ivCamera.setOnClickListener {
            dialogCallbacks?.optionClicked(1)
            dismiss()
        }
        binding.ivFile.setOnClickListener {
            dialogCallbacks?.optionClicked(2)
            dismiss()
        }
    }

    companion object {
        const val TAG = "FileSelectDialogFragment"

        private var dialogCallbacks: FileSelectDialogCallbacks? = null
        /**
         * Sets the fields the new instance reads, so it has to run before construction. For
         * example, newInstance(cb, false) gives a dialog with only gallery and camera.
         */
        fun newInstance(
            callbacks: FileSelectDialogCallbacks,
            showFilesInDil: Boolean
        ): FileSelectDialogFragment {
            dialogCallbacks = callbacks
            showFiles = showFilesInDil
            return FileSelectDialogFragment()
        }

        private var showFiles: Boolean = true
    }
}
