/*
 * Fades and slides a view as a sibling bottom sheet moves inside a CoordinatorLayout.
 * layoutDependsOn picks any sibling whose behavior is a ViewPagerBottomSheetBehavior or a
 * BottomSheetBehavior. onDependentViewChanged then turns the sheet's position into a 0-to-1 offset
 * via getSlideOffset. That offset sets the view's alpha and moves it down from the y it had at the
 * first callback.
 */
package com.zoho.chat.chatview.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.chat.utils.viewpagerbottomsheet.ViewPagerBottomSheetBehavior;

public class HideViewWithBottomSheetBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Holds the sentinel UNSET_FLOAT until the first dependency change records the view's starting
     * y.
     */
    public float originalY = Float.MAX_VALUE;
    public static final float UNSET_FLOAT = Float.MAX_VALUE;

    public HideViewWithBottomSheetBehavior() {
    }

    public HideViewWithBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public final CoordinatorLayout.Behavior getBottomSheetBehavior(@NonNull View child) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof ViewPagerBottomSheetBehavior) {
            return (ViewPagerBottomSheetBehavior) behavior;
        } else if(behavior instanceof BottomSheetBehavior){
            return (BottomSheetBehavior) behavior;
        }
        return null;
    }

    // Fraction of the sheet's travel between its peek position and fully expanded
    public final float getSlideOffset(CoordinatorLayout parent, View child, CoordinatorLayout.Behavior behavior) {
        int peekHeight;
        if(behavior instanceof ViewPagerBottomSheetBehavior) {
            peekHeight = ((ViewPagerBottomSheetBehavior) behavior).getPeekHeight();
        }else{
            peekHeight = ((BottomSheetBehavior) behavior).getPeekHeight();
        }
        int parentHeight = parent.getMeasuredHeight();
        float currentTop = child.getY();
        int childHeight = child.getHeight();
        float minHeight = parentHeight - peekHeight;
        float currentHeight = minHeight - currentTop;
        float maxHeight = minHeight - (parentHeight-childHeight);
        float offset = currentHeight / (maxHeight);
        return offset;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return getBottomSheetBehavior(dependency) != null;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.Behavior behavior = getBottomSheetBehavior(dependency);
        if (behavior != null) {
            float offset = getSlideOffset(parent, dependency, behavior);
            // The view is transparent with the sheet at peek and opaque when the sheet is fully
            // expanded.
            child.setAlpha(offset);
            if(originalY==UNSET_FLOAT){
                originalY = child.getY();
            }
            // Moves the view down by offset times its own height, measured from the fixed starting
            // y rather than the previous position so shifts do not accumulate.
            child.setY((child.getMeasuredHeight()*offset)+originalY);
        }
        // Returning true tells the CoordinatorLayout that the child's position or size changed.
        return true;
    }

}
