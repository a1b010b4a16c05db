package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative horizontal line, a relative line and a relative horizontal line.
 */
public final class CloudPathJoinInset
{
    /**
     * Appends a relative horizontal line, a relative line and a relative horizontal line.
     *
     * @param path the target path
     * @param firstRight first horizontal line offset
     * @param downDistance line offset x
     * @param lineDy line offset y
     * @param secondRight second horizontal line offset
     */
    public static void appendCloudJoinInset(PathBuilder path,
        float firstRight,
        float downDistance,
        float lineDy,
        float secondRight)
    {
        // All steps are relative and add up. Despite its name, downDistance is an x offset.
        // Example: from (0, 0), firstRight=1, downDistance=2, lineDy=3, secondRight=1 end at (4,
        // 3).
        path.horizontalLineToRelative(firstRight);
        path.lineToRelative(downDistance, lineDy);
        path.horizontalLineToRelative(secondRight);
    }
}
