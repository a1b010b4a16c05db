package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a relative horizontal line, a relative vertical line and a horizontal line.
 */
public final class RectPathStartTrim
{
    /**
     * Appends a vertical line, a relative horizontal line, a relative vertical line and a horizontal line.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line offset
     * @param third vertical line offset
     * @param fourth horizontal line target x
     */
    public static void appendTrimmedRect(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Order matters because the relative steps build on the point the absolute steps reach.
        // Example: from (2, 3), first=10, second=4, third=5 and fourth=1 end at (1, 15).
        path.verticalLineTo(first);
        path.horizontalLineToRelative(second);
        path.verticalLineToRelative(third);
        path.horizontalLineTo(fourth);
    }
}
