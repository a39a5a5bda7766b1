/*
 * Binds the layout_choose layout, a ConstraintLayout root with a single TextView, and exposes
 * both. The inflate overloads lead into bind, which returns a binding only if the TextView is
 * found and throws otherwise.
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

public final class LayoutChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseContentTV;

  /**
   * Private. bind calls it only after confirming that the TextView exists.
   */
  private LayoutChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseContentTV) {
    this.rootView = rootView;
    this.chooseContentTV = chooseContentTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A parent only supplies LayoutParams, and attaching happens below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has just one exit: a null result breaks to the error path
    // with id still set to chooseContentTV.
    missingId: {
      id = R.id.chooseContentTV;
      TextView chooseContentTV = rootView.findViewById(id);
      if (chooseContentTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new LayoutChooseBinding((ConstraintLayout) rootView, chooseContentTV);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
