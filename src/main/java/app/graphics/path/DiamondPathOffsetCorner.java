package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line and a horizontal line, closes the path and moves to a point.
 */
public final class DiamondPathOffsetCorner
{
    /**
     * Appends a vertical line and a horizontal line, closes the path and moves to a point.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second horizontal line target x
     * @param third move target x
     * @param fourth move target y
     */
    public static void appendDiamondOffsetCorner(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The two absolute steps form a corner that does not depend on the start point. Close ends
        // this subpath and moveTo begins the next at (third, fourth). Example: first=4, second=6
        // reach (6, 4).
        path.verticalLineTo(first);
        path.horizontalLineTo(second);
        path.close();
        path.moveTo(third, fourth);
    }
}
