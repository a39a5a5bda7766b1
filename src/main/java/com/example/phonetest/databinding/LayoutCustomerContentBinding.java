/*
 * Binds the layout_customer_content tree to typed fields for two text views and a recycler view.
 * inflate creates the tree and hands its root to bind, which finds each child by ID. bind either
 * returns a fully populated instance or throws with the name of the missing view.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutCustomerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final TextView timeTV;

  private LayoutCustomerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameTV, @NonNull RecyclerView labelRV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.customerNameTV = customerNameTV;
    this.labelRV = labelRV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, via addView, so inflate always returns the layout
    // root. A true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_customer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order customerNameTV, labelRV, timeTV and stop at the first miss, so
      // only one missing ID is reported per call even if several views are absent.
      id = R.id.customerNameTV;
      TextView customerNameTV = rootView.findViewById(id);
      if (customerNameTV == null) {
        break missingId;
      }

      id = R.id.labelRV;
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      return new LayoutCustomerContentBinding((ConstraintLayout) rootView, customerNameTV, labelRV,
          timeTV);
    }
    // getResourceName gives the full package:type/name form of the ID, so the exception message is
    // readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
