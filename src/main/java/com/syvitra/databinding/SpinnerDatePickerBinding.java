/*
 * Wraps the spinner_date_picker layout, whose root view is itself a DatePicker, so callers get
 * typed access to the picker without any child lookup. Both inflate overloads build the view and
 * pass it to bind, which casts the root and stores that one object twice: as the private root and
 * as the public datePicker field.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvitra.R;

public final class SpinnerDatePickerBinding implements ViewBinding {
    @NonNull
    private final DatePicker rootView;

    @NonNull
    public final DatePicker datePicker;

    private SpinnerDatePickerBinding(@NonNull DatePicker rootView,
            @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public DatePicker getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDatePickerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The picker is the root, so no child search is needed. A root of any other type fails
        // here with a ClassCastException.
        DatePicker datePicker = (DatePicker) rootView;

        return new SpinnerDatePickerBinding((DatePicker) rootView, datePicker);
    }
}
