package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a horizontal line, a vertical line and a relative horizontal line.
 */
public final class WedgePathOffsetTip
{
    /**
     * Appends a relative vertical line, a horizontal line, a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param first vertical line offset
     * @param second horizontal line target x
     * @param third vertical line target y
     * @param fourth horizontal line offset
     */
    public static void appendWedgeOffsetTip(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Only the first and last steps are relative. The last adds fourth to the x set by second.
        // Example: from (0, 1), first=2, second=5, third=0, fourth=1 end at (6, 0).
        path.verticalLineToRelative(first);
        path.horizontalLineTo(second);
        path.verticalLineTo(third);
        path.horizontalLineToRelative(fourth);
    }
}
