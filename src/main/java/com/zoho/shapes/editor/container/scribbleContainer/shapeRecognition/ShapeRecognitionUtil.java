/*
 * Exposes one shared instance of a class without members; its private constructor prevents any
 * others.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition;

import androidx.annotation.NonNull;

/** Shape recognition utility object. */
public final class ShapeRecognitionUtil {

    private ShapeRecognitionUtil() {}

    @NonNull
    public static final ShapeRecognitionUtil INSTANCE = new ShapeRecognitionUtil();
}
