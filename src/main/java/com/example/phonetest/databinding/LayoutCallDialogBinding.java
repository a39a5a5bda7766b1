/*
 * Binds the layout_call_dialog layout, the largest in this group, with twenty child views under a
 * ConstraintLayout root: TextViews, ImageViews, three nested ConstraintLayouts and a ProgressBar.
 * The inflate overloads build the tree from the layout resource and delegate to bind. bind runs
 * one findViewById per child in a fixed order and stops at the first one that is absent, naming it
 * in a NullPointerException. Only when all twenty are found does it call the private constructor,
 * so each public field of a returned binding is non-null. The object holds references only and
 * keeps no other state.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutCallDialogBinding implements ViewBinding {
  /**
   * The outer container, returned by getRoot. It is a separate view from the three nested
   * ConstraintLayout fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCustomerTV;

  @NonNull
  public final ImageView callIV;

  /**
   * A ConstraintLayout nested inside the root, found by its own ID. It is not the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final TextView callPhoneTV;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final ImageView cancelWaitingIV;

  @NonNull
  public final TextView jumpCallTV;

  @NonNull
  public final TextView jumpTV;

  @NonNull
  public final TextView leftTagTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView recallTV;

  /**
   * A second nested ConstraintLayout, looked up by ID like the plain widgets.
   */
  @NonNull
  public final ConstraintLayout resourceLayout;

  @NonNull
  public final TextView rightTagTV;

  @NonNull
  public final TextView statusContentTV;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final ImageView waitingIV;

  /**
   * A third nested ConstraintLayout. Together with the ImageView, ProgressBar and TextView fields
   * that share its waiting prefix, it is stored as a separate reference.
   */
  @NonNull
  public final ConstraintLayout waitingLayout;

  /**
   * The only ProgressBar in the binding. findViewById's generic return is assigned to this type,
   * so a view with this ID of any other class would fail with ClassCastException inside bind.
   */
  @NonNull
  public final ProgressBar waitingPB;

  @NonNull
  public final TextView waitingTV;

  /**
   * Private so that every instance is built by bind after all twenty lookups have succeeded. The
   * parameter order matches the order of the call in bind, which is alphabetical by field name.
   */
  private LayoutCallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCustomerTV, @NonNull ImageView callIV,
      @NonNull ConstraintLayout callLayout, @NonNull TextView callPhoneTV,
      @NonNull ImageView cancelIV, @NonNull ImageView cancelWaitingIV,
      @NonNull TextView jumpCallTV, @NonNull TextView jumpTV, @NonNull TextView leftTagTV,
      @NonNull TextView nameTV, @NonNull TextView phoneTV, @NonNull TextView recallTV,
      @NonNull ConstraintLayout resourceLayout, @NonNull TextView rightTagTV,
      @NonNull TextView statusContentTV, @NonNull TextView statusTV, @NonNull ImageView waitingIV,
      @NonNull ConstraintLayout waitingLayout, @NonNull ProgressBar waitingPB,
      @NonNull TextView waitingTV) {
    this.rootView = rootView;
    this.addCustomerTV = addCustomerTV;
    this.callIV = callIV;
    this.callLayout = callLayout;
    this.callPhoneTV = callPhoneTV;
    this.cancelIV = cancelIV;
    this.cancelWaitingIV = cancelWaitingIV;
    this.jumpCallTV = jumpCallTV;
    this.jumpTV = jumpTV;
    this.leftTagTV = leftTagTV;
    this.nameTV = nameTV;
    this.phoneTV = phoneTV;
    this.recallTV = recallTV;
    this.resourceLayout = resourceLayout;
    this.rightTagTV = rightTagTV;
    this.statusContentTV = statusContentTV;
    this.statusTV = statusTV;
    this.waitingIV = waitingIV;
    this.waitingLayout = waitingLayout;
    this.waitingPB = waitingPB;
    this.waitingTV = waitingTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes the root's LayoutParams,
    // and the addView below attaches it when asked. Passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each step first sets id and then looks up the view, so a break leaves id pointing at the
      // missing view. For example, if the first eleven views are found and recallTV is missing,
      // control skips the remaining eight lookups and the message names recallTV.
      id = R.id.addCustomerTV;
      TextView addCustomerTV = rootView.findViewById(id);
      if (addCustomerTV == null) {
        break missingId;
      }

      id = R.id.callIV;
      ImageView callIV = rootView.findViewById(id);
      if (callIV == null) {
        break missingId;
      }

      id = R.id.callLayout;
      // A ConstraintLayout child is found the same way as the leaf widgets, by searching the root
      // and its descendants for the ID.
      ConstraintLayout callLayout = rootView.findViewById(id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.callPhoneTV;
      TextView callPhoneTV = rootView.findViewById(id);
      if (callPhoneTV == null) {
        break missingId;
      }

      id = R.id.cancelIV;
      ImageView cancelIV = rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.cancelWaitingIV;
      ImageView cancelWaitingIV = rootView.findViewById(id);
      if (cancelWaitingIV == null) {
        break missingId;
      }

      id = R.id.jumpCallTV;
      TextView jumpCallTV = rootView.findViewById(id);
      if (jumpCallTV == null) {
        break missingId;
      }

      id = R.id.jumpTV;
      TextView jumpTV = rootView.findViewById(id);
      if (jumpTV == null) {
        break missingId;
      }

      id = R.id.leftTagTV;
      TextView leftTagTV = rootView.findViewById(id);
      if (leftTagTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = rootView.findViewById(id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.recallTV;
      TextView recallTV = rootView.findViewById(id);
      if (recallTV == null) {
        break missingId;
      }

      id = R.id.resourceLayout;
      ConstraintLayout resourceLayout = rootView.findViewById(id);
      if (resourceLayout == null) {
        break missingId;
      }

      id = R.id.rightTagTV;
      TextView rightTagTV = rootView.findViewById(id);
      if (rightTagTV == null) {
        break missingId;
      }

      id = R.id.statusContentTV;
      TextView statusContentTV = rootView.findViewById(id);
      if (statusContentTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = rootView.findViewById(id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.waitingIV;
      ImageView waitingIV = rootView.findViewById(id);
      if (waitingIV == null) {
        break missingId;
      }

      id = R.id.waitingLayout;
      ConstraintLayout waitingLayout = rootView.findViewById(id);
      if (waitingLayout == null) {
        break missingId;
      }

      id = R.id.waitingPB;
      // The lookup result is assigned to ProgressBar. A non-null view of another class with this
      // ID fails with ClassCastException instead of reaching the missing-view path.
      ProgressBar waitingPB = rootView.findViewById(id);
      if (waitingPB == null) {
        break missingId;
      }

      id = R.id.waitingTV;
      TextView waitingTV = rootView.findViewById(id);
      if (waitingTV == null) {
        break missingId;
      }

      // Runs only after all twenty checks pass. The root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new LayoutCallDialogBinding((ConstraintLayout) rootView, addCustomerTV, callIV,
          callLayout, callPhoneTV, cancelIV, cancelWaitingIV, jumpCallTV, jumpTV, leftTagTV, nameTV,
          phoneTV, recallTV, resourceLayout, rightTagTV, statusContentTV, statusTV, waitingIV,
          waitingLayout, waitingPB, waitingTV);
    }
    // Reached only by a break. getResourceName converts the ID still held in id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
