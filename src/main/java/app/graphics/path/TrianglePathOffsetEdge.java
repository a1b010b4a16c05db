package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a horizontal line, a relative vertical line and a relative horizontal line.
 */
public final class TrianglePathOffsetEdge
{
    /**
     * Appends a vertical line, a horizontal line, a relative vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line target x
     * @param third vertical line offset
     * @param fourth horizontal line offset
     */
    public static void appendTriangleOffsetEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative steps follow the absolute corner, so they count from (second, first).
        // Example: first=4, second=2, third=1, fourth=3 end at (5, 5).
        path.verticalLineTo(first);
        path.horizontalLineTo(second);
        path.verticalLineToRelative(third);
        path.horizontalLineToRelative(fourth);
    }
}
