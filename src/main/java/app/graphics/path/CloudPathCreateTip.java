package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative horizontal line and a relative vertical line.
 */
public final class CloudPathCreateTip
{
    /**
     * Creates a path that moves to a point, then adds a relative horizontal line and a relative vertical line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param firstUpDistance horizontal line offset
     * @param downDistance vertical line offset
     * @return the new path
     */
    public static PathBuilder createCloudTip(float startX,
        float startY,
        float firstUpDistance,
        float downDistance)
    {
        // Despite its name, firstUpDistance moves along x. Example: startX=1, startY=1,
        // firstUpDistance=3, downDistance=2 end at (4, 3).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineToRelative(firstUpDistance);
        path.verticalLineToRelative(downDistance);
        return path;
    }
}
