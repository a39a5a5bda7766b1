/*
 * Binds the four child views of the sell-process layout (a header, a RecyclerView, a back area and
 * a title) to typed fields under a LinearLayout root. inflate inflates without attaching, attaches
 * on request, and then calls bind, which looks up each id in order and throws naming the first one
 * that is absent.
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

public final class ActivitySellProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final TextView tvTitle;

  private ActivitySellProcessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull RecyclerView labelRV, @NonNull LinearLayout llFanhui,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.labelRV = labelRV;
    this.llFanhui = llFanhui;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at parent.addView, because the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.activity_sell_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellProcessBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A break carries the failing id past the return to the exception code below.
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.labelRV;
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ActivitySellProcessBinding((LinearLayout) rootView, biaoti, labelRV, llFanhui,
          tvTitle);
    }
    // For example, a layout without labelRV leaves id at R.id.labelRV, and its full resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
