/*
 * Closes the current subpath, starts a new one at (controlX, controlY), and draws a vertical line
 * offset by endValue.
 */
package geometry.pathbuilders;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathBuilder {
    public static void buildLinePath(PathBuilder builder, float controlX, float controlY, float endValue) {
        builder.close();
        builder.moveTo(controlX, controlY);
        // For example, starting at (1, 2) with endValue 3, the line ends at (1, 5).
        builder.verticalLineToRelative(endValue);
    }
}
