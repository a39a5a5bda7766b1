/*
 * Base for the app's activities. onCreate styles the status bar, keeps the screen on, locks
 * portrait and registers the activity with AppAcManager, then calls the subclass hooks initView,
 * initData and initListener in that order. Between onResume and onPause it listens on the local
 * broadcast manager for the force-offline action and answers with a dialog offering re-login or
 * exit. It also hides the soft keyboard on taps outside the focused EditText, pins the font scale
 * to 1.0, and keeps one reusable progress dialog and one error dialog.
 */
package com.example.phonetest.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.phonetest.R;
import com.example.phonetest.dialog.ErrorDialog;
import com.example.phonetest.dialog.MyProgressDialog;
import com.example.phonetest.util.PreferenceUtil;
import com.example.phonetest.util.SpClearAndGoLoginUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseAppActivity extends AppCompatActivity {

    private MyProgressDialog myProgressDialog;//加载动画的弹框
    private ErrorDialog errorDialog;
    public Activity mActivity;
    protected Context mAppContext;
    private ForceOfflineReceiver receiver;

    /**
     * Starts clazz with FLAG_ACTIVITY_NEW_TASK, which lets context be an application or service
     * context and not only an activity.
     */
    public static void open(Context context, Class clazz) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as open(context, clazz), but first copies the extras of intent into the new intent; a
     * null intent starts the activity with no extras.
     */
    public static void open(Context context, Intent intent, Class clazz) {
        Intent intent2 = new Intent();
        intent2.setClass(context, clazz);
        if (intent != null) intent2.putExtras(intent);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);//状态栏颜色
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // The flag is its own mask, so only the keep-screen-on bit is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //强制 设置应用只能竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set before the hooks below run, so initView, initData and initListener can already use
        // mActivity and mAppContext.
        mActivity = this;
        mAppContext = getApplicationContext();
        AppAcManager.getAppAcManager().addActivity(mActivity);
        initView();
        initData();
        initListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and unregistered in onPause, so force-offline
        // broadcasts sent while the activity is paused never reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( "com.lianjin.yunjitong.FORCE_OFFLINE" );
        receiver = new ForceOfflineReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver( receiver, intentFilter );
    }

    class ForceOfflineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
          // When the Content extra is absent this is null, and the dialog gets null text.
          String content  = intent.getStringExtra( "Content" );
          showForceOfflineDialog(content);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if( null != receiver ) LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * 点击edittext外部，软键盘消失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, and the event is still dispatched normally
        // after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //obtain the focused view
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //hide the soft keyboard
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's views first and reach onTouchEvent only when none of
        // them consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * @param view the currently focused view
     * @param ev   touch event
     * @return true if the view is an EditText and the touch lies outside of it
     */
    public boolean isShouldHideInput(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {

            int[] leftTop = {0, 0};
            //obtain the input box position in the window
            view.getLocationInWindow(leftTop);
            // The comparisons below are strict, so a touch exactly on an edge counts as outside.
            // For example, left 10 and width 100 give right 110: x = 110 hides the keyboard, while
            // x = 109 with y inside keeps it.
            int left = leftTop[0], top = leftTop[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            //clicked edittext area does not hide the soft keyboard
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        // No focused view, or focus on a view that is not an EditText, never hides the keyboard.
        return false;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void showProgressDialog() {
        // The dialog is created on first use and reused afterwards; nothing is shown once the
        // activity is finishing.
        if (!isFinishing()) {
            if (myProgressDialog == null) {
                myProgressDialog = new MyProgressDialog(mActivity);
            }
            myProgressDialog.show();
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or the activity is finishing.
        if (myProgressDialog != null && !isFinishing()) {
            myProgressDialog.dismiss();
        }
    }

    public void setImmersionBarWhite() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void setImmersionBarBlack() {
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy tears the fragments down: afterwards a still showing
        // dialog has no fragment manager and dismissing it throws.
        if (errorDialog!=null){
            errorDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        AppAcManager.getAppAcManager().finishActivity(mActivity);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Undoes the system font-size setting. A fontScale of 1.3, for example, is reset to 1.0
        // and the configuration is reapplied, so text here ignores that setting. When the scale is
        // already 1.0, nothing is updated.
        if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().fontScale != 1.0f) {
            resources.getConfiguration().fontScale = 1.0f;
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
        return resources;
    }

    public void showErrorDialog(String content){
        // While an error dialog is still added, a new call is ignored and its content is dropped;
        // otherwise a fresh dialog replaces the stored one.
        if (errorDialog!=null){
            if(!errorDialog.isAdded()){
                errorDialog =new ErrorDialog().newInstance("提示",content,"确认",null);
                errorDialog.show(getSupportFragmentManager(),"ERROR_D");
            }
        }else {
            errorDialog =new ErrorDialog().newInstance("提示",content,"确认",null);
            errorDialog.show(getSupportFragmentManager(),"ERROR_D");
        }
    }

    public void showForceOfflineDialog(String content){
      // This dialog is not kept in a field, so each call shows a new one and onDestroy does not
      // dismiss it.
      ErrorDialog dialog = new ErrorDialog().newInstance("提示",content,"重新登录","退出");
      // Confirm calls SpClearAndGoLoginUtils.goLogin with this activity. The callbacks must return
      // a value, hence the return null in each.
      dialog.setOnConfirmCallback(()->{
          SpClearAndGoLoginUtils.INSTANCE.goLogin(BaseAppActivity.this);
          return null;
      });
      // Cancel clears the stored user info first, then asks AppAcManager to finish all activities.
      dialog.setOnCancelCallback(()->{
          PreferenceUtil.INSTANCE.setUserInfo(null);
          AppAcManager.getAppAcManager().finishAllActivity();
          return null;
      });
      dialog.show(getSupportFragmentManager(),"FORCE_OFFLINE");
    }
}
