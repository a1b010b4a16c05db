package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line and a horizontal line, then closes the path.
 */
public final class TrianglePathCloseEdge
{
    /**
     * Appends a vertical line and a horizontal line, then closes the path.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line target x
     */
    public static void appendTriangleEdge(PathBuilder path, float first, float second)
    {
        // Both steps are absolute. Close joins (second, first) back to the start of the subpath.
        // Example: from (0, 0), first=3, second=5 reach (5, 3).
        path.verticalLineTo(first);
        path.horizontalLineTo(second);
        path.close();
    }
}
