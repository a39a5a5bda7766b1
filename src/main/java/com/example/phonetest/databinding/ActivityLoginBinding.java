/*
 * Maps the views of the activity_login layout onto typed, final fields. Both inflate overloads
 * inflate the layout and hand its root to bind, which looks up each child by id and stops with a
 * NullPointerException at the first one missing. Otherwise bind builds the binding through the
 * private constructor. bind can also be called directly on a root that was inflated elsewhere, and
 * getRoot returns that same root.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView andTV;

  @NonNull
  public final ImageView checkUserAgreement;

  @NonNull
  public final EditText editMm;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView lxwmTV;

  @NonNull
  public final TextView registerTV;

  @NonNull
  public final TextView secretProtocolTV;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView andTV,
      @NonNull ImageView checkUserAgreement, @NonNull EditText editMm,
      @NonNull EditText editPhone, @NonNull TextView lxwmTV, @NonNull TextView registerTV,
      @NonNull TextView secretProtocolTV, @NonNull TextView tip1, @NonNull TextView tvLogin,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.andTV = andTV;
    this.checkUserAgreement = checkUserAgreement;
    this.editMm = editMm;
    this.editPhone = editPhone;
    this.lxwmTV = lxwmTV;
    this.registerTV = registerTV;
    this.secretProtocolTV = secretProtocolTV;
    this.tip1 = tip1;
    this.tvLogin = tvLogin;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: parent only supplies LayoutParams for the root here, and
    // addView below attaches it, so root is always the layout's own top view and not parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.andTV;
      // findViewById searches rootView and its descendants and returns through an unchecked
      // generic cast, so a view of another class throws ClassCastException at this assignment.
      TextView andTV = rootView.findViewById(id);
      if (andTV == null) {
        break missingId;
      }

      id = R.id.checkUserAgreement;
      ImageView checkUserAgreement = rootView.findViewById(id);
      if (checkUserAgreement == null) {
        break missingId;
      }

      id = R.id.edit_mm;
      EditText editMm = rootView.findViewById(id);
      if (editMm == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.lxwmTV;
      TextView lxwmTV = rootView.findViewById(id);
      if (lxwmTV == null) {
        break missingId;
      }

      id = R.id.registerTV;
      TextView registerTV = rootView.findViewById(id);
      if (registerTV == null) {
        break missingId;
      }

      id = R.id.secretProtocolTV;
      TextView secretProtocolTV = rootView.findViewById(id);
      if (secretProtocolTV == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast comes after all ten lookups succeed, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, andTV, checkUserAgreement, editMm,
          editPhone, lxwmTV, registerTV, secretProtocolTV, tip1, tvLogin, userAgreement);
    }
    // Only the first gap is reported: if both editMm and tvLogin are missing, the message names
    // the edit_mm resource, in the package:id/edit_mm form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
