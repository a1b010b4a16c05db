package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line and a line to a point, then closes the path.
 */
public final class OvalPathCloseArc
{
    /**
     * Appends a relative horizontal line and a line to a point, then closes the path.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second line target x
     * @param third line target y
     */
    public static void appendOvalArc(PathBuilder path, float first, float second, float third)
    {
        // The horizontal step is relative, and close then joins (second, third) back to the
        // subpath start. Example: from (4, 2), first=3 reaches (7, 2).
        path.horizontalLineToRelative(first);
        path.lineTo(second, third);
        path.close();
    }
}
