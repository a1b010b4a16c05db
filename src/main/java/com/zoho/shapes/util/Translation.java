/*
 * Holds a mutable left and top offset pair as two public floats.
 */
package com.zoho.shapes.util;

public class Translation {
    /**Left*/
    public float left;
    /**Top*/
    public float top;

    public Translation(float left, float top)
    {
        this.left = left;
        this.top = top;
    }
}
