package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, closes the path, moves to a point and appends a horizontal line.
 */
public final class HeartPathStartJoin
{
    /**
     * Appends a vertical line, closes the path, moves to a point and appends a horizontal line.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param secondX move target x
     * @param secondY move target y
     * @param third horizontal line target x
     */
    public static void appendHeartStartJoin(PathBuilder path,
        float first,
        float secondX,
        float secondY,
        float third)
    {
        // The vertical line is the final edge before close. The new subpath then starts at
        // (secondX, secondY) and runs to x=third. Example: secondX=1, secondY=2, third=5 end at
        // (5, 2).
        path.verticalLineTo(first);
        path.close();
        path.moveTo(secondX, secondY);
        path.horizontalLineTo(third);
    }
}
