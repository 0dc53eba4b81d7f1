/*
 * Binds the number_preference layout, a ScrollView containing an EditText and a LinearLayout
 * container, so callers reach both through fields instead of lookups. inflate creates the layout,
 * attaches it when asked, then passes it to bind. bind finds edit first and edittext_container
 * second, throwing a NullPointerException that names the first missing ID.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class NumberPreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout edittextContainer;

  private NumberPreferenceBinding(@NonNull ScrollView rootView, @NonNull EditText edit,
      @NonNull LinearLayout edittextContainer) {
    this.rootView = rootView;
    this.edit = edit;
    this.edittextContainer = edittextContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout parameters.
    // The explicit addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.number_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found; for
    // example, a layout with edit but no edittext_container reports edittext_container.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edittext_container;
      LinearLayout edittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root must still be a ScrollView, or
      // the cast throws ClassCastException.
      return new NumberPreferenceBinding((ScrollView) rootView, edit, edittextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
