/*
 * Reads a shape's height from the dimension inside its properties' transform.
 */
package com.zoho.shapes.util;

import com.zoho.shapes.PropertiesProtos;

public final class PropertiesHeightUtil {

    public static float getHeight2(PropertiesProtos.Properties $this$height) {
        return $this$height.getTransform().getDim().getHeight();
    }
}
