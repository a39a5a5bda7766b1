/*
 * Binds the layout_customer_contact view tree to typed fields for six text views and one image
 * view, each of which must be present. The inflate overloads create the tree and then delegate to
 * bind. bind performs the lookups in a fixed order and builds the instance through the private
 * constructor; getRoot returns the same root that bind received.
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

public final class LayoutCustomerContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCustomerTV;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final TextView jumpTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView recallTV;

  @NonNull
  public final TextView statusContentTV;

  @NonNull
  public final TextView statusTV;

  private LayoutCustomerContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCustomerTV, @NonNull ImageView cancelIV, @NonNull TextView jumpTV,
      @NonNull TextView phoneTV, @NonNull TextView recallTV, @NonNull TextView statusContentTV,
      @NonNull TextView statusTV) {
    this.rootView = rootView;
    this.addCustomerTV = addCustomerTV;
    this.cancelIV = cancelIV;
    this.jumpTV = jumpTV;
    this.phoneTV = phoneTV;
    this.recallTV = recallTV;
    this.statusContentTV = statusContentTV;
    this.statusTV = statusTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached and without layout params from a
    // container, so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView here instead of inside inflate, so the value handed to bind
    // is always the layout root, even when the caller wants it attached.
    View root = inflater.inflate(R.layout.layout_customer_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven null checks into one failure path: each break skips the
    // constructor and falls through to the code below, which turns the last assigned id into its
    // resource name.
    missingId: {
      id = R.id.addCustomerTV;
      TextView addCustomerTV = rootView.findViewById(id);
      if (addCustomerTV == null) {
        break missingId;
      }

      id = R.id.cancelIV;
      ImageView cancelIV = rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.jumpTV;
      TextView jumpTV = rootView.findViewById(id);
      if (jumpTV == null) {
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

      id = R.id.statusContentTV;
      TextView statusContentTV = rootView.findViewById(id);
      if (statusContentTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = rootView.findViewById(id);
      if (statusTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type passed to
      // bind fails here with ClassCastException, after all child lookups have succeeded.
      return new LayoutCustomerContactBinding((ConstraintLayout) rootView, addCustomerTV, cancelIV,
          jumpTV, phoneTV, recallTV, statusContentTV, statusTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
