/*
 * Callback fired once a custom crop shape is completely drawn.
 */
package com.zoho.shapes.editor;

import com.zoho.shapes.editor.renderer.PictureViewType;

import org.jetbrains.annotations.NotNull;

public interface PictureCustomCropEvents {
    void onCompletelyDrawn(@NotNull PictureViewType.CustomDrawnData data);
}
