/*
 * A full-width dialog pinned to the bottom of the screen that tells the user how many free-trial
 * days they have, read from the stored "MemberShipDays" preference, and reports "ok" to a
 * DialogCallbacks. newInstance stores the callbacks in the companion object, so the fragment must
 * be created through it for any notification to reach a listener. Both the OK button and the back
 * key send "ok". Only the OK button closes the dialog itself.
 */
package com.syvitra.ui.main.view.fragments.job.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.databinding.DialogCustomCongratulationsFreeTrialBinding
import com.syvitra.extensions.orZero
import com.syvitra.utils.Prefs

class FreeTrialDetlsFragment : DialogFragment(){

    companion object {

        /**
         * Held in the companion, so it is shared by every instance and replaced on each
         * newInstance call; it is not restored with the fragment's saved state.
         */
        private var dialogCallbacks: DialogCallbacks? = null
        const val TAG = "FreeTrialDetlsFragment"


        fun newInstance(callbacks: DialogCallbacks): FreeTrialDetlsFragment {
            dialogCallbacks = callbacks
            return FreeTrialDetlsFragment()
        }
    }
    private lateinit var binding: DialogCustomCongratulationsFreeTrialBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set background
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = R.style.DialogSlideUp
        }

        // Full width, height wraps content
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog.window?.setGravity(Gravity.BOTTOM)  // Set gravity to bottom


        // With both flags false, neither outside touches nor the back key dismiss the dialog,
        // which leaves the OK button as the built-in way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCustomCongratulationsFreeTrialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)

        // Handle back button press
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only ACTION_UP is matched, so one back press notifies once rather than once for
                // the down event and once for the up event.
                dialogCallbacks?.submitButtonClicked("ok")
            }
            // Returning false leaves the key unconsumed, but the dialog is not cancelable, so the
            // press does not close it.
            false
        }
    }

    override fun onStart() {
        super.onStart()

        // Ensure full width again when dialog is shown
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }



    private fun setupClickListeners(view: View) {


            // If the preference is missing or empty, the layout's own default message is left in
            // place.
            val comingDays = Prefs.getStringValues(requireContext(),"MemberShipDays")
            if (!comingDays.isNullOrEmpty()) {
                // The day count is both the plural quantity and the format argument, so "28"
                // selects the plural form for 28 and inserts 28. toInt throws on a non-numeric
                // value, and orZero maps a null count to 0.
                binding.tvMessage.text = context?.resources?.getQuantityString(
                    R.plurals.you_have_got_28_days_free_trial,
                    Prefs.getStringValues(requireContext(),"MemberShipDays")?.toInt()
                        .orZero(),
                    Prefs.getStringValues(requireContext(),"MemberShipDays")?.toInt()
                        .orZero()
                )

            }



        binding.btnOk.setOnClickListener {
            // The listener is told before the dialog closes.
            dialogCallbacks?.submitButtonClicked("ok")
            dismiss()
        }



    }



}
