/*
 * Binds the activity_function_test layout, a LinearLayout root with a RelativeLayout biaoti, a
 * back container, a RecyclerView and a title TextView. inflate creates the tree and hands the root
 * to bind. bind checks the four ids in turn and throws on the first that is absent, so a returned
 * object always has every field set.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityFunctionTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final RecyclerView testRV;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after confirming all four views exist.
   */
  private ActivityFunctionTestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull LinearLayout llFanhui,
      @NonNull RecyclerView testRV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.llFanhui = llFanhui;
    this.testRV = testRV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root isn't attached and its layout params aren't resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout-param context only; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_function_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionTestBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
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

      // The found view is cast to RecyclerView, and a testRV of another class throws
      // ClassCastException.
      id = R.id.testRV;
      RecyclerView testRV = rootView.findViewById(id);
      if (testRV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFunctionTestBinding((LinearLayout) rootView, biaoti, llFanhui, testRV,
          tvTitle);
    }
    // For example, a layout lacking testRV produces a message ending in ":id/testRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
