/*
 * Binds the dialog_my_progress layout under a LinearLayout root; the only child it looks up is the
 * TextView with id myProgress_message. inflate leads into bind, which either returns a binding
 * holding both views or throws when the message view is missing.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class DialogMyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myProgressMessage;

  private DialogMyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myProgressMessage) {
    this.rootView = rootView;
    this.myProgressMessage = myProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is myProgress_message, with an underscore; the field drops it and becomes
      // myProgressMessage.
      id = R.id.myProgress_message;
      TextView myProgressMessage = rootView.findViewById(id);
      if (myProgressMessage == null) {
        break missingId;
      }

      return new DialogMyProgressBinding((LinearLayout) rootView, myProgressMessage);
    }
    // Reached only when the single lookup failed, so the message always names myProgress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
