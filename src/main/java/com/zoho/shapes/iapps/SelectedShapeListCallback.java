/*
 * Callback contract that receives the currently selected shape protos and undo/redo events, both
 * passed as non-null values.
 */
package com.zoho.shapes.iapps;

import com.zoho.shapes.ShapeObjectProtos;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SelectedShapeListCallback {

    void onShapesSelected(@NotNull List<ShapeObjectProtos.ShapeObject> shapes);

    void onUndoRedoEvent(@NotNull OnEventType.OnUndoRedoEvent onEventType);
}
