/*
 * Wraps the item_desired_skills layout, whose only view is a TextView root, so tvDesiredSkill and
 * the value of getRoot are one object. inflate creates the view and calls bind, which performs no
 * child lookups and so cannot fail on a missing id.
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

public final class ItemDesiredSkillsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDesiredSkill;

  private ItemDesiredSkillsBinding(@NonNull TextView rootView, @NonNull TextView tvDesiredSkill) {
    this.rootView = rootView;
    this.tvDesiredSkill = tvDesiredSkill;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesiredSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesiredSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_desired_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesiredSkillsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a TextView.
    TextView tvDesiredSkill = (TextView) rootView;

    return new ItemDesiredSkillsBinding((TextView) rootView, tvDesiredSkill);
  }
}
