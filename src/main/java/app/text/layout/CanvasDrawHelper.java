package app.text.layout;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

@n.x0_2(31)
public final class CanvasDrawHelper {
    @pi0.l_2
    public static final CanvasDrawHelper INSTANCE = new CanvasDrawHelper(0);

    public CanvasDrawHelper() {}

    /**
     * positions holds x,y pairs, so glyphCount 3 at positionOffset 0 reads positions[0..5].
     */
    public final void drawGlyphs(@pi0.l_2 Canvas canvas, @pi0.l_2 int[] glyphIds, int glyphIdOffset,
            @pi0.l_2 float[] positions, int positionOffset, int glyphCount, @pi0.l_2 Font font,
            @pi0.l_2 Paint paint) {
        // Canvas.drawGlyphs taking a Font exists only from API level 31.
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    /**
     * paint may be null and is passed to Canvas.drawPatch unchanged.
     */
    public final void drawPatchInRect(@pi0.l_2 Canvas canvas, @pi0.l_2 NinePatch patch, @pi0.l_2 Rect rect,
            @pi0.m_2 Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    public final void drawPatchInRectF(@pi0.l_2 Canvas canvas, @pi0.l_2 NinePatch patch, @pi0.l_2 RectF rectF,
            @pi0.m_2 Paint paint) {
        canvas.drawPatch(patch, rectF, paint);
    }

    public CanvasDrawHelper(int i) {}
}
