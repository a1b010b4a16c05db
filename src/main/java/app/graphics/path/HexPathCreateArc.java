package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative vertical line and a line to a point.
 */
public final class HexPathCreateArc
{
    /**
     * Creates a path that moves to a point, then adds a relative vertical line and a line to a point.
     *
     * @param startX move target x
     * @param startY move target y
     * @param upDistance vertical line offset
     * @param curveX line target x
     * @param curveY line target y
     * @return the new path
     */
    public static PathBuilder createHexArc(float startX,
        float startY,
        float upDistance,
        float curveX,
        float curveY)
    {
        // A positive upDistance increases y, the same as any other relative offset. Example:
        // startX=0, startY=0, upDistance=4, curveX=3, curveY=1 reach (0, 4), then (3, 1).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.verticalLineToRelative(upDistance);
        path.lineTo(curveX, curveY);
        return path;
    }
}
