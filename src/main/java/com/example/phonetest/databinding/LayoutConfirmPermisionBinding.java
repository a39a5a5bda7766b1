/*
 * Binds the layout_confirm_permision view tree to typed fields for its image view, recycler view
 * and two text views, all of them required. Both inflate overloads end in bind. bind finds each
 * child by ID under the given root and passes them to the private constructor, so every instance
 * holds views from one tree and its fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutConfirmPermisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final RecyclerView permissionRV;

  @NonNull
  public final TextView submitTV;

  @NonNull
  public final TextView titleTV;

  private LayoutConfirmPermisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIV, @NonNull RecyclerView permissionRV, @NonNull TextView submitTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelIV = cancelIV;
    this.permissionRV = permissionRV;
    this.submitTV = submitTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPermisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPermisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching inside inflate would return the parent
    // rather than the layout root that bind needs. The parent is still passed so the root gets
    // layout params built for it. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_confirm_permision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPermisionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the first
    // missing view. For example, if permissionRV is absent the error names it, and submitTV and
    // titleTV are never searched.
    int id;
    missingId: {
      id = R.id.cancelIV;
      ImageView cancelIV = rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.permissionRV;
      RecyclerView permissionRV = rootView.findViewById(id);
      if (permissionRV == null) {
        break missingId;
      }

      id = R.id.submitTV;
      TextView submitTV = rootView.findViewById(id);
      if (submitTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new LayoutConfirmPermisionBinding((ConstraintLayout) rootView, cancelIV, permissionRV,
          submitTV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
