package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, closes the path and moves to a point.
 */
public final class CloudPathCloseInset
{
    /**
     * Appends a line to a point, closes the path and moves to a point.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third move target x
     * @param fourth move target y
     */
    public static void appendCloudCloseInset(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Close joins (first, second) to the subpath start. The move then begins the next subpath
        // at (third, fourth).
        path.lineTo(first, second);
        path.close();
        path.moveTo(third, fourth);
    }
}
