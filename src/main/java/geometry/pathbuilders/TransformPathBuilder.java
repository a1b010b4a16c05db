/*
 * Draws from the current point to absolute y = rotation, then to absolute x = translateX, then by
 * a relative offset (translateY, scale). Unlike the other builders, it closes the subpath last, so
 * the shape ends closed.
 */
package geometry.pathbuilders;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TransformPathBuilder {
    public static void buildTransformedPath(PathBuilder builder, float rotation, float translateX, float translateY, float scale) {
        builder.verticalLineTo(rotation);
        builder.horizontalLineTo(translateX);
        builder.lineToRelative(translateY, scale);
        builder.close();
    }
}
