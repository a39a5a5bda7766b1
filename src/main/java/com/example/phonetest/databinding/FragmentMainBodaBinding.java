/*
 * Wraps the view tree of the fragment_main_boda layout in an object that holds typed, non-null
 * references to its root ConstraintLayout and sixteen child views, so callers can reach them
 * without repeated lookups. Either inflate overload builds the tree and hands it to bind. bind
 * finds each child by id in a fixed order, then either returns a fully populated binding or throws
 * an exception naming the first id it could not find. Every field is final and set only by the
 * private constructor, which only bind calls, so a binding never changes after it is built.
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
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class FragmentMainBodaBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one
   * or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvJing;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneSelect;

  @NonNull
  public final TextView tvXing;

  private FragmentMainBodaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgDelete, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvJing, @NonNull TextView tvPhone, @NonNull TextView tvPhoneSelect,
      @NonNull TextView tvXing) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgDelete = imgDelete;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvJing = tvJing;
    this.tvPhone = tvPhone;
    this.tvPhoneSelect = tvPhoneSelect;
    this.tvXing = tvXing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentMainBodaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBodaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent only lets the root's layout attributes be
    // turned into layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_main_boda, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBodaBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and falls through to
    // the throw. Only the first missing id in this order is reported: if both tv_3 and tv_xing
    // were absent, only tv_3 is named.
    missingId: {
      id = R.id.img_call;
      // findViewById checks rootView itself and all its descendants, so a view with this id counts
      // at any nesting depth.
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_jing;
      TextView tvJing = rootView.findViewById(id);
      if (tvJing == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_select;
      TextView tvPhoneSelect = rootView.findViewById(id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      TextView tvXing = rootView.findViewById(id);
      if (tvXing == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentMainBodaBinding((ConstraintLayout) rootView, imgCall, imgDelete, tv0, tv1,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvJing, tvPhone, tvPhoneSelect, tvXing);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a layout that lacks any required view fail
    // at binding time instead of at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
