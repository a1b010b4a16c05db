package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative horizontal line and a vertical line.
 */
public final class CrossPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a relative horizontal line and a vertical line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param horizontalLength horizontal line offset
     * @param verticalLength vertical line target y
     * @return the new path
     */
    public static PathBuilder createCrossFrame(float startX,
        float startY,
        float horizontalLength,
        float verticalLength)
    {
        // Despite its name, verticalLength is an absolute y, not a length added to y. Example:
        // startX=1, startY=1, horizontalLength=2, verticalLength=5 end at (3, 5).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineToRelative(horizontalLength);
        path.verticalLineTo(verticalLength);
        return path;
    }
}
