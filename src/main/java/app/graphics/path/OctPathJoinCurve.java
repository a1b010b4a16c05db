package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative vertical line and a line to a point.
 */
public final class OctPathJoinCurve
{
    /**
     * Appends a relative horizontal line, a relative vertical line and a line to a point.
     *
     * @param path the target path
     * @param sideDistance horizontal line offset
     * @param riseDistance vertical line offset
     * @param curveToX line target x
     * @param curveToY line target y
     */
    public static void appendOctJoinCurve(PathBuilder path,
        float sideDistance,
        float riseDistance,
        float curveToX,
        float curveToY)
    {
        // The relative steps depend on the current point, but the final lineTo target does not.
        // Example: from (1, 1), sideDistance=2, riseDistance=3 reach (3, 4), then (curveToX,
        // curveToY).
        path.horizontalLineToRelative(sideDistance);
        path.verticalLineToRelative(riseDistance);
        path.lineTo(curveToX, curveToY);
    }
}
