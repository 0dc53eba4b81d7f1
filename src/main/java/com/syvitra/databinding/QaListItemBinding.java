/*
 * Binds the qa_list_item layout, which has a ConstraintLayout root with a ProgressBar, a
 * RecyclerView and a TextView. Both inflate overloads end in bind. bind resolves progressBar2,
 * then recyclerView, then textView80, and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class QaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Holds the RecyclerView itself; any adapter or layout manager has to be set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView80;

  /**
   * Private; instances exist only after bind has found all three child views.
   */
  private QaListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent LayoutParams are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root; the parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.qa_list_item, parent, false);
    // Throws NullPointerException at addView if the flag is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // Checked only after progressBar2 is found, so the reported ID follows this lookup order,
      // not the order in the XML.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if qa_list_item's top view is not a
      // ConstraintLayout.
      return new QaListItemBinding((ConstraintLayout) rootView, progressBar2, recyclerView,
          textView80);
    }
    // id still holds the failed lookup's ID; getResourceName expands it to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
