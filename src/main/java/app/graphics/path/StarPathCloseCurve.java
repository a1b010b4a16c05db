package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a horizontal line and a vertical line, then closes the path.
 */
public final class StarPathCloseCurve
{
    /**
     * Appends a relative vertical line, a horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param outward vertical line offset
     * @param curveDistance horizontal line target x
     * @param descent vertical line target y
     */
    public static void appendStarCloseCurve(PathBuilder path,
        float outward,
        float curveDistance,
        float descent)
    {
        // Despite its name, curveDistance is an absolute x. Close comes after the last vertical
        // line. Example: from (0, 1), outward=2, curveDistance=4, descent=0 reach (4, 0).
        path.verticalLineToRelative(outward);
        path.horizontalLineTo(curveDistance);
        path.verticalLineTo(descent);
        path.close();
    }
}
