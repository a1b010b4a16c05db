/*
 * A BottomSheetBehavior whose drag handling can be switched off. While locked is true, touch
 * interception, touch handling and pre-fling all return false without reaching the base behavior,
 * so the sheet ignores user drags. Whether locked or not, nested scrolling never starts and the
 * nested pre-scroll and stop callbacks do nothing, so scrolling content inside the sheet never
 * moves it.
 */
package com.zoho.chat.chatview.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LocakableBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {
    
    public boolean locked = false;
    
    public LocakableBottomSheetBehaviour() {
        super();
    }

    public LocakableBottomSheetBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.onInterceptTouchEvent(parent, child, event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.onTouchEvent(parent, child, event);
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        if (!locked) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
        return false;
    }

    /**
     * Returning false in every case means nested scroll events from inner scrolling views are
     * never delivered to this behavior.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
    
    }

    /**
     * Only affects events that arrive afterwards; the sheet's current state is not changed.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
