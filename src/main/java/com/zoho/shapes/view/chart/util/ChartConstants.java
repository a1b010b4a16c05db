package com.zoho.shapes.view.chart.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ChartConstants {
    public static final int X_AXIS = 0;
    public static final int Y_AXIS = 1;

    /**
     * Which axis a value is for: 0 the x (horizontal) axis, 1 the y axis, as the adapters test it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({X_AXIS, Y_AXIS})
    public @interface AxisType {
    }

    private ChartConstants() {
    }
}
