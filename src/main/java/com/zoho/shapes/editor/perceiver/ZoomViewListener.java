/*
 * Declares callbacks for reporting events, redrawing the bounding box, signalling zoom changes and
 * reading layout size.
 */
package com.zoho.shapes.editor.perceiver;

import com.zoho.shapes.editor.ViewEventType;

import androidx.annotation.NonNull;

/**
 * Interface for communicating events of zoom view.
 *
 */
public interface ZoomViewListener {
    void onEventTriggered(@NonNull ViewEventType viewEventType);

    void reDrawBBox();

    void onZoomStateChange(Boolean isZoomed);

    /**
     * Width and height are returned as whole numbers.
     */
    int getLayoutWidth();

    int getLayoutHeight();
}
