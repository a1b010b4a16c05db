package com.zoho.shapes.view.delegate;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * This class manages a LinkedHashMap of {@link ShowTouchDelegate}
 * */
public class CompositeTouchDelegate extends TouchDelegate {
    /**
     * Insertion order matters: touches are offered to the most recently added delegate first.
     */
    private LinkedHashMap<String, ShowTouchDelegate> showTouchDelegatesLHM = new LinkedHashMap<String, ShowTouchDelegate>();

    /**
     * <p>Constructor</p>
     * @param bounds is the bounds of the view for the delegate.
     * @param delegateViewList is the view to which we are delegating touch actions.
     * @param rotation is the rotation in degrees of the view for the delegate.
     * @param unRotatedWidth is the actual width of the view for the delegate.
     * @param unRotatedHeight is the actual height of the view for the delegate.
     * */
    public CompositeTouchDelegate(Rect bounds, List<View> delegateViewList, float rotation, float unRotatedWidth, float unRotatedHeight) {
        // Throws if delegateViewList is empty, since the first view becomes the base delegate
        // target.
        super(bounds, delegateViewList.get(0));
        // The constructor always registers this key; addDelegate with the same key replaces it
        // without changing its place in the order.
        showTouchDelegatesLHM.put("EditableArea", new ShowTouchDelegate(bounds, delegateViewList, rotation, unRotatedWidth, unRotatedHeight));
    }

    /**
     * Constructor for an unrotated delegate sized to the given bounds.
     * @param bounds is the bounds of the view for the delegate.
     * @param delegateViewList is the view to which we are delegating touch actions.
     * */
    public CompositeTouchDelegate(Rect bounds, List<View> delegateViewList) {
        // Zero rotation with the bounds' own size, so the rotation offset reduces to no shift.
        this(bounds, delegateViewList, 0, bounds.width(), bounds.height());
    }

    public void addDelegate(String TAG, ShowTouchDelegate showTouchDelegate) {
        showTouchDelegatesLHM.put(TAG, showTouchDelegate);
    }

    /**
     * Walks keys newest to oldest and stops at the first delegate that consumes the event.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Keys are copied into a list so the map can be read by index while iterating backwards.
        List<String> keysAsArray = new ArrayList<String>(showTouchDelegatesLHM.keySet());
        for(int i = keysAsArray.size() - 1; i >= 0; i--) {
            ShowTouchDelegate showTouchDelegate = showTouchDelegatesLHM.get(keysAsArray.get(i));
            if(showTouchDelegate.onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    public void removeDelegate(String TAG) {
        showTouchDelegatesLHM.remove(TAG);
    }
}
