/*
 * Confirms deleting one uploaded file: the file id travels in the fragment arguments, while the
 * callback is kept in a field and gets the id back on confirmation.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.callbacks.FileSelectDialogCallbacks

/** Confirms deleting a chosen file: "Yes, delete" reports the given id to optionClicked, Cancel just closes. */
class DeleteSelectedFileDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(callbacks: FileSelectDialogCallbacks, id: Int): DeleteSelectedFileDialogFragment {
            // The id is put under the key "id", and the click handler reads it back with the same
            // key.
            return DeleteSelectedFileDialogFragment().apply { arguments = Bundle().apply { putInt("id", id) } }.also { it.dialogCallbacks = callbacks }
        }
    }

    private var dialogCallbacks: FileSelectDialogCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_custom_delete_resume, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            // requireArguments throws if no arguments were set, and newInstance always sets them;
            // the id is passed back unchanged.
            dialogCallbacks?.optionClicked(requireArguments().getInt("id"))
            dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
