/*
 * Binds item_guide, a layout rooted in a RelativeLayout. It exposes an ImageView, a plain View,
 * and the root itself under a second field name. inflate builds the tree and hands it to bind.
 * bind checks two ids in order, bannerIV then enterView, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIV;

  /**
   * This is the same object as rootView, so container and getRoot() return the same instance.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View enterView;

  private ItemGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerIV,
      @NonNull RelativeLayout container, @NonNull View enterView) {
    this.rootView = rootView;
    this.bannerIV = bannerIV;
    this.container = container;
    this.enterView = enterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.bannerIV;
      ImageView bannerIV = rootView.findViewById(id);
      if (bannerIV == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is the container, so the layout's top element
      // must be a RelativeLayout or the cast throws.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.enterView;
      // Typed as a plain View, so only the id's presence is checked, not its class.
      View enterView = rootView.findViewById(id);
      if (enterView == null) {
        break missingId;
      }

      return new ItemGuideBinding((RelativeLayout) rootView, bannerIV, container, enterView);
    }
    // The integer id is turned into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
