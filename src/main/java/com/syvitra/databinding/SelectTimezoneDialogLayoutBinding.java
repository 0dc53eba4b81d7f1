/*
 * Binds the select_timezone_dialog_layout layout: a CardView root with a RecyclerView, an
 * AppCompat SearchView and an AppCompatTextView. inflate builds the CardView tree and passes its
 * root to bind. bind looks up rv_address_list, sv_nationality and tv_no_result in turn, and the
 * first missing one aborts with a NullPointerException naming its ID. The field and ID names match
 * those in the currency dialog binding, but they resolve within this layout.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class SelectTimezoneDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * androidx.appcompat SearchView, declared as the AppCompat class rather than the framework
   * widget.
   */
  @NonNull
  public final SearchView svNationality;

  @NonNull
  public final AppCompatTextView tvNoResult;

  /**
   * Private; bind builds the instance only after all three lookups succeed.
   */
  private SelectTimezoneDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvAddressList, @NonNull SearchView svNationality,
      @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.rvAddressList = rvAddressList;
    this.svNationality = svNationality;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimezoneDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the CardView detached, with no parent LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimezoneDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the CardView root; any parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.select_timezone_dialog_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimezoneDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // Reached only when rv_address_list was found, so a layout that lacks both views reports
      // rv_address_list.
      id = R.id.sv_nationality;
      SearchView svNationality = ViewBindings.findChildViewById(rootView, id);
      if (svNationality == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new SelectTimezoneDialogLayoutBinding((CardView) rootView, rvAddressList,
          svNationality, tvNoResult);
    }
    // getResourceName expands the failed ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
