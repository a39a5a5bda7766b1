/*
 * Binds the registration layout's eleven child views, the phone, code and password fields, the
 * agreement links and the action texts, to typed fields under a RelativeLayout root. The inflate
 * overloads inflate without attaching, add the root to the parent on request, and then call bind.
 * bind resolves each id in turn and constructs the holder only when all of them are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView andTV;

  @NonNull
  public final ImageView checkUserAgreement;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMm;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final TextView registerTV;

  @NonNull
  public final TextView secretProtocolTV;

  @NonNull
  public final TextView sendCodeTV;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned a
   * view.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView andTV,
      @NonNull ImageView checkUserAgreement, @NonNull EditText editCode, @NonNull EditText editMm,
      @NonNull EditText editPhone, @NonNull LinearLayout llFanhui, @NonNull TextView registerTV,
      @NonNull TextView secretProtocolTV, @NonNull TextView sendCodeTV, @NonNull TextView tip1,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.andTV = andTV;
    this.checkUserAgreement = checkUserAgreement;
    this.editCode = editCode;
    this.editMm = editMm;
    this.editPhone = editPhone;
    this.llFanhui = llFanhui;
    this.registerTV = registerTV;
    this.secretProtocolTV = secretProtocolTV;
    this.sendCodeTV = sendCodeTV;
    this.tip1 = tip1;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A break from any lookup skips the return and lands on the error code below, with id set to
    // the failing id.
    missingId: {
      id = R.id.andTV;
      // A null result breaks out of the block; a view with this id but of another class throws
      // ClassCastException at the assignment instead.
      TextView andTV = rootView.findViewById(id);
      if (andTV == null) {
        break missingId;
      }

      id = R.id.checkUserAgreement;
      ImageView checkUserAgreement = rootView.findViewById(id);
      if (checkUserAgreement == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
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

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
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

      id = R.id.sendCodeTV;
      TextView sendCodeTV = rootView.findViewById(id);
      if (sendCodeTV == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException even though all the lookups passed.
      return new ActivityRegisterBinding((RelativeLayout) rootView, andTV, checkUserAgreement,
          editCode, editMm, editPhone, llFanhui, registerTV, secretProtocolTV, sendCodeTV, tip1,
          userAgreement);
    }
    // For example, a layout without edit_mm leaves id at R.id.edit_mm, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
