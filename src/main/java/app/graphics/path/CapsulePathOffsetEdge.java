package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative vertical line, a horizontal line and a vertical line.
 */
public final class CapsulePathOffsetEdge
{
    /**
     * Appends a relative horizontal line, a relative vertical line, a horizontal line and a vertical line.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second vertical line offset
     * @param third horizontal line target x
     * @param fourth vertical line target y
     */
    public static void appendCapsuleOffsetEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The two relative steps depend on the point reached before this call. The two absolute
        // steps after them do not. Example: from (1, 1), first=2, second=3, third=0, fourth=9 end
        // at (0, 9).
        path.horizontalLineToRelative(first);
        path.verticalLineToRelative(second);
        path.horizontalLineTo(third);
        path.verticalLineTo(fourth);
    }
}
