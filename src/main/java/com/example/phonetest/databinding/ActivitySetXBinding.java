/*
 * Binds the views of the activity_set_x layout to typed final fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required id under the root in a fixed order. It stops at the first id that finds nothing and
 * throws a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. The included planEmptyLayout is exposed as its own LayoutPlanEmptyBinding rather
 * than as a raw view, and getRoot returns the root cast to LinearLayout.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;

public final class ActivitySetXBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind. Because bind casts it, the layout's root element
   * must be a LinearLayout, or binding fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, so it keeps pointing at
   * the view found during binding for the life of this object.
   */
  @NonNull
  public final TextView backCallModeTV;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final TextView bindCallModeTV;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnCancle1;

  @NonNull
  public final TextView btnCancle2;

  @NonNull
  public final TextView callBackPhoneShowTitleTV;

  @NonNull
  public final TextView callBackPhoneTV;

  @NonNull
  public final TextView callBackPhoneTimeTitleTV;

  @NonNull
  public final TextView callBackPhoneTitleTV;

  @NonNull
  public final TextView callBackShowPhoneTV;

  @NonNull
  public final ConstraintLayout callModeLayout;

  @NonNull
  public final ImageView callModeThumbIV;

  @NonNull
  public final LinearLayout callSettingLayout;

  @NonNull
  public final TextView callTimeTV;

  @NonNull
  public final TextView callTimeUnitTV;

  @NonNull
  public final ConstraintLayout callbackLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView cardThumbIV;

  @NonNull
  public final TextView clearCallBackPhoneTimeTV;

  @NonNull
  public final TextView clearCallBackPhoneTimeTitleTV;

  @NonNull
  public final EditText editHuanka;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhone2;

  @NonNull
  public final EditText editYanshi;

  @NonNull
  public final TextView firstCardTV;

  @NonNull
  public final ImageView imgDel1;

  @NonNull
  public final ImageView imgDel2;

  @NonNull
  public final ImageView imgDel3;

  @NonNull
  public final ConstraintLayout llChooseCard;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final LinearLayout llHuanka;

  @NonNull
  public final TextView normalCallModeTV;

  /**
   * Holds a nested binding, not a view, so the included layout's views are reached through this
   * object rather than through a lookup of their own.
   */
  @NonNull
  public final LayoutPlanEmptyBinding planEmptyLayout;

  @NonNull
  public final RecyclerView planRV;

  @NonNull
  public final RelativeLayout rlZidong;

  @NonNull
  public final TextView saveBackCallTV;

  @NonNull
  public final TextView secondCardTV;

  @NonNull
  public final TextView selectDoubleCardTV;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectSingleCardTV;

  @NonNull
  public final ImageView selectThumbIV;

  @NonNull
  public final TextView tipTV1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only the base View API is available without a cast, and any view
   * type under these ids satisfies the lookup in bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * null here. The parameter order must match the argument order in bind exactly: many
   * neighbouring parameters share the type TextView, so a swap would still compile and silently
   * bind the wrong views.
   */
  private ActivitySetXBinding(@NonNull LinearLayout rootView, @NonNull TextView backCallModeTV,
      @NonNull RelativeLayout biaoti, @NonNull TextView bindCallModeTV, @NonNull TextView btnCall,
      @NonNull TextView btnCancle1, @NonNull TextView btnCancle2,
      @NonNull TextView callBackPhoneShowTitleTV, @NonNull TextView callBackPhoneTV,
      @NonNull TextView callBackPhoneTimeTitleTV, @NonNull TextView callBackPhoneTitleTV,
      @NonNull TextView callBackShowPhoneTV, @NonNull ConstraintLayout callModeLayout,
      @NonNull ImageView callModeThumbIV, @NonNull LinearLayout callSettingLayout,
      @NonNull TextView callTimeTV, @NonNull TextView callTimeUnitTV,
      @NonNull ConstraintLayout callbackLayout, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView cardThumbIV, @NonNull TextView clearCallBackPhoneTimeTV,
      @NonNull TextView clearCallBackPhoneTimeTitleTV, @NonNull EditText editHuanka,
      @NonNull EditText editPhone, @NonNull EditText editPhone2, @NonNull EditText editYanshi,
      @NonNull TextView firstCardTV, @NonNull ImageView imgDel1, @NonNull ImageView imgDel2,
      @NonNull ImageView imgDel3, @NonNull ConstraintLayout llChooseCard,
      @NonNull LinearLayout llFanhui, @NonNull LinearLayout llHuanka,
      @NonNull TextView normalCallModeTV, @NonNull LayoutPlanEmptyBinding planEmptyLayout,
      @NonNull RecyclerView planRV, @NonNull RelativeLayout rlZidong,
      @NonNull TextView saveBackCallTV, @NonNull TextView secondCardTV,
      @NonNull TextView selectDoubleCardTV, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectSingleCardTV, @NonNull ImageView selectThumbIV,
      @NonNull TextView tipTV1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.backCallModeTV = backCallModeTV;
    this.biaoti = biaoti;
    this.bindCallModeTV = bindCallModeTV;
    this.btnCall = btnCall;
    this.btnCancle1 = btnCancle1;
    this.btnCancle2 = btnCancle2;
    this.callBackPhoneShowTitleTV = callBackPhoneShowTitleTV;
    this.callBackPhoneTV = callBackPhoneTV;
    this.callBackPhoneTimeTitleTV = callBackPhoneTimeTitleTV;
    this.callBackPhoneTitleTV = callBackPhoneTitleTV;
    this.callBackShowPhoneTV = callBackShowPhoneTV;
    this.callModeLayout = callModeLayout;
    this.callModeThumbIV = callModeThumbIV;
    this.callSettingLayout = callSettingLayout;
    this.callTimeTV = callTimeTV;
    this.callTimeUnitTV = callTimeUnitTV;
    this.callbackLayout = callbackLayout;
    this.cardLayout = cardLayout;
    this.cardThumbIV = cardThumbIV;
    this.clearCallBackPhoneTimeTV = clearCallBackPhoneTimeTV;
    this.clearCallBackPhoneTimeTitleTV = clearCallBackPhoneTimeTitleTV;
    this.editHuanka = editHuanka;
    this.editPhone = editPhone;
    this.editPhone2 = editPhone2;
    this.editYanshi = editYanshi;
    this.firstCardTV = firstCardTV;
    this.imgDel1 = imgDel1;
    this.imgDel2 = imgDel2;
    this.imgDel3 = imgDel3;
    this.llChooseCard = llChooseCard;
    this.llFanhui = llFanhui;
    this.llHuanka = llHuanka;
    this.normalCallModeTV = normalCallModeTV;
    this.planEmptyLayout = planEmptyLayout;
    this.planRV = planRV;
    this.rlZidong = rlZidong;
    this.saveBackCallTV = saveBackCallTV;
    this.secondCardTV = secondCardTV;
    this.selectDoubleCardTV = selectDoubleCardTV;
    this.selectLayout = selectLayout;
    this.selectSingleCardTV = selectSingleCardTV;
    this.selectThumbIV = selectThumbIV;
    this.tipTV1 = tipTV1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to LinearLayout so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters derived from
   * a parent and is returned detached; attaching it is left to the caller.
   */
  @NonNull
  public static ActivitySetXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the attach step calls parent.addView directly. Example: inflate(inflater, container, true)
   * adds the root to container and returns the binding, while inflate(inflater, null, true) throws
   * a NullPointerException before any view is looked up.
   */
  @NonNull
  public static ActivitySetXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout parameters.
    // Attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_set_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, including one inflated elsewhere;
   * findViewById also matches the root itself. Lookups run in the order written, so only the first
   * missing id is reported. Example: if both tv_1 and tv_2 are absent, the message names only
   * tv_1.
   */
  @NonNull
  public static ActivitySetXBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The only way to leave this labelled block other than the final return is a break after a
    // failed lookup. That lets the code after it assume id names a missing view.
    missingId: {
      id = R.id.backCallModeTV;
      TextView backCallModeTV = rootView.findViewById(id);
      if (backCallModeTV == null) {
        break missingId;
      }

      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      id = R.id.bindCallModeTV;
      TextView bindCallModeTV = rootView.findViewById(id);
      if (bindCallModeTV == null) {
        break missingId;
      }

      // Field names come from the ids by dropping underscores and capitalising the following
      // character: btn_call becomes btnCall, edit_phone_2 becomes editPhone2, v_line_1 becomes
      // vLine1. Search the layout by the id spelling, not the field name.
      id = R.id.btn_call;
      TextView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_cancle1;
      TextView btnCancle1 = rootView.findViewById(id);
      if (btnCancle1 == null) {
        break missingId;
      }

      id = R.id.btn_cancle2;
      TextView btnCancle2 = rootView.findViewById(id);
      if (btnCancle2 == null) {
        break missingId;
      }

      id = R.id.callBackPhoneShowTitleTV;
      TextView callBackPhoneShowTitleTV = rootView.findViewById(id);
      if (callBackPhoneShowTitleTV == null) {
        break missingId;
      }

      id = R.id.callBackPhoneTV;
      TextView callBackPhoneTV = rootView.findViewById(id);
      if (callBackPhoneTV == null) {
        break missingId;
      }

      id = R.id.callBackPhoneTimeTitleTV;
      TextView callBackPhoneTimeTitleTV = rootView.findViewById(id);
      if (callBackPhoneTimeTitleTV == null) {
        break missingId;
      }

      id = R.id.callBackPhoneTitleTV;
      TextView callBackPhoneTitleTV = rootView.findViewById(id);
      if (callBackPhoneTitleTV == null) {
        break missingId;
      }

      id = R.id.callBackShowPhoneTV;
      TextView callBackShowPhoneTV = rootView.findViewById(id);
      if (callBackShowPhoneTV == null) {
        break missingId;
      }

      id = R.id.callModeLayout;
      ConstraintLayout callModeLayout = rootView.findViewById(id);
      if (callModeLayout == null) {
        break missingId;
      }

      id = R.id.callModeThumbIV;
      ImageView callModeThumbIV = rootView.findViewById(id);
      if (callModeThumbIV == null) {
        break missingId;
      }

      id = R.id.callSettingLayout;
      LinearLayout callSettingLayout = rootView.findViewById(id);
      if (callSettingLayout == null) {
        break missingId;
      }

      id = R.id.callTimeTV;
      TextView callTimeTV = rootView.findViewById(id);
      if (callTimeTV == null) {
        break missingId;
      }

      id = R.id.callTimeUnitTV;
      TextView callTimeUnitTV = rootView.findViewById(id);
      if (callTimeUnitTV == null) {
        break missingId;
      }

      id = R.id.callbackLayout;
      ConstraintLayout callbackLayout = rootView.findViewById(id);
      if (callbackLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardThumbIV;
      ImageView cardThumbIV = rootView.findViewById(id);
      if (cardThumbIV == null) {
        break missingId;
      }

      id = R.id.clearCallBackPhoneTimeTV;
      TextView clearCallBackPhoneTimeTV = rootView.findViewById(id);
      if (clearCallBackPhoneTimeTV == null) {
        break missingId;
      }

      id = R.id.clearCallBackPhoneTimeTitleTV;
      TextView clearCallBackPhoneTimeTitleTV = rootView.findViewById(id);
      if (clearCallBackPhoneTimeTitleTV == null) {
        break missingId;
      }

      id = R.id.edit_huanka;
      EditText editHuanka = rootView.findViewById(id);
      if (editHuanka == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_2;
      EditText editPhone2 = rootView.findViewById(id);
      if (editPhone2 == null) {
        break missingId;
      }

      id = R.id.edit_yanshi;
      EditText editYanshi = rootView.findViewById(id);
      if (editYanshi == null) {
        break missingId;
      }

      id = R.id.firstCardTV;
      TextView firstCardTV = rootView.findViewById(id);
      if (firstCardTV == null) {
        break missingId;
      }

      id = R.id.img_del_1;
      ImageView imgDel1 = rootView.findViewById(id);
      if (imgDel1 == null) {
        break missingId;
      }

      id = R.id.img_del_2;
      ImageView imgDel2 = rootView.findViewById(id);
      if (imgDel2 == null) {
        break missingId;
      }

      id = R.id.img_del_3;
      ImageView imgDel3 = rootView.findViewById(id);
      if (imgDel3 == null) {
        break missingId;
      }

      // The result of findViewById is cast to the declared variable type on assignment. If the
      // layout element under this id were not a ConstraintLayout, a ClassCastException would be
      // thrown here rather than the missing-view error.
      id = R.id.ll_choose_card;
      ConstraintLayout llChooseCard = rootView.findViewById(id);
      if (llChooseCard == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.ll_huanka;
      LinearLayout llHuanka = rootView.findViewById(id);
      if (llHuanka == null) {
        break missingId;
      }

      id = R.id.normalCallModeTV;
      TextView normalCallModeTV = rootView.findViewById(id);
      if (normalCallModeTV == null) {
        break missingId;
      }

      // planEmptyLayout is an <include>: the view found under its id is the included layout's root,
      // which its own binding wraps.
      id = R.id.planEmptyLayout;
      View planEmptyLayout = rootView.findViewById(id);
      if (planEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups in this
      // block. Any failure it raises therefore surfaces ahead of a missing planRV or later id.
      LayoutPlanEmptyBinding binding_planEmptyLayout = LayoutPlanEmptyBinding.bind(planEmptyLayout);

      id = R.id.planRV;
      RecyclerView planRV = rootView.findViewById(id);
      if (planRV == null) {
        break missingId;
      }

      id = R.id.rl_zidong;
      RelativeLayout rlZidong = rootView.findViewById(id);
      if (rlZidong == null) {
        break missingId;
      }

      id = R.id.saveBackCallTV;
      TextView saveBackCallTV = rootView.findViewById(id);
      if (saveBackCallTV == null) {
        break missingId;
      }

      id = R.id.secondCardTV;
      TextView secondCardTV = rootView.findViewById(id);
      if (secondCardTV == null) {
        break missingId;
      }

      id = R.id.selectDoubleCardTV;
      TextView selectDoubleCardTV = rootView.findViewById(id);
      if (selectDoubleCardTV == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      ConstraintLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectSingleCardTV;
      TextView selectSingleCardTV = rootView.findViewById(id);
      if (selectSingleCardTV == null) {
        break missingId;
      }

      id = R.id.selectThumbIV;
      ImageView selectThumbIV = rootView.findViewById(id);
      if (selectThumbIV == null) {
        break missingId;
      }

      id = R.id.tipTV1;
      TextView tipTV1 = rootView.findViewById(id);
      if (tipTV1 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three dividers are looked up last, so a layout lacking one of them fails only after
      // every other view has been found.
      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type is reported
      // after a missing-view error would have been, never in place of one.
      return new ActivitySetXBinding((LinearLayout) rootView, backCallModeTV, biaoti, bindCallModeTV,
          btnCall, btnCancle1, btnCancle2, callBackPhoneShowTitleTV, callBackPhoneTV,
          callBackPhoneTimeTitleTV, callBackPhoneTitleTV, callBackShowPhoneTV, callModeLayout,
          callModeThumbIV, callSettingLayout, callTimeTV, callTimeUnitTV, callbackLayout,
          cardLayout, cardThumbIV, clearCallBackPhoneTimeTV, clearCallBackPhoneTimeTitleTV,
          editHuanka, editPhone, editPhone2, editYanshi, firstCardTV, imgDel1, imgDel2, imgDel3,
          llChooseCard, llFanhui, llHuanka, normalCallModeTV, binding_planEmptyLayout, planRV,
          rlZidong, saveBackCallTV, secondCardTV,
          selectDoubleCardTV, selectLayout, selectSingleCardTV, selectThumbIV, tipTV1, tv1, tv2,
          tvTitle, vLine1, vLine2, vLine3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, such
    // as com.example.phonetest:id/tv_title, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
