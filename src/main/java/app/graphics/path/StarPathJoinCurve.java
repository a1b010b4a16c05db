package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative line and a vertical line.
 */
public final class StarPathJoinCurve
{
    /**
     * Appends a relative horizontal line, a relative line and a vertical line.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second line offset x
     * @param third line offset y
     * @param fourth vertical line target y
     */
    public static void appendStarJoinCurve(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The first two steps are relative and the last is absolute. Example: from (1, 1),
        // first=2, second=1, third=3, fourth=0 end at (4, 0).
        path.horizontalLineToRelative(first);
        path.lineToRelative(second, third);
        path.verticalLineTo(fourth);
    }
}
