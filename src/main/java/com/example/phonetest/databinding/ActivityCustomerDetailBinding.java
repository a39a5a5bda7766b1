/*
 * Binds the activity_customer_detail layout, whose root is a LinearLayout, to nineteen required
 * child views. These are text, image and edit views, three ConstraintLayout sections, and two
 * RecyclerViews. inflate builds the tree and defers to bind, which resolves the ids one by one in
 * alphabetical order of their names. Any absent id ends the search and raises an exception naming
 * it. The private constructor runs only after all nineteen lookups succeed. With several views
 * absent, only the first in that order is reported on each run, so fixing a layout can take
 * repeated attempts.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * The tree's top view, typed as LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPlanIV;

  @NonNull
  public final ConstraintLayout addPlanLayout;

  @NonNull
  public final TextView addPlanTV;

  @NonNull
  public final ConstraintLayout biaoti;

  @NonNull
  public final TextView chooseTimeTV;

  /**
   * The only editable field in this binding; every other text view is a plain TextView.
   */
  @NonNull
  public final EditText followupEV;

  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final TextView modifyTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView phoneIV;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView planLabelTV;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final RecyclerView planRV;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeTV;

  /**
   * The arguments arrive in the same order that bind looks them up, so a new view needs a matching
   * parameter, field assignment and lookup step.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPlanIV, @NonNull ConstraintLayout addPlanLayout,
      @NonNull TextView addPlanTV, @NonNull ConstraintLayout biaoti,
      @NonNull TextView chooseTimeTV, @NonNull EditText followupEV,
      @NonNull RecyclerView labelRV, @NonNull LinearLayout llFanhui, @NonNull TextView modifyTV,
      @NonNull TextView nameTV, @NonNull ImageView phoneIV,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView phoneTv,
      @NonNull TextView planLabelTV, @NonNull ConstraintLayout planLayout,
      @NonNull RecyclerView planRV, @NonNull ConstraintLayout remarkLayout,
      @NonNull TextView remarkTv, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.addPlanIV = addPlanIV;
    this.addPlanLayout = addPlanLayout;
    this.addPlanTV = addPlanTV;
    this.biaoti = biaoti;
    this.chooseTimeTV = chooseTimeTV;
    this.followupEV = followupEV;
    this.labelRV = labelRV;
    this.llFanhui = llFanhui;
    this.modifyTV = modifyTV;
    this.nameTV = nameTV;
    this.phoneIV = phoneIV;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.planLabelTV = planLabelTV;
    this.planLayout = planLayout;
    this.planRV = planRV;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout params aren't resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it is attached in the next step.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each findViewById searches rootView and its descendants, and the result is cast to the
      // declared local type. A view with a matching id but a different class throws
      // ClassCastException instead of being reported as missing.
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

      id = R.id.biaoti;
      ConstraintLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.chooseTimeTV;
      TextView chooseTimeTV = rootView.findViewById(id);
      if (chooseTimeTV == null) {
        break missingId;
      }

      id = R.id.followupEV;
      // followupEV must be an EditText or a subclass of it for this assignment to succeed.
      EditText followupEV = rootView.findViewById(id);
      if (followupEV == null) {
        break missingId;
      }

      id = R.id.labelRV;
      // labelRV and planRV are two separate RecyclerViews with distinct ids. Each lookup breaks
      // out independently when its view is absent.
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      // The layout id ll_fanhui maps to the field llFanhui; the underscore is dropped and the next
      // letter is capitalised.
      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.modifyTV;
      TextView modifyTV = rootView.findViewById(id);
      if (modifyTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.phoneIV;
      ImageView phoneIV = rootView.findViewById(id);
      if (phoneIV == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // phoneTv and remarkTv differ in case from names such as timeTV. Ids are matched exactly, so
      // the R.id constant must be spelled as shown.
      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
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

      id = R.id.remarkLayout;
      ConstraintLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose top element is another class throws
      // ClassCastException after all child lookups have passed.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, addPlanIV, addPlanLayout,
          addPlanTV, biaoti, chooseTimeTV, followupEV, labelRV, llFanhui, modifyTV, nameTV, phoneIV,
          phoneLayout, phoneTv, planLabelTV, planLayout, planRV, remarkLayout, remarkTv, timeTV);
    }
    // id holds the lookup that failed. For example, if modifyTV is absent but all views before it
    // exist, the message ends in ":id/modifyTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
