/*
 * Maps the activity_modify_customer layout onto 23 final view fields: text inputs, two
 * RecyclerViews, several ConstraintLayout sections and the text and image views placed in them.
 * Both inflate overloads inflate the layout and send its root to bind. bind resolves every id
 * under that root in a fixed order. It either throws on the first missing view or passes all 23
 * views, with the root cast to LinearLayout, to the private constructor. Callers read the fields
 * directly; nothing here sets adapters or listeners on them.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityModifyCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIV;

  @NonNull
  public final TextView addLabelTV;

  @NonNull
  public final ImageView addPlanIV;

  @NonNull
  public final ConstraintLayout addPlanLayout;

  @NonNull
  public final TextView addPlanTV;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final TextView chooseTimeTV;

  /**
   * followupEV, nameEv, phoneEv and remarkEv are the four EditText inputs; the binding only holds
   * them, and reading or writing their text is left to callers.
   */
  @NonNull
  public final EditText followupEV;

  @NonNull
  public final ConstraintLayout labelLayout;

  /**
   * This class sets no adapter on labelRV or planRV; any items they show depend on the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final TextView labelTitleTV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final EditText nameEv;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final EditText phoneEv;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView planLabelTV;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final RecyclerView planRV;

  @NonNull
  public final EditText remarkEv;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the 23 views in the order bind resolves them; private, so no instance
   * exists without every lookup having succeeded.
   */
  private ActivityModifyCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIV,
      @NonNull TextView addLabelTV, @NonNull ImageView addPlanIV,
      @NonNull ConstraintLayout addPlanLayout, @NonNull TextView addPlanTV,
      @NonNull RelativeLayout biaoti, @NonNull TextView chooseTimeTV, @NonNull EditText followupEV,
      @NonNull ConstraintLayout labelLayout, @NonNull RecyclerView labelRV,
      @NonNull TextView labelTitleTV, @NonNull LinearLayout llFanhui, @NonNull EditText nameEv,
      @NonNull ConstraintLayout nameLayout, @NonNull EditText phoneEv,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView planLabelTV,
      @NonNull ConstraintLayout planLayout, @NonNull RecyclerView planRV, @NonNull EditText remarkEv,
      @NonNull ConstraintLayout remarkLayout, @NonNull TextView save, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addIV = addIV;
    this.addLabelTV = addLabelTV;
    this.addPlanIV = addPlanIV;
    this.addPlanLayout = addPlanLayout;
    this.addPlanTV = addPlanTV;
    this.biaoti = biaoti;
    this.chooseTimeTV = chooseTimeTV;
    this.followupEV = followupEV;
    this.labelLayout = labelLayout;
    this.labelRV = labelRV;
    this.labelTitleTV = labelTitleTV;
    this.llFanhui = llFanhui;
    this.nameEv = nameEv;
    this.nameLayout = nameLayout;
    this.phoneEv = phoneEv;
    this.phoneLayout = phoneLayout;
    this.planLabelTV = planLabelTV;
    this.planLayout = planLayout;
    this.planRV = planRV;
    this.remarkEv = remarkEv;
    this.remarkLayout = remarkLayout;
    this.save = save;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams
    // until the caller places the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned root is this layout
    // and not parent; the addView below attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_modify_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that passes keeps its local; one that fails jumps past the constructor call with id
   * naming that view, so a layout lacking followupEV throws before nameEv or any later id is
   * tried.
   */
  @NonNull
  public static ActivityModifyCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.addIV;
      // findViewById returns through an unchecked generic cast, so an addIV that is not an
      // ImageView throws ClassCastException at this assignment, not a missing-view error.
      ImageView addIV = rootView.findViewById(id);
      if (addIV == null) {
        break missingId;
      }

      id = R.id.addLabelTV;
      TextView addLabelTV = rootView.findViewById(id);
      if (addLabelTV == null) {
        break missingId;
      }

      id = R.id.addPlanIV;
      ImageView addPlanIV = rootView.findViewById(id);
      if (addPlanIV == null) {
        break missingId;
      }

      id = R.id.addPlanLayout;
      ConstraintLayout addPlanLayout = rootView.findViewById(id);
      if (addPlanLayout == null) {
        break missingId;
      }

      id = R.id.addPlanTV;
      TextView addPlanTV = rootView.findViewById(id);
      if (addPlanTV == null) {
        break missingId;
      }

      // Each id is resolved only below this rootView, so R.id.biaoti and R.id.ll_fanhui, which
      // ActivityModifyPwdBinding also uses, find this layout's views.
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.chooseTimeTV;
      TextView chooseTimeTV = rootView.findViewById(id);
      if (chooseTimeTV == null) {
        break missingId;
      }

      id = R.id.followupEV;
      EditText followupEV = rootView.findViewById(id);
      if (followupEV == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      ConstraintLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labelRV;
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      id = R.id.labelTitleTV;
      TextView labelTitleTV = rootView.findViewById(id);
      if (labelTitleTV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.nameEv;
      EditText nameEv = rootView.findViewById(id);
      if (nameEv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneEv;
      EditText phoneEv = rootView.findViewById(id);
      if (phoneEv == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.planLabelTV;
      TextView planLabelTV = rootView.findViewById(id);
      if (planLabelTV == null) {
        break missingId;
      }

      id = R.id.planLayout;
      ConstraintLayout planLayout = rootView.findViewById(id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planRV;
      RecyclerView planRV = rootView.findViewById(id);
      if (planRV == null) {
        break missingId;
      }

      id = R.id.remarkEv;
      EditText remarkEv = rootView.findViewById(id);
      if (remarkEv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      ConstraintLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // tv_title is the last id checked, so its absence is reported only when every earlier view
      // exists.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 23 lookups succeed; a root of another type fails
      // with ClassCastException here.
      return new ActivityModifyCustomerBinding((LinearLayout) rootView, addIV, addLabelTV,
          addPlanIV, addPlanLayout, addPlanTV, biaoti, chooseTimeTV, followupEV, labelLayout,
          labelRV, labelTitleTV, llFanhui, nameEv, nameLayout, phoneEv, phoneLayout, planLabelTV,
          planLayout, planRV, remarkEv, remarkLayout, save, tvTitle);
    }
    // getResourceName turns the int id into a package:id/entry string, so a missing save view
    // yields a message ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
