/*
 * Groups Canvas drawing calls that need API 31 or newer behind one class. drawGlyphs draws glyph
 * ids at given positions with a Font, and the two drawPatch variants stretch a NinePatch into an
 * integer Rect or a float RectF. Each method forwards its arguments unchanged, so Canvas itself
 * checks offsets, counts and bounds.
 */
package app.text.layout;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

@androidx.annotation.RequiresApi(31)
public final class CanvasDrawHelper {
    /**
     * Created through the int constructor, which ignores its argument.
     */
    @org.jetbrains.annotations.NotNull
    public static final CanvasDrawHelper INSTANCE = new CanvasDrawHelper(0);

    public CanvasDrawHelper() {}

    /**
     * glyphCount ids are read from glyphIdOffset, and positions holds x,y pairs from
     * positionOffset, so it needs 2 × glyphCount floats there. For example, 3 glyphs at offset 0
     * use positions[0..5].
     */
    public final void drawGlyphs(@org.jetbrains.annotations.NotNull Canvas canvas, @org.jetbrains.annotations.NotNull int[] glyphIds, int glyphIdOffset,
            @org.jetbrains.annotations.NotNull float[] positions, int positionOffset, int glyphCount, @org.jetbrains.annotations.NotNull Font font,
            @org.jetbrains.annotations.NotNull Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public final void drawPatchInRect(@org.jetbrains.annotations.NotNull Canvas canvas, @org.jetbrains.annotations.NotNull NinePatch patch, @org.jetbrains.annotations.NotNull Rect rect,
            @org.jetbrains.annotations.Nullable Paint paint) {
        // paint may be null here and in the RectF variant.
        canvas.drawPatch(patch, rect, paint);
    }

    public final void drawPatchInRectF(@org.jetbrains.annotations.NotNull Canvas canvas, @org.jetbrains.annotations.NotNull NinePatch patch, @org.jetbrains.annotations.NotNull RectF rectF,
            @org.jetbrains.annotations.Nullable Paint paint) {
        canvas.drawPatch(patch, rectF, paint);
    }

    public CanvasDrawHelper(int i) {}
}
