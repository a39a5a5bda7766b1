/*
 * Wraps the layout_sell_process view tree in a typed holder exposing its two text views and arrow
 * image. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * existing root to bind directly. bind looks up each child by id and throws if any is absent, so a
 * constructed instance always holds non-null views.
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

/**
 * layout_sell_process 的视图绑定类
 */
public final class LayoutSellProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processNameTV;

  @NonNull
  public final TextView processNumTV;

  @NonNull
  public final ImageView rightArrowIV;

  private LayoutSellProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processNameTV, @NonNull TextView processNumTV,
      @NonNull ImageView rightArrowIV) {
    this.rootView = rootView;
    this.processNameTV = processNameTV;
    this.processNumTV = processNumTV;
    this.rightArrowIV = rightArrowIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added with addView afterwards, so the root still
    // gets layout params generated from the parent; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sell_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellProcessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to a single error path, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.processNameTV;
      TextView processNameTV = rootView.findViewById(id);
      if (processNameTV == null) {
        break missingId;
      }

      id = R.id.processNumTV;
      TextView processNumTV = rootView.findViewById(id);
      if (processNumTV == null) {
        break missingId;
      }

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = rootView.findViewById(id);
      if (rightArrowIV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new LayoutSellProcessBinding((ConstraintLayout) rootView, processNameTV, processNumTV,
          rightArrowIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
