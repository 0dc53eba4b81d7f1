// Stand-in for the month/year picker (com.github.dewinjm.monthyearpicker), which no registry here
// serves: a dialog with a month and a year NumberPicker kept between the min and max dates; OK
// reports the pick (month 0-based) to the OnDateSetListener.
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.fragment.app.DialogFragment;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearPickerDialogFragment extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }

    private OnDateSetListener listener;
    private NumberPicker month, year;
    private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance();

    public static MonthYearPickerDialogFragment getInstance(int month, int year, long minDate, long maxDate, String title) {
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        args.putLong("min", minDate);
        args.putLong("max", maxDate);
        args.putString("title", title);
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        min.setTimeInMillis(args.getLong("min"));
        max.setTimeInMillis(args.getLong("max"));
        month = new NumberPicker(requireContext());
        year = new NumberPicker(requireContext());
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        year.setValue(args.getInt("year"));
        year.setOnValueChangedListener((p, o, n) -> limitMonths());
        limitMonths();
        month.setValue(args.getInt("month"));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.addView(month, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(year, new LinearLayout.LayoutParams(0, -2, 1));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onDateSet(year.getValue(), month.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void limitMonths() {
        int y = year.getValue();
        int first = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int last = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        month.setDisplayedValues(null);
        month.setMinValue(first);
        month.setMaxValue(last);
        month.setDisplayedValues(Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), first, last + 1));
    }
}
