/*
 * Binds the layout_choose_file layout: an ImageView and a TextView inside a ConstraintLayout root.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up both
 * children by ID, the ImageView first, and constructs the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing view.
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

public final class LayoutChooseFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView pathTV;

  /**
   * Private, so every instance goes through bind's null checks before it is built.
   */
  private LayoutChooseFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView pathTV) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.pathTV = pathTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is used for LayoutParams, and the explicit addView
    // below adds the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in order, fileIcon then pathTV. If fileIcon is missing, pathTV is never
      // searched for and the message names fileIcon.
      id = R.id.fileIcon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.pathTV;
      TextView pathTV = rootView.findViewById(id);
      if (pathTV == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutChooseFileBinding((ConstraintLayout) rootView, fileIcon, pathTV);
    }
    // Uses the ID left in id to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
