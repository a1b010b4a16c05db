/*
 * Checks ColorUtil.applyTweaks with a single HSL luminance tweak on white, whose lightness is 1.
 * MODIFY 0.5 gives 0.5, which is 127.5 per channel. OFFSET −0.75 gives 0.25, which is 63.75.
 * OFFSET +0.5 gives 1.5, which is clamped to 1 and stays 255.
 */
package com.zoho.shapes.util;

import static org.junit.Assert.assertEquals;

import com.zoho.common.TweakProtos.Tweak;
import com.zoho.shapes.ColorTweaksProtos.ColorTweaks;
import com.zoho.shapes.HSLTweakProtos.HSLTweak;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Luminance tweaks: MODIFY scales the HSL lightness, OFFSET adds to it, and the result is clamped to 0..1. */
public class ColorUtilTest {

    /**
     * Wraps one tweak of the given mode and value in an HSL tweak's luminance list and applies it
     * to rgb.
     */
    private static List<Integer> lum(List<Integer> rgb, Tweak.TweakMode mode, float value) {
        Tweak t = Tweak.newBuilder().setMode(mode).setValue(value).build();
        return ColorUtil.applyTweaks(rgb, ColorTweaks.newBuilder().setHsl(HSLTweak.newBuilder().addLuminance(t)).build());
    }

    @Test
    public void modifyScalesAndOffsetAddsLightness() {
        List<Integer> white = Arrays.asList(255, 255, 255);
        int half = lum(white, Tweak.TweakMode.MODIFY, 0.5f).get(0);
        // The 1.0 tolerance covers the fraction lost when the channel becomes an integer.
        assertEquals(127.5, half, 1.0);
        int quarter = lum(white, Tweak.TweakMode.OFFSET, -0.75f).get(0);
        assertEquals(63.75, quarter, 1.0);
        assertEquals(255, (int) lum(white, Tweak.TweakMode.OFFSET, 0.5f).get(2));
    }
}
