/*
 * Binds the layout_call_record_detail layout: six TextViews and one ImageView inside a
 * ConstraintLayout root. Inflation goes through the inflate overloads into bind. bind checks each
 * child by ID in a fixed order and constructs the binding only when none is missing; the first
 * absent view is reported by resource name in a NullPointerException. After construction the
 * binding simply exposes the final view references.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutCallRecordDetailBinding implements ViewBinding {
  /**
   * Exposed to callers through getRoot. The child fields are all descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCustomerTV;

  @NonNull
  public final TextView callTimeTV;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final TextView copyPhoneTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView recallTV;

  /**
   * Private so that instances can come only from bind, after all seven views have been found.
   */
  private LayoutCallRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCustomerTV, @NonNull TextView callTimeTV, @NonNull ImageView cancelIV,
      @NonNull TextView copyPhoneTV, @NonNull TextView durationTV, @NonNull TextView phoneTV,
      @NonNull TextView recallTV) {
    this.rootView = rootView;
    this.addCustomerTV = addCustomerTV;
    this.callTimeTV = callTimeTV;
    this.cancelIV = cancelIV;
    this.copyPhoneTV = copyPhoneTV;
    this.durationTV = durationTV;
    this.phoneTV = phoneTV;
    this.recallTV = recallTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A parent only supplies LayoutParams, and attaching is
    // done by the addView below when requested. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_call_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallRecordDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the first ID that was not
      // found. For example, if callTimeTV is absent, the lookups for cancelIV through recallTV
      // never run and the message names callTimeTV.
      id = R.id.addCustomerTV;
      TextView addCustomerTV = rootView.findViewById(id);
      if (addCustomerTV == null) {
        break missingId;
      }

      id = R.id.callTimeTV;
      TextView callTimeTV = rootView.findViewById(id);
      if (callTimeTV == null) {
        break missingId;
      }

      id = R.id.cancelIV;
      // The only ImageView lookup here. A view with this ID that is not an ImageView causes a
      // ClassCastException rather than a missing-view error.
      ImageView cancelIV = rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.copyPhoneTV;
      TextView copyPhoneTV = rootView.findViewById(id);
      if (copyPhoneTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = rootView.findViewById(id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = rootView.findViewById(id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.recallTV;
      TextView recallTV = rootView.findViewById(id);
      if (recallTV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout succeeds only if the bound root really is one; otherwise it
      // throws ClassCastException.
      return new LayoutCallRecordDetailBinding((ConstraintLayout) rootView, addCustomerTV,
          callTimeTV, cancelIV, copyPhoneTV, durationTV, phoneTV, recallTV);
    }
    // The error path uses the leftover id to produce a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
