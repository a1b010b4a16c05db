package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative vertical line and a relative horizontal line.
 */
public final class HexPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a relative vertical line and a relative horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param upDistance vertical line offset
     * @param rightDistance horizontal line offset
     * @return the new path
     */
    public static PathBuilder createHexFrame(float startX,
        float startY,
        float upDistance,
        float rightDistance)
    {
        // Both steps are relative to the move target, and the returned path is left open. Example:
        // startX=1, startY=2, upDistance=3, rightDistance=4 end at (5, 5).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.verticalLineToRelative(upDistance);
        path.horizontalLineToRelative(rightDistance);
        return path;
    }
}
