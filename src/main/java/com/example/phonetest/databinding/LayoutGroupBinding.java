/*
 * Binds the layout_group tree to typed fields for two text views and an image view. bind finds
 * each child under the root in a fixed order and stops at the first missing one, throwing with its
 * resource name. Otherwise it returns an instance built by the private constructor. Both inflate
 * overloads feed their freshly inflated root to bind.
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

public final class LayoutGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupNameTV;

  @NonNull
  public final TextView numTV;

  @NonNull
  public final ImageView rightArrowIV;

  private LayoutGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupNameTV,
      @NonNull TextView numTV, @NonNull ImageView rightArrowIV) {
    this.rootView = rootView;
    this.groupNameTV = groupNameTV;
    this.numTV = numTV;
    this.rightArrowIV = rightArrowIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root itself and all its descendants, so these IDs may sit at any
    // depth of the layout.
    missingId: {
      id = R.id.groupNameTV;
      TextView groupNameTV = rootView.findViewById(id);
      if (groupNameTV == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = rootView.findViewById(id);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = rootView.findViewById(id);
      if (rightArrowIV == null) {
        break missingId;
      }

      return new LayoutGroupBinding((ConstraintLayout) rootView, groupNameTV, numTV, rightArrowIV);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
