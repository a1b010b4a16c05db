package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point and a vertical line, then closes the path.
 */
public final class HexPathCloseCurve
{
    /**
     * Appends a line to a point and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third vertical line target y
     */
    public static void appendHexCurve(PathBuilder path, float first, float second, float third)
    {
        // The vertical line keeps x at first. Close joins (first, third) to the subpath start.
        // Example: first=2, second=3, third=5 reach (2, 5).
        path.lineTo(first, second);
        path.verticalLineTo(third);
        path.close();
    }
}
