package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line and a vertical line, then closes the path.
 */
public final class HexPathCloseEdge
{
    /**
     * Appends a relative horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second vertical line target y
     */
    public static void appendHexEdge(PathBuilder path, float first, float second)
    {
        // The relative step adds to the current x. Close follows the vertical line. Example: from
        // (2, 0), first=3, second=5 reach (5, 5).
        path.horizontalLineToRelative(first);
        path.verticalLineTo(second);
        path.close();
    }
}
