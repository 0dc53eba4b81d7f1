/*
 * Binds the fragment_start_personality_test layout to typed fields: a ScrollView root, one
 * ConstraintLayout, three ImageViews and four TextViews. The inflate methods build the tree from
 * the layout and call bind. bind looks up each child by id in a fixed order and passes them all to
 * the private constructor. The first lookup that returns null ends binding with a
 * NullPointerException naming that id, so a constructed instance never holds a null field.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentStartPersonalityTestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, which is the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  /**
   * Private, so bind is the only path that creates an instance and every argument has already been
   * null-checked.
   */
  private FragmentStartPersonalityTestBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView imageView4, @NonNull TextView textView75,
      @NonNull TextView textView76, @NonNull TextView textView77, @NonNull TextView textView78) {
    this.rootView = rootView;
    this.cl = cl;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView4 = imageView4;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentStartPersonalityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static FragmentStartPersonalityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_personality_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children in declaration order, and the first absent one ends the search.
   */
  @NonNull
  public static FragmentStartPersonalityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      // cl is a child found under the root, not the root itself; the root is the ScrollView cast
      // below.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if textView76 is missing, id holds R.id.textView76 at its break, so
      // textView77 and textView78 are never looked up.
      if (textView78 == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the ScrollView cast throws
      // ClassCastException for a root of any other class.
      return new FragmentStartPersonalityTestBinding((ScrollView) rootView, cl, imageView35,
          imageView36, imageView4, textView75, textView76, textView77, textView78);
    }
    // The exception message carries the resource name of the failed id, e.g.
    // "com.syvitra:id/textView77".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
