/*
 * Binds the layout_label tree to typed fields for two text views and an image view. The inflate
 * overloads build the tree and hand its root to bind. bind requires all three children and
 * constructs an instance whose view references stay fixed for its lifetime.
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

public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelNameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final ImageView rightArrowIV;

  private LayoutLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelNameTV,
      @NonNull TextView numberTV, @NonNull ImageView rightArrowIV) {
    this.rootView = rootView;
    this.labelNameTV = labelNameTV;
    this.numberTV = numberTV;
    this.rightArrowIV = rightArrowIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the view returned here is the layout's
    // own root. Attaching happens afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching. With labelNameTV and numberTV present but
    // rightArrowIV absent, the third check breaks and the message names rightArrowIV.
    missingId: {
      id = R.id.labelNameTV;
      TextView labelNameTV = rootView.findViewById(id);
      if (labelNameTV == null) {
        break missingId;
      }

      id = R.id.numberTV;
      TextView numberTV = rootView.findViewById(id);
      if (numberTV == null) {
        break missingId;
      }

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = rootView.findViewById(id);
      if (rightArrowIV == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is cast to ConstraintLayout, which throws for any
      // other root type.
      return new LayoutLabelBinding((ConstraintLayout) rootView, labelNameTV, numberTV,
          rightArrowIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
