/*
 * A ViewPager that cannot be swiped unless setScroll(true) is called. While swiping is off, it
 * does not intercept its children's touches and consumes its own touches without paging.
 */
package com.example.phonetest.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager cannot be swiped.
     */
    private boolean isScroll = false;
    public void setScroll(boolean yesNo){
        this.isScroll = yesNo;
    }
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       if (isScroll) {
           return super.onInterceptTouchEvent(ev);
       }else {
           // Returning false leaves the touch to the child views.
           return false;
       }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }else {
            // Returning true consumes the event without turning the page.
            return true;
        }
    }
}
