/*
 * Maps the activity_modify_pwd layout onto seven final view fields: three EditText inputs, a
 * RelativeLayout, a LinearLayout and two TextViews. inflate produces the root, and bind resolves
 * the seven ids under it in a fixed order. bind throws on the first missing one and otherwise
 * wraps the root, which must be a ConstraintLayout.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final TextView modifyTV;

  @NonNull
  public final EditText newPwdAgainEV;

  @NonNull
  public final EditText newPwdEV;

  @NonNull
  public final EditText oldPwdEV;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers obtain instances only through bind or inflate, and every field is non-null
   * from the start.
   */
  private ActivityModifyPwdBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout biaoti,
      @NonNull LinearLayout llFanhui, @NonNull TextView modifyTV, @NonNull EditText newPwdAgainEV,
      @NonNull EditText newPwdEV, @NonNull EditText oldPwdEV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.llFanhui = llFanhui;
    this.modifyTV = modifyTV;
    this.newPwdAgainEV = newPwdAgainEV;
    this.newPwdEV = newPwdEV;
    this.oldPwdEV = oldPwdEV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own top view; attaching, when asked,
    // happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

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

      id = R.id.newPwdAgainEV;
      // newPwdAgainEV is looked up before newPwdEV, so if both are missing the message names
      // newPwdAgainEV.
      EditText newPwdAgainEV = rootView.findViewById(id);
      if (newPwdAgainEV == null) {
        break missingId;
      }

      id = R.id.newPwdEV;
      EditText newPwdEV = rootView.findViewById(id);
      if (newPwdEV == null) {
        break missingId;
      }

      id = R.id.oldPwdEV;
      EditText oldPwdEV = rootView.findViewById(id);
      if (oldPwdEV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the ConstraintLayout cast is the
      // remaining check on rootView.
      return new ActivityModifyPwdBinding((ConstraintLayout) rootView, biaoti, llFanhui, modifyTV,
          newPwdAgainEV, newPwdEV, oldPwdEV, tvTitle);
    }
    // For a missing oldPwdEV, id still holds R.id.oldPwdEV and the message ends with its resource
    // name, id/oldPwdEV; tv_title is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
