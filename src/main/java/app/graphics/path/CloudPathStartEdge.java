package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a horizontal line and a vertical line.
 */
public final class CloudPathStartEdge
{
    /**
     * Appends a line to a point, a horizontal line and a vertical line.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third horizontal line target x
     * @param fourth vertical line target y
     */
    public static void appendCloudStartEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // All targets are absolute, so the end point is always (third, fourth), whatever the
        // current point.
        path.lineTo(first, second);
        path.horizontalLineTo(third);
        path.verticalLineTo(fourth);
    }
}
