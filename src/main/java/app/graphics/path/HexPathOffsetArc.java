package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative vertical line, a horizontal line and a vertical line, then closes the path.
 */
public final class HexPathOffsetArc
{
    /**
     * Appends a relative horizontal line, a relative vertical line, a horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param first horizontal line offset
     * @param second vertical line offset
     * @param third horizontal line target x
     * @param fourth vertical line target y
     */
    public static void appendHexOffsetArc(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative steps depend on the point reached before this call, and the absolute ones
        // do not. Close follows the last step. Example: from (1, 1), first=1, second=2, third=0,
        // fourth=0 reach (0, 0).
        path.horizontalLineToRelative(first);
        path.verticalLineToRelative(second);
        path.horizontalLineTo(third);
        path.verticalLineTo(fourth);
        path.close();
    }
}
