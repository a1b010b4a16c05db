/*
 * Performs the color math for shape color protos: RGB colors travel as three-element 0..255 lists
 * and are converted to HSL fractions or to linear light, adjusted, and rounded back to integers.
 * applyTweaks runs tint, then shade (both in linear light), then applyHsl, which applies
 * luminance, hue and saturation tweaks one at a time, each through its own toHSL, modifyValue,
 * clamp and HSLToRGB round trip, so rounding compounds. themeLuminousColorList chains
 * createColorWithLuminous calls on one shared builder to build palettes. The adjust methods
 * post-concatenate onto a caller's Android ColorMatrix, so call order is the order of effects. The
 * only static field is a lookup table that is only read.
 */
package com.zoho.shapes.util;

import android.graphics.Color;
import android.graphics.ColorMatrix;

import com.zoho.common.TweakProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.HSLTweakProtos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorUtil {

    /**
     * Eleven output levels for getFilteredColorValue, indexed by a channel's value rounded to
     * tenths of 255, from index 0 for 0.0 up to index 10 for 1.0.
     */
    private static final ArrayList<Integer> filteredColor = new ArrayList<Integer>(Arrays.asList(0,90,124,149,170,188,203,218,231,244,255));

    /**
     * Turns h, s and l, each a fraction (hue as a share of a full turn), into 0..255 channels: q
     * and p bound the channel range, and each channel samples a piecewise ramp at the hue shifted
     * by +1/3 for red, 0 for green and -1/3 for blue. Example: h 0, s 1, l 0.5 gives q 1, p 0 and
     * channels 255, 0, 0.
     */
    private static ArrayList<Integer> HSLToRGB(float[] hsl) {
        float r, g, b, q, p;
        float h = hsl[0], s = hsl[1], l = hsl[2];
        if (l < 0.5) {
            q = l * (1 + s);
        } else {
            q = l + s - l * s;
        }
        // With s of 0, q and p both equal l, so every branch below yields l and the result is a
        // grey whatever the hue.
        p = 2 * l - q;
        float tr = (float) (h + 1.0 / 3);
        float tg = h;
        float tb = (float) (h - 1.0 / 3);
        float tc[] = {tr, tg, tb};

        for (int i = 0; i < 3; i++) {
            float t = tc[i];
            // Shifted hues, and the slightly negative hues toHSL can return, fall just outside
            // 0..1; one wrap brings them back before the ramp lookup.
            if (t < 0) {
                t += 1;
            } else if (t > 1) {
                t -= 1;
            }
            t = (float) (t % 1);
            if (t < ((double) 1) / 6) {
                tc[i] = p + (q - p) * 6 * t;
            } else if (t >= ((double) 1) / 6 && t < 0.5) {
                tc[i] = q;
            } else if (t >= 0.5 && t < ((double) 2) / 3) {
                tc[i] = (float) (p + (q - p) * 6.0 * (2.0 / 3 - t));
            } else {
                tc[i] = p;
            }


            // Rounds to the nearest integer and clamps to 0..255; the float array holds these
            // whole numbers until the casts below.
            tc[i] = limit(Math.round(tc[i] * 255.0) , 255);
        }
        r = tc[0];
        g = tc[1];
        b = tc[2];

        ArrayList<Integer> rgbs = new ArrayList<Integer>();
        rgbs.add((int) r);
        rgbs.add((int) g);
        rgbs.add((int) b);

        return rgbs;
    }

    /**
     * Scales red, green and blue by scale and keeps alpha; postConcat makes this step act after
     * whatever colorMatrix already does. A scale of 0 is taken as no change rather than black, and
     * 1 leaves colors as they are.
     */
    public static void adjustBrightnessFilter(ColorMatrix colorMatrix, float scale) {

        if (scale == 0) {
            //NO CHANGE
            return;
        }

        float[] mat = new float[]
                {
                        scale, 0, 0, 0, 0,
                        0, scale, 0, 0, 0,
                        0, 0, scale, 0, 0,
                        0, 0, 0, 1, 0,
                };

        colorMatrix.postConcat(new ColorMatrix(mat));

    }
    /**
     * Rotates hue by delta degrees around the grey axis using luminance weights 0.213, 0.715 and
     * 0.072; each matrix row sums to 1, so greys with equal r, g and b stay unchanged. delta is
     * reduced modulo 360 first, so 360 or 720 return early and 450 acts like 90.
     */
    public static void adjustHueInDegree(ColorMatrix colorMatrix, float delta) {

        float rHue = ((delta % 360) * 3.1415927f / 180);

        if (rHue == 0) {
            //NO CHANGE
            return;
        }

        float cosVal = (float) Math.cos(rHue);
        float sinVal = (float) Math.sin(rHue);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;

        ColorMatrix chromaMat = new ColorMatrix(new float[]
                {
                        (lumR + (cosVal * (1 - lumR))) + (sinVal * (-lumR)), (lumG + (cosVal * (-lumG))) + (sinVal * (-lumG)), (lumB + (cosVal * (-lumB))) + (sinVal * (1 - lumB)), 0, 0,
                        (lumR + (cosVal * (-lumR))) + (sinVal * (0.143f)), (lumG + (cosVal * (1 - lumG))) + (sinVal * (0.14f)), (lumB + (cosVal * (-lumB))) + (sinVal * (-0.283f)), 0, 0,
                        (lumR + (cosVal * (-lumR))) + (sinVal * (-(1 - lumR))), (lumG + (cosVal * (-lumG))) + (sinVal * (lumG)), (lumB + (cosVal * (1 - lumB))) + (sinVal * (lumB)), 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                });

        colorMatrix.postConcat(chromaMat);

    }

    /**
     * Clamps saturation to 0..1, so this can only reduce saturation: 0 gives greyscale and 0.5
     * halves it. Exactly 1 returns early, and a value above 1 is clamped to 1, which leaves colors
     * as they are.
     */
    public static void adjustSaturationFilter(ColorMatrix colorMatrix, float saturation) {
        if (saturation == 1) {
            //NO CHANGE
            return;
        }

        if (saturation < 0) {
            saturation = 0;
        } else if (saturation > 1) {
            saturation = 1;
        }

        ColorMatrix chromaMat = new ColorMatrix();
        chromaMat.setSaturation(saturation);

        colorMatrix.postConcat(chromaMat);

    }

    /**
     * Applies every luminance tweak in list order, then every hue tweak, then every saturation
     * tweak; each step converts to HSL and back to rounded integers, so later steps see the
     * rounded output of earlier ones. With all three lists empty, the same rgb list object is
     * returned.
     */
    public static List<Integer> applyHsl(List<Integer> rgb, HSLTweakProtos.HSLTweak hslTweak) {
        List<Integer> tRgb = rgb;
        List<TweakProtos.Tweak> luminance = hslTweak.getLuminanceList();
        if (luminance != null)
            for (TweakProtos.Tweak tweak : luminance) {
                tRgb = applyLuminance(tRgb, tweak);
            }
        List<TweakProtos.Tweak> hue = hslTweak.getHueList();
        if (hue != null)
            for (TweakProtos.Tweak tweak : hue) {
                tRgb = applyHue(tRgb, tweak);
            }
        List<TweakProtos.Tweak> saturation = hslTweak.getSaturationList();
        if (saturation != null)
            for (TweakProtos.Tweak tweak : saturation) {
                tRgb = applySaturation(tRgb, tweak);
            }
        return tRgb;
    }

    private static List<Integer> applyHue(List<Integer> rgb, TweakProtos.Tweak tweak) {
        float limitMin = 0, limitMax = 1;
        float[] hsl = toHSL(rgb);
        // The tweak value is in degrees; dividing by 360 gives the fraction-of-a-turn hue that
        // toHSL produces. In OFFSET mode, 72 moves hue 0.9 to 1.1, which is wrapped below to 0.1.
        hsl[0] = modifyValue(hsl[0], tweak.getMode(), tweak.getValue() / 360);
        // Hue is wrapped into 0..1, so an offset past 1 or a negative hue turns around the circle.
        hsl[0] = hsl[0] - (float) Math.floor(hsl[0]);
        hsl[0] = MathUtil.limit(hsl[0], limitMin, limitMax);
        return HSLToRGB(hsl);
    }

    /**
     * Lightness is modified and then clamped to 0..1. Example: white (l 1) with MODIFY 0.5 gives l
     * 0.5 and channels 128, 128, 128 (127.5 rounded); any OFFSET that pushes l to 1 or beyond
     * gives white.
     */
    public static List<Integer> applyLuminance(List<Integer> rgb, TweakProtos.Tweak tweak) {
        float limitMin = 0, limitMax = 1;
        float[] hsl = toHSL(rgb);
        hsl[2] = modifyValue(hsl[2], tweak.getMode(), tweak.getValue());
        hsl[2] = MathUtil.limit(hsl[2], limitMin, limitMax);
        return HSLToRGB(hsl);
    }

    /**
     * Same flow as applyLuminance on the saturation component; a MODIFY of 0 turns the color grey
     * at its own lightness.
     */
    private static List<Integer> applySaturation(List<Integer> rgb, TweakProtos.Tweak tweak) {
        float limitMin = 0, limitMax = 1;
        float[] hsl = toHSL(rgb);
        hsl[1] = modifyValue(hsl[1], tweak.getMode(), tweak.getValue());
        hsl[1] = MathUtil.limit(hsl[1], limitMin, limitMax);
        return HSLToRGB(hsl);
    }

    /**
     * Darkens toward black: per is clamped to 0..1, then modifyShadeRgb scales each linear-light
     * channel by it. Example: 255 with per 0.5 becomes linear 0.5 and encodes back to about 188.
     */
    private static List<Integer> applyShade(List<Integer> rgb, float per) {
        ArrayList<Integer> cRgb = new ArrayList<Integer>();
        int limitMax = 1;
        per = limit(per, limitMax);
        float[] rgbs = modifyShadeRgb(rgb, per);
        // scRGBToRGB has already rounded these floats to whole numbers, so the casts drop nothing.
        cRgb.add((int) rgbs[0]);
        cRgb.add((int) rgbs[1]);
        cRgb.add((int) rgbs[2]);
        return cRgb;
    }

    /**
     * Lightens toward white: modifyTintRGB maps each linear channel c to c*per + (1 - per), so per
     * 1 keeps the color and per 0 gives white. Example: 0 with per 0.5 becomes linear 0.5, which
     * encodes to about 188.
     */
    private static List<Integer> applyTint(List<Integer> rgb, float per) {
        ArrayList<Integer> cRgb = new ArrayList<Integer>();
        int limitMax = 1;
        per = limit(per, limitMax);
        float[] rgbs = modifyTintRGB(rgb, per);
        cRgb.add((int) rgbs[0]);
        cRgb.add((int) rgbs[1]);
        cRgb.add((int) rgbs[2]);

        return cRgb;
    }

    /**
     * Copies rgb so the caller's list is never the one returned, then applies tint, shade and HSL
     * tweaks in that fixed order, each only if set; a null colorTweaks returns the plain copy.
     */
    public static List<Integer> applyTweaks(List<Integer> rgb, ColorTweaksProtos.ColorTweaks colorTweaks) {
        List<Integer> tRgb = new ArrayList<Integer>(rgb);
        if (colorTweaks != null) {
            if (colorTweaks.hasTint()) {
                tRgb = applyTint(tRgb, colorTweaks.getTint());
            }
            if (colorTweaks.hasShade()) {
                tRgb = applyShade(tRgb, colorTweaks.getShade());
            }
            if (colorTweaks.hasHsl()) {
                tRgb = applyHsl(tRgb, colorTweaks.getHsl());
            }
        }
        return tRgb;
    }

    /**
     * Appends one luminance tweak (mode, value) to the builder's HSL tweaks and appends the three
     * channels that tweak yields from rgb to the builder's rgb list, then returns that same
     * builder. Because it appends, callers must clear rgb between calls or the list grows past
     * three values.
     */
    private static ColorProtos.Color.Builder createColorWithLuminous(List<Integer> rgb, ColorProtos.Color.Builder builder, TweakProtos.Tweak.TweakMode mode, Float value){
        TweakProtos.Tweak.Builder lum5 = TweakProtos.Tweak.newBuilder();
        lum5.setMode(mode);
        lum5.setValue(value);
        builder.getTweaksBuilder().getHslBuilder().addLuminance(lum5.build());
        builder.addAllRgb(ColorUtil.applyLuminance(rgb,lum5.build()));
        return builder;
    }

    private static ColorProtos.Color createSolidColor(int r, int g, int b){
        ColorProtos.Color.Builder standardColorBuilder = ColorProtos.Color.newBuilder();
        standardColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
        standardColorBuilder.addRgb(r);
        standardColorBuilder.addRgb(g);
        standardColorBuilder.addRgb(b);
        return standardColorBuilder.build();
    }

    /**
     * Clamps value to 0..max; with max 1 it keeps fractions and linear channels in range.
     */
    private static float limit(float value, int max) {
        return Math.max(Math.min(value, max), 0);
    }

    private static float[] modifyShadeRgb(List<Integer> rgb, float per) {
        int limitMax = 1;
        float[] colorRgb = toScRGB(rgb);
        colorRgb[0] = colorRgb[0] * per;
        colorRgb[0] = limit(colorRgb[0], limitMax);
        colorRgb[1] = colorRgb[1] * per;
        colorRgb[1] = limit(colorRgb[1], limitMax);
        colorRgb[2] = colorRgb[2] * per;
        colorRgb[2] = limit(colorRgb[2], limitMax);
        colorRgb = scRGBToRGB(colorRgb);
        return colorRgb;
    }

    private static float[] modifyTintRGB(List<Integer> rgb, float per) {
        int limitMax = 1;
        float[] colorRgb = toScRGB(rgb);
        colorRgb[0] = colorRgb[0] * per;
        colorRgb[0] = limit(colorRgb[0], limitMax);
        // Adding 1 - per lifts the floor, so per 0 maps every channel to 1 and per 1 leaves it
        // unchanged.
        colorRgb[0] = colorRgb[0] + (1 - per);
        colorRgb[0] = limit(colorRgb[0], limitMax);
        colorRgb[1] = colorRgb[1] * per;
        colorRgb[1] = limit(colorRgb[1], limitMax);
        colorRgb[1] = colorRgb[1] + (1 - per);
        colorRgb[1] = limit(colorRgb[1], limitMax);
        colorRgb[2] = colorRgb[2] * per;
        colorRgb[2] = limit(colorRgb[2], limitMax);
        colorRgb[2] = colorRgb[2] + (1 - per);
        colorRgb[2] = limit(colorRgb[2], limitMax);
        colorRgb = scRGBToRGB(colorRgb);
        return colorRgb;
    }

    /**
     * MODIFY scales v by the tweak value, OFFSET adds it, and any other mode returns v untouched;
     * callers clamp the result.
     */
    private static float modifyValue(float v, TweakProtos.Tweak.TweakMode tweakMode, float tweakValue) {//MODIFY, OFFSET
        switch (tweakMode) {
            case MODIFY:
                return v * tweakValue;
            case OFFSET:
                return v + tweakValue;
            default:
                return v;
        }
    }

    /**
     * Encodes linear-light channels to sRGB (linear up to 0.0031308, power 1/2.4 above), clamps to
     * 0..1 and stores each as a rounded 0..255 value in the same array, which is changed in place
     * and returned.
     */
    private static float[] scRGBToRGB(float[] scArr) {
        for (int i = 0; i < 3; i++) {
            if (scArr[i] < 0) {
                scArr[i] = 0;
            } else if (scArr[i] <= 0.0031308) {
                scArr[i] = 12.92f * scArr[i];
            } else if (scArr[i] <= 1) {
                scArr[i] = (float) (1.055f * (Math.pow(scArr[i], (1f / 2.4f))) - 0.055f);
            } else {
                scArr[i] = 1;
            }
            scArr[i] = Math.round(scArr[i] * 255);
        }
        return scArr;
    }

    /**
     * Builds a fresh list of ten fixed CUSTOM colors on each call, in the order shown.
     */
    public static ArrayList<ColorProtos.Color> solidStandaradColor(){
        ArrayList<ColorProtos.Color> standardColorList = new ArrayList<>();
        standardColorList.add(createSolidColor(255,0,0));
        standardColorList.add(createSolidColor(192,0,0));
        standardColorList.add(createSolidColor(255,192,0));
        standardColorList.add(createSolidColor(255,255,0));
        standardColorList.add(createSolidColor(146,208,80));
        standardColorList.add(createSolidColor(0,176,80));
        standardColorList.add(createSolidColor(0,176,240));
        standardColorList.add(createSolidColor(0,112,192));
        standardColorList.add(createSolidColor(0,32,96));
        standardColorList.add(createSolidColor(112,48,160));
        return standardColorList;
    }

    /**
     * Produces a ladder of luminance variants of srcColor, whose rgb list must hold at least three
     * channels. Pure white gets only darker steps, pure black only lighter steps, and any other
     * color darker steps, itself at MODIFY 1, then lighter steps. Collected steps pass the builder
     * to ColorMergeHelper.collectAndClearRgb, and the channels it returns feed the next step.
     */
    public static List<ColorProtos.Color> themeLuminousColorList(ColorProtos.Color srcColor){
        List<ColorProtos.Color> colorList = new ArrayList<>();
        TweakProtos.Tweak.TweakMode modify = TweakProtos.Tweak.TweakMode.MODIFY;
        TweakProtos.Tweak.TweakMode offset = TweakProtos.Tweak.TweakMode.OFFSET;
        ColorProtos.Color.Builder themeBuilder = srcColor.toBuilder();
        List<Integer> srcColorValue = srcColor.getRgbList();

        if (srcColorValue.get(0) == 255 && srcColorValue.get(1) == 255 && srcColorValue.get(2) == 255){
            // Clearing first keeps the source channels and its luminance tweaks out of every
            // variant built from themeBuilder, while its other tweaks such as tint or shade carry
            // over.
            themeBuilder.clearRgb();
            themeBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            //Dark1
            List<Integer> dark1Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(srcColorValue, themeBuilder, modify, 0.1F),colorList,themeBuilder,srcColor);
            //Dark2
            List<Integer> dark2Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark1Value, themeBuilder, modify, 0.2F),colorList,themeBuilder,srcColor);
            //Dark3
            List<Integer> dark3Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark2Value, themeBuilder, modify, 0.3F),colorList,themeBuilder,srcColor);
            //Dark4
            List<Integer> dark4Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark3Value, themeBuilder, modify, 0.4F),colorList,themeBuilder,srcColor);
            //Dark5
            List<Integer> dark5Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark4Value, themeBuilder, modify, 0.5F),colorList,themeBuilder,srcColor);
            //Dark6
            List<Integer> dark6Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark5Value, themeBuilder, modify, 0.6F),colorList,themeBuilder,srcColor);
            //Dark7
            List<Integer> dark7Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark6Value, themeBuilder, modify, 0.7F),colorList,themeBuilder,srcColor);
            //Dark8
            List<Integer> dark8Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark7Value, themeBuilder, modify, 0.8F),colorList,themeBuilder,srcColor);
            //Dark9
            List<Integer> dark9Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark8Value, themeBuilder, modify, 0.9F),colorList,themeBuilder,srcColor);
            // The last step is built straight into colorList instead of going through
            // ColorMergeHelper.
            colorList.add(createColorWithLuminous(dark9Value, themeBuilder, modify, 1F).build());
        }
        else if (srcColorValue.get(0) == 0 && srcColorValue.get(1) == 0 && srcColorValue.get(2) == 0){
            themeBuilder.clearRgb();
            themeBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            //Light 1
            List<Integer> light1Value = createColorWithLuminous(srcColor.getRgbList(), themeBuilder, modify, 1.0F).getRgbList();
            // createColorWithLuminous appended rgb to themeBuilder; clearing it stops the next
            // call from stacking three more channels onto the same list. The tweak that call
            // appended stays in the luminance list.
            themeBuilder.clearRgb();
            //DLight 2
            List<Integer> light2Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light1Value, themeBuilder, offset, 0.0F),colorList,themeBuilder,srcColor);
            // Each uncollected MODIFY m followed by a collected OFFSET o turns input lightness l
            // into l*m + o; from here on m + o is 1, so l moves toward 1 by the share o. For
            // example, l 0 with 0.9 then 0.1 gives 0.1.
            List<Integer> light3Value = createColorWithLuminous(light2Value, themeBuilder, modify, 0.9F).getRgbList();
            themeBuilder.clearRgb();
            //Light 3
            List<Integer> light4Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light3Value, themeBuilder, offset, 0.1F),colorList,themeBuilder,srcColor);
            List<Integer> light5Value = createColorWithLuminous(light4Value, themeBuilder, modify, 0.8F).getRgbList();
            themeBuilder.clearRgb();
            //Light 4
            List<Integer> light6Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light5Value, themeBuilder, offset, 0.2F),colorList,themeBuilder,srcColor);
            List<Integer> light7Value = createColorWithLuminous(light6Value, themeBuilder, modify, 0.7F).getRgbList();
            themeBuilder.clearRgb();
            //Light 5
            List<Integer> light8Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light7Value, themeBuilder, offset, 0.3F),colorList,themeBuilder,srcColor);
            List<Integer> light9Value = createColorWithLuminous(light8Value, themeBuilder, modify, 0.6F).getRgbList();
            themeBuilder.clearRgb();
            //Light 6
            List<Integer> light10Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light9Value, themeBuilder, offset, 0.4F),colorList,themeBuilder,srcColor);
            List<Integer> light11Value = createColorWithLuminous(light10Value, themeBuilder, modify, 0.4F).getRgbList();
            themeBuilder.clearRgb();
            //Light 7
            List<Integer> light12Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light11Value, themeBuilder, offset, 0.6F),colorList,themeBuilder,srcColor);
            List<Integer> light13Value = createColorWithLuminous(light12Value, themeBuilder, modify, 0.3F).getRgbList();
            themeBuilder.clearRgb();
            //Light 8
            List<Integer> light14Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light13Value, themeBuilder, offset, 0.7F),colorList,themeBuilder,srcColor);
            List<Integer> light15Value = createColorWithLuminous(light14Value, themeBuilder, modify, 0.2F).getRgbList();
            themeBuilder.clearRgb();
            //Light 9
            List<Integer> light16Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light15Value, themeBuilder, offset, 0.8F),colorList,themeBuilder,srcColor);
            List<Integer> light17Value = createColorWithLuminous(light16Value, themeBuilder, modify, 0.1F).getRgbList();
            themeBuilder.clearRgb();
            //Light 10 value = white
            List<Integer> light18Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light17Value, themeBuilder, offset, 0.9F),colorList,themeBuilder,srcColor);
            List<Integer> light19Value = createColorWithLuminous(light18Value, themeBuilder, modify, 0.0F).getRgbList();
            themeBuilder.clearRgb();
            colorList.add(createColorWithLuminous(light19Value, themeBuilder, offset, 1F).build());
        }
        else {
            themeBuilder.clearRgb();
            themeBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            //Dark 1
            List<Integer> dark1Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(srcColor.getRgbList(), themeBuilder, modify, 0.2F),colorList,themeBuilder,srcColor);
            //Dark 2
            List<Integer> dark2Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark1Value, themeBuilder, modify, 0.4F),colorList,themeBuilder,srcColor);
            //Dark 3
            List<Integer> dark3Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark2Value, themeBuilder, modify, 0.6F),colorList,themeBuilder,srcColor);
            //Dark 4
            List<Integer> dark4Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark3Value, themeBuilder, modify, 0.8F),colorList,themeBuilder,srcColor);
            // MODIFY 1 leaves lightness as it is, so this entry is the source color after one
            // rounded HSL round trip.
            List<Integer> mainColorValue = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(dark4Value, themeBuilder, modify, 1F),colorList,themeBuilder,srcColor);
            // The light pairs below use MODIFY m then OFFSET o with m + o equal to 1 (0.8/0.2
            // through 0.2/0.8), giving lightness l*m + o.
            List<Integer> light1Value = createColorWithLuminous(mainColorValue, themeBuilder, modify, 0.8F).getRgbList();
            themeBuilder.clearRgb();
            //Light 1
            List<Integer> light2Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light1Value, themeBuilder, offset, 0.2F),colorList,themeBuilder,srcColor);
            List<Integer> light3Value = createColorWithLuminous(light2Value, themeBuilder, modify, 0.6F).getRgbList();
            themeBuilder.clearRgb();
            //Light 2
            List<Integer> light4Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light3Value, themeBuilder, offset, 0.4F),colorList,themeBuilder,srcColor);
            List<Integer> light5Value = createColorWithLuminous(light4Value, themeBuilder, modify, 0.4F).getRgbList();
            themeBuilder.clearRgb();
            //Light 3
            List<Integer> light6Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light5Value, themeBuilder, offset, 0.6F),colorList,themeBuilder,srcColor);
            List<Integer> light7Value = createColorWithLuminous(light6Value, themeBuilder, modify, 0.2F).getRgbList();
            themeBuilder.clearRgb();
            //Light 4
            List<Integer> light8Value = ColorMergeHelper.collectAndClearRgb(createColorWithLuminous(light7Value, themeBuilder, offset, 0.8F),colorList,themeBuilder,srcColor);
            List<Integer> light9Value = createColorWithLuminous(light8Value, themeBuilder, modify, 0.1F).getRgbList();
            themeBuilder.clearRgb();
            // OFFSET 1 on top of any lightness reaches at least 1, which applyLuminance clamps to
            // 1, so this last entry is white.
            colorList.add(createColorWithLuminous(light9Value, themeBuilder, offset, 1F).build());
        }
        return colorList;
    }

    /**
     * Returns hue as a fraction of a turn, plus saturation and lightness in 0..1, from 0..255
     * channels. Example: 255, 0, 0 gives h 0, s 1, l 0.5. Hue comes out slightly negative when red
     * is largest and blue exceeds green, e.g. 255, 0, 128 gives about -0.084, which HSLToRGB
     * wraps.
     */
    private static float[] toHSL(List<Integer> rgb) {
        // Get Max & Min from RGB
        float r = rgb.get(0), g = rgb.get(1), b = rgb.get(2);
        float max = Math.max(r, Math.max(b, g));
        float min = Math.min(r, Math.min(b, g));
        float h;
        float index;
        if (max == r) {
            h = (g - b) / (max - min);
            index = 0;
        } else if (max == g) {
            h = (b - r) / (max - min);
            index = 120;
        } else {
            h = (r - g) / (max - min);
            index = 240;
        }
        h = (float) ((float) (h * 60.0 + index) / 360.0);

        float l = (float) ((max + min) / 510.0);
        float s;
        if (max == min) {
            s = 0;
        } else {
            if (l <= 0.5) {
                s = (float) ((max - min) / (l * 2.0));
            } else {
                s = (float) ((max - min) / (2.0 - (l * 2.0)));
            }
        }
        // s so far is in 0..255 units because max and min are raw channels; dividing by 255 makes
        // it a fraction.
        s = (float) (s / 255.0);
        return new float[]{h, s, l};
    }

    /**
     * Decodes 0..255 sRGB channels to linear light in 0..1: values up to 0.0405 scale linearly,
     * and larger ones use the 2.4 power curve. Example: 128 is 0.502, giving about 0.216.
     */
    private static float[] toScRGB(List<Integer> rgb) {
        float sRGB;
        float[] scRGB = new float[3];
        for (int i = 0; i < 3; i++) {
            sRGB = rgb.get(i);
            sRGB = sRGB / 255;
            if (sRGB < 0) {
                scRGB[i] = 0;
            } else if (sRGB <= 0.0405) {
                scRGB[i] = sRGB / 12.92f;
            } else if (sRGB <= 1) {
                scRGB[i] = (float) Math.pow((sRGB + 0.055f) / 1.055f, 2.4);
            }
        }
        return scRGB;
    }

    /**
     * Snaps a 0..255 channel to one of the filteredColor levels: value/255 is rounded half-up to
     * one decimal, clamped to 0..1, and its tenths index the table. Examples: 128 gives 0.5, index
     * 5, 188; 255 gives index 10, 255; negatives give index 0, 0.
     */
    public static int getFilteredColorValue(int value) {
        float var = value / 255f;
        BigDecimal bd = BigDecimal.valueOf(var);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        var = bd.floatValue();

        float result = var > 1 ? 1 : var;
        result = result < 0 ? 0 : result;
        return filteredColor.get((int) (result / 0.1f));
    }

    /**
     * The model's hue is a fraction of a turn, so it is scaled by 360 for Color.HSVToColor, which
     * takes degrees plus saturation and value in 0..1. The packed color's alpha is dropped, and
     * only red, green and blue go to ObjectListFactory.createList, in that order.
     */
    public static List<Integer> hsbToRgb(ColorProtos.Color.HSBModel hsbModel) {
        int rgb = Color.HSVToColor(new float[] {
                hsbModel.getHue() * 360.0f,
                hsbModel.getSaturation(), hsbModel.getBrightness()
        });

        return ObjectListFactory.createList(
                Color.red(rgb),
                Color.green(rgb),
                Color.blue(rgb)
        );
    }
}
