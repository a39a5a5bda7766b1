/*
 * Binds the layout_cutomer tree to typed fields for four text views, all required. The inflate
 * overloads build the tree and delegate to bind. bind searches the root's hierarchy for each ID in
 * declaration order and constructs the unchanging instance only when every view exists.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutCutomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final TextView weChatTV;

  private LayoutCutomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameTV, @NonNull TextView phoneTV, @NonNull TextView remarkTV,
      @NonNull TextView weChatTV) {
    this.rootView = rootView;
    this.customerNameTV = customerNameTV;
    this.phoneTV = phoneTV;
    this.remarkTV = remarkTV;
    this.weChatTV = weChatTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cutomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutomerBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable plus the labeled block gives a single error path. If, say, remarkTV
    // is missing, the first two lookups succeed, the third breaks, and weChatTV is never searched.
    missingId: {
      id = R.id.customerNameTV;
      TextView customerNameTV = rootView.findViewById(id);
      if (customerNameTV == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = rootView.findViewById(id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = rootView.findViewById(id);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.weChatTV;
      TextView weChatTV = rootView.findViewById(id);
      if (weChatTV == null) {
        break missingId;
      }

      return new LayoutCutomerBinding((ConstraintLayout) rootView, customerNameTV, phoneTV,
          remarkTV, weChatTV);
    }
    // The thrown NullPointerException carries the resource name of the missing view, so the
    // failure points at the layout rather than at a later use of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
