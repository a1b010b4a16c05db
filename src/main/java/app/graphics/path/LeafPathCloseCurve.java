package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point and a relative vertical line, then closes the path.
 */
public final class LeafPathCloseCurve
{
    /**
     * Appends a line to a point and a relative vertical line, then closes the path.
     *
     * @param path the target path
     * @param diagonalX line target x
     * @param diagonalY line target y
     * @param downDistance vertical line offset
     */
    public static void appendLeafCloseCurve(PathBuilder path,
        float diagonalX,
        float diagonalY,
        float downDistance)
    {
        // The vertical step adds to diagonalY, and close then returns to the subpath start.
        // Example: diagonalX=2, diagonalY=1, downDistance=3 reach (2, 4).
        path.lineTo(diagonalX, diagonalY);
        path.verticalLineToRelative(downDistance);
        path.close();
    }
}
