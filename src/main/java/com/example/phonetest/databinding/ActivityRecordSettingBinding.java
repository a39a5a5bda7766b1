/*
 * Holds typed references to the twenty child views of the record-setting layout, all looked up
 * once from an inflated view tree so callers need not search for them again. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent only when asked,
 * and then pass the root to bind. bind checks every id in a fixed order and either builds the
 * holder through the private constructor or throws, naming the first id it did not find. getRoot
 * hands back the top ConstraintLayout for the caller to display.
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
import com.example.phonetest.view.MarqueeTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityRecordSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final ConstraintLayout cloudLayout;

  @NonNull
  public final SwitchMaterial cloudSwitch;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final ConstraintLayout openRecordLayout;

  @NonNull
  public final MarqueeTextView pathTV;

  @NonNull
  public final ConstraintLayout recordPathLayout;

  @NonNull
  public final SwitchMaterial recordSwitch;

  @NonNull
  public final ImageView rightArrow2IV;

  @NonNull
  public final ImageView rightArrow3IV;

  @NonNull
  public final ImageView rightArrowIV;

  @NonNull
  public final ConstraintLayout storageSizeLayout;

  @NonNull
  public final TextView storageTV;

  @NonNull
  public final ConstraintLayout storageTimeLayout;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind, after each lookup has returned a non-null view;
   * the arguments are stored without further checks.
   */
  private ActivityRecordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull ConstraintLayout cloudLayout,
      @NonNull SwitchMaterial cloudSwitch, @NonNull LinearLayout llFanhui,
      @NonNull ConstraintLayout openRecordLayout, @NonNull MarqueeTextView pathTV,
      @NonNull ConstraintLayout recordPathLayout, @NonNull SwitchMaterial recordSwitch,
      @NonNull ImageView rightArrow2IV, @NonNull ImageView rightArrow3IV,
      @NonNull ImageView rightArrowIV, @NonNull ConstraintLayout storageSizeLayout,
      @NonNull TextView storageTV, @NonNull ConstraintLayout storageTimeLayout,
      @NonNull TextView timeTV, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.cloudLayout = cloudLayout;
    this.cloudSwitch = cloudSwitch;
    this.llFanhui = llFanhui;
    this.openRecordLayout = openRecordLayout;
    this.pathTV = pathTV;
    this.recordPathLayout = recordPathLayout;
    this.recordSwitch = recordSwitch;
    this.rightArrow2IV = rightArrow2IV;
    this.rightArrow3IV = rightArrow3IV;
    this.rightArrowIV = rightArrowIV;
    this.storageSizeLayout = storageSizeLayout;
    this.storageTV = storageTV;
    this.storageTimeLayout = storageTimeLayout;
    this.timeTV = timeTV;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the addView below is the only attachment; a true
    // attachToParent therefore needs a non-null parent, or parent.addView fails.
    View root = inflater.inflate(R.layout.activity_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was attached, all lookups and the failure on a missing view happen in
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordSettingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Any break jumps past the return at the end of this block to the error code below it, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.biaoti;
      // findViewById searches rootView and its descendants and gives null when no view has the id;
      // a view with the id but a different class fails at this assignment with a
      // ClassCastException instead.
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.cloudLayout;
      ConstraintLayout cloudLayout = rootView.findViewById(id);
      if (cloudLayout == null) {
        break missingId;
      }

      id = R.id.cloudSwitch;
      SwitchMaterial cloudSwitch = rootView.findViewById(id);
      if (cloudSwitch == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.openRecordLayout;
      ConstraintLayout openRecordLayout = rootView.findViewById(id);
      if (openRecordLayout == null) {
        break missingId;
      }

      id = R.id.pathTV;
      MarqueeTextView pathTV = rootView.findViewById(id);
      if (pathTV == null) {
        break missingId;
      }

      id = R.id.recordPathLayout;
      ConstraintLayout recordPathLayout = rootView.findViewById(id);
      if (recordPathLayout == null) {
        break missingId;
      }

      id = R.id.recordSwitch;
      SwitchMaterial recordSwitch = rootView.findViewById(id);
      if (recordSwitch == null) {
        break missingId;
      }

      id = R.id.rightArrow2IV;
      ImageView rightArrow2IV = rootView.findViewById(id);
      if (rightArrow2IV == null) {
        break missingId;
      }

      id = R.id.rightArrow3IV;
      ImageView rightArrow3IV = rootView.findViewById(id);
      if (rightArrow3IV == null) {
        break missingId;
      }

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = rootView.findViewById(id);
      if (rightArrowIV == null) {
        break missingId;
      }

      id = R.id.storageSizeLayout;
      ConstraintLayout storageSizeLayout = rootView.findViewById(id);
      if (storageSizeLayout == null) {
        break missingId;
      }

      id = R.id.storageTV;
      TextView storageTV = rootView.findViewById(id);
      if (storageTV == null) {
        break missingId;
      }

      id = R.id.storageTimeLayout;
      ConstraintLayout storageTimeLayout = rootView.findViewById(id);
      if (storageTimeLayout == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityRecordSettingBinding((ConstraintLayout) rootView, biaoti, cloudLayout,
          cloudSwitch, llFanhui, openRecordLayout, pathTV, recordPathLayout, recordSwitch,
          rightArrow2IV, rightArrow3IV, rightArrowIV, storageSizeLayout, storageTV, storageTimeLayout,
          timeTV, tv1, tv2, tv3, tv4, tvTitle);
    }
    // For example, if the lookup for cloudSwitch returned null, id still holds R.id.cloudSwitch,
    // and getResourceName turns it into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch exceptions must
    // expect that type and not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
