/*
 * Binds the fragment_intro layout to typed references for its ConstraintLayout root and six child
 * views: two buttons, a ViewPager, a TabLayout and two TextViews. inflate builds the view tree and
 * forwards it to bind, and bind can also be called on an existing tree. bind resolves each id in
 * turn and either throws a NullPointerException naming the first missing one or calls the private
 * constructor. As a result, no field of a returned instance is null.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syvitra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ViewPager photosViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what backs the NonNull
   * annotations on the fields.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSignup,
      @NonNull ViewPager photosViewpager, @NonNull TabLayout tabLayout, @NonNull TextView tvNext,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.photosViewpager = photosViewpager;
    this.tabLayout = tabLayout;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attach, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. Attaching happens below through
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Resource ids use snake_case while the fields are camelCase, so btn_login fills btnLogin.
      // btn_login is checked first, and the first null found in this order is the one reported.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.photos_viewpager;
      ViewPager photosViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIntroBinding((ConstraintLayout) rootView, btnLogin, btnSignup,
          photosViewpager, tabLayout, tvNext, tvSkip);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
