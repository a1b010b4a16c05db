/*
 * Single callback through which slideshow view events are delivered.
 */
package com.zoho.shapes.editor;

import org.jetbrains.annotations.NotNull;

public interface SlideshowEventListener {
    void onEventTriggered(@NotNull ViewEventType event);
}
