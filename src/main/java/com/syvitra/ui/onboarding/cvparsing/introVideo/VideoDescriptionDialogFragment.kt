/*
 * Shows a full-screen, untitled dialog with a transparent window background, using the layout from
 * VideoDescriptionDialogBinding. The back icon only dismisses the dialog. The record button first
 * reports "Record" through the DialogCallbacks given to newInstance and then dismisses. The window
 * is sized to match its parent when the dialog is built, and again in onStart once the dialog is
 * shown.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.databinding.VideoDescriptionDialogBinding

/**
 * The callback is kept on the fragment instance, not in the arguments Bundle, so each instance
 * uses the callback passed to its own newInstance call and a recreated instance has none.
 */
class VideoDescriptionDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "VideoDescriptionDialogFragment"

        fun newInstance(callbacks: DialogCallbacks): VideoDescriptionDialogFragment {
            val args = Bundle()
            val fragment = VideoDescriptionDialogFragment()
            fragment.dialogCallbacks = callbacks
            // The arguments Bundle stays empty, so it carries no data.
            fragment.arguments = args
            return fragment
        }
    }

    private var dialogCallbacks: DialogCallbacks? = null

    private lateinit var binding: VideoDescriptionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sizing here applies before the fragment's view becomes the dialog content, which is why
        // onStart repeats it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Re-applied after the content view is attached and the dialog is visible, so the
        // full-screen size holds.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's own layout params are not used and the window
        // size comes from setLayout.
        binding = VideoDescriptionDialogBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }


    private fun setupClickListeners(view: View) {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.btnRecord.setOnClickListener {
            // When dialogCallbacks is null, nothing is reported but the dialog still closes.
            dialogCallbacks?.submitButtonClicked("Record")
            dismiss()
        }
    }

    private fun setupView(view: View) {


    }


}
