/*
 * A ViewPager whose paging by touch can be switched off at run time through setSwipeDisabled;
 * otherwise the pager behaves as usual.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // When true, touch events are not handled, so the pages cannot be swiped.
    public Boolean swipeDisabled = false;

    /**
     * The flag is a boxed Boolean, so passing null makes the next touch throw a
     * NullPointerException when it is unboxed.
     */
    public void setSwipeDisabled(Boolean disable){
        swipeDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves events to the child views, so pages still receive touches
        // while swiping is disabled.
        return !swipeDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeDisabled && super.onTouchEvent(event);
    }
}
