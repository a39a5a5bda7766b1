/*
 * Binds the layout_choose_dialog layout: a ConstraintLayout root holding one RecyclerView. Both
 * inflate overloads end in bind, which looks up the RecyclerView by ID and either builds the
 * binding or throws, naming the missing view.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class LayoutChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseRV;

  /**
   * Only bind calls this, once the RecyclerView lookup has returned non-null.
   */
  private LayoutChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseRV) {
    this.rootView = rootView;
    this.chooseRV = chooseRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only influences LayoutParams, and
    // addView below adds the root when asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup here. A null result breaks out with id still holding chooseRV's ID, and a
      // view with this ID that is not a RecyclerView throws ClassCastException.
      id = R.id.chooseRV;
      RecyclerView chooseRV = rootView.findViewById(id);
      if (chooseRV == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutChooseDialogBinding((ConstraintLayout) rootView, chooseRV);
    }
    // Resolves the ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
