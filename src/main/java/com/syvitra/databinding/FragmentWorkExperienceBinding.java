/*
 * Gives typed fields for the views of the fragment_work_experience layout, whose top view is a
 * CardView. inflate builds the tree and may attach it to a parent, then bind looks up each
 * required id in order under the root and throws, naming the first id it cannot find. The progress
 * child is wrapped in a ProgressOverlayBinding, so its inner views are reached through that nested
 * object. An instance exists only after every lookup has succeeded.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("all")
public final class FragmentWorkExperienceBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView only after all lookups pass, so a root of another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clAdd1;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView4;

  /**
   * The nested binding of the included progress layout, not a view; its top view is
   * progress.getRoot().
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextInputEditText totalExp;

  /**
   * Private, so every instance comes from bind with all arguments already proven non-null. The
   * order must match the fields, since the paired ImageView and TextView arguments would still
   * compile if swapped.
   */
  private FragmentWorkExperienceBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clAdd1, @NonNull ImageView imageView18,
      @NonNull ImageView imageView4, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView recyclerView2, @NonNull TextInputLayout textInputLayout11,
      @NonNull TextView textView139, @NonNull TextView textView29,
      @NonNull TextInputEditText totalExp) {
    this.rootView = rootView;
    this.cl = cl;
    this.clAdd1 = clAdd1;
    this.imageView18 = imageView18;
    this.imageView4 = imageView4;
    this.progress = progress;
    this.recyclerView2 = recyclerView2;
    this.textInputLayout11 = textInputLayout11;
    this.textView139 = textView139;
    this.textView29 = textView29;
    this.totalExp = totalExp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching happens separately so that
    // root stays the CardView; inflate with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_work_experience, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing resource, which
    // skips the return and reaches the error.
    missingId: {
      // Checks run top to bottom, and only the first absent id is reported. If cl and total_exp
      // were both absent, the message would name cl.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_add1;
      ConstraintLayout clAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (clAdd1 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly and the lookups from
      // recyclerView2 onward never run.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.total_exp;
      TextInputEditText totalExp = ViewBindings.findChildViewById(rootView, id);
      if (totalExp == null) {
        break missingId;
      }

      // The cast to CardView is the only check made on rootView itself, and it runs after all
      // child lookups.
      return new FragmentWorkExperienceBinding((CardView) rootView, cl, clAdd1, imageView18,
          imageView4, binding_progress, recyclerView2, textInputLayout11, textView139, textView29,
          totalExp);
    }
    // Resolves the numeric id to its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
