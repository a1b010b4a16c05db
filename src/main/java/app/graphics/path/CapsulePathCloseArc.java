package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a horizontal line and a relative vertical line, then closes the path.
 */
public final class CapsulePathCloseArc
{
    /**
     * Appends a line to a point, a horizontal line and a relative vertical line, then closes the path.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third horizontal line target x
     * @param fourth vertical line offset
     */
    public static void appendCapsuleArc(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Only the last step before close is relative. It adds fourth to second, the y of the line
        // target. Example: first=2, second=3, third=6, fourth=4 reach (6, 7), then close.
        path.lineTo(first, second);
        path.horizontalLineTo(third);
        path.verticalLineToRelative(fourth);
        path.close();
    }
}
