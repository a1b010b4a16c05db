package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative line, a horizontal line and a relative vertical line.
 */
public final class LeafPathJoinEdge
{
    /**
     * Appends a relative line, a horizontal line and a relative vertical line.
     *
     * @param path the target path
     * @param diagonalX line offset x
     * @param diagonalY line offset y
     * @param backDistance horizontal line target x
     * @param stepDistance vertical line offset
     */
    public static void appendLeafJoinEdge(PathBuilder path,
        float diagonalX,
        float diagonalY,
        float backDistance,
        float stepDistance)
    {
        // Despite its name, backDistance is an absolute x. Example: from (1, 1), diagonalX=2,
        // diagonalY=2, backDistance=0, stepDistance=1 end at (0, 4).
        path.lineToRelative(diagonalX, diagonalY);
        path.horizontalLineTo(backDistance);
        path.verticalLineToRelative(stepDistance);
    }
}
