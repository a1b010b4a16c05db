package com.zoho.shapes.editor.bboxView;

/** {@code (value - min + diff) / rawDiff} */
public final class BBoxMath {
    /**
     * rawDiff divides the whole sum, so a rawDiff of zero gives infinity or NaN. Example: value 5,
     * min 2, diff 1, rawDiff 4 gives 1.
     */
    public static float normalizeValue(float value, float min, float diff, float rawDiff) {
        return (value - min + diff) / rawDiff;
    }
}
