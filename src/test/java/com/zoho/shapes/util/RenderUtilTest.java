/*
 * Checks that merging a shadow colour into a solid fill swaps the fill's colour for the shadow's
 * theme reference, while the fill's own alpha tweak survives the swap.
 */
package com.zoho.shapes.util;

import static org.junit.Assert.assertEquals;

import Show.Fields.FillField.FillType;
import com.zoho.shapes.ColorProtos.Color;
import com.zoho.shapes.FillProtos.Fill;
import org.junit.Test;

/** A shape's fill redrawn in its shadow colour keeps the fill's own transparency. */
public class RenderUtilTest {

    @Test
    public void themeShadowColourWithoutRgbReplacesTheFillColour() {
        Fill.Builder fill = Fill.newBuilder().setType(FillType.SOLID);
        // The fill starts with an rgb triple and an alpha of 0.25, so the two asserts can tell
        // apart the dropped rgb and the kept alpha.
        fill.getSolidBuilder().getColorBuilder().addRgb(10).addRgb(20).addRgb(30).getTweaksBuilder().setAlpha(0.25f);
        RenderUtil.mergeFillWithShadowColor(fill, Color.newBuilder().setType(Color.ColorReference.A1).build());
        assertEquals(0, fill.getSolid().getColor().getRgbCount());
        assertEquals(0.25f, fill.getSolid().getColor().getTweaks().getAlpha(), 0f);
    }
}
