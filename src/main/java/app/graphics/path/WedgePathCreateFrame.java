package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a horizontal line.
 */
public final class WedgePathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a horizontal line.
     *
     * @param x move target x
     * @param y move target y
     * @param distance horizontal line target x
     * @return the new path
     */
    public static PathBuilder createWedgeFrame(float x, float y, float distance)
    {
        // Despite its name, distance is an absolute x, not a length added to x. Example: x=3, y=1,
        // distance=5 end at (5, 1).
        var path = new PathBuilder();
        path.moveTo(x, y);
        path.horizontalLineTo(distance);
        return path;
    }
}
