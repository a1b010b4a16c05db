package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line and a relative vertical line, closes the path and moves to a point.
 */
public final class ArcPathCloseInset
{
    /**
     * Appends a relative horizontal line and a relative vertical line, closes the path and moves to a point.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second vertical line offset
     * @param third move target x
     * @param fourth move target y
     */
    public static void appendArcInset(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative steps count from the path's current point. The close comes before the move,
        // so the next subpath starts at (third, fourth). Example: from (1, 1), first=2, second=3
        // reach (3, 4).
        path.horizontalLineToRelative(first);
        path.verticalLineToRelative(second);
        path.close();
        path.moveTo(third, fourth);
    }
}
