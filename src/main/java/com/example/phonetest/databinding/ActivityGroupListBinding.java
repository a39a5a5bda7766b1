/*
 * Binds the activity_group_list layout: a ConstraintLayout root holding a RelativeLayout biaoti, a
 * RecyclerView for groups, a back container, a title and a no-data image inside its own layout.
 * The same inflate-then-bind path as the other bindings applies. bind resolves the six ids in
 * alphabetical order and stops at the first one absent, raising an exception named after it. The
 * constructor runs only when every lookup returns a view.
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

public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final RecyclerView groupRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final ImageView noDataIV;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * All arguments are non-null views from one tree, because bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull RecyclerView groupRV,
      @NonNull LinearLayout llFanhui, @NonNull ImageView noDataIV,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.groupRV = groupRV;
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
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the layout params match that parent. If
    // attachToParent is true, parent can't be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      // Assigned to RecyclerView, so a groupRV of another view class causes ClassCastException,
      // not a missing-view report.
      id = R.id.groupRV;
      RecyclerView groupRV = rootView.findViewById(id);
      if (groupRV == null) {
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

      // noDataLayout and noDataIV are separate lookups, so the image must carry its own id even if
      // it sits inside noDataLayout.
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

      // The root is cast to ConstraintLayout; any other top-level class throws here.
      return new ActivityGroupListBinding((ConstraintLayout) rootView, biaoti, groupRV, llFanhui,
          noDataIV, noDataLayout, tvTitle);
    }
    // For example, when groupRV is the first absent view, the message ends in ":id/groupRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
