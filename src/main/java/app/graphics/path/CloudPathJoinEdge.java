package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a relative horizontal line, a vertical line and a relative horizontal line.
 */
public final class CloudPathJoinEdge
{
    /**
     * Appends a vertical line, a relative horizontal line, a vertical line and a relative horizontal line.
     *
     * @param path the target path
     * @param firstUp first vertical line target y
     * @param firstUpRight first horizontal line offset
     * @param secondUp second vertical line target y
     * @param secondUpRight second horizontal line offset
     */
    public static void appendCloudJoinEdge(PathBuilder path,
        float firstUp,
        float firstUpRight,
        float secondUp,
        float secondUpRight)
    {
        // Each absolute y replaces the previous y, while the relative x steps add up. Example:
        // from (0, 0), firstUp=2, firstUpRight=1, secondUp=4, secondUpRight=3 end at (4, 4).
        path.verticalLineTo(firstUp);
        path.horizontalLineToRelative(firstUpRight);
        path.verticalLineTo(secondUp);
        path.horizontalLineToRelative(secondUpRight);
    }
}
