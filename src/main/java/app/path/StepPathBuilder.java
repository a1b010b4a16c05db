package app.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPathBuilder {

    /**
     * The calls alternate horizontalLineToRelative/verticalLineTo/horizontalLineToRelative/verticalLineToRelative, so argument order matters.
     */
    public static void appendShape(PathBuilder builder, float type, float i, float shape1, float shape2) {
        builder.horizontalLineToRelative(type);
        builder.verticalLineTo(i);
        builder.horizontalLineToRelative(shape1);
        builder.verticalLineToRelative(shape2);
    }
}
