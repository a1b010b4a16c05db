package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, closes the path, moves to a point and appends a relative vertical line.
 */
public final class CloudPathTrimTip
{
    /**
     * Appends a relative vertical line, closes the path, moves to a point and appends a relative vertical line.
     *
     * @param path the target path
     * @param firstRise first vertical line offset
     * @param firstRightX move target x
     * @param firstRightY move target y
     * @param secondRightX second vertical line offset
     */
    public static void appendCloudTrimTip(PathBuilder path,
        float firstRise,
        float firstRightX,
        float firstRightY,
        float secondRightX)
    {
        // The first vertical step ends the current subpath before close. The second counts from
        // the new move target. Example: firstRightX=2, firstRightY=1, secondRightX=3 end at (2,
        // 4).
        path.verticalLineToRelative(firstRise);
        path.close();
        path.moveTo(firstRightX, firstRightY);
        path.verticalLineToRelative(secondRightX);
    }
}
