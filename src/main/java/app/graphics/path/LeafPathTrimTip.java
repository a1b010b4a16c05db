package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a horizontal line, a relative vertical line, a relative horizontal line and a relative vertical line.
 */
public final class LeafPathTrimTip
{
    /**
     * Appends a horizontal line, a relative vertical line, a relative horizontal line and a relative vertical line.
     *
     * @param path the target path
     * @param diagonalX horizontal line target x
     * @param diagonalY first vertical line offset
     * @param upDistance horizontal line offset
     * @param trimDistance second vertical line offset
     */
    public static void appendLeafTrimTip(PathBuilder path,
        float diagonalX,
        float diagonalY,
        float upDistance,
        float trimDistance)
    {
        // Despite their names, diagonalX is an absolute x and upDistance an x offset. Example:
        // from (0, 0), diagonalX=2, diagonalY=1, upDistance=3, trimDistance=1 end at (5, 2).
        path.horizontalLineTo(diagonalX);
        path.verticalLineToRelative(diagonalY);
        path.horizontalLineToRelative(upDistance);
        path.verticalLineToRelative(trimDistance);
    }
}
