package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a relative horizontal line and a line to a point.
 */
public final class CrossPathJoinCurve
{
    /**
     * Appends a relative vertical line, a relative horizontal line and a line to a point.
     *
     * @param path the target path
     * @param sideLength vertical line offset
     * @param verticalLength horizontal line offset
     * @param controlLength line target x
     * @param targetY line target y
     */
    public static void appendCrossJoinCurve(PathBuilder path,
        float sideLength,
        float verticalLength,
        float controlLength,
        float targetY)
    {
        // Despite their names, verticalLength is a relative x offset and controlLength an absolute
        // x. Example: from (0, 0), sideLength=2, verticalLength=3 reach (3, 2).
        path.verticalLineToRelative(sideLength);
        path.horizontalLineToRelative(verticalLength);
        path.lineTo(controlLength, targetY);
    }
}
