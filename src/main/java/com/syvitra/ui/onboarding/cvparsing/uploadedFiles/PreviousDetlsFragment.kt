/*
 * Asks the user to confirm replacing earlier details and reports the answer through a
 * DialogCallbacks set by newInstance and held in a field.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks

/** Warns that earlier work and education details will be replaced: Continue reports "ok", Cancel just closes. */
class PreviousDetlsFragment : DialogFragment() {
    companion object {
        fun newInstance(callbacks: DialogCallbacks): PreviousDetlsFragment {
            return PreviousDetlsFragment().also { it.dialogCallbacks = callbacks }
        }
    }

    /**
     * Null unless the fragment was built through newInstance; Continue then only closes the
     * dialog.
     */
    private var dialogCallbacks: DialogCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_custom_previous_detls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            // The fixed text "ok" is all the caller receives; Cancel reports nothing.
            dialogCallbacks?.submitButtonClicked("ok")
            dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
