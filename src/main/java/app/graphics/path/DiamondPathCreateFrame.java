package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative horizontal line, a relative vertical line and a horizontal line.
 */
public final class DiamondPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a relative horizontal line, a relative vertical line and a horizontal line.
     *
     * @param startX move target x
     * @param startY move target y
     * @param upX horizontal line offset
     * @param upY vertical line offset
     * @param downX horizontal line target x
     * @return the new path
     */
    public static PathBuilder createDiamondFrame(float startX,
        float startY,
        float upX,
        float upY,
        float downX)
    {
        // Despite their names, upX and upY are relative x and y steps, and downX is an absolute x.
        // Example: startX=1, startY=1, upX=2, upY=3, downX=0 end at (0, 4).
        var path = new PathBuilder();
        path.moveTo(startX, startY);
        path.horizontalLineToRelative(upX);
        path.verticalLineToRelative(upY);
        path.horizontalLineTo(downX);
        return path;
    }
}
