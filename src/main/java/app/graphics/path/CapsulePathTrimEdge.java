package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to a point, then appends a relative vertical line and a horizontal line.
 */
public final class CapsulePathTrimEdge
{
    /**
     * Moves to a point, then appends a relative vertical line and a horizontal line.
     *
     * @param path the target path
     * @param first move target x
     * @param second move target y
     * @param third vertical line offset
     * @param fourth horizontal line target x
     */
    public static void appendCapsuleTrimEdge(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // moveTo begins a new subpath without closing the current one. The relative step counts
        // from (first, second). Example: (1, 2), third=3, fourth=5 end at (5, 5).
        path.moveTo(first, second);
        path.verticalLineToRelative(third);
        path.horizontalLineTo(fourth);
    }
}
