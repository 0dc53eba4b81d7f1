/*
 * Shows a full-screen sign-up prompt with close, sign-up and log-in actions that each dismiss it;
 * sign-up and log-in also report to a DialogCallbacks. newInstance stores the callbacks and a
 * source tag in companion fields shared by all instances, and keeps its own reference in
 * ownCallbacks. The clicked action is sent as "signup_" or "login_" followed by that tag.
 * onDestroy clears the shared callbacks only if no later newInstance has replaced them.
 */
package com.syvitra.ui.onboarding.viewJobs.jobList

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
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.databinding.DialogCustomSignupBinding

class SignupDialogFragment : DialogFragment() {

    private lateinit var binding: DialogCustomSignupBinding

    private var ownCallbacks: DialogCallbacks? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with no title and a transparent background lets the layout's own
        // background show, and it slides up using DialogSlideUp.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Add slide-up animation
            this.attributes?.windowAnimations = R.style.DialogSlideUp
        }
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCustomSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
    }

    override fun onStart() {
        super.onStart()
        // Repeated here, as the window is about to show, so the full-screen size holds after the
        // content view is attached.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is an identity check, so callbacks registered by a newer instance stay in place.
        if (dialogCallbacks === ownCallbacks) dialogCallbacks = null
    }

    private fun setupClickListeners(view: View) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnSignup.setOnClickListener {
            // For example, newInstance(callbacks, "jobList") makes this report "signup_jobList".
            // With null callbacks the tap only dismisses.
            dialogCallbacks?.submitButtonClicked("signup_$TAG")
            dismiss()
        }

        binding.tvLogin.setOnClickListener {
            dialogCallbacks?.submitButtonClicked("login_$TAG")
            dismiss()
        }
    }

    companion object {
        private var dialogCallbacks: DialogCallbacks? = null
        private var TAG = ""

        /**
         * Each call overwrites the shared callbacks and tag, so the most recent call decides what
         * every open instance reports.
         */
        fun newInstance(
            callbacks: DialogCallbacks, from: String
        ): SignupDialogFragment {
            dialogCallbacks = callbacks
            TAG = from
            return SignupDialogFragment().also { it.ownCallbacks = callbacks }
        }
    }
}
