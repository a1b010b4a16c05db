package com.zoho.shapes.editor;

import pi0.l_2;

/**
 * Takes view events raised during slideshow playback.
 */
public interface SlideshowEventListener {
    void onEventTriggered(@l_2 ViewEventType event);
}
