package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, closes the path, moves to a point and appends a relative horizontal line.
 */
public final class CrossPathCloseTip
{
    /**
     * Appends a relative vertical line, closes the path, moves to a point and appends a relative horizontal line.
     *
     * @param path the target path
     * @param verticalLength vertical line offset
     * @param depth move target x
     * @param verticalRun move target y
     * @param horizontalRun horizontal line offset
     */
    public static void appendCrossCloseTip(PathBuilder path,
        float verticalLength,
        float depth,
        float verticalRun,
        float horizontalRun)
    {
        // The vertical step ends the current subpath before close. The new subpath starts at
        // (depth, verticalRun). Example: depth=1, verticalRun=2, horizontalRun=3 end at (4, 2).
        path.verticalLineToRelative(verticalLength);
        path.close();
        path.moveTo(depth, verticalRun);
        path.horizontalLineToRelative(horizontalRun);
    }
}
