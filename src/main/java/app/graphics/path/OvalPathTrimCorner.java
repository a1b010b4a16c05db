package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a relative horizontal line, a vertical line and a relative horizontal line.
 */
public final class OvalPathTrimCorner
{
    /**
     * Appends a relative vertical line, a relative horizontal line, a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param first vertical line offset
     * @param second horizontal line offset
     * @param third vertical line target y
     * @param fourth horizontal line offset
     */
    public static void appendOvalTrimCorner(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The third step is absolute, so it cancels the y from the first relative step. Example:
        // from (0, 0), first=5, second=2, third=1 and fourth=3 end at (5, 1).
        path.verticalLineToRelative(first);
        path.horizontalLineToRelative(second);
        path.verticalLineTo(third);
        path.horizontalLineToRelative(fourth);
    }
}
