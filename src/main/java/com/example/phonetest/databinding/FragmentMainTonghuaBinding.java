/*
 * Binds the fragment_main_tonghua layout, whose root is a LinearLayout, and exposes its single
 * RecyclerView child. inflate creates the tree and hands it to bind, which checks that rv_phone
 * exists and throws a NullPointerException with that id's name if it does not.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class FragmentMainTonghuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhone;

  private FragmentMainTonghuaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhone) {
    this.rootView = rootView;
    this.rvPhone = rvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTonghuaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTonghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_tonghua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTonghuaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a thrown error can only name rv_phone. The search covers just
      // this view tree, even though other layouts use the same id.
      id = R.id.rv_phone;
      RecyclerView rvPhone = rootView.findViewById(id);
      if (rvPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new FragmentMainTonghuaBinding((LinearLayout) rootView, rvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
