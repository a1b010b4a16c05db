package com.zoho.shapes.iapps;

import com.zoho.shapes.ShapeObjectProtos;

import java.util.List;

import pi0.l_2;

/**
 * Callback that receives the currently selected shapes and undo or redo events.
 */
public interface SelectedShapeListCallback {

    void onShapesSelected(@l_2 List<ShapeObjectProtos.ShapeObject> shapes);

    void onUndoRedoEvent(@l_2 OnEventType.OnUndoRedoEvent onEventType);
}
