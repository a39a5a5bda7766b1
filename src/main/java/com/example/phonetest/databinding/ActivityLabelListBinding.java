/*
 * Binds the activity_label_list layout: a ConstraintLayout root with a RelativeLayout biaoti, a
 * label RecyclerView, a back container, a title and no-data views. Callers inflate it or pass an
 * existing tree to bind. bind checks the six ids in alphabetical order and throws on the first
 * absent one, naming it. The private constructor therefore never receives a null view, and getRoot
 * returns that same root.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityLabelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final ImageView noDataIV;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is a view bind has already found, so every public field is non-null for the life
   * of the object.
   */
  private ActivityLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull RecyclerView labelRV,
      @NonNull LinearLayout llFanhui, @NonNull ImageView noDataIV,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.labelRV = labelRV;
    this.llFanhui = llFanhui;
    this.noDataIV = noDataIV;
    this.noDataLayout = noDataLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, leaving the root detached and its layout params unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params only. With attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      // labelRV also appears in the customer detail layout; each binding resolves it within its
      // own tree only.
      id = R.id.labelRV;
      // A labelRV of another class fails this RecyclerView assignment with ClassCastException.
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.noDataIV;
      ImageView noDataIV = rootView.findViewById(id);
      if (noDataIV == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      ConstraintLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityLabelListBinding((ConstraintLayout) rootView, biaoti, labelRV, llFanhui,
          noDataIV, noDataLayout, tvTitle);
    }
    // For example, if labelRV is missing while biaoti exists, the message ends in ":id/labelRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
