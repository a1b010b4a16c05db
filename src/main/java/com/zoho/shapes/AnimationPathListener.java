/*
 * Callback pair receiving a boolean availability flag and a non-null android.graphics.Path.
 */
package com.zoho.shapes;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public interface AnimationPathListener {
    void setAnimationAvailable(boolean available);

    void setAnimationPath(@NotNull Path path);
}
