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
 * The callback is kept in the companion object, not in the arguments Bundle, so it is shared by
 * every instance and the most recent newInstance call decides which callback is used.
 */
class VideoDescriptionDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "VideoDescriptionDialogFragment"
        private var dialogCallbacks: DialogCallbacks? = null

        fun newInstance(callbacks: DialogCallbacks): VideoDescriptionDialogFragment {
            val args = Bundle()
            this.dialogCallbacks = callbacks
            val fragment = VideoDescriptionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: VideoDescriptionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background means only the layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applied again after super.onStart(), once the dialog is showing, so the window stays
        // full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
            // The callback is notified before dismiss(), with the fixed action "Record".
            dialogCallbacks?.submitButtonClicked("Record")
            dismiss()
        }
    }

    private fun setupView(view: View) {


    }


}
