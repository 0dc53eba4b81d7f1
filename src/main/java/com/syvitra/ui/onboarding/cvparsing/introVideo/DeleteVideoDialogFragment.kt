/*
 * Asks the user to confirm deleting the intro video and reports the choice through a
 * DialogCallbacks held in a field, not in the arguments.
 */
package com.syvitra.ui.onboarding.cvparsing.introVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks

/** Confirms removing the intro video: "Yes, delete" reports "delete" to the caller, Cancel just closes. */
class DeleteVideoDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(callbacks: DialogCallbacks): DeleteVideoDialogFragment {
            return DeleteVideoDialogFragment().also { it.dialogCallbacks = callbacks }
        }
    }

    /**
     * Null when the fragment is built other than through newInstance; the delete button then only
     * closes the dialog.
     */
    private var dialogCallbacks: DialogCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_custom_delete_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            // The caller hears of the choice before the dialog is dismissed.
            dialogCallbacks?.submitButtonClicked("delete")
            dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
