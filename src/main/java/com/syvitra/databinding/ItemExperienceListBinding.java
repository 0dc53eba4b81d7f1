/*
 * Wraps the item_experience_list layout, whose single view is a TextView root, so tvLabel and
 * getRoot return the same object. inflate builds the view and calls bind, which only validates and
 * casts the root because there are no children to find.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvitra.R;

public final class ItemExperienceListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemExperienceListBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_experience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceListBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below silently, since casting null never throws,
    // and would end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself, so a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new ItemExperienceListBinding((TextView) rootView, tvLabel);
  }
}
