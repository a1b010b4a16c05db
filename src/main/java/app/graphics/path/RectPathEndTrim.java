package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line, a horizontal line, a relative vertical line and a horizontal line.
 */
public final class RectPathEndTrim
{
    /**
     * Appends a relative vertical line, a horizontal line, a relative vertical line and a horizontal line.
     *
     * @param path the target path
     * @param first vertical line offset
     * @param second horizontal line target x
     * @param third vertical line offset
     * @param fourth horizontal line target x
     */
    public static void appendEndTrimmedRect(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // Both relative vertical steps add to the y reached before them. Example: from (0, 2),
        // first=3, second=5, third=-1 and fourth=0 end at (0, 4).
        path.verticalLineToRelative(first);
        path.horizontalLineTo(second);
        path.verticalLineToRelative(third);
        path.horizontalLineTo(fourth);
    }
}
