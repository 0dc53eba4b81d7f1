/*
 * Binds the select_currency_dialog_layout layout, whose root is a CardView holding a button, a
 * RecyclerView, an AppCompat SearchView and two text views. The inflate overloads inflate the
 * CardView and pass it to bind. bind resolves btn_convert, rv_address_list, sv_nationality,
 * tv_no_result and tv_title in that order. The first ID that is not found stops the lookups and
 * raises a NullPointerException with that ID's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class SelectCurrencyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConvert;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * An androidx.appcompat SearchView, not the framework android.widget.SearchView, so code that
   * uses it must work with the AppCompat class.
   */
  @NonNull
  public final SearchView svNationality;

  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once all five children have been found.
   */
  private SelectCurrencyDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConvert, @NonNull RecyclerView rvAddressList,
      @NonNull SearchView svNationality, @NonNull AppCompatTextView tvNoResult,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.rvAddressList = rvAddressList;
    this.svNationality = svNationality;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCurrencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the CardView is returned unattached and without
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCurrencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; leaving attach false makes inflate return the
    // CardView that bind expects.
    View root = inflater.inflate(R.layout.select_currency_dialog_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCurrencyDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_convert;
      AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.sv_nationality;
      SearchView svNationality = ViewBindings.findChildViewById(rootView, id);
      if (svNationality == null) {
        break missingId;
      }

      // tvNoResult is typed as AppCompatTextView while tvTitle is a plain TextView, so each XML
      // element must be, or extend, the declared class.
      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Last in the order: if several views are missing, an earlier ID in this sequence is
      // reported instead of tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CardView.
      return new SelectCurrencyDialogLayoutBinding((CardView) rootView, btnConvert, rvAddressList,
          svNationality, tvNoResult, tvTitle);
    }
    // id still holds the ID of the lookup that failed when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
