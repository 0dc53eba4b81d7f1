/*
 * Shows a fixed layout in a dialog; it takes no arguments and reports nothing back, so newInstance
 * is only a constructor call.
 */
package com.syvitra.ui.main.view.fragments.job.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syvitra.R

// The AI disclaimer dialog of the job list (dialog_ai_disclaimer); OK closes it.
class AIDisclaimerDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = AIDisclaimerDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ai_disclaimer, container, false).apply {
            // Wired on the inflated root before it is returned.
            findViewById<View>(R.id.btn_ok).setOnClickListener { dismiss() }
        }
}
