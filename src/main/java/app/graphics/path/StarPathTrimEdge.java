package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a horizontal line and a relative vertical line.
 */
public final class StarPathTrimEdge
{
    /**
     * Appends a line to a point, a horizontal line and a relative vertical line.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third horizontal line target x
     * @param fourth vertical line offset
     */
    public static void appendStarTrimEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative step adds fourth to second, the y of the line target. Example: first=1,
        // second=2, third=5, fourth=3 end at (5, 5).
        path.lineTo(first, second);
        path.horizontalLineTo(third);
        path.verticalLineToRelative(fourth);
    }
}
