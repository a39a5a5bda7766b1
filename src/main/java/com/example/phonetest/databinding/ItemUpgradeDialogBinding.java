/*
 * Holds typed references to the seven child views of the item_upgrade_dialog layout (six TextViews
 * and one ImageView) plus its ConstraintLayout root. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or hand an already-inflated view straight to bind. bind
 * looks up each child by ID in a fixed order and calls the private constructor only once every
 * lookup succeeds, so a returned instance holds no null field. The references are final and never
 * change after construction.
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

public final class ItemUpgradeDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is how the ViewBinding contract hands the
   * top-level view to a dialog or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betaCancelButton;

  @NonNull
  public final TextView betaConfirmButton;

  @NonNull
  public final TextView betaTipMessage;

  @NonNull
  public final TextView betaTitle;

  @NonNull
  public final ImageView betaUpgradeBanner;

  @NonNull
  public final TextView betaUpgradeFeature;

  @NonNull
  public final TextView betaUpgradeInfo;

  /**
   * Private so that each instance comes from bind after all lookups have passed. It only stores
   * the references it is given.
   */
  private ItemUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betaCancelButton, @NonNull TextView betaConfirmButton,
      @NonNull TextView betaTipMessage, @NonNull TextView betaTitle,
      @NonNull ImageView betaUpgradeBanner, @NonNull TextView betaUpgradeFeature,
      @NonNull TextView betaUpgradeInfo) {
    this.rootView = rootView;
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
    this.betaTipMessage = betaTipMessage;
    this.betaTitle = betaTitle;
    this.betaUpgradeBanner = betaUpgradeBanner;
    this.betaUpgradeFeature = betaUpgradeFeature;
    this.betaUpgradeInfo = betaUpgradeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater still uses parent to
    // build the root's LayoutParams while the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that was
      // not found. For example, if beta_cancel_button is found and beta_confirm_button is not, the
      // message built after the block names beta_confirm_button.
      id = R.id.beta_cancel_button;
      TextView betaCancelButton = rootView.findViewById(id);
      if (betaCancelButton == null) {
        break missingId;
      }

      id = R.id.beta_confirm_button;
      TextView betaConfirmButton = rootView.findViewById(id);
      if (betaConfirmButton == null) {
        break missingId;
      }

      id = R.id.beta_tip_message;
      TextView betaTipMessage = rootView.findViewById(id);
      if (betaTipMessage == null) {
        break missingId;
      }

      id = R.id.beta_title;
      TextView betaTitle = rootView.findViewById(id);
      if (betaTitle == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_banner;
      ImageView betaUpgradeBanner = rootView.findViewById(id);
      if (betaUpgradeBanner == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_feature;
      TextView betaUpgradeFeature = rootView.findViewById(id);
      if (betaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_info;
      TextView betaUpgradeInfo = rootView.findViewById(id);
      if (betaUpgradeInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemUpgradeDialogBinding((ConstraintLayout) rootView, betaCancelButton,
          betaConfirmButton, betaTipMessage, betaTitle, betaUpgradeBanner, betaUpgradeFeature,
          betaUpgradeInfo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
