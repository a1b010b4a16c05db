package com.zoho.shapes.util;

import android.content.Context;

import com.zoho.shapes.build.PresetShapeProtos;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The preset shapes' data (default modifiers, handles, path fills) by geometry name, read once from the
 * app's assets (preset_shapes.pb, a PresetShapes message) by populateData, which the shape API calls first.
 */
public class PresetShapeCreator {

    private static final Map<String, PresetShapeProtos.PresetShape> presetShapesMap = new HashMap<>();

    public static Map<String, PresetShapeProtos.PresetShape> getPresetShapesMap() {
        return presetShapesMap;
    }

    public static synchronized void populateData(Context context) {
        if (!presetShapesMap.isEmpty()) {
            return;
        }
        try (InputStream in = context.getAssets().open("preset_shapes.pb")) {
            presetShapesMap.putAll(PresetShapeProtos.PresetShapes.parseFrom(in).getShapesMap());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
