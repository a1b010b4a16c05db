package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a relative horizontal line and a vertical line, then closes the path.
 */
public final class OctPathTrimTip
{
    /**
     * Appends a relative vertical line, a relative horizontal line and a vertical line, then closes the path.
     *
     * @param path the target path
     * @param verticalDistance vertical line offset
     * @param sideDistance horizontal line offset
     * @param sideDrop vertical line target y
     */
    public static void appendOctTrimTip(PathBuilder path,
        float verticalDistance,
        float sideDistance,
        float sideDrop)
    {
        // Despite its name, sideDrop is an absolute y. Close follows it. Example: from (1, 1),
        // verticalDistance=2, sideDistance=3, sideDrop=0 reach (4, 0).
        path.verticalLineToRelative(verticalDistance);
        path.horizontalLineToRelative(sideDistance);
        path.verticalLineTo(sideDrop);
        path.close();
    }
}
