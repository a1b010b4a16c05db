package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point and a relative line, then closes the path.
 */
public final class HexPathJoinArc
{
    /**
     * Appends a line to a point and a relative line, then closes the path.
     *
     * @param path the target path
     * @param first line target x
     * @param second line target y
     * @param third line offset x
     * @param fourth line offset y
     */
    public static void appendHexJoinArc(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative line counts from the absolute target (first, second), and close then
        // returns to the subpath start. Example: first=2, second=2, third=1, fourth=3 reach (3,
        // 5).
        path.lineTo(first, second);
        path.lineToRelative(third, fourth);
        path.close();
    }
}
