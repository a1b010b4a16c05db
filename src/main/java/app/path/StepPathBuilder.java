/*
 * Extends a caller-owned PathBuilder by four segments, mixing relative horizontal moves with one
 * absolute vertical target.
 */
package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPathBuilder {

    /**
     * The calls alternate horizontalLineToRelative/verticalLineTo/horizontalLineToRelative/verticalLineToRelative, so argument order matters.
     */
    public static void appendShape(PathBuilder builder, float dx1, float y, float dx2, float dy) {
        // From (0,0) with dx1=2, y=5, dx2=3, dy=-1 the pen visits (2,0), (2,5), (5,5), (5,4).
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineToRelative(dy);
    }
}
