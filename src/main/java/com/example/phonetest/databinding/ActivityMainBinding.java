/*
 * Maps the views of the activity_main layout onto final fields: a FrameLayout, a RadioGroup and
 * five RadioButtons. inflate creates the layout and passes its root to bind, which finds each
 * child by id in a fixed order and throws at the first missing one. Otherwise bind wraps the root,
 * which must be a ConstraintLayout. The fields never change after construction.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RadioButton rdBohao;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdKehu;

  @NonNull
  public final RadioButton rdMy;

  @NonNull
  public final RadioButton rdTonghua;

  @NonNull
  public final RadioButton rdZiyuan;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RadioButton rdBohao,
      @NonNull RadioGroup rdGroup, @NonNull RadioButton rdKehu, @NonNull RadioButton rdMy,
      @NonNull RadioButton rdTonghua, @NonNull RadioButton rdZiyuan) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rdBohao = rdBohao;
    this.rdGroup = rdGroup;
    this.rdKehu = rdKehu;
    this.rdMy = rdMy;
    this.rdTonghua = rdTonghua;
    this.rdZiyuan = rdZiyuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own; when attachToParent is
    // true the explicit addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rd_bohao;
      // The radio buttons are looked up from rootView, not from rdGroup, so they are found
      // anywhere below the root, whatever their direct parent.
      RadioButton rdBohao = rootView.findViewById(id);
      if (rdBohao == null) {
        break missingId;
      }

      id = R.id.rd_group;
      RadioGroup rdGroup = rootView.findViewById(id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.rd_kehu;
      RadioButton rdKehu = rootView.findViewById(id);
      if (rdKehu == null) {
        break missingId;
      }

      id = R.id.rd_my;
      RadioButton rdMy = rootView.findViewById(id);
      if (rdMy == null) {
        break missingId;
      }

      id = R.id.rd_tonghua;
      RadioButton rdTonghua = rootView.findViewById(id);
      if (rdTonghua == null) {
        break missingId;
      }

      id = R.id.rd_ziyuan;
      RadioButton rdZiyuan = rootView.findViewById(id);
      if (rdZiyuan == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the ConstraintLayout cast is
      // the last check.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout, rdBohao, rdGroup,
          rdKehu, rdMy, rdTonghua, rdZiyuan);
    }
    // With contentLayout missing, for example, id still holds R.id.contentLayout and the message
    // ends in its id/contentLayout resource name; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
