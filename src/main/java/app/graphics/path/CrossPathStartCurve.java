package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the path, moves to a point and appends a horizontal line and a vertical line.
 */
public final class CrossPathStartCurve
{
    /**
     * Closes the path, moves to a point and appends a horizontal line and a vertical line.
     *
     * @param path the target path
     * @param returnStart move target x
     * @param returnStartY move target y
     * @param returnDistance horizontal line target x
     * @param dropDistance vertical line target y
     */
    public static void appendCrossStartCurve(PathBuilder path,
        float returnStart,
        float returnStartY,
        float returnDistance,
        float dropDistance)
    {
        // Close ends the current subpath before the move. Both later steps are absolute, so the
        // end point is (returnDistance, dropDistance).
        path.close();
        path.moveTo(returnStart, returnStartY);
        path.horizontalLineTo(returnDistance);
        path.verticalLineTo(dropDistance);
    }
}
