package com.zoho.shapes.editor.bboxView.bboxShapeView;

import android.graphics.PointF;

import java.util.ArrayList;

/** Adds the given point to the list and returns a new empty point. */
public final class ShapePointCollector {
    public static PointF addPoint(ArrayList modifiers, PointF existingPoint) {
        // The list keeps the caller's point object itself, so further coordinates must go into the
        // returned point, not the added one.
        modifiers.add(existingPoint);

        return new PointF();
    }
}
