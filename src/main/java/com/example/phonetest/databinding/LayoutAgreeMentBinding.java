/*
 * Binds the layout_agree_ment layout: four TextViews under a ConstraintLayout root. The inflate
 * overloads create the view tree and pass it to bind. bind fetches each TextView by ID and builds
 * an instance only if all four exist; otherwise it throws. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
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

public final class LayoutAgreeMentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView requestOpenTV;

  @NonNull
  public final TextView seeDetailTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private LayoutAgreeMentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTV,
      @NonNull TextView requestOpenTV, @NonNull TextView seeDetailTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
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
  public static LayoutAgreeMentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreeMentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive LayoutParams; attaching happens below, and only if
    // the caller asks for it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_agree_ment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreeMentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order. The first null result leaves its ID in id and jumps past the
      // return to the error path.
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

      // Casting the root fails with ClassCastException unless the inflated root is a
      // ConstraintLayout.
      return new LayoutAgreeMentBinding((ConstraintLayout) rootView, contentTV, requestOpenTV,
          seeDetailTV, titleTV);
    }
    // Turns the ID left in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
