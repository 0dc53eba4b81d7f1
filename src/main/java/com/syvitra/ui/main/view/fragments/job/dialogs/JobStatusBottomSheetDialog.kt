/*
 * A bottom sheet styled with BottomSheetDialogTheme that shows a job's application status and
 * offers two exits. The "see more jobs" row closes the sheet and finishes the hosting activity,
 * which returns the user to the previous screen. The cross icon only closes the sheet.
 */
package com.syvitra.ui.main.view.fragments.job.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvitra.R
import com.syvitra.databinding.BottomSheetJobStatusBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class JobStatusBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetJobStatusBinding

    companion object {
        const val TAG = "JobStatusBottomSheetDialog"

    }


    private val statuses = listOf(
        "Applied\n08-May",
        "Wait Listed\n08-May",
        "Under Review\n08-May",
        "Shortlisted\n08-May"
    )

    /**
     * Supplies the style that BottomSheetDialogFragment applies when it builds its dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomSheetJobStatusBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()

    }

    private fun setData() {

    }

    private fun setListeners() {
        binding.relSeeMoreJobs.setOnClickListener {
            dismiss()
            // The safe call skips finishing when the fragment is no longer attached to an
            // activity.
            activity?.finish()
        }
        binding.ivCross.setOnClickListener{
            dismiss()
        }
    }
}
