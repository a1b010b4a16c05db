package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Appends a vertical line, a line to a point and a horizontal line, then closes the path.
 */
public final class WedgePathCloseCurve
{
    /**
     * Appends a vertical line, a line to a point and a horizontal line, then closes the path.
     *
     * @param path the target path
     * @param first vertical line target y
     * @param second line target x
     * @param third line target y
     * @param fourth horizontal line target x
     */
    public static void appendWedgeCurve(PathBuilder path,
        float first,
        float second,
        float third,
        float fourth)
    {
        // The first step keeps the current x, and the other targets are absolute. Close then joins
        // (fourth, third) to the subpath start. Example: first=4 from (2, 0) reaches (2, 4).
        path.verticalLineTo(first);
        path.lineTo(second, third);
        path.horizontalLineTo(fourth);
        path.close();
    }
}
