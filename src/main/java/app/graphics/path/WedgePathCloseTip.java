package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a relative vertical line and a relative line, then closes the path.
 */
public final class WedgePathCloseTip
{
    /**
     * Appends a relative vertical line and a relative line, then closes the path.
     *
     * @param path the target path
     * @param first vertical line offset
     * @param second line offset x
     * @param third line offset y
     */
    public static void appendWedgeTip(PathBuilder path, float first, float second, float third)
    {
        // Both steps are relative, so the whole tip moves with the current point before close.
        // Example: from (2, 2), first=3, second=1, third=-1 reach (3, 4).
        path.verticalLineToRelative(first);
        path.lineToRelative(second, third);
        path.close();
    }
}
