/*
 * Callback contract for gestures on a shape: single tap, fling with start and end motion events,
 * double tap, long press, scroll and hyperlink click.
 */
package com.zoho.shapes.view;

import android.view.MotionEvent;

import com.zoho.shapes.HyperLinkProtos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ShapeClickEvent {

    void handleOnSingleTapUp();

    /**
     * The fling's starting event may be null; the ending event is always given.
     */
    void handleOnFlingEvent(@Nullable MotionEvent e1, @NonNull MotionEvent e2);

    void handleOnDoubleTap();

    void handleOnLongPressEvent();

    void onScroll();

    void onHyperLinkClicked(@NonNull HyperLinkProtos.HyperLink hyperLink);
}
