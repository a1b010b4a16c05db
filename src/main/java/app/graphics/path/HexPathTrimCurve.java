package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to a point, then appends a vertical line and a relative horizontal line.
 */
public final class HexPathTrimCurve
{
    /**
     * Moves to a point, then appends a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param first move target x
     * @param second move target y
     * @param third vertical line target y
     * @param fourth horizontal line offset
     */
    public static void appendHexTrimCurve(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // moveTo starts a new subpath without closing the current one. Only the last step is
        // relative. Example: first=1, second=1, third=4, fourth=2 end at (3, 4).
        path.moveTo(first, second);
        path.verticalLineTo(third);
        path.horizontalLineToRelative(fourth);
    }
}
