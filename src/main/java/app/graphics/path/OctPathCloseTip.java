package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative vertical line and a relative horizontal line, then closes the path.
 */
public final class OctPathCloseTip
{
    /**
     * Appends a relative horizontal line, a relative vertical line and a relative horizontal line, then closes the path.
     *
     * @param path the target path
     * @param firstSideDistance first horizontal line offset
     * @param middleDistance vertical line offset
     * @param secondSideDistance second horizontal line offset
     */
    public static void appendOctTip(PathBuilder path,
        float firstSideDistance,
        float middleDistance,
        float secondSideDistance)
    {
        // All three steps are relative, so the shape shifts with the current point before close.
        // Example: from (0, 0), firstSideDistance=2, middleDistance=3, secondSideDistance=-2 reach
        // (0, 3).
        path.horizontalLineToRelative(firstSideDistance);
        path.verticalLineToRelative(middleDistance);
        path.horizontalLineToRelative(secondSideDistance);
        path.close();
    }
}
