package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a path that moves to a point, then adds a relative line and a relative vertical line.
 */
public final class RectPathCreateFrame
{
    /**
     * Creates a path that moves to a point, then adds a relative line and a relative vertical line.
     *
     * @param x move target x
     * @param y move target y
     * @param width line offset x
     * @param height line offset y
     * @param verticalOffset vertical line offset
     * @return the new path
     */
    public static PathBuilder createRectFrame(float x, float y, float width, float height, float verticalOffset)
    {
        // The path is new and returned to the caller. The vertical step starts from the end of the
        // relative line. Example: from (1, 1), width=3, height=2, verticalOffset=4 end at (4, 7).
        var path = new PathBuilder();
        path.moveTo(x, y);
        path.lineToRelative(width, height);
        path.verticalLineToRelative(verticalOffset);
        return path;
    }
}
