package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative horizontal line and a relative line.
 */
public final class OctPathCreateJoin
{
    /**
     * Creates a path that moves to a point, then adds a relative horizontal line and a relative line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param rightDistance horizontal line offset
     * @param riseX line offset x
     * @param riseY line offset y
     * @return the new path
     */
    public static PathBuilder createOctJoin(float startX,
        float startY,
        float rightDistance,
        float riseX,
        float riseY)
    {
        // Both line steps are relative and build on each other. Example: startX=0, startY=0,
        // rightDistance=3, riseX=1, riseY=2 end at (4, 2).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineToRelative(rightDistance);
        path.lineToRelative(riseX, riseY);
        return path;
    }
}
