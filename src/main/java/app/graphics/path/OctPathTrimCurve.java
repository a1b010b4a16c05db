package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a vertical line and a relative horizontal line.
 */
public final class OctPathTrimCurve
{
    /**
     * Appends a line to a point, a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param curveToX line target x
     * @param curveToY line target y
     * @param curveUp vertical line target y
     * @param dropDistance horizontal line offset
     */
    public static void appendOctTrimCurve(PathBuilder path,
        float curveToX,
        float curveToY,
        float curveUp,
        float dropDistance)
    {
        // Despite its name, curveUp is an absolute y, and dropDistance is a relative x offset.
        // Example: curveToX=2, curveToY=2, curveUp=5, dropDistance=1 end at (3, 5).
        path.lineTo(curveToX, curveToY);
        path.verticalLineTo(curveUp);
        path.horizontalLineToRelative(dropDistance);
    }
}
