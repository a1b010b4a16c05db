/*
 * Exercises both customMerge overloads, one on a Color builder and one on a PortionProps builder.
 * For colours, the dest's rgb list is kept as it is, and fields the dest lacks, such as the tint,
 * come from src. For portion props, a dest colour that carries a theme type replaces the src
 * colour whole, so no src rgb or tweaks leak into it.
 */
package com.zoho.shapes.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zoho.shapes.ColorProtos.Color;
import com.zoho.shapes.ColorTweaksProtos.ColorTweaks;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.PortionPropsProtos.PortionProps;
import com.zoho.shapes.SolidFillProtos.SolidFill;
import java.util.Arrays;
import org.junit.Test;

/** A style laid over another: the dest's rgb replaces the src's instead of being appended, and a typed dest color replaces the src color whole. */
public class TextMergeUtilTest {

    /**
     * Wraps a colour in a solid fill, so the two props in a test differ only in their colour.
     */
    private static PortionProps props(Color color) {
        return PortionProps.newBuilder().setFill(Fill.newBuilder().setSolid(SolidFill.newBuilder().setColor(color))).build();
    }

    @Test
    public void destRgbReplacesSrcRgbAndSrcFieldsStay() {
        Color.Builder dest = Color.newBuilder().addAllRgb(Arrays.asList(1, 2, 3));
        // A plain protobuf merge would append the repeated rgb field and give six entries;
        // expecting [1, 2, 3] shows replacement.
        TextMergeUtil.customMerge(dest, Color.newBuilder().addAllRgb(Arrays.asList(9, 9, 9))
                .setTweaks(ColorTweaks.newBuilder().setTint(0.5f)).build());
        assertEquals(Arrays.asList(1, 2, 3), dest.getRgbList());
        // The dest had no tweaks, so the tint comes over from src.
        assertEquals(0.5f, dest.getTweaks().getTint(), 0f);
    }

    @Test
    public void typedDestColorDropsSrcColor() {
        PortionProps.Builder dest = props(Color.newBuilder().setType(Color.ColorReference.A1).build()).toBuilder();
        PortionProps src = props(Color.newBuilder().addAllRgb(Arrays.asList(9, 9, 9))
                .setTweaks(ColorTweaks.newBuilder().setTint(0.5f)).build());
        TextMergeUtil.customMerge(dest, src);
        Color merged = dest.getFill().getSolid().getColor();
        assertEquals(Color.ColorReference.A1, merged.getType());
        assertEquals(0, merged.getRgbCount());
        // No tweaks either, so the src colour was dropped whole rather than merged field by field.
        assertFalse(merged.hasTweaks());
    }
}
