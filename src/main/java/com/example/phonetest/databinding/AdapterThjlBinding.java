/*
 * Binds the adapter_thjl layout: two ImageViews, callIV and detailIV, and three TextViews under a
 * ConstraintLayout root. inflate and bind share one path: inflate creates the views detached,
 * optionally adds them to parent, and then calls bind. bind finds each child by id and passes them
 * all to the private constructor. A binding exists only when all five views were found.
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

public final class AdapterThjlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIV;

  @NonNull
  public final TextView callResultTV;

  @NonNull
  public final ImageView detailIV;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private AdapterThjlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callIV,
      @NonNull TextView callResultTV, @NonNull ImageView detailIV, @NonNull TextView tvPhone,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.callIV = callIV;
    this.callResultTV = callResultTV;
    this.detailIV = detailIV;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_thjl, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThjlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order callIV, callResultTV, detailIV, tv_phone, tv_time, and the first
    // null breaks out. A layout lacking both detailIV and tv_time reports only detailIV.
    missingId: {
      id = R.id.callIV;
      ImageView callIV = rootView.findViewById(id);
      if (callIV == null) {
        break missingId;
      }

      id = R.id.callResultTV;
      TextView callResultTV = rootView.findViewById(id);
      if (callResultTV == null) {
        break missingId;
      }

      id = R.id.detailIV;
      ImageView detailIV = rootView.findViewById(id);
      if (detailIV == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root element is not a ConstraintLayout.
      return new AdapterThjlBinding((ConstraintLayout) rootView, callIV, callResultTV, detailIV,
          tvPhone, tvTime);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
