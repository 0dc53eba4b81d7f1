package com.syvitra.utils

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.syvitra.R
import com.syvitra.databinding.YearPickerDialogBinding
import java.util.Calendar

/**
 * Asks for a year only, from MIN_YEAR to the current one. OK reports it through the listener as
 * onDateSet(null, year, 0, 1); month and day carry no meaning. A dialog the system recreates has
 * no listener to report to, so it closes and the year is picked again.
 */
class YearPickerDialog : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = YearPickerDialogBinding.inflate(requireActivity().layoutInflater)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.pickerYear.minValue = MIN_YEAR
        binding.pickerYear.maxValue = currentYear
        binding.pickerYear.value = currentYear
        binding.pickerYear.wrapSelectorWheel = false
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.onDateSet(null, binding.pickerYear.value, 0, 1)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val MIN_YEAR = 1950
    }
}
