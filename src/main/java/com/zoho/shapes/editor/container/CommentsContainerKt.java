/*
 * Holds two private constants: a tag string and a comment icon size.
 */
package com.zoho.shapes.editor.container;

import androidx.annotation.NonNull;

/**
 * Constants for the comments container.
 */
public final class CommentsContainerKt {
    @NonNull
    private static final String TAG = "CommentsContainer";

    /**
     * The value is 48, and its unit is not stated here.
     */
    private static final float COMMENT_ICON_SIZE = 48f;
}
