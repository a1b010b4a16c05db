/*
 * A RelativeLayout that also carries an arbitrary data object and a touched flag; both are
 * package-visible fields with plain getters and setters, with no checks or side effects.
 */
package com.zoho.meeting.widget.compose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChipRootView extends RelativeLayout {

    /**
     * Stays null until setDataForView is called; the getter returns whatever was set last.
     */
    Object dataForView = null;

    boolean hasTouched = false;

    public ChipRootView(Context context) {
        super(context);
    }

    public ChipRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChipRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Object getDataForView() {
        return dataForView;
    }

    public boolean isHasTouched() {
        return hasTouched;
    }

    public void setDataForView(Object dataForView) {
        this.dataForView = dataForView;
    }

    public void setHasTouched(boolean hasTouched) {
        this.hasTouched = hasTouched;
    }
}
