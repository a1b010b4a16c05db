package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a horizontal line, a relative vertical line and a relative horizontal line.
 */
public final class CloudPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a horizontal line, a relative vertical line and a relative horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param downDistance horizontal line target x
     * @param sideDistance vertical line offset
     * @param closeDistance horizontal line offset
     * @return the new path
     */
    public static PathBuilder createCloudFrame(float startX,
        float startY,
        float downDistance,
        float sideDistance,
        float closeDistance)
    {
        // Despite their names, downDistance is an absolute x and sideDistance a y offset. Example:
        // startX=0, startY=0, downDistance=3, sideDistance=2, closeDistance=1 end at (4, 2).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineTo(downDistance);
        path.verticalLineToRelative(sideDistance);
        path.horizontalLineToRelative(closeDistance);
        return path;
    }
}
