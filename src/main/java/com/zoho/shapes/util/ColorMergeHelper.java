/*
 * Appends the color built from colorBuilder to mutableList, then clears the RGB values and the HSL
 * luminance tweak on builderField, and returns the RGB list of color.
 */
package com.zoho.shapes.util;

import com.zoho.shapes.ColorProtos;

import java.util.ArrayList;
import java.util.List;

public final class ColorMergeHelper {

    public static List collectAndClearRgb(ColorProtos.Color.Builder colorBuilder, List mutableList, ColorProtos.Color.Builder builderField, ColorProtos.Color color) {
        mutableList.add(colorBuilder.build());
        builderField.clearRgb();
        builderField.getTweaksBuilder().getHslBuilder().clearLuminance();
        return color.getRgbList();
    }
}
