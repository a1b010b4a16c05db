package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a horizontal line and a vertical line, closes the path and moves to a point.
 */
public final class ArcPathCloseOffset
{
    /**
     * Appends a horizontal line and a vertical line, closes the path and moves to a point.
     *
     * @param path the target path
     * @param first horizontal line target x
     * @param second vertical line target y
     * @param third move target x
     * @param fourth move target y
     */
    public static void appendArcOffset(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // All targets are absolute, so the start point has no effect on the corner reached. The
        // close ends this subpath before moveTo begins a new one at (third, fourth).
        path.horizontalLineTo(first);
        path.verticalLineTo(second);
        path.close();
        path.moveTo(third, fourth);
    }
}
