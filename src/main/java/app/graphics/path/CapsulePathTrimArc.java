package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a relative vertical line and a horizontal line.
 */
public final class CapsulePathTrimArc
{
    /**
     * Appends a line to a point, a relative vertical line and a horizontal line.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third vertical line offset
     * @param fourth horizontal line target x
     */
    public static void appendCapsuleTrimArc(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative step counts from the line target (first, second). Example: first=2,
        // second=1, third=4 and fourth=7 end at (7, 5).
        path.lineTo(first, second);
        path.verticalLineToRelative(third);
        path.horizontalLineTo(fourth);
    }
}
