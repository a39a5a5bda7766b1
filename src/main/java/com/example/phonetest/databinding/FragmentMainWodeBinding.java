/*
 * Exposes the root RelativeLayout of fragment_main_wode and ten TextView children as final,
 * non-null fields. inflate builds the tree and hands it to bind. bind finds each TextView by id,
 * in the same order as the fields, and either constructs the binding or throws a
 * NullPointerException naming the first id that is absent. Because bind is the only caller of the
 * private constructor, every instance holds all ten views.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class FragmentMainWodeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTV;

  @NonNull
  public final TextView recordSettingTV;

  @NonNull
  public final TextView testTV;

  @NonNull
  public final TextView tvKe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvSetX;

  @NonNull
  public final TextView tvTongji;

  @NonNull
  public final TextView tvXiao;

  @NonNull
  public final TextView tvZhanghaoshezhi;

  private FragmentMainWodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTV,
      @NonNull TextView recordSettingTV, @NonNull TextView testTV, @NonNull TextView tvKe,
      @NonNull TextView tvName, @NonNull TextView tvResource, @NonNull TextView tvSetX,
      @NonNull TextView tvTongji, @NonNull TextView tvXiao, @NonNull TextView tvZhanghaoshezhi) {
    this.rootView = rootView;
    this.accountTV = accountTV;
    this.recordSettingTV = recordSettingTV;
    this.testTV = testTV;
    this.tvKe = tvKe;
    this.tvName = tvName;
    this.tvResource = tvResource;
    this.tvSetX = tvSetX;
    this.tvTongji = tvTongji;
    this.tvXiao = tvXiao;
    this.tvZhanghaoshezhi = tvZhanghaoshezhi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only helps build the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_wode, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWodeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    int id;
    // Any null result breaks out of this labeled block, skips the constructor and lands on the
    // throw below.
    missingId: {
      id = R.id.accountTV;
      // findViewById searches the whole tree under rootView. A view with this id that is not a
      // TextView causes a ClassCastException at the assignment.
      TextView accountTV = rootView.findViewById(id);
      if (accountTV == null) {
        break missingId;
      }

      id = R.id.recordSettingTV;
      TextView recordSettingTV = rootView.findViewById(id);
      if (recordSettingTV == null) {
        break missingId;
      }

      id = R.id.testTV;
      TextView testTV = rootView.findViewById(id);
      if (testTV == null) {
        break missingId;
      }

      id = R.id.tv_ke;
      TextView tvKe = rootView.findViewById(id);
      if (tvKe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TextView tvResource = rootView.findViewById(id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_set_x;
      TextView tvSetX = rootView.findViewById(id);
      if (tvSetX == null) {
        break missingId;
      }

      id = R.id.tv_tongji;
      TextView tvTongji = rootView.findViewById(id);
      if (tvTongji == null) {
        break missingId;
      }

      id = R.id.tv_xiao;
      TextView tvXiao = rootView.findViewById(id);
      if (tvXiao == null) {
        break missingId;
      }

      id = R.id.tv_zhanghaoshezhi;
      TextView tvZhanghaoshezhi = rootView.findViewById(id);
      if (tvZhanghaoshezhi == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentMainWodeBinding((RelativeLayout) rootView, accountTV, recordSettingTV,
          testTV, tvKe, tvName, tvResource, tvSetX, tvTongji, tvXiao, tvZhanghaoshezhi);
    }
    // The integer id is turned into its full resource name so the message tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
