package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative line and a relative horizontal line.
 */
public final class CloudPathCreateJoin
{
    /**
     * Creates a path that moves to a point, then adds a relative line and a relative horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param firstX line offset x
     * @param firstY line offset y
     * @param horizontalDistance horizontal line offset
     * @return the new path
     */
    public static PathBuilder createCloudJoin(float startX,
        float startY,
        float firstX,
        float firstY,
        float horizontalDistance)
    {
        // Both later steps are relative and add up from the move target. Example: startX=1,
        // startY=1, firstX=2, firstY=3, horizontalDistance=4 end at (7, 4).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.lineToRelative(firstX, firstY);
        path.horizontalLineToRelative(horizontalDistance);
        return path;
    }
}
