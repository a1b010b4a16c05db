package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a horizontal line and a relative line.
 */
public final class ArcPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a horizontal line and a relative line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param endX horizontal line target x
     * @param endY line offset x
     * @param controlY line offset y
     * @return the new path
     */
    public static PathBuilder createArcFrame(float startX,
        float startY,
        float endX,
        float endY,
        float controlY)
    {
        // Despite its name, endY is the x offset and controlY the y offset of the relative line.
        // Example: startX=0, startY=0, endX=5, endY=2, controlY=3 end at (7, 3).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineTo(endX);
        path.lineToRelative(endY, controlY);
        return path;
    }
}
