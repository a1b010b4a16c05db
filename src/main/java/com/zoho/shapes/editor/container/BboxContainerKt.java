package com.zoho.shapes.editor.container;

/**
 * Bounds for bbox positions: {MIN_POSITION to MAX_POSITION}.
 */
public final class BboxContainerKt {
    /** Lower bound for bbox positions. */
    public static final float MIN_POSITION = -2147.4836f;

    /** Upper bound for bbox positions. */
    public static final float MAX_POSITION = 2147.4836f;
}
