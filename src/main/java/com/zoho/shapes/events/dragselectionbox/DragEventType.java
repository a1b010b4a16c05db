package com.zoho.shapes.events.dragselectionbox;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The stage of a drag-selection gesture: 0 drag started, 1 dragging, 2 drag finished. */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface DragEventType {
}
