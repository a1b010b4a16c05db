package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a horizontal line, a vertical line and a horizontal line.
 */
public final class LeafPathOffsetTip
{
    /**
     * Appends a relative vertical line, a horizontal line, a vertical line and a horizontal line.
     *
     * @param path the target path
     * @param upDistance vertical line offset
     * @param leftDistance first horizontal line target x
     * @param trimDistance vertical line target y
     * @param rightDistance second horizontal line target x
     */
    public static void appendLeafOffsetTip(PathBuilder path,
        float upDistance,
        float leftDistance,
        float trimDistance,
        float rightDistance)
    {
        // Despite their names, leftDistance, trimDistance and rightDistance are absolute targets.
        // Only the first step depends on the current point. The end point is (rightDistance,
        // trimDistance).
        path.verticalLineToRelative(upDistance);
        path.horizontalLineTo(leftDistance);
        path.verticalLineTo(trimDistance);
        path.horizontalLineTo(rightDistance);
    }
}
