/*
 * Reads a shape's width from the dimension inside its properties' transform.
 */
package com.zoho.shapes.util;

import com.zoho.shapes.PropertiesProtos;

public final class PropertiesWidthUtil {

    public static float getWidth2(PropertiesProtos.Properties properties) {
        return properties.getTransform().getDim().getWidth();
    }
}
