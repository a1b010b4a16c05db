package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a line to a point, a relative horizontal line and a vertical line.
 */
public final class TrianglePathTrimCurve
{
    /**
     * Appends a line to a point, a relative horizontal line and a vertical line.
     *
     * @param path the target path
     * @param curveX line target x
     * @param curveY line target y
     * @param holdX horizontal line offset
     * @param holdY vertical line target y
     */
    public static void appendTriangleTrimCurve(PathBuilder path,
        float curveX,
        float curveY,
        float holdX,
        float holdY)
    {
        // Only holdX is relative, adding to curveX. Example: curveX=2, curveY=3, holdX=4 and
        // holdY=0 end at (6, 0).
        path.lineTo(curveX, curveY);
        path.horizontalLineToRelative(holdX);
        path.verticalLineTo(holdY);
    }
}
