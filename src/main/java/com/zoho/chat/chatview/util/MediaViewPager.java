/*
 * A ViewPager whose user swiping can be disabled with setSwipeLocked. While swipeLocked is set,
 * the pager reports it cannot scroll horizontally, and it neither intercepts nor consumes touches.
 * Because of the short circuit, the base pager never sees those events, so its drag tracking does
 * not start.
 */
package com.zoho.chat.chatview.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MediaViewPager extends ViewPager {
    public boolean swipeLocked;

    public MediaViewPager(Context context) {
        super(context);
    }

    public MediaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onTouchEvent(ev);
    }

    public void setSwipeLocked(boolean locked){
        this.swipeLocked = locked;
    }
}
