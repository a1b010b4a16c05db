/*
 * Extends a caller-owned PathBuilder by four segments, each horizontal one absolute and each
 * vertical one relative.
 */
package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagPathBuilder {

    /**
     * Appends four segments, alternating horizontalLineTo and verticalLineToRelative calls.
     */
    public static void appendShape(PathBuilder builder, float x1, float dy1, float x2, float dy2) {
        // From (1,1) with x1=4, dy1=2, x2=0, dy2=3 the pen visits (4,1), (4,3), (0,3), (0,6).
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy2);
    }
}
