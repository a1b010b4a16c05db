package com.zoho.shapes.editor.perceiver;

import com.zoho.shapes.editor.ViewEventType;

import androidx.annotation.NonNull;

/**
 * The {@code ShapeEventListener} interface defines the callback methods that should be implemented
 * to handle events triggered by various user actions within the editor. It combines the
 * functionality of {@link BBoxEventListener} and {@link EditTextActionListener} to provide a
 * comprehensive set of callbacks for editor interactions.
 */
public interface ShapeEventListener extends BBoxEventListener, EditTextActionListener {

    /**
     * Triggers a specific event in the editor.
     *
     * @param viewEventType The type of event that has been triggered.
     */
    void onEventTriggered(@NonNull ViewEventType viewEventType);
}
