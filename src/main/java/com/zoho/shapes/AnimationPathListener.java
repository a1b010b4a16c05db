package com.zoho.shapes;

import android.graphics.Path;

import pi0.l_2;

/**
 * Gets told whether an animation exists and which Path it follows.
 */
public interface AnimationPathListener {
    void setAnimationAvailable(boolean available);

    void setAnimationPath(@l_2 Path path);
}
