/*
 * Binds the layout_flowup tree to typed fields for two text views. The inflate overloads create
 * the tree and pass its root to bind. bind requires both children and returns an instance whose
 * fields never change afterwards.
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

public final class LayoutFlowupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView timeTV;

  private LayoutFlowupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTV,
      @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is honoured by addView after inflating, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_flowup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlowupBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id at the failed lookup, for example
    // R.id.timeTV when contentTV exists but timeTV does not.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = rootView.findViewById(id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutFlowupBinding((ConstraintLayout) rootView, contentTV, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
