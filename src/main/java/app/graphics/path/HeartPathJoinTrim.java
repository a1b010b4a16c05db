package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative line, a vertical line and a relative horizontal line.
 */
public final class HeartPathJoinTrim
{
    /**
     * Appends a relative line, a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param firstX line offset x
     * @param firstY line offset y
     * @param drop vertical line target y
     * @param secondX horizontal line offset
     */
    public static void appendHeartJoinTrim(PathBuilder path,
        float firstX,
        float firstY,
        float drop,
        float secondX)
    {
        // Only the middle step is absolute. The last step adds to firstX plus the current x.
        // Example: from (0, 0), firstX=2, firstY=1, drop=5, secondX=3 end at (5, 5).
        path.lineToRelative(firstX, firstY);
        path.verticalLineTo(drop);
        path.horizontalLineToRelative(secondX);
    }
}
