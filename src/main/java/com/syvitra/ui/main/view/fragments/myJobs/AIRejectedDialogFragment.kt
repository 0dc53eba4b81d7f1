/*
 * Shows a full-screen dialog with a transparent background that displays an AI rejection reason
 * and closes when the OK button is tapped. newInstance stores the reason in a companion property
 * before creating the fragment. setupClickListeners, run from onViewCreated, later reads that
 * property, so the reason must be set before the view is created.
 */
package com.syvitra.ui.main.view.fragments.myJobs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.databinding.DialogAiRejectedReasonBinding

class AIRejectedDialogFragment : DialogFragment() {



    private lateinit var binding: DialogAiRejectedReasonBinding

    companion object {
        const val TAG = "AIRejectedDialogFragment"
    /**
     * Companion-level property shared by every instance; it holds whatever the latest newInstance
     * call passed.
     */
    var resonAIRejected = ""

        fun newInstance(reason:String): AIRejectedDialogFragment {
            resonAIRejected = reason
            return AIRejectedDialogFragment()

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Must run before the dialog's content view is added, which DialogFragment does after
        // onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.apply {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = R.style.DialogSlideUp
        }

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiRejectedReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }
    /**
     * Applies the full-screen size again once the dialog has started and its view is attached.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    private fun setupClickListeners() {
        // An empty reason leaves the message text that the layout defines.
        if (resonAIRejected.isNotEmpty()) {

            binding.tvMessage.text = resonAIRejected

        }
        binding.btnOkay.setOnClickListener {

            dismiss()
        }

    }
}
