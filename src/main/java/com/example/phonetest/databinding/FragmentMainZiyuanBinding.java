/*
 * Binds fragment_main_ziyuan, a layout rooted in a LinearLayout, to sixteen typed child
 * references: eight TextViews, three ImageViews, two ConstraintLayout containers, a RecyclerView,
 * a SmartRefreshLayout and one plain View. Instances come only through inflate and then bind. bind
 * looks up each child by id in field order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. Fields are final, so the references
 * never change after binding.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainZiyuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callIV;

  @NonNull
  public final TextView groupDoneNumTV;

  /**
   * This references the container itself. Views such as groupNameTV are looked up separately from
   * the root, however deeply they are nested.
   */
  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final TextView groupNameTV;

  @NonNull
  public final TextView groupTotalCountTV;

  @NonNull
  public final ImageView noDataIV;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final RecyclerView phoneRV;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightArrowIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView totalCountTV;

  @NonNull
  public final TextView totalDoneNumTV;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPhoneSelect;

  /**
   * Typed as a plain View, so bind only checks that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View view;

  private FragmentMainZiyuanBinding(@NonNull LinearLayout rootView, @NonNull ImageView callIV,
      @NonNull TextView groupDoneNumTV, @NonNull ConstraintLayout groupLayout,
      @NonNull TextView groupNameTV, @NonNull TextView groupTotalCountTV,
      @NonNull ImageView noDataIV, @NonNull ConstraintLayout noDataLayout,
      @NonNull RecyclerView phoneRV, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView rightArrowIV, @NonNull TextView titleTV, @NonNull TextView totalCountTV,
      @NonNull TextView totalDoneNumTV, @NonNull TextView tv1, @NonNull TextView tvPhoneSelect,
      @NonNull View view) {
    this.rootView = rootView;
    this.callIV = callIV;
    this.groupDoneNumTV = groupDoneNumTV;
    this.groupLayout = groupLayout;
    this.groupNameTV = groupNameTV;
    this.groupTotalCountTV = groupTotalCountTV;
    this.noDataIV = noDataIV;
    this.noDataLayout = noDataLayout;
    this.phoneRV = phoneRV;
    this.refreshLayout = refreshLayout;
    this.rightArrowIV = rightArrowIV;
    this.titleTV = titleTV;
    this.totalCountTV = totalCountTV;
    this.totalDoneNumTV = totalDoneNumTV;
    this.tv1 = tv1;
    this.tvPhoneSelect = tvPhoneSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainZiyuanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainZiyuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_main_ziyuan, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainZiyuanBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so a break leaves it naming the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.callIV;
      ImageView callIV = rootView.findViewById(id);
      if (callIV == null) {
        break missingId;
      }

      id = R.id.groupDoneNumTV;
      TextView groupDoneNumTV = rootView.findViewById(id);
      if (groupDoneNumTV == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      // The view with this id must be a ConstraintLayout, or the assignment throws a
      // ClassCastException.
      ConstraintLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupNameTV;
      TextView groupNameTV = rootView.findViewById(id);
      if (groupNameTV == null) {
        break missingId;
      }

      id = R.id.groupTotalCountTV;
      TextView groupTotalCountTV = rootView.findViewById(id);
      if (groupTotalCountTV == null) {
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

      id = R.id.phoneRV;
      RecyclerView phoneRV = rootView.findViewById(id);
      if (phoneRV == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view with id refreshLayout must be a SmartRefreshLayout from the
      // com.scwang.smartrefresh library.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = rootView.findViewById(id);
      if (rightArrowIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.totalCountTV;
      TextView totalCountTV = rootView.findViewById(id);
      if (totalCountTV == null) {
        break missingId;
      }

      id = R.id.totalDoneNumTV;
      TextView totalDoneNumTV = rootView.findViewById(id);
      if (totalDoneNumTV == null) {
        break missingId;
      }

      // This uses the id tv1, which is distinct from the tv_1 id that a field of the same name
      // uses elsewhere.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_select;
      TextView tvPhoneSelect = rootView.findViewById(id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class is accepted here; only the id must be present.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. The cast requires the layout's top element
      // to be a LinearLayout.
      return new FragmentMainZiyuanBinding((LinearLayout) rootView, callIV, groupDoneNumTV,
          groupLayout, groupNameTV, groupTotalCountTV, noDataIV, noDataLayout, phoneRV,
          refreshLayout, rightArrowIV, titleTV, totalCountTV, totalDoneNumTV, tv1, tvPhoneSelect,
          view);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
