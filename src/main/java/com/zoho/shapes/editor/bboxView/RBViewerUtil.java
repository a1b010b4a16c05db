package com.zoho.shapes.editor.bboxView;

import deprecation.ScheduledRemoval;

import androidx.annotation.NonNull;

/**
 * Holds configuration flags for the editor UI behavior in the viewer.
 * Provides control over visibility of bounding box components
 * and interaction events.
 */
@ScheduledRemoval(message = "Remove when editor is to be released")
public final class RBViewerUtil {
    private RBViewerUtil() { // Private constructor to avoid instantiation
    }

    /**
     * The only instance. The flags below are static compile-time constants, so callers never need
     * it, and callers inline the flag values and must be recompiled after a flag changes.
     */
    @NonNull
    public static final RBViewerUtil INSTANCE = new RBViewerUtil();

    /**
     * Determines whether the editor UI is visible.
     */
    public static final boolean IS_RB_EDITOR_UI_VISIBLE = true;

    /**
     * Controls whether bounding box points are drawn.
     */
    public static final boolean DRAW_BBOX_POINTS = true;

    /**
     * Determines whether the shape view should handle touch events.
     */
    public static final boolean ALLOW_SHAPE_VIEW_TOUCH_EVENTS = true;
}
