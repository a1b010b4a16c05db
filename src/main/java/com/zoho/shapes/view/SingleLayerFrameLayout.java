/*
 * A FrameLayout that turns off child clipping when built, so its children may draw outside its
 * bounds.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SingleLayerFrameLayout extends FrameLayout {


    public SingleLayerFrameLayout(@NonNull Context context) {
        super(context);
        setClipChildren(false);
    }
}
