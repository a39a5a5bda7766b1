/*
 * Binds the activity_call_message layout. inflate creates the view tree, and bind looks up
 * twenty-one required child views by ID in a fixed order and keeps them, with the LinearLayout
 * root, in final public fields. Six of the views are MarqueeTextView, thirteen are TextView, and
 * the remaining two are a RelativeLayout and a LinearLayout. A binding exists only when every
 * lookup succeeds; otherwise bind throws and names the first ID it could not find.
 */
package com.example.phonetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.phonetest.R;
import com.example.phonetest.view.MarqueeTextView;

public final class ActivityCallMessageBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; it is the view passed to bind, not a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout biaoti;

  @NonNull
  public final TextView dayCallBackCountTV;

  /**
   * Fields typed MarqueeTextView need a view of that class or a subclass under the ID; a plain
   * TextView there makes bind throw ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public final MarqueeTextView dayCallBackTimeTV;

  @NonNull
  public final LinearLayout llFanhui;

  @NonNull
  public final TextView monthCallBackCountTV;

  @NonNull
  public final MarqueeTextView monthCallBackTimeTV;

  @NonNull
  public final TextView monthConnectCountTV;

  @NonNull
  public final MarqueeTextView monthTalkTimeTV;

  @NonNull
  public final TextView todayConnectCountTV;

  @NonNull
  public final MarqueeTextView todayTalkTimeTV;

  @NonNull
  public final TextView tvDayAll;

  @NonNull
  public final TextView tvDayCall;

  @NonNull
  public final TextView tvMonthAll;

  @NonNull
  public final TextView tvMonthCall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekAll;

  @NonNull
  public final TextView tvWeekCall;

  @NonNull
  public final TextView weekCallBackCountTV;

  @NonNull
  public final MarqueeTextView weekCallBackTimeTV;

  @NonNull
  public final TextView weekConnectCountTV;

  @NonNull
  public final MarqueeTextView weekTalkTimeTV;

  /**
   * Arguments follow the alphabetical order of the field names. Callers must keep that order
   * exactly: many arguments share the type TextView, so a swapped pair would still compile.
   */
  private ActivityCallMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout biaoti, @NonNull TextView dayCallBackCountTV,
      @NonNull MarqueeTextView dayCallBackTimeTV, @NonNull LinearLayout llFanhui,
      @NonNull TextView monthCallBackCountTV, @NonNull MarqueeTextView monthCallBackTimeTV,
      @NonNull TextView monthConnectCountTV, @NonNull MarqueeTextView monthTalkTimeTV,
      @NonNull TextView todayConnectCountTV, @NonNull MarqueeTextView todayTalkTimeTV,
      @NonNull TextView tvDayAll, @NonNull TextView tvDayCall, @NonNull TextView tvMonthAll,
      @NonNull TextView tvMonthCall, @NonNull TextView tvTitle, @NonNull TextView tvWeekAll,
      @NonNull TextView tvWeekCall, @NonNull TextView weekCallBackCountTV,
      @NonNull MarqueeTextView weekCallBackTimeTV, @NonNull TextView weekConnectCountTV,
      @NonNull MarqueeTextView weekTalkTimeTV) {
    this.rootView = rootView;
    this.biaoti = biaoti;
    this.dayCallBackCountTV = dayCallBackCountTV;
    this.dayCallBackTimeTV = dayCallBackTimeTV;
    this.llFanhui = llFanhui;
    this.monthCallBackCountTV = monthCallBackCountTV;
    this.monthCallBackTimeTV = monthCallBackTimeTV;
    this.monthConnectCountTV = monthConnectCountTV;
    this.monthTalkTimeTV = monthTalkTimeTV;
    this.todayConnectCountTV = todayConnectCountTV;
    this.todayTalkTimeTV = todayTalkTimeTV;
    this.tvDayAll = tvDayAll;
    this.tvDayCall = tvDayCall;
    this.tvMonthAll = tvMonthAll;
    this.tvMonthCall = tvMonthCall;
    this.tvTitle = tvTitle;
    this.tvWeekAll = tvWeekAll;
    this.tvWeekCall = tvWeekCall;
    this.weekCallBackCountTV = weekCallBackCountTV;
    this.weekCallBackTimeTV = weekCallBackTimeTV;
    this.weekConnectCountTV = weekConnectCountTV;
    this.weekTalkTimeTV = weekTalkTimeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; when attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup records its ID in id and breaks out, skipping the return,
    // so the code after the block reports the first missing view.
    missingId: {
      id = R.id.biaoti;
      RelativeLayout biaoti = rootView.findViewById(id);
      if (biaoti == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor arguments. If both dayCallBackCountTV and
      // tvTitle were absent, for example, only dayCallBackCountTV would be named, because it is
      // checked first.
      id = R.id.dayCallBackCountTV;
      TextView dayCallBackCountTV = rootView.findViewById(id);
      if (dayCallBackCountTV == null) {
        break missingId;
      }

      id = R.id.dayCallBackTimeTV;
      MarqueeTextView dayCallBackTimeTV = rootView.findViewById(id);
      if (dayCallBackTimeTV == null) {
        break missingId;
      }

      id = R.id.ll_fanhui;
      LinearLayout llFanhui = rootView.findViewById(id);
      if (llFanhui == null) {
        break missingId;
      }

      id = R.id.monthCallBackCountTV;
      TextView monthCallBackCountTV = rootView.findViewById(id);
      if (monthCallBackCountTV == null) {
        break missingId;
      }

      id = R.id.monthCallBackTimeTV;
      MarqueeTextView monthCallBackTimeTV = rootView.findViewById(id);
      if (monthCallBackTimeTV == null) {
        break missingId;
      }

      id = R.id.monthConnectCountTV;
      TextView monthConnectCountTV = rootView.findViewById(id);
      if (monthConnectCountTV == null) {
        break missingId;
      }

      id = R.id.monthTalkTimeTV;
      MarqueeTextView monthTalkTimeTV = rootView.findViewById(id);
      if (monthTalkTimeTV == null) {
        break missingId;
      }

      id = R.id.todayConnectCountTV;
      TextView todayConnectCountTV = rootView.findViewById(id);
      if (todayConnectCountTV == null) {
        break missingId;
      }

      id = R.id.todayTalkTimeTV;
      MarqueeTextView todayTalkTimeTV = rootView.findViewById(id);
      if (todayTalkTimeTV == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so these views need not be direct
      // children.
      id = R.id.tv_day_all;
      TextView tvDayAll = rootView.findViewById(id);
      if (tvDayAll == null) {
        break missingId;
      }

      id = R.id.tv_day_call;
      TextView tvDayCall = rootView.findViewById(id);
      if (tvDayCall == null) {
        break missingId;
      }

      id = R.id.tv_month_all;
      TextView tvMonthAll = rootView.findViewById(id);
      if (tvMonthAll == null) {
        break missingId;
      }

      id = R.id.tv_month_call;
      TextView tvMonthCall = rootView.findViewById(id);
      if (tvMonthCall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_all;
      TextView tvWeekAll = rootView.findViewById(id);
      if (tvWeekAll == null) {
        break missingId;
      }

      id = R.id.tv_week_call;
      TextView tvWeekCall = rootView.findViewById(id);
      if (tvWeekCall == null) {
        break missingId;
      }

      id = R.id.weekCallBackCountTV;
      TextView weekCallBackCountTV = rootView.findViewById(id);
      if (weekCallBackCountTV == null) {
        break missingId;
      }

      id = R.id.weekCallBackTimeTV;
      MarqueeTextView weekCallBackTimeTV = rootView.findViewById(id);
      if (weekCallBackTimeTV == null) {
        break missingId;
      }

      id = R.id.weekConnectCountTV;
      TextView weekConnectCountTV = rootView.findViewById(id);
      if (weekConnectCountTV == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-one views were found.
      id = R.id.weekTalkTimeTV;
      MarqueeTextView weekTalkTimeTV = rootView.findViewById(id);
      if (weekTalkTimeTV == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCallMessageBinding((LinearLayout) rootView, biaoti, dayCallBackCountTV,
          dayCallBackTimeTV, llFanhui, monthCallBackCountTV, monthCallBackTimeTV,
          monthConnectCountTV, monthTalkTimeTV, todayConnectCountTV, todayTalkTimeTV, tvDayAll,
          tvDayCall, tvMonthAll, tvMonthCall, tvTitle, tvWeekAll, tvWeekCall, weekCallBackCountTV,
          weekCallBackTimeTV, weekConnectCountTV, weekTalkTimeTV);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example
    // com.example.phonetest:id/tv_title, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
