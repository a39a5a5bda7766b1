/*
 * Binds the fragment_customer layout under a LinearLayout root. It holds an IndexableLayout
 * (contactsRV) from the indexablerv library, an EditText (searchEV), a ConstraintLayout
 * (noDataLayout), four ImageViews and two TextViews. inflate builds the tree detached, optionally
 * attaches it, and passes the root to bind. bind looks up all nine ids in order and hands them to
 * the private constructor, throwing if any is absent. Every field is final, so a binding always
 * refers to the views of one inflated tree.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomerLayout;

  /**
   * The lookup assigns whatever view carries the id contactsRV to this library type, so the layout
   * must use IndexableLayout, or a subclass of it, for that id.
   */
  @NonNull
  public final IndexableLayout contactsRV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final ImageView noDataIV;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; bind requires it to be present in the
   * layout whether or not it is shown.
   */
  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final ImageView searchBg;

  @NonNull
  public final EditText searchEV;

  @NonNull
  public final TextView titleTV;

  private FragmentCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomerLayout, @NonNull IndexableLayout contactsRV,
      @NonNull ImageView iconIV, @NonNull TextView labelTV, @NonNull ImageView noDataIV,
      @NonNull ConstraintLayout noDataLayout, @NonNull ImageView searchBg,
      @NonNull EditText searchEV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.addCustomerLayout = addCustomerLayout;
    this.contactsRV = contactsRV;
    this.iconIV = iconIV;
    this.labelTV = labelTV;
    this.noDataIV = noDataIV;
    this.noDataLayout = noDataLayout;
    this.searchBg = searchBg;
    this.searchEV = searchEV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without the inflater attaching, so root is the
    // fragment's own LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, addCustomerLayout first and titleTV last. Each break carries the
    // current id to the throw, so with searchEV and titleTV both absent the message names
    // searchEV.
    missingId: {
      id = R.id.addCustomerLayout;
      ImageView addCustomerLayout = rootView.findViewById(id);
      if (addCustomerLayout == null) {
        break missingId;
      }

      id = R.id.contactsRV;
      IndexableLayout contactsRV = rootView.findViewById(id);
      if (contactsRV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = rootView.findViewById(id);
      if (labelTV == null) {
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

      id = R.id.searchBg;
      ImageView searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchEV;
      EditText searchEV = rootView.findViewById(id);
      if (searchEV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentCustomerBinding((LinearLayout) rootView, addCustomerLayout, contactsRV,
          iconIV, labelTV, noDataIV, noDataLayout, searchBg, searchEV, titleTV);
    }
    // Builds the message from the failing id's resource name, so it reads as package:id/name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
