/*
 * Returns a new open PathBuilder that moves to (corner, height) and draws a horizontal line to
 * depth; the two Companion arguments are used only in null checks.
 */
package app.graphics.path2;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.Objects;

public final class ColoredPathFactory {
    public static PathBuilder createColoredPath(androidx.compose.ui.graphics.StrokeCap.Companion color,
            androidx.compose.ui.graphics.StrokeJoin.Companion secondaryColor, float corner, float height, float depth) {
        // A null for either Companion throws NullPointerException before any path is built.
        Objects.requireNonNull(color);
        Objects.requireNonNull(secondaryColor);
        PathBuilder path = new PathBuilder();
        path.moveTo((float) corner, (float) height);
        path.horizontalLineTo((float) depth);
        return path;
    }
}
