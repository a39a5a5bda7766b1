/*
 * Binds the layout_customer_label tree to typed fields for an image view, a nested
 * ConstraintLayout and a text view. bind checks each child in turn under the supplied root and
 * builds the instance only if all three are found. The inflate overloads create the tree first and
 * then call bind.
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

public final class LayoutCustomerLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delIV;

  /**
   * This nested ConstraintLayout is held separately from the private rootView. The view found at
   * its ID must really be a ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView labelNameTV;

  private LayoutCustomerLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delIV,
      @NonNull ConstraintLayout labelLayout, @NonNull TextView labelNameTV) {
    this.rootView = rootView;
    this.delIV = delIV;
    this.labelLayout = labelLayout;
    this.labelNameTV = labelNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the returned view is the layout root itself. When
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_customer_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delIV;
      ImageView delIV = rootView.findViewById(id);
      if (delIV == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      ConstraintLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labelNameTV;
      TextView labelNameTV = rootView.findViewById(id);
      if (labelNameTV == null) {
        break missingId;
      }

      return new LayoutCustomerLabelBinding((ConstraintLayout) rootView, delIV, labelLayout,
          labelNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
