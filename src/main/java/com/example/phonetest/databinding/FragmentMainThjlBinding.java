/*
 * Holds typed, non-null references to the root ConstraintLayout of fragment_main_thjl and six of
 * its children, including a SmartRefreshLayout from the com.scwang.smartrefresh library and a
 * RecyclerView. inflate builds the view tree and passes it to bind. bind finds each child by id in
 * field order, then either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainThjlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callBackTipTV;

  @NonNull
  public final ImageView noDataIV;

  /**
   * bind assigns the lookup result straight to this type, so the view with id noDataLayout must be
   * a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final TextView titleTV;

  private FragmentMainThjlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callBackTipTV, @NonNull ImageView noDataIV,
      @NonNull ConstraintLayout noDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPhone, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.callBackTipTV = callBackTipTV;
    this.noDataIV = noDataIV;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rvPhone = rvPhone;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainThjlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainThjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_thjl, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainThjlBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, so control
    // skips the constructor and reaches the throw.
    missingId: {
      id = R.id.callBackTipTV;
      TextView callBackTipTV = rootView.findViewById(id);
      if (callBackTipTV == null) {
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

      id = R.id.refreshLayout;
      // The view with id refreshLayout must be a SmartRefreshLayout, or the assignment throws a
      // ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RecyclerView rvPhone = rootView.findViewById(id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentMainThjlBinding((ConstraintLayout) rootView, callBackTipTV, noDataIV,
          noDataLayout, refreshLayout, rvPhone, titleTV);
    }
    // The integer id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
