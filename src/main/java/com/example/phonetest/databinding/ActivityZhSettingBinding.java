/*
 * Binds the views of the activity_zh_setting layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and then call bind, and bind
 * is also the entry point for a view that is already inflated. bind looks up all twenty-four child
 * views by id and passes them to the private constructor. If any id is absent under the root, no
 * object is built and bind throws.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivityZhSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTV;

  @NonNull
  public final TextView andTV;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final TextView expirationTimeTV;

  /**
   * The field comes from the id ll_fanhui: ids with underscores become camelCase fields, and ids
   * already in camelCase, such as accountTV, keep their spelling.
   */
  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView modifyPwdTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView secretProtocolTV;

  @NonNull
  public final TextView seeDetailTV;

  /**
   * title1 to title8 are eight separate required TextViews; if any of them is left out of the
   * layout, bind throws.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView unBindTV;

  @NonNull
  public final TextView userAgreementTV;

  @NonNull
  public final TextView webTV;

  /**
   * Private, so instances come only from bind, which has already found every argument under
   * rootView; the constructor itself checks nothing.
   */
  private ActivityZhSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTV,
      @NonNull TextView andTV, @NonNull RelativeLayout biaoti, @NonNull TextView expirationTimeTV,
      @NonNull LinearLayout llFanhui, @NonNull ImageView logoIV, @NonNull TextView modifyPwdTV,
      @NonNull TextView phoneTV, @NonNull TextView secretProtocolTV,
      @NonNull TextView seeDetailTV, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8,
      @NonNull TextView tvLogout, @NonNull TextView tvTitle, @NonNull TextView tvVersionName,
      @NonNull TextView unBindTV, @NonNull TextView userAgreementTV, @NonNull TextView webTV) {
    this.rootView = rootView;
    this.accountTV = accountTV;
    this.andTV = andTV;
    this.biaoti = biaoti;
    this.expirationTimeTV = expirationTimeTV;
    this.llFanhui = llFanhui;
    this.logoIV = logoIV;
    this.modifyPwdTV = modifyPwdTV;
    this.phoneTV = phoneTV;
    this.secretProtocolTV = secretProtocolTV;
    this.seeDetailTV = seeDetailTV;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
    this.unBindTV = unBindTV;
    this.userAgreementTV = userAgreementTV;
    this.webTV = webTV;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout rather than the plain
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityZhSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_zh_setting, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all twenty-four lookups succeed. findViewById also matches the
   * view it is called on, not just its descendants.
   */
  @NonNull
  public static ActivityZhSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any break leaves the block and skips the return, landing on the throw below. Lookups run in
    // a fixed order, so only the first missing id is reported: if both phoneTV and webTV are
    // absent, the error names only phoneTV.
    missingId: {
      id = R.id.accountTV;
      TextView accountTV = rootView.findViewById(id);
      if (accountTV == null) {
        break missingId;
      }

      id = R.id.andTV;
      TextView andTV = rootView.findViewById(id);
      if (andTV == null) {
        break missingId;
      }

      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.expirationTimeTV;
      TextView expirationTimeTV = rootView.findViewById(id);
      if (expirationTimeTV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = rootView.findViewById(id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.modifyPwdTV;
      TextView modifyPwdTV = rootView.findViewById(id);
      if (modifyPwdTV == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = rootView.findViewById(id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.secretProtocolTV;
      TextView secretProtocolTV = rootView.findViewById(id);
      if (secretProtocolTV == null) {
        break missingId;
      }

      id = R.id.seeDetailTV;
      TextView seeDetailTV = rootView.findViewById(id);
      if (seeDetailTV == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = rootView.findViewById(id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = rootView.findViewById(id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = rootView.findViewById(id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.unBindTV;
      TextView unBindTV = rootView.findViewById(id);
      if (unBindTV == null) {
        break missingId;
      }

      id = R.id.userAgreementTV;
      TextView userAgreementTV = rootView.findViewById(id);
      if (userAgreementTV == null) {
        break missingId;
      }

      id = R.id.webTV;
      TextView webTV = rootView.findViewById(id);
      if (webTV == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityZhSettingBinding((LinearLayout) rootView, accountTV, andTV, biaoti,
          expirationTimeTV, llFanhui, logoIV, modifyPwdTV, phoneTV, secretProtocolTV, seeDetailTV,
          title1, title2, title3, title4, title5, title6, title7, title8, tvLogout, tvTitle,
          tvVersionName, unBindTV, userAgreementTV, webTV);
    }
    // Turns the failing numeric id back into its resource name, in the form package:type/entry, so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in keeping with the @NonNull fields; a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
