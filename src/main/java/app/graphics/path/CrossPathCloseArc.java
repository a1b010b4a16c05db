package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a relative vertical line and a relative horizontal line, then closes the path.
 */
public final class CrossPathCloseArc
{
    /**
     * Appends a line to a point, a relative vertical line and a relative horizontal line, then closes the path.
     *
     * @param path the target path
     * @param curveSize line target x
     * @param curveY line target y
     * @param stepLength vertical line offset
     * @param arcSize horizontal line offset
     */
    public static void appendCrossCloseArc(PathBuilder path,
        float curveSize,
        float curveY,
        float stepLength,
        float arcSize)
    {
        // The relative steps count from the absolute line target before close. Example:
        // curveSize=2, curveY=1, stepLength=3, arcSize=-2 reach (0, 4).
        path.lineTo(curveSize, curveY);
        path.verticalLineToRelative(stepLength);
        path.horizontalLineToRelative(arcSize);
        path.close();
    }
}
