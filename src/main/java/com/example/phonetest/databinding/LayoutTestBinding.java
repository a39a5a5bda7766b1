/*
 * Typed holder for the layout_test view tree, exposing its content and number text views. Both
 * inflate overloads end in bind, which resolves each id under the root and throws a
 * NullPointerException naming the first id it cannot find, so instances never carry null views.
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

/**
 * layout_test 的视图绑定类
 */
public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView numTV;

  private LayoutTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTV,
      @NonNull TextView numTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.numTV = numTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that, when requested, the view is added to parent only
    // afterwards; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = rootView.findViewById(id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = rootView.findViewById(id);
      if (numTV == null) {
        break missingId;
      }

      return new LayoutTestBinding((ConstraintLayout) rootView, contentTV, numTV);
    }
    // getResourceName turns the failing numeric id back into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
