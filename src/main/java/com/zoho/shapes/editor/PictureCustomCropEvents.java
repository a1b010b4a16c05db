package com.zoho.shapes.editor;

import com.zoho.shapes.editor.renderer.PictureViewType;

import pi0.l_2;

/**
 * Notified once a custom crop outline has been fully drawn.
 */
public interface PictureCustomCropEvents {
    void onCompletelyDrawn(@l_2 PictureViewType.CustomDrawnData data);
}
