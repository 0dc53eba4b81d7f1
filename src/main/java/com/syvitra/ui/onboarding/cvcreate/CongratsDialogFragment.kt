/*
 * Presents a completion dialog whose one button closes it and hands the hosting activity to
 * finalNavigation; the layout comes through view binding.
 */
package com.syvitra.ui.onboarding.cvcreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syvitra.databinding.FragmentCongratulationsBinding
import dagger.hilt.android.AndroidEntryPoint

// Shown when the CV is complete; its button leaves CV creation through finalNavigation.
@AndroidEntryPoint(DialogFragment::class)
class CongratsDialogFragment : Hilt_CongratsDialogFragment() {

    companion object {
        fun newInstance() = CongratsDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Set before the dialog is shown, so back presses and outside touches do not close it and
        // the button is the only way out.
        isCancelable = false
        val binding = FragmentCongratulationsBinding.inflate(inflater, container, false)
        binding.btnAcceptPledge.setOnClickListener {
            dismiss()
            // requireActivity throws if the fragment is no longer attached.
            finalNavigation(requireActivity())
        }
        return binding.root
    }
}
