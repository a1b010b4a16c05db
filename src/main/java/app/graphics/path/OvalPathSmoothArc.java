package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a relative horizontal line and a vertical line, then closes the path.
 */
public final class OvalPathSmoothArc
{
    /**
     * Appends a vertical line, a relative horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line offset
     * @param third vertical line target y
     */
    public static void appendOvalSmoothArc(PathBuilder path,
        float first,
        float second,
        float third)
    {
        // The relative step adds second to the x set by the path before it. Close follows the
        // final vertical line. Example: from (1, 0), first=4, second=2, third=0 end at (3, 0).
        path.verticalLineTo(first);
        path.horizontalLineToRelative(second);
        path.verticalLineTo(third);
        path.close();
    }
}
