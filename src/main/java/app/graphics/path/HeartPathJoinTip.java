package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a line to a point and a relative vertical line, then closes the path.
 */
public final class HeartPathJoinTip
{
    /**
     * Appends a relative vertical line, a line to a point and a relative vertical line, then closes the path.
     *
     * @param path the target path
     * @param firstRise first vertical line offset
     * @param firstRightX line target x
     * @param firstRightY line target y
     * @param secondRightX second vertical line offset
     */
    public static void appendHeartJoinTip(PathBuilder path,
        float firstRise,
        float firstRightX,
        float firstRightY,
        float secondRightX)
    {
        // The first step is relative to the current point, and the second vertical step to
        // (firstRightX, firstRightY). Example: firstRightX=2, firstRightY=1, secondRightX=3 reach
        // (2, 4), then close.
        path.verticalLineToRelative(firstRise);
        path.lineTo(firstRightX, firstRightY);
        path.verticalLineToRelative(secondRightX);
        path.close();
    }
}
