/*
 * Returns a new, unconfigured LineBreakConfig.Builder (API 33).
 */
package app.text.layout;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigHelper {
    public static LineBreakConfig.Builder createBuilder() {
        return new LineBreakConfig.Builder();
    }
}
