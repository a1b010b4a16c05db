package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a horizontal line and a vertical line, then closes the path.
 */
public final class LeafPathStartCurve
{
    /**
     * Appends a horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param downDistance horizontal line target x
     * @param geometryDistance vertical line target y
     */
    public static void appendLeafStartCurve(PathBuilder path,
        float downDistance,
        float geometryDistance)
    {
        // Despite their names, both values are absolute targets. Close joins (downDistance,
        // geometryDistance) to the subpath start.
        path.horizontalLineTo(downDistance);
        path.verticalLineTo(geometryDistance);
        path.close();
    }
}
