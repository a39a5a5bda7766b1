package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

/**
 * Binding for R.layout.layout_plan_empty, the empty state shown under the callback plan list of
 * activity_set_x through the planEmptyLayout include. It has no views referenced by id, so only the
 * root is exposed.
 */
public final class LayoutPlanEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; instances come only from inflate or bind.
   */
  private LayoutPlanEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutPlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent supplies only layout params.
    View root = inflater.inflate(R.layout.layout_plan_empty, parent, false);
    // A null parent with the attach flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind and share its checks.
    return bind(root);
  }

  @NonNull
  public static LayoutPlanEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only case rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LayoutPlanEmptyBinding((ConstraintLayout) rootView);
  }
}
