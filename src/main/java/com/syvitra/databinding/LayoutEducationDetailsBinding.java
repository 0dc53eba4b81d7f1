/*
 * Wraps layout_education_details. inflate builds the tree, and bind checks four child ids in
 * order, then returns a binding with every field set or throws NullPointerException naming the
 * first absent id. clEducationDetailsLayout is the root itself, the same object getRoot returns.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class LayoutEducationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clEducationDetailsLayout;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView28;

  /**
   * Private and reached only from bind. clAdd and clEducationDetailsLayout share a type, so
   * swapping them here or in the call would compile but bind the wrong views.
   */
  private LayoutEducationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clEducationDetailsLayout,
      @NonNull ImageView imageView17, @NonNull RecyclerView recyclerView2,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clEducationDetailsLayout = clEducationDetailsLayout;
    this.imageView17 = imageView17;
    this.recyclerView2 = recyclerView2;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment follows, so root stays the layout's own
    // root. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEducationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Here the first child lookup runs before the root cast. If cl_add is absent, a root of the
      // wrong class still produces the missing-view NullPointerException; if cl_add is present,
      // the same root fails with ClassCastException at the cast below.
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      ConstraintLayout clEducationDetailsLayout = (ConstraintLayout) rootView;

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded; the root is cast again for the private
      // rootView.
      return new LayoutEducationDetailsBinding((ConstraintLayout) rootView, clAdd,
          clEducationDetailsLayout, imageView17, recyclerView2, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
