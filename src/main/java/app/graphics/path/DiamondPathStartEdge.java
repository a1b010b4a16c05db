package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the path, moves to a point and appends a relative line.
 */
public final class DiamondPathStartEdge
{
    /**
     * Closes the path, moves to a point and appends a relative line.
     *
     * @param path the target path
     * @param first move target x
     * @param second move target y
     * @param third line offset x
     * @param fourth line offset y
     */
    public static void appendDiamondStartEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Close ends the current subpath first. The relative line then counts from the new move
        // target. Example: first=2, second=2, third=3 and fourth=-1 end at (5, 1).
        path.close();
        path.moveTo(first, second);
        path.lineToRelative(third, fourth);
    }
}
