package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative line and a relative vertical line, then closes the path.
 */
public final class LeafPathJoinCurve
{
    /**
     * Appends a relative line and a relative vertical line, then closes the path.
     *
     * @param path the target path
     * @param diagonalX line offset x
     * @param diagonalY line offset y
     * @param rightDistance vertical line offset
     */
    public static void appendLeafJoinCurve(PathBuilder path,
        float diagonalX,
        float diagonalY,
        float rightDistance)
    {
        // Despite its name, rightDistance is a vertical offset. Example: from (0, 0), diagonalX=2,
        // diagonalY=1, rightDistance=3 reach (2, 4), then close.
        path.lineToRelative(diagonalX, diagonalY);
        path.verticalLineToRelative(rightDistance);
        path.close();
    }
}
