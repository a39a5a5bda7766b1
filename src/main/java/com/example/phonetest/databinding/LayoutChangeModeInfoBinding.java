/*
 * Binds the layout_change_mode_info layout: one ImageView and four TextViews under a
 * ConstraintLayout root. Either inflate overload creates the views and hands the root to bind.
 * bind then resolves each child by ID in a fixed order and returns an instance only if all five
 * exist. If any is missing, it throws a NullPointerException that names the first one it could not
 * find.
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

public final class LayoutChangeModeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. All five public fields are found by searching this view and its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView requestOpenTV;

  @NonNull
  public final TextView seeDetailTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Callable only from bind, which has already checked each argument for null.
   */
  private LayoutChangeModeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIV, @NonNull TextView contentTV, @NonNull TextView requestOpenTV,
      @NonNull TextView seeDetailTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelIV = cancelIV;
    this.contentTV = contentTV;
    this.requestOpenTV = requestOpenTV;
    this.seeDetailTV = seeDetailTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeModeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeModeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A parent, if given, only shapes the root's LayoutParams, and the
    // addView below attaches it explicitly. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_change_mode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeModeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Setting id before each findViewById means that after a break it names the view that
      // failed. For example, if cancelIV is absent, the other four lookups are skipped and the
      // message names cancelIV.
      id = R.id.cancelIV;
      ImageView cancelIV = rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = rootView.findViewById(id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.requestOpenTV;
      TextView requestOpenTV = rootView.findViewById(id);
      if (requestOpenTV == null) {
        break missingId;
      }

      id = R.id.seeDetailTV;
      TextView seeDetailTV = rootView.findViewById(id);
      if (seeDetailTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new LayoutChangeModeInfoBinding((ConstraintLayout) rootView, cancelIV, contentTV,
          requestOpenTV, seeDetailTV, titleTV);
    }
    // Converts the failing ID into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
