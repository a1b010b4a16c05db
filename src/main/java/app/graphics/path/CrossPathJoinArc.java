package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative vertical line and a line to a point, then closes the path.
 */
public final class CrossPathJoinArc
{
    /**
     * Appends a relative horizontal line, a relative vertical line and a line to a point, then closes the path.
     *
     * @param path the target path
     * @param gapLength horizontal line offset
     * @param sideLength vertical line offset
     * @param controlLength line target x
     * @param targetY line target y
     */
    public static void appendCrossJoinArc(PathBuilder path,
        float gapLength,
        float sideLength,
        float controlLength,
        float targetY)
    {
        // The relative steps count from the current point, and close follows the absolute line.
        // Example: from (1, 0), gapLength=2, sideLength=3 reach (3, 3), then (controlLength,
        // targetY).
        path.horizontalLineToRelative(gapLength);
        path.verticalLineToRelative(sideLength);
        path.lineTo(controlLength, targetY);
        path.close();
    }
}
