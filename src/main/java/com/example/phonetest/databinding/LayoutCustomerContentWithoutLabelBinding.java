/*
 * Binds the layout_customer_content_without_label tree to typed fields for two text views, with no
 * label list. Every construction path goes through bind. bind requires both children to exist
 * under the root and otherwise throws before any instance is made.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutCustomerContentWithoutLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final TextView timeTV;

  private LayoutCustomerContentWithoutLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameTV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.customerNameTV = customerNameTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerContentWithoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerContentWithoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_content_without_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerContentWithoutLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID. For
    // example, a root that has customerNameTV but no timeTV reaches the throw with id equal to
    // R.id.timeTV.
    missingId: {
      id = R.id.customerNameTV;
      TextView customerNameTV = rootView.findViewById(id);
      if (customerNameTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new LayoutCustomerContentWithoutLabelBinding((ConstraintLayout) rootView,
          customerNameTV, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
