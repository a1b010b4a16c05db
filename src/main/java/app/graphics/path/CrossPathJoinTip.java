package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative line and a vertical line, then closes the path.
 */
public final class CrossPathJoinTip
{
    /**
     * Appends a relative line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param lateralDistance line offset x
     * @param diagonalX line offset y
     * @param diagonalDrop vertical line target y
     */
    public static void appendCrossJoinTip(PathBuilder path,
        float lateralDistance,
        float diagonalX,
        float diagonalDrop)
    {
        // Despite its name, diagonalX is the y offset of the relative line. Example: from (0, 0),
        // lateralDistance=2, diagonalX=3, diagonalDrop=0 reach (2, 0), then close.
        path.lineToRelative(lateralDistance, diagonalX);
        path.verticalLineTo(diagonalDrop);
        path.close();
    }
}
