/*
 * Gives typed access to the year_picker_dialog layout: a LinearLayout root with one NumberPicker
 * child. The inflate overloads create the view and pass it to bind. bind finds the picker by id
 * and wraps it, and throws with the id's resource name if the picker is missing.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class YearPickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker pickerYear;

    private YearPickerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YearPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The addView call below is what attaches the
        // view, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.year_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YearPickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so the only way out of this block without returning is a missing
        // picker_year.
        missingId: {
            id = R.id.picker_year;
            NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
            if (pickerYear == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Any other root type throws a
            // ClassCastException even though the picker was found.
            return new YearPickerDialogBinding((LinearLayout) rootView, pickerYear);
        }
        // Reached only when picker_year is absent. id still holds R.id.picker_year, so the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
