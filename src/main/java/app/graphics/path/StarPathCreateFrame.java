package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a horizontal line, a vertical line and a relative horizontal line.
 */
public final class StarPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a horizontal line, a vertical line and a relative horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param outward horizontal line target x
     * @param curveX vertical line target y
     * @param curveY horizontal line offset
     * @return the new path
     */
    public static PathBuilder createStarFrame(float startX,
        float startY,
        float outward,
        float curveX,
        float curveY)
    {
        // Despite their names, curveX is an absolute y and curveY a relative x offset. Example:
        // startX=0, startY=0, outward=3, curveX=2, curveY=1 end at (4, 2).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineTo(outward);
        path.verticalLineTo(curveX);
        path.horizontalLineToRelative(curveY);
        return path;
    }
}
