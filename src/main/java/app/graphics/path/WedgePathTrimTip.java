package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to a point, then appends a relative vertical line and a relative horizontal line.
 */
public final class WedgePathTrimTip
{
    /**
     * Moves to a point, then appends a relative vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param first move target x
     * @param second move target y
     * @param third vertical line offset
     * @param fourth horizontal line offset
     */
    public static void appendWedgeTrimTip(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The new subpath starts at the move target and the relative steps count from it. Example:
        // first=1, second=1, third=2 and fourth=3 end at (4, 3).
        path.moveTo(first, second);
        path.verticalLineToRelative(third);
        path.horizontalLineToRelative(fourth);
    }
}
