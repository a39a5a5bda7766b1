/*
 * Binds the activity_customer_by_label layout: the root plus six required children, including an
 * IndexableLayout from the indexablerv library and a pair of no-data views. The path matches the
 * sibling bindings: inflate creates the tree, then bind looks up each id in turn, bails out at the
 * first miss, and otherwise builds the object. The id biaoti is read here as a RelativeLayout, so
 * the same id name can carry a different view type in each layout. getRoot returns the
 * ConstraintLayout that bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivityCustomerByLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final IndexableLayout contactsRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final ImageView noDataIV;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument comes from a successful findViewById in bind, so no field is ever null once the
   * object exists.
   */
  private ActivityCustomerByLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull IndexableLayout contactsRV,
      @NonNull LinearLayout llFanhui, @NonNull ImageView noDataIV,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.contactsRV = contactsRV;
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
  public static ActivityCustomerByLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller then has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerByLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false yields layout params sized for that
    // parent. Passing true for attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_by_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerByLabelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.contactsRV;
      // The lookup result is assigned to IndexableLayout, so a contactsRV view of any other class
      // fails with ClassCastException rather than reaching the missing-view path.
      IndexableLayout contactsRV = rootView.findViewById(id);
      if (contactsRV == null) {
        break missingId;
      }

      // The ll_fanhui id becomes the field llFanhui, and tv_title becomes tvTitle.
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
      return new ActivityCustomerByLabelBinding((ConstraintLayout) rootView, biaoti, contactsRV,
          llFanhui, noDataIV, noDataLayout, tvTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a
    // missing noDataIV is reported as ":id/noDataIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
