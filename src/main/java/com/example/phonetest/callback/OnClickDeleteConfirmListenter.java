/*
 * Callback interface with one method each for left, right and close clicks.
 */
package com.example.phonetest.callback;

/**
 * 删除确认弹框监听器
 */
public interface OnClickDeleteConfirmListenter {

    void onLeftClick();
    void onRightClick();
    //点击x进行关闭
    void onCloseClick();
}
