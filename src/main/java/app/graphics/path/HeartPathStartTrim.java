package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Closes the path, moves to a point and appends a relative vertical line and a relative horizontal line.
 */
public final class HeartPathStartTrim
{
    /**
     * Closes the path, moves to a point and appends a relative vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param firstX move target x
     * @param firstY move target y
     * @param secondX vertical line offset
     * @param secondY horizontal line offset
     */
    public static void appendHeartStartTrim(PathBuilder path,
        float firstX,
        float firstY,
        float secondX,
        float secondY)
    {
        // Close ends the current subpath first. Despite their names, secondX is a y offset and
        // secondY an x offset. Example: firstX=1, firstY=1, secondX=2, secondY=3 end at (4, 3).
        path.close();
        path.moveTo(firstX, firstY);
        path.verticalLineToRelative(secondX);
        path.horizontalLineToRelative(secondY);
    }
}
