package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative line, closes the path and moves to a point.
 */
public final class DiamondPathCloseInset
{
    /**
     * Appends a relative line, closes the path and moves to a point.
     *
     * @param path the target path
     * @param first line offset x
     * @param second line offset y
     * @param third move target x
     * @param fourth move target y
     */
    public static void appendDiamondInset(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The relative line counts from the current point. Close comes before the move, so the new
        // subpath starts at (third, fourth). Example: from (1, 1), first=2, second=0 reach (3, 1).
        path.lineToRelative(first, second);
        path.close();
        path.moveTo(third, fourth);
    }
}
