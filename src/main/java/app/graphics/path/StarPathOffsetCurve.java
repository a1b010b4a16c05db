package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a relative horizontal line, a vertical line and a horizontal line.
 */
public final class StarPathOffsetCurve
{
    /**
     * Appends a relative vertical line, a relative horizontal line, a vertical line and a horizontal line.
     *
     * @param path the target path
     * @param first vertical line offset
     * @param second horizontal line offset
     * @param third vertical line target y
     * @param fourth horizontal line target x
     */
    public static void appendStarOffsetCurve(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The absolute steps override the earlier relative ones, so the end point is always
        // (fourth, third). The intermediate points depend on the start point.
        path.verticalLineToRelative(first);
        path.horizontalLineToRelative(second);
        path.verticalLineTo(third);
        path.horizontalLineTo(fourth);
    }
}
