package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative horizontal line, a relative vertical line and a relative horizontal line.
 */
public final class CloudPathCreateArc
{
    /**
     * Creates a path that moves to a point, then adds a relative horizontal line, a relative vertical line and a relative horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param firstDistance first horizontal line offset
     * @param downDistance vertical line offset
     * @param secondDistance second horizontal line offset
     * @return the new path
     */
    public static PathBuilder createCloudArc(float startX,
        float startY,
        float firstDistance,
        float downDistance,
        float secondDistance)
    {
        // Both horizontal offsets add up from startX. Example: startX=0, startY=0,
        // firstDistance=2, downDistance=3, secondDistance=-1 end at (1, 3). The returned path is
        // left open.
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineToRelative(firstDistance);
        path.verticalLineToRelative(downDistance);
        path.horizontalLineToRelative(secondDistance);
        return path;
    }
}
