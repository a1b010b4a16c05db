package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends two relative lines, then closes the path.
 */
public final class DiamondPathJoinEdge
{
    /**
     * Appends two relative lines, then closes the path.
     *
     * @param path the target path
     * @param upX first line offset x
     * @param upY first line offset y
     * @param downX second line offset x
     * @param downY second line offset y
     */
    public static void appendDiamondJoinEdge(PathBuilder path,
        float upX,
        float upY,
        float downX,
        float downY)
    {
        // The second offset counts from the end of the first, and close then returns to the
        // subpath start. Example: from (0, 0), upX=2, upY=3, downX=2, downY=-3 reach (4, 0).
        path.lineToRelative(upX, upY);
        path.lineToRelative(downX, downY);
        path.close();
    }
}
