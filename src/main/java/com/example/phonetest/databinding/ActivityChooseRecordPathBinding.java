/*
 * Holds typed, final references to the views of the activity_choose_record_path layout, so callers
 * don't repeat lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id in a fixed order, stops at the first one that is absent,
 * and calls the private constructor only when all are found. A tree inflated elsewhere can go
 * straight to bind, and getRoot returns the same root that bind received.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;
import com.example.phonetest.view.MarqueeTextView;

public final class ActivityChooseRecordPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout biaoti;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final RecyclerView fileRV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final MarqueeTextView pathTV;

  /**
   * Only bind calls this, and only after all five lookups returned non-null, so every field points
   * into the same tree as rootView.
   */
  private ActivityChooseRecordPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout biaoti, @NonNull TextView confirmTV,
      @NonNull RecyclerView fileRV, @NonNull LinearLayout llFanhui,
      @NonNull MarqueeTextView pathTV) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.confirmTV = confirmTV;
    this.fileRV = fileRV;
    this.llFanhui = llFanhui;
    this.pathTV = pathTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRecordPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from for the root, and
    // the returned tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRecordPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attaching is
    // left to the next step, so when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_choose_record_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRecordPathBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biaoti;
      ConstraintLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = rootView.findViewById(id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.fileRV;
      RecyclerView fileRV = rootView.findViewById(id);
      if (fileRV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.pathTV;
      // The found view is cast to MarqueeTextView, so a pathTV of another type throws
      // ClassCastException here instead of breaking out.
      MarqueeTextView pathTV = rootView.findViewById(id);
      if (pathTV == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even though every child
      // was found.
      return new ActivityChooseRecordPathBinding((ConstraintLayout) rootView, biaoti, confirmTV,
          fileRV, llFanhui, pathTV);
    }
    // Turns the int id into a package:type/entry name, so if fileRV is the first absent view, the
    // message ends in ":id/fileRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
