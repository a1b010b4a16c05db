package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Moves to a point, then appends a horizontal line and a relative vertical line.
 */
public final class CrossPathStartTip
{
    /**
     * Moves to a point, then appends a horizontal line and a relative vertical line.
     *
     * @param path the target path
     * @param tipSize move target x
     * @param reverseX move target y
     * @param returnY horizontal line target x
     * @param upDistance vertical line offset
     */
    public static void appendCrossStartTip(PathBuilder path,
        float tipSize,
        float reverseX,
        float returnY,
        float upDistance)
    {
        // Despite their names, reverseX is the move y and returnY an absolute x. Example:
        // tipSize=1, reverseX=2, returnY=4, upDistance=3 end at (4, 5).
        path.moveTo(tipSize, reverseX);
        path.horizontalLineTo(returnY);
        path.verticalLineToRelative(upDistance);
    }
}
