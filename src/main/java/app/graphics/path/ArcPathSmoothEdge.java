package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a relative horizontal line and a vertical line.
 */
public final class ArcPathSmoothEdge
{
    /**
     * Appends a vertical line, a relative horizontal line and a vertical line.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line offset
     * @param third vertical line target y
     */
    public static void appendArcSmoothEdge(PathBuilder path, float first, float second, float third)
    {
        // Only the middle step is relative. It shifts x from the point reached by the first
        // vertical line. Example: from (2, 0), first=5, second=3, third=1 end at (5, 1).
        path.verticalLineTo(first);
        path.horizontalLineToRelative(second);
        path.verticalLineTo(third);
    }
}
