/*
 * Turns fill, stroke, pattern and picture descriptions held in protobuf messages into lists of
 * Android Paint objects, each with a colour, a gradient or bitmap shader, and often a
 * colour-matrix filter. getFillPaints, getStrokePaints, getPatternPaints, getPictureFillPaints and
 * getPicturePaints are the entry points. The fill and picture paths ask ShapeUtil.getTweaks for
 * the preset's colour tweaks and build one paint per tweak, or a single paint when that returns
 * null. Colours flow from RGB or HSB values through the colour's own tweaks and then the shape
 * tweak, and tweak alpha is treated as a transparency, turned into an alpha byte as 255 minus
 * alpha times 255. Gradient fills gather sorted stop colours and positions, then place a linear,
 * radial or sweep shader with matrices built from the shape's transform, flips and offsets, and
 * every method is static, keeping nothing between calls.
 */
package com.zoho.shapes.util;

import Show.Fields;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Pair;


import com.zoho.common.DimensionProtos;
import com.zoho.common.TweakProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GradientFillProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PatternFillProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PicturePropertiesProtos;
import com.zoho.shapes.PictureProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ScaleProtos;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.customs.CustomColorMatrixColorFilter;
import com.zoho.shapes.customs.CustomLinearGradient;
import com.zoho.shapes.customs.CustomRadialGradient;
import com.zoho.shapes.customs.CustomSweepGradient;
import com.zoho.shapes.view.data.PathInfo;
import com.zoho.shapes.view.data.RadialData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static helpers and has no fields, so each call allocates fresh Paint, Shader and
 * ColorMatrix objects that belong to the caller.
 */
public class PaintUtil {

    /**
     * Resolves the solid colour to an RGB list and a transparency, then hands both to the public
     * overload, which builds the paints. For an HSB colour, hue, saturation and brightness (each
     * 0..1) go through HSVtoRGB and are scaled to 0..255 by truncation, so a channel of 0.999
     * becomes 254. Other colours use their stored RGB list.
     */
    private static ArrayList<Paint> getSolidPaints(SolidFillProtos.SolidFill solidFill, ArrayList<ColorTweaksProtos.ColorTweaks> colorTweaksList) {
        ArrayList<Paint> paints = new ArrayList<>();
        List<Integer> colorList;
        ColorProtos.Color color = solidFill.getColor();
        ArrayList<Integer> rgbListTemp = new ArrayList<>();
        if(color.getColorModelRep() == ColorProtos.Color.ColorModelRepresentation.HSB) {
            float[] rgbValue = HSVtoRGB(color.getHsb().getHue(), color.getHsb().getSaturation(), color.getHsb().getBrightness());
            rgbListTemp.add((int) (rgbValue[0]*255));
            rgbListTemp.add((int) (rgbValue[1]*255));
            rgbListTemp.add((int) (rgbValue[2]*255));
            colorList = rgbListTemp;
        } else {
            colorList = color.getRgbList();
        }
        // The colour's own tweaks adjust the RGB list before any shape tweak is applied in the
        // overload, so shape tweaks work on the already tweaked colour.
        if(color.hasTweaks())
            colorList = ColorUtil.applyTweaks(colorList, color.getTweaks());
        // The tweak alpha is a transparency, not an opacity: 0, the value kept when the colour has
        // no tweaks, gives a fully opaque paint, and 1 gives a fully transparent one.
        float alpha = 0f;
        if(color.hasTweaks())
            alpha = color.getTweaks().getAlpha();
        getSolidPaints(paints,colorList,alpha,colorTweaksList);
        return paints;
    }

    /**
     * Appends paints to the caller's list instead of returning one. With no shape tweaks it adds
     * at most one paint; otherwise it adds one paint per tweak entry, each a copy of the same
     * antialiased, dithered fill template. An empty RGB list adds nothing, and a non-empty one
     * must hold at least three values, read as red, green and blue.
     */
    public static void getSolidPaints(ArrayList<Paint> paints,List<Integer> rgbList,float alpha,ArrayList<ColorTweaksProtos.ColorTweaks> colorTweaksList){
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        if(colorTweaksList == null) {
            // Transparency becomes an alpha byte by subtraction from 255: alpha 0.25 gives tAlpha
            // 63 and an alpha byte of 192.
            int tAlpha = (int) (alpha * 255);
            if(!rgbList.isEmpty()) {
                paint.setColor(Color.argb(255 - tAlpha, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
                paints.add(paint);
            }
        } else {
            for(ColorTweaksProtos.ColorTweaks colorTweaks : colorTweaksList) {
                Paint mPaint = new Paint(paint);
                // The RGB list is copied for each tweak so that one tweak's changes cannot leak
                // into the next paint.
                List<Integer> rgbListTemp = new ArrayList<>(rgbList);
                rgbListTemp  = ColorUtil.applyTweaks(rgbListTemp, colorTweaks);
                // Transparencies multiply. A colour alpha of 0.5 with a tweak alpha of 0.5 gives
                // 0.25, and an alpha byte of (int)(255 - 63.75) = 191. A colour with transparency
                // 0 stays opaque whatever the tweak says.
                float tAlpha = alpha;
                // Only a non-null entry contributes an alpha; a null entry keeps the colour's own
                // transparency.
                if(colorTweaks != null) {
                    if (colorTweaks.hasAlpha()) {
                        tAlpha *= colorTweaks.getAlpha();
                    }
                }
                if(!rgbListTemp.isEmpty()) {
                    mPaint.setColor(Color.argb((int) (255 - (tAlpha * 255)), rgbListTemp.get(0), rgbListTemp.get(1), rgbListTemp.get(2)));
                    paints.add(mPaint);
                }
            }
        }
    }
    /**
     * Converts hue, saturation and value, all expected in 0..1, into RGB fractions in 0..1 with
     * the six-sector HSV formula. Hue is scaled to degrees first. Saturation and value pass
     * through unchanged, because multiplying by 100 and dividing by 100 gives back the same
     * number. Example: hue 0.5, saturation 1, value 1 gives 180 degrees, sector 3 with f 0, so p
     * is 0, q is 1 and the result is (0, 1, 1).
     */
    public static float[] HSVtoRGB(float hue, float saturation, float value) {
        float h = hue * 360;
        float s = saturation * 100 / 100;
        float v = value * 100 / 100;
        float _h, f, i, p, q, t;
        float[] rgb = new float[3];
        // Zero saturation is a gray: every channel equals the value and the hue is ignored.
        if (s == 0){
            /* s==0 */
            rgb[0] = v;
            rgb[1] = v;
            rgb[2] = v;
        }else{
            _h = h;
            // A hue of exactly 1 (360 degrees) wraps to 0, so it lands in sector 0 and not sector
            // 6.
            if (_h == 360){
                _h = 0;
            }
            _h = _h/60;
            // i is the 60-degree sector index and f the fraction through that sector. p, q and t
            // are the three intermediate levels that each sector mixes with v.
            i = (float) Math.floor(_h);
            f = _h - i;
            p = v * (1 -s);
            q = v * (1 - (s*f));
            t = v * (1 - (s * (1 - f)));
            // Each case pairs v, p, q and t into red, green and blue so that the colour walks
            // round the wheel from one sector to the next.
            switch((int) i){
                case 0:
                    rgb[0] = v;
                    rgb[1] = t;
                    rgb[2] = p;
                    break;
                case 1:
                    rgb[0] = q;
                    rgb[1] = v;
                    rgb[2] = p;
                    break;
                case 2:
                    rgb[0] = p;
                    rgb[1] = v;
                    rgb[2] = t;
                    break;
                case 3:
                    rgb[0] = p;
                    rgb[1] = q;
                    rgb[2] = v;
                    break;
                case 4:
                    rgb[0] = t;
                    rgb[1] = p;
                    rgb[2] = v;
                    break;
                // Sector 5 uses this branch, and so does any hue above 1 that gives a sector of 6
                // or more.
                default:
                    rgb[0] = v;
                    rgb[1] = p;
                    rgb[2] = q;
                    break;
            }
        }
        return rgb;
    }

    /**
     * Post-scales the matrix so a circular gradient becomes an ellipse with the box's
     * width-to-height ratio, shrinking only the shorter axis about the pivot. For 200 by 100 the
     * code sets sy to 0.5 and leaves sx at 1; for 100 by 200, sx becomes 0.5. A square leaves both
     * at 1.
     */
    public static void applyScaleEffectsToRadialGradientMatrix(Matrix radialGradientMatrix, float width, float height, float pivoteX, float pivoteY) {
        float sx, sy;
        sx = sy = 1f;
        if(height > width) {
            sx = width / height;
        } else {
            sy = height / width;
        }
        radialGradientMatrix.postScale(sx, sy, pivoteX, pivoteY);
    }

    /**
     * Clamps the value into the range -limit to limit. For example, cleanValue(360, 180) returns
     * 180 and cleanValue(-200, 180) returns -180.
     */
    private static float cleanValue(float p_val, float limit) {
        return Math.min(limit, Math.max(-limit, p_val));
    }

    /**
     * Builds a mask paint. With DST_IN, drawing it keeps what is already on the canvas and scales
     * its alpha by this paint's alpha, while the white RGB has no effect. alphaValue is a
     * transparency, so 0.3 gives an alpha byte of (int)(0.7 * 255) = 178 and leaves the
     * destination about 70 percent opaque.
     */
    public static Paint getAlphaPaint(float alphaValue) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.argb((int)((1 - alphaValue) * 255), 255,255,255));
        return paint;
    }

    /**
     * Builds a sweep gradient for an ANGULAR fill. When the linear properties carry both start and
     * end offsets, the centre and transform come from a fill rectangle derived from those offsets
     * and the shape's transform, and the caller's paint matrix is not used. Otherwise the sweep is
     * centred in rectF and rotated on a copy of the caller's matrix.
     */
    private static Shader getAngularGradientShader(GradientFillProtos.GradientFill gradientFillProperties, RectF rectF, Pair<int[],float[]> gradientValue, Matrix paintMatrix, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        Shader sweepShader;
        GradientFillProtos.GradientFill.LinearGradientProperties linearGradientProperties = gradientFillProperties.getLinear();
        if(linearGradientProperties.hasStart() && linearGradientProperties.hasEnd()) {
            OffsetProtos.Offset startFillToRect = linearGradientProperties.getStart();
            OffsetProtos.Offset endFillToRect = linearGradientProperties.getEnd();
            Matrix scaleMatrix = new Matrix();
            // The fill rectangle starts at the start offsets scaled by the shape's width and
            // height, and ends that far in from getWidth2 and getHeight2. With width 200, a start
            // left of 0.1 and an end right of 0.1, left is 20 and right is getWidth2 minus 20.
            float startL = (startFillToRect.getLeft() * properties.getTransform().getDim().getWidth());
            float startT = (startFillToRect.getTop() * properties.getTransform().getDim().getHeight());
            float endR = PropertiesWidthUtil.getWidth2(properties) - (endFillToRect.getRight() * properties.getTransform().getDim().getWidth());
            float endB = PropertiesHeightUtil.getHeight2(properties) - (endFillToRect.getBottom() * properties.getTransform().getDim().getHeight());
            RectF fillToCornerRectF = new RectF(startL, startT, endR, endB);
            float sx = 1f;
            float sy = 1f;
            // Each horizontal or vertical flip of the shape negates the rotation once, so flipping
            // both ways restores the original direction.
            float flipSigne = 1f;
            if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
                flipSigne = -1f;
            }
            if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
                flipSigne *= -1f;
            }
            float rotate = gradientFillProperties.getRotate() * flipSigne;
            // Rotation and mirroring pivot on half the fill rectangle's width and height, which
            // ignores its left and top. The later translations then move the result by the shape's
            // negated position and by the supplied offsets.
            scaleMatrix.postRotate(rotate, fillToCornerRectF.width() / 2, fillToCornerRectF.height() / 2);
            // Mirroring is chosen by whether the gradient rect carries a fliph or flipv field at
            // all; the value of that field is not read here.
            scaleMatrix.postScale(gradientFillProperties.getRect().hasFliph() ? -1 : sx, gradientFillProperties.getRect().hasFlipv() ? -1 : sy, fillToCornerRectF.width() / 2, fillToCornerRectF.height() / 2);
            scaleMatrix.postTranslate(-properties.getTransform().getPos().getLeft(), -properties.getTransform().getPos().getTop());
            scaleMatrix.postTranslate(-horizontalDiff, -verticalDiff);
            // The sweep is centred at half the fill rectangle's width and height. The unflipped
            // rotate is also passed on, alongside the matrix that already holds the flipped
            // rotation.
            sweepShader = new CustomSweepGradient(fillToCornerRectF.width() / 2, fillToCornerRectF.height() / 2, gradientValue.first, gradientValue.second, scaleMatrix, gradientFillProperties.getRotate());
        } else {


            // The caller's matrix is copied before rotating, so the rotation does not change the
            // matrix the caller still holds.
            paintMatrix = new Matrix(paintMatrix);
            int multiplier = 1;
            if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
                multiplier = -1;
            }
            if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
                multiplier *= -1;
            }
            float angle = gradientFillProperties.getRotate() * multiplier;

            // The pivot is the shape's centre from its transform, shifted back by the horizontal
            // and vertical offsets. The radial shader uses the same pivot.
            paintMatrix.postRotate(angle, properties.getTransform().getDim().getWidth() / 2 - horizontalDiff, properties.getTransform().getDim().getHeight() / 2 - verticalDiff);
            // This sweep is centred at half of rectF's width and height, again measured from the
            // origin and not from rectF's left and top.
            sweepShader = new CustomSweepGradient(rectF.width() / 2, rectF.height() / 2, gradientValue.first, gradientValue.second, paintMatrix, gradientFillProperties.getRotate());
        }
        return sweepShader;
    }

    /**
     * Returns a colour matrix whose three colour rows are identical, so every pixel comes out with
     * equal red, green and blue, while alpha passes through unchanged.
     */
    private static ColorMatrix getBilevelColorMatrix() {
        ColorMatrix cm;

        float angle = cleanValue(360,180) / 180 * (float)Math.PI;
        if(angle == 0)
            return null;
        Math.cos(angle);
        Math.sin(angle);

        cm = new ColorMatrix();
        cm.postConcat(new ColorMatrix(new float[]{
                85, 85, 85, 0, -29325,
                85, 85, 85, 0, -29325,
                85, 85, 85, 0, -29325,
                0, 0, 0, 1, 0
        }));
        return cm;
    }

    /**
     * All colour rows share the same weights on the input channels, so red, green and blue come
     * out equal and the result is gray.
     */
    private static ColorMatrix getBlackAndWhiteColorMatrix() {
        ColorMatrix matrix = new ColorMatrix(new float[] {
                2, 2, 2, 0, 0,
                2, 2, 2, 0, 0,
                2, 2, 2, 0, 0,
                0, 0, 0, 1, 0,
                -1, -1, -1, 0, 1
        });
        return matrix;
    }

    /**
     * Adds the same offset of 255 times brightness to each colour channel and leaves alpha alone.
     * Brightness 0.2 adds 51, so a channel of 100 becomes 151, and a negative value darkens.
     */
    private static ColorMatrix getBrightnessColorMatrix(float brightness) {
        float brightnessFinal = 255 * brightness;
        float[] array = {1,0,0,0,brightnessFinal,0,1,0,0, brightnessFinal,0,0,1,0, brightnessFinal,0,0,0,1,0};
        return new ColorMatrix(array);
    }

    /**
     * Turns the image gray by averaging the channels with a weight of 0.33 each, then tints that
     * gray with the given colour. In multiplicative mode a gray level g becomes g times
     * colour/255, so white maps to the colour and black stays black. Otherwise g becomes g times
     * (1 - colour/255) plus colour, so black maps to the colour and white stays white. With g at
     * 100 and a channel of 51, the first mode gives 20 and the second gives 131.
     */
    private static ColorMatrix getColorMatrix(int red, int green, int blue, boolean needAddition) {
        ColorMatrix matrix = new ColorMatrix(new float[] {
                .33f,.33f,.33f,0,0,
                .33f,.33f,.33f,0,0,
                .33f,.33f,.33f,0,0,
                0,0,0,1,0
        });
        if(needAddition) {
            matrix.postConcat(new ColorMatrix(new float[]{
                    red / 255f, 0, 0, 0, 0,
                    0, green / 255f, 0, 0, 0,
                    0, 0, blue / 255f, 0, 0,
                    0, 0, 0, 1, 0
            }));
        } else {
            matrix.postConcat(new ColorMatrix(new float[]{
                    1 - red / 255f, 0, 0, 0, red,
                    0,  1 - green / 255f, 0, 0, green,
                    0, 0, 1 - blue / 255f, 0, blue,
                    0, 0, 0, 1, 0
            }));
        }
        return matrix;
    }

    /**
     * Scales each colour channel by contrast + 1 and offsets it so the mid level 127.5 stays
     * fixed. For contrast 0.5 the scale is 1.5 and the offset is (-0.75 + 0.5) * 255 = -63.75, so
     * 127.5 stays 127.5 while 200 becomes 236.25. Contrast 0 is the identity, and -1 flattens
     * every channel to 127.5.
     */
    private static ColorMatrix getContrastColorMatrix( float contrast) {
        float scale = contrast + 1.f;
        float offset = (scale * -0.5f + 0.5f) * 255f;
        float[] array = {scale,0,0,0,offset,0,scale,0,0,offset,0,0,scale,0,offset,0,0,0,1,0};

        ColorMatrix cm = new ColorMatrix( array );
        return cm;
    }

    /**
     * Builds the fallback fill: black with a colour-tweak alpha of 1. Because alpha here is a
     * transparency, the paint made without shape tweaks has an alpha byte of 0 and draws nothing
     * visible. With shape tweaks, each paint's transparency is 1 times that tweak's alpha, or
     * stays 1 when the tweak has none.
     */
    private static ArrayList<Paint> getDefaultPaints(ArrayList<ColorTweaksProtos.ColorTweaks> tweaksList) {
        SolidFillProtos.SolidFill.Builder solidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
        ColorProtos.Color.Builder colorBuilder = ColorProtos.Color.newBuilder();
        colorBuilder.addRgb(0);
        colorBuilder.addRgb(0);
        colorBuilder.addRgb(0);
        ColorTweaksProtos.ColorTweaks.Builder colorTweaks = ColorTweaksProtos.ColorTweaks.newBuilder();
        colorTweaks.setAlpha(1);
        colorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
        colorBuilder.setTweaks(colorTweaks);
        solidFillBuilder.setColor(colorBuilder);
        SolidFillProtos.SolidFill solidFill1 = solidFillBuilder.build();
        return getSolidPaints(solidFill1, tweaksList);
    }

    /**
     * Picks the duotone tint from the second colour, after its tweaks, and tints multiplicatively.
     * If that colour is near white, with every channel at 254 or more, the first colour's raw RGB
     * is used instead, without its tweaks, under the additive mapping. Example: a white second
     * colour and a first colour of (0, 0, 128) send black to (0, 0, 128) and white to (255, 255,
     * 255). The list must hold at least two colours, each with three RGB values where it is read.
     */
    private static ColorMatrix getDuoToneColorMatrix(List<ColorProtos.Color> colorList) {
        boolean needAddition = true;
        ColorProtos.Color color = colorList.get(1);
        List<Integer> colors = color.getRgbList();
        if(color.hasTweaks())
            colors = ColorUtil.applyTweaks(colors, color.getTweaks());
        int red = colors.get(0);
        int green = colors.get(1);
        int blue = colors.get(2);
        // The empty branch keeps the second colour; only a near-white second colour switches to
        // the first.
        if(red < 254 || green < 254 || blue < 254) {
        } else {
            color = colorList.get(0);
            colors = color.getRgbList();
            red = colors.get(0);
            green = colors.get(1);
            blue = colors.get(2);
            needAddition = false;
        }
        return getColorMatrix(red, green, blue, needAddition);
    }

    /**
     * Returns the paints that fill a shape: one per colour tweak from ShapeUtil.getTweaks for the
     * preset geometry, or one when that gives null. A null fill gives an empty list. A hidden
     * fill, one whose type has no matching data, or a type other than SOLID, GRADIENT or PATTERN
     * falls back to getDefaultPaints.
     */
    public static ArrayList<Paint> getFillPaints(RectF rectF, Matrix paintMatrix, Fields.GeometryField.PresetShapeGeometry presetShapeGeometry, FillProtos.Fill fill, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        ArrayList<Paint> paints;
        if(fill == null) {
            paints = new ArrayList<>();
            return paints;
        }
        Fields.FillField.FillType fillType = fill.getType();
        // The tweaks are looked up once and passed to every branch, so whichever fill type is
        // chosen is drawn once per tweak.
        ArrayList<ColorTweaksProtos.ColorTweaks> colorTweaksList = ShapeUtil.getTweaks(presetShapeGeometry);
        switch (fillType) {
            case SOLID:
                if(fill.hasSolid() && !fill.getHidden())
                    paints = getSolidPaints(fill.getSolid(), colorTweaksList);
                else
                    paints = getDefaultPaints(colorTweaksList);
                break;
            case GRADIENT:
                if(fill.hasGradient() && !fill.getHidden()) {
                    GradientFillProtos.GradientFill gradientFill = fill.getGradient();
                    // Without a frame no gradient can be placed, so the gradient becomes a solid
                    // fill in its first stop's colour. getStrokePaints takes this path, since it
                    // passes a null rectF and null properties. The gradient needs at least one
                    // stop here.
                    if(rectF == null) {
                        SolidFillProtos.SolidFill.Builder solidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
                        solidFillBuilder.setColor(gradientFill.getStops(0).getColor());
                        paints = getSolidPaints(solidFillBuilder.build(), colorTweaksList);
                    } else
                        paints = getGradientPaints(rectF, paintMatrix, gradientFill,colorTweaksList, pathRotation, horizontalDiff, verticalDiff, properties);
                } else
                    paints = getDefaultPaints(colorTweaksList);
                break;
            case PATTERN:
                if(fill.hasPattern() && !fill.getHidden())
                    paints = getPatternPaints(fill.getPattern(), paintMatrix, null, colorTweaksList);
                else
                    paints = getDefaultPaints(colorTweaksList);
                break;
            default:
                paints = getDefaultPaints(colorTweaksList);
        }
        return paints;
    }

    /**
     * Insets the frame by offsets given as fractions of its own size: left and right of the width,
     * top and bottom of the height. For frame (0, 0, 200, 100) with left 0.1, top 0.2, right 0.1
     * and bottom 0, this gives left 20, top 20, width 160 and height 80, so (20, 20, 180, 100).
     * Negative fractions grow the rectangle.
     */
    private static RectF getFrameWithOffset(RectF frame, OffsetProtos.Offset offset){
        float left = offset.getLeft() * frame.width();
        float top = offset.getTop() * frame.height();
        float right = offset.getRight() * frame.width();
        float bottom = offset.getBottom() * frame.height();
        float insetLeft = frame.left + left;
        float insetTop = frame.top + top;
        float insetWidth = (frame.width() - right) - left;
        float insetHeight = (frame.height() - bottom) - top;
        return new RectF(insetLeft,insetTop,insetLeft+insetWidth,insetTop+insetHeight);
    }

    /**
     * Builds one dithered, antialiased fill paint per shape tweak, or a single paint when there
     * are none, each with its own shader. The shader is rebuilt for every tweak because each tweak
     * changes the stop colours fed into it.
     */
    private static ArrayList<Paint> getGradientPaints(RectF rectF, Matrix paintMatrix, GradientFillProtos.GradientFill gradientFillProperties,ArrayList<ColorTweaksProtos.ColorTweaks> tweaksList, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        ArrayList<Paint> paints = new ArrayList<>();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        if(tweaksList == null) {
            paint.setShader(getGradientShader(gradientFillProperties,null,rectF,paintMatrix,pathRotation,horizontalDiff,verticalDiff,properties));
            paints.add(paint);
        } else {
            for (ColorTweaksProtos.ColorTweaks tweaks : tweaksList){
                Paint mPaint = new Paint(paint);
                mPaint.setShader(getGradientShader(gradientFillProperties,tweaks,rectF,paintMatrix,pathRotation,horizontalDiff,verticalDiff,properties));
                paints.add(mPaint);
            }
        }
        return paints;
    }

    /**
     * Recomputes the stop colours and positions with the given tweak, then dispatches on the
     * gradient type. Any type other than RADIAL or ANGULAR is drawn as a linear gradient.
     */
    private static Shader getGradientShader(GradientFillProtos.GradientFill gradientFillProperties,ColorTweaksProtos.ColorTweaks tweaksList,RectF frame,Matrix paintMatrix, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        Shader shader;
        Pair<int[],float[]> gradientValue = getGradientValue(gradientFillProperties,tweaksList);
        Fields.FillField.GradientFillType gradientFillType = gradientFillProperties.getType();
        switch (gradientFillType) {
            case RADIAL:
                shader = getRadialGradientShader(gradientFillProperties, frame, gradientValue, paintMatrix, pathRotation, horizontalDiff, verticalDiff, properties);
                break;
            case ANGULAR:
                shader = getAngularGradientShader(gradientFillProperties, frame, gradientValue, paintMatrix, pathRotation, horizontalDiff, verticalDiff, properties);
                break;
            default:
                shader = getLinearGradientShader(gradientFillProperties,frame, gradientValue, paintMatrix, pathRotation, horizontalDiff, verticalDiff, properties);
        }
        return shader;
    }

    /**
     * Collects one colour and one position per stop, sorts them together by position, drops
     * duplicate positions, and returns the arrays a gradient shader takes. Colours and positions
     * are appended separately, so the two arrays line up only when every stop has both a colour
     * and a position.
     */
    private static Pair<int[],float[]> getGradientValue(GradientFillProtos.GradientFill gradientFillProperties,ColorTweaksProtos.ColorTweaks tweaksList) {
        List<GradientFillProtos.GradientFill.Stop> stopList = gradientFillProperties.getStopsList();
        ArrayList<Integer> color = new ArrayList<>();
        ArrayList<Float> positions = new ArrayList<>();
        for (int i = 0; i < stopList.size(); i++) {
            int alpha = 255;
            GradientFillProtos.GradientFill.Stop stop = stopList.get(i);
            if(stop.hasColor()){
                ColorProtos.Color colorObj = stop.getColor();
                // The RGB list is copied because tweaks are applied to it and HSB values may be
                // appended to it.
                List<Integer> rgbList = new ArrayList<>(colorObj.getRgbList());
                if (colorObj.hasTweaks())
                    rgbList = ColorUtil.applyTweaks(rgbList, colorObj.getTweaks());

                // The shape tweak is applied after the stop colour's own tweaks, so it adjusts the
                // already tweaked colour.
                if (tweaksList != null)
                    rgbList = ColorUtil.applyTweaks(rgbList, tweaksList);

                // Only the colour's own alpha is read here, after the shape tweaks.
                if (colorObj.hasTweaks()) {
                    ColorTweaksProtos.ColorTweaks colorTweaks = colorObj.getTweaks();
                    if (colorTweaks.hasAlpha()) {
                        // A transparency of 0.4 gives an alpha byte of (int)(255 - 102) = 153.
                        // Without an alpha tweak the stop is opaque.
                        alpha = (int) (255 - (255 * (colorTweaks.getAlpha())));
                    }
                }
                // HSB values are appended after any RGB entries, so they are read only when the
                // RGB list was empty. When both are present, indexes 0 to 2 still hold the RGB
                // values.
                if(colorObj.hasHsb()) {
                    ColorProtos.Color.HSBModel hsbModel = colorObj.getHsb();
                    float[] rgbValue = HSVtoRGB(hsbModel.getHue(),hsbModel.getSaturation(),hsbModel.getBrightness());
                    rgbList.add((int)(rgbValue[0]*255));
                    rgbList.add((int)(rgbValue[1]*255));
                    rgbList.add((int)(rgbValue[2]*255));
                }
                // Each stop becomes a packed ARGB int, so at least three RGB values must be
                // present by this point.
                color.add(Color.argb(alpha, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
            }
            if(stop.hasPosition()) {
                positions.add(stop.getPosition());
            }
        }
        // sort the values in increasing order
        for (int i = 0; i < positions.size() - 1; i++)
            for (int j = 0; j < positions.size() - i - 1; j++)
                if (positions.get(j) > positions.get(j+1))
                {
                    // Each swap of positions is mirrored in the colour list, so every colour stays
                    // with its stop. Example: positions [1, 0] with colours [A, B] become [0, 1]
                    // and [B, A].
                    float temp = positions.get(j);
                    positions.set(j, positions.get(j + 1));
                    positions.set(j + 1, temp);

                    int tempColor = color.get(j);
                    color.set(j, color.get(j + 1));
                    color.set(j + 1, tempColor);
                }

        // Duplicates are removed only when there are more than two positions, so a two-stop
        // gradient with equal positions keeps both. From each equal neighbouring pair the earlier
        // entry and its colour are dropped, and i steps back so the index is checked again. [0,
        // 0.5, 0.5, 0.5, 1] becomes [0, 0.5, 1] and keeps the colour of the last 0.5 stop.
        if(positions.size() > 2) {
            // patch for duplicate positions being passed in
            for(int i = 0; i < positions.size() - 1; i++) {
                if(Objects.equals(positions.get(i), positions.get(i + 1))) {
                    positions.remove(i);
                    color.remove(i);
                    i--;
                }
            }
        }

        // The lists are unboxed into plain arrays for the shader constructors and then cleared.
        int[] colorsArr = new int[color.size()];
        for(int i = 0; i < color.size(); i++) {
            colorsArr[i] = color.get(i);
        }
        color.clear();
        float[] posArr = new float[positions.size()];
        for(int i = 0; i < positions.size(); i++) {
            posArr[i] = positions.get(i);
        }
        positions.clear();
        Pair<int[],float[]> gradientValue = new Pair<>(colorsArr,posArr);
        return gradientValue;
    }

    /**
     * Sets each colour channel to 0.33 times the sum of red, green and blue, a plain average, and
     * leaves alpha unchanged. (90, 150, 210) becomes about (148.5, 148.5, 148.5).
     */
    private static ColorMatrix getGrayScaleColorMatrix() {
        ColorMatrix matrix = new ColorMatrix(new float[] {
                .33f, .33f, .33f, 0, 0,
                .33f, .33f, .33f, 0, 0,
                .33f, .33f, .33f, 0, 0,
                0, 0, 0, 1, 0
        });
        return matrix;
    }

    /**
     * Finds the start and end points of a linear gradient across rect for an angle in degrees. The
     * points are first placed on a horizontal or vertical line relative to the rect's left and
     * top, stretched past the edges by a margin that depends on the angle. Both points are then
     * rotated about the rect's centre with MathUtil.getRotatedValue by the remaining angle,
     * truncated to whole degrees.
     */
    public static Pair<PointF, PointF> getLinearGradientPoints(RectF rect, float angle) { // angle in deg
        // Brings any angle into the range 0 up to but not including 360, so -90 becomes 270 and
        // 360 becomes 0. The branch tests that mention 360 therefore only see values below it.
        float gradAngle = (angle % 360 + 360) % 360;

        float w = rect.width();
        float h = rect.height();

        float centerX = (w*0.5f) + rect.left;
        float centerY = (h*0.5f) + rect.top;

        // offsets of the start and end points from the rect's left/top
        float x1 = 0, y1 = 0, x2 = w, y2 = 0;


        // Rects wider than they are tall use this set of margins; square and tall rects use the
        // second set.
        if(w > h) {
            // for gradient case with ratio of  length to breadth greater than 1
            if((gradAngle >= 0 && gradAngle <= 45) || (gradAngle > 315 && gradAngle <= 360)) {
                // Near-horizontal angles keep a horizontal segment across the full width and only
                // move it vertically. For rect (0, 0, 200, 100) at angle 0, y1 and y2 both become
                // |50 / 45 * -360| = 400, and a rotation of 0 leaves the segment from (0, 400) to
                // (200, 400), which still spans the width from left to right.
                y1 = Math.abs(centerY / 45 * (gradAngle - 360));
                y2 = y1;
            } else if(gradAngle > 45 && gradAngle <= 135) {
                // Near-vertical angles reduce to a vertical segment at x 0, running from m above
                // the top to m below the bottom. Only the residual angle, minus 90, is left for
                // the rotation.
                gradAngle -= 90;
                float m = Math.abs((centerX - centerY) / 45 * gradAngle);
                y1 = -m;
                y2 = h + m;
                x2 = 0;
            } else if(gradAngle > 135 && gradAngle <= 225) {
                // Angles around 180 keep the horizontal segment and change only its vertical
                // placement. The full rotation by the angle then reverses its direction.
                y1 = (float) Math.abs(centerX / 45.0 * (gradAngle - 180));
                y2 = y1;
            } else if(gradAngle > 225 && gradAngle <= 315) {
                // Angles around 270 use the vertical segment drawn from bottom to top, rotated by
                // the residual angle minus 270.
                gradAngle -= 270;
                float m = (float) Math.abs((centerX - centerY) / 45.0 * gradAngle);
                y1 = h + m;
                y2 = -m;
                x2 = 0;
            } else {
                x2 = 0;
            }
        } else {
            // for gradient case with ratio of length to breadth lesser than 1
            if(gradAngle >= 0 && gradAngle <= 45) {
                // For square or tall rects near 0 degrees, the horizontal segment is widened by m
                // on each side. m grows with the angle and with the gap between the centre's x and
                // y.
                float m = (float) Math.abs((centerX - centerY) / 45.0 * gradAngle);
                x1 = -m;
                x2 = w + m;
            } else if(gradAngle > 315 && gradAngle <= 360) {
                float m = (float) Math.abs((centerX - centerY) / 45.0 * (gradAngle - 360));
                x1 = -m;
                x2 = w + m;
            } else if(gradAngle > 45 && gradAngle <= 135) {
                // Between 45 and 135 degrees the segment runs right to left and gradAngle is
                // reduced by 180, so a 90-degree gradient is rotated by -90. For a 100 by 100 rect
                // at the origin, m is 0 and the points (100, 0) and (0, 0) are turned by -90
                // degrees about (50, 50).
                float m = (float) Math.abs(centerX / 45.0 * (gradAngle - 90));
                gradAngle -= 180;
                x1 = w + m;
                x2 = -m;
            } else if(gradAngle > 135 && gradAngle <= 225) {
                // Around 180 degrees the segment keeps its left-to-right order and gradAngle drops
                // by 360, which is the same turn as the original angle.
                float m = (float) Math.abs(centerX / 45.0 * (gradAngle - 180));
                gradAngle -= 360;
                x1 = -m;
                x2 = w + m;
            } else if(gradAngle > 225 && gradAngle <= 315) {
                // Between 225 and 315 degrees the widened left-to-right segment is rotated by the
                // full angle.
                float m = (float) Math.abs((centerX - centerY) * (gradAngle - 270) / 45.0);
                x1 = -m;
                x2 = w + m;
            } else {
                x2 = 0;
            }
        }
        // The int cast drops fractional degrees, so an angle of 30.7 rotates by 30.
        PointF p1 = MathUtil.getRotatedValue((int) gradAngle,x1 + rect.left,y1 + rect.top,centerX,centerY);
        PointF p2 = MathUtil.getRotatedValue((int) gradAngle,x2 + rect.left,y2 + rect.top,centerX,centerY);
        return new Pair<>(p1, p2);
    }

    /**
     * Builds a clamped linear gradient. The fill-rectangle branch runs only when start and end
     * offsets are both present and the shape's fill has grp set. It mirrors and rotates about that
     * rectangle's centre inside its own matrix and passes 0 as the final rotation argument.
     * Otherwise the end points come from rotating across frame by the gradient's rotate value, and
     * the caller's paint matrix is used as it is.
     */
    private static Shader getLinearGradientShader(GradientFillProtos.GradientFill gradientFillProperties,RectF frame, Pair<int[],float[]> gradientValue, Matrix paintMatrix, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        Shader shader;
        GradientFillProtos.GradientFill.LinearGradientProperties linearGradientProperties = gradientFillProperties.getLinear();
        if(linearGradientProperties.hasStart() && linearGradientProperties.hasEnd() && properties.getFill().getGrp()) {
                OffsetProtos.Offset startFillToRect = linearGradientProperties.getStart();
                OffsetProtos.Offset endFillToRect = linearGradientProperties.getEnd();
                Matrix scaleMatrix = new Matrix();
                float startL = (startFillToRect.getLeft() * properties.getTransform().getDim().getWidth());
                float startT = (startFillToRect.getTop() * properties.getTransform().getDim().getHeight());
                float endR = PropertiesWidthUtil.getWidth2(properties) - (endFillToRect.getRight() * properties.getTransform().getDim().getWidth());
                float endB = PropertiesHeightUtil.getHeight2(properties) - (endFillToRect.getBottom() * properties.getTransform().getDim().getHeight());
                RectF fillToCornerRectF = new RectF(startL, startT, endR, endB);

                float multiply = 1f;
                float sx = gradientFillProperties.getRect().hasFliph() ? -multiply : multiply;
                float sy = gradientFillProperties.getRect().hasFlipv() ? -multiply : multiply;
                // Unlike the angular shader, this pivot includes the fill rectangle's left and
                // top, so it is the rectangle's true centre. Mirroring is again chosen by the
                // presence of the gradient rect's flip fields.
                scaleMatrix.postScale(sx, sy, fillToCornerRectF.left + fillToCornerRectF.width() / 2, fillToCornerRectF.top + fillToCornerRectF.height() / 2);
                int multiplier = 1;
                if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
                    multiplier = -1;
                }
                if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
                    multiplier *= -1;
                }
                // One flip of the shape reverses the gradient's turn; two flips cancel.
                float angle = gradientFillProperties.getRotate() * multiplier;
                scaleMatrix.postRotate(angle, fillToCornerRectF.left + fillToCornerRectF.width() / 2, fillToCornerRectF.top + fillToCornerRectF.height() / 2);
                // Angle 0 gives a horizontal segment across the fill rectangle, so the direction
                // comes only from scaleMatrix's rotation.
                Pair<PointF, PointF> points = getLinearGradientPoints(fillToCornerRectF, 0);
                // Only the horizontal and vertical offsets are applied here; the caller's
                // paintMatrix is not combined in this branch.
                scaleMatrix.postTranslate(-horizontalDiff, -verticalDiff);

                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                shader = new CustomLinearGradient(points.first.x, points.first.y, points.second.x, points.second.y, gradientValue.first, gradientValue.second, tileMode, scaleMatrix, 0);

        } else {
            // In this branch the gradient's rotate value is used to place the end points and is
            // also passed to CustomLinearGradient.
            Pair<PointF,PointF> points = getLinearGradientPoints(frame,gradientFillProperties.getRotate());
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            shader = new CustomLinearGradient(points.first.x,points.first.y,points.second.x,points.second.y,gradientValue.first,gradientValue.second,tileMode,paintMatrix,gradientFillProperties.getRotate());
        }
        return shader;
    }

    /**
     * Builds paints for a pattern fill by drawing every foreground shape onto one small bitmap
     * tile and repeating that tile with a bitmap shader. A non-null shadow skips all of this and
     * returns a single flat paint in the shadow's filtered RGB, with no pattern and no tweaks.
     * Otherwise the result is one paint when tweaksList is null, or one paint per tweak, each
     * carrying a colour filter built from that tweak's luminance adjustments.
     */
    public static ArrayList<Paint> getPatternPaints(PatternFillProtos.PatternFill patternFillProperties, Matrix paintMatrix, EffectsProtos.Effects.Shadow shadow, ArrayList<ColorTweaksProtos.ColorTweaks> tweaksList) {
        ArrayList<Paint> paints = new ArrayList<>();
        if (shadow != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setDither(true);
            List<Integer> colors = shadow.getColor().getRgbList();
            int red = colors.get(0);
            int green = colors.get(1);
            int blue = colors.get(2);
            red = ColorUtil.getFilteredColorValue(red);
            green = ColorUtil.getFilteredColorValue(green);
            blue = ColorUtil.getFilteredColorValue(blue);
            // Color.rgb makes the shadow paint fully opaque; any transparency in the shadow colour
            // is not read here.
            paint.setColor(Color.rgb(red, green, blue));
            paints.add(paint);
            return paints;
        }

        ArrayList<Pair<List<Path>, List<Paint>>> pairArrayList = new ArrayList<>();
        for(PatternFillProtos.PatternFill.ForegroundShape foregroundShape : patternFillProperties.getForegroundList()) {
            pairArrayList.add(getPatternPathPaint(foregroundShape));
        }

        PatternFillProtos.PatternFill.DistanceBetweenShapes distanceBetweenShapes = patternFillProperties.getDistance();
        // The tile size comes from the distance between shapes, truncated to whole pixels. Values
        // under 1 fall back to a width of 3 and a height of 100, so a left distance of 0.5 gives a
        // tile 3 pixels wide.
        int width = (int) distanceBetweenShapes.getLeft() >= 1 ? (int) distanceBetweenShapes.getLeft() : 3;
        int height = (int) distanceBetweenShapes.getTop() >= 1 ? (int) distanceBetweenShapes.getTop() : 100;
        // ARGB_8888 gives the tile an alpha channel, so any area neither background nor shapes
        // paint stays transparent in the pattern.
        Bitmap tileBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tileBitmap);
        // The background is painted over the whole tile first so the foreground shapes land on top
        // of it. Only a solid background is drawn.
        if(patternFillProperties.hasBackground()) {
            PatternFillProtos.PatternFill.FillValue fillValue = patternFillProperties.getBackground();
            if(fillValue.hasSolid()) {
                SolidFillProtos.SolidFill solidFill = fillValue.getSolid();
                Paint paint = getSolidPaints(solidFill, null).get(0);
                canvas.drawPaint(paint);
            }
        }
        for(Pair<List<Path>,List<Paint>> pair : pairArrayList) {
            List<Path> pathList = pair.first;
            if(pathList != null) {
                for (int i = 0; i < pathList.size(); i++) {
                    // The path and paint lists are parallel, so the i-th path is drawn with the
                    // i-th paint.
                    canvas.drawPath(pathList.get(i), pair.second.get(i));
                }
            }
        }
        Matrix matrix = new Matrix();
        // Without an explicit rotate the tile is turned 315 degrees. The rotation is applied
        // before the caller's matrix, so it happens in tile space and the caller's transform then
        // positions the rotated pattern.
        matrix.postRotate((patternFillProperties.hasRotate()) ? patternFillProperties.getRotate() : 360-45);
        if(paintMatrix != null)
            matrix.postConcat(paintMatrix);

        // REPEAT in both directions tiles the bitmap across whatever area the paint fills.
        BitmapShader backgroundPattenShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundPattenShader.setLocalMatrix(matrix);

        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(backgroundPattenShader);
        // The filter starts as an identity matrix. With no tweaks the paint gets it unchanged,
        // which leaves colours as they are.
        ColorMatrix matrix1 = new ColorMatrix();
        if(tweaksList == null) {
            paint.setColorFilter(new CustomColorMatrixColorFilter(matrix1));
            paints.add(paint);
        } else {
            for(ColorTweaksProtos.ColorTweaks colorTweaks : tweaksList) {
                Paint mPaint = new Paint(paint);
                ColorMatrix colorMatrix = new ColorMatrix(matrix1);
                // A null tweak keeps the identity filter.
                if (colorTweaks == null){
                    colorMatrix = new ColorMatrix(matrix1);
                } else {
                    // Only the HSL luminance tweaks are read; other tweak fields have no effect on
                    // the pattern. They are concatenated in list order, so a MODIFY of 0.75
                    // followed by an OFFSET of 0.25 maps a channel c to 0.75c + 63.75, and 200
                    // becomes 213.75.
                    if (colorTweaks.hasHsl()) {
                        List<TweakProtos.Tweak> lumTweaks = colorTweaks.getHsl().getLuminanceList();
                        if (lumTweaks != null) {
                            colorMatrix = new ColorMatrix(matrix1);
                            for (TweakProtos.Tweak tweak : lumTweaks) {
                                switch (tweak.getMode()) {
                                    // MODIFY multiplies red, green and blue by the value and
                                    // leaves alpha untouched.
                                    case MODIFY:
                                        float[] mod = {
                                                tweak.getValue(), 0, 0, 0, 0,
                                                0, tweak.getValue(), 0, 0, 0,
                                                0, 0, tweak.getValue(), 0, 0,
                                                0, 0, 0, 1, 0
                                        };
                                        colorMatrix.postConcat(new ColorMatrix(mod));
                                        break;
                                    // OFFSET adds the value times 255 to each colour channel, so a
                                    // value of -0.2 darkens by 51.
                                    case OFFSET:
                                        mod = new float[]{
                                                1, 0, 0, 0, tweak.getValue() * 255,
                                                0, 1, 0, 0, tweak.getValue() * 255,
                                                0, 0, 1, 0, tweak.getValue() * 255,
                                                0, 0, 0, 1, 0
                                        };
                                        colorMatrix.postConcat(new ColorMatrix(mod));
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                    }
                }
                mPaint.setColorFilter(new CustomColorMatrixColorFilter(colorMatrix));
                paints.add(mPaint);
            }
        }
        return paints;
    }

    /**
     * Turns one foreground shape into parallel lists of paths and paints for the tile. Missing
     * parts get defaults: a 0 by 100 dimension, a solid stroke of width 2 and a LINE preset
     * geometry. The stroke paint is a copy of the fill paint, so without a solid fill neither fill
     * nor stroke is produced and both lists come back empty.
     */
    private static Pair<List<Path>,List<Paint>> getPatternPathPaint(PatternFillProtos.PatternFill.ForegroundShape foregroundShape) {
        Pair<List<Path>,List<Paint>> pair;
        List<Path> tPaths = new ArrayList<>();
        List<Paint> tPaints = new ArrayList<>();
        DimensionProtos.Dimension dimension;
        PatternFillProtos.PatternFill.StrokeValue strokeValue;
        ShapeGeometryProtos.ShapeGeometry shapeGeometryProperties;
        Paint fillPaint = null;
        Paint strokePaint = null;
        if(foregroundShape.hasDim())
            dimension = foregroundShape.getDim();
        else
            dimension = DimensionProtos.Dimension.newBuilder().setWidth(0).setHeight(100).build();
        if(foregroundShape.hasStroke())
            strokeValue = foregroundShape.getStroke();
        else {
            PatternFillProtos.PatternFill.StrokeValue.Builder builder = PatternFillProtos.PatternFill.StrokeValue.newBuilder();
            builder.setType(Fields.StrokeField.StrokeType.SOLID);
            builder.setWidth(2);
            strokeValue = builder.build();
        }
        if(foregroundShape.hasGeom())
            shapeGeometryProperties = foregroundShape.getGeom();
        else {
            ShapeGeometryProtos.ShapeGeometry.Builder builder = ShapeGeometryProtos.ShapeGeometry.newBuilder();
            builder.setType(Fields.GeometryField.ShapeGeometryType.PRESET);
            builder.getPresetBuilder().setType(Fields.GeometryField.PresetShapeGeometry.LINE);
            shapeGeometryProperties = builder.build();
        }
        boolean hasFill = foregroundShape.hasFill();
        if(hasFill) {
            PatternFillProtos.PatternFill.FillValue fillValue = foregroundShape.getFill();
            if(fillValue.hasSolid()) {
                SolidFillProtos.SolidFill solidFill = fillValue.getSolid();
                // With a null tweak list getSolidPaints gives at most one paint, so the first one
                // is the fill.
                fillPaint = getSolidPaints(solidFill, null).get(0);
            }

        }
        if(fillPaint != null) {
            // The stroke always uses the fill's colour; only the width is taken from the stroke
            // value.
            strokePaint = new Paint(fillPaint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeValue.getWidth());
        }
        Fields.GeometryField.ShapeGeometryType shapeGeometryType = shapeGeometryProperties.getType();
        PathInfo pathInfo = new PathInfo();
        if(shapeGeometryType == Fields.GeometryField.ShapeGeometryType.PRESET) {
            PresetProtos.Preset preset = shapeGeometryProperties.getPreset();
            Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();
            ArrayList<Float> modifiers = new ArrayList<>(preset.getModifiersList());
            // A preset with no modifiers takes the default modifiers of the matching preset shape,
            // looked up by the enum's string form. If none is found, the empty list is passed on.
            if(modifiers.size() == 0) {
                PresetShapeProtos.PresetShape presetShape = PresetShapeCreator.getPresetShapesMap().get(presetShapeGeometry + "");
                if (presetShape != null) {
                    modifiers = new ArrayList<Float>(presetShape.getModifiersList());
                }
            }
            // The path is generated at the origin with the foreground dimension, so each shape
            // sits at the tile's top-left.
            pathInfo = PathGenerator.getPathInfo(presetShapeGeometry, 0, 0, dimension.getWidth(), dimension.getHeight(), modifiers, 0);
        } else {
            pathInfo = ShapeUtil.getPathInfo(shapeGeometryProperties.getCustom(),dimension.getWidth(),dimension.getHeight());
        }
        // Fill paths are added before stroke paths, so strokes are drawn over fills.
        if(fillPaint != null) {
            ArrayList<Path> fillPaths = pathInfo.getFillPaths();
            if(fillPaths != null) {
                for (Path path : fillPaths) {
                    tPaths.add(path);
                    tPaints.add(fillPaint);
                }
            }
        }
        if(strokePaint != null) {
            ArrayList<Path> strokePaths = pathInfo.getStrokePaths();
            if(strokePaths != null) {
                for (Path path : strokePaths) {
                    tPaths.add(path);
                    tPaints.add(strokePaint);
                }
            }
        }
        pair = new Pair<>(tPaths,tPaints);
        return pair;
    }

    /**
     * Builds paints that fill a shape with a bitmap, stretched into rectF for FRAME fills or
     * repeated for TILE fills. Picture properties set a transparency and a colour matrix composed
     * in order from contrast, brightness and a colour mode. Shape tweaks then add their luminance
     * adjustments for each paint. With tweaksList null a single paint is returned, and it gets a
     * colour filter only when some matrix was built; otherwise each tweak gets its own paint and
     * filter.
     */
    public static ArrayList<Paint> getPictureFillPaints(RectF rectF, Fields.GeometryField.PresetShapeGeometry presetShapeGeometry, Matrix paintMatrix, PictureFillProtos.PictureFill pictureFill, Bitmap bitmap, float extraScale, float pivotX, float pivotY, int pathRotation, float horizontalDiff, float verticalDiff) {
        int alpha = 255;
        ColorMatrix matrix = null;
        ArrayList<ColorTweaksProtos.ColorTweaks> tweaksList = ShapeUtil.getTweaks(presetShapeGeometry);
        ArrayList<Paint> paints = new ArrayList<>();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);

        // All transforms go into a copy, so the caller's paintMatrix is left as it was.
        Matrix localMatrix = new Matrix(paintMatrix);
        if(pictureFill.hasProps()) {
            PicturePropertiesProtos.PictureProperties properties = pictureFill.getProps();
            // Having a rotate property at all counter-rotates the picture by the path's rotation
            // about the given pivot, so the image does not turn with the path. The property's own
            // value is not read.
            if(properties.hasRotate()) {
                localMatrix.postRotate((-pathRotation), pivotX, pivotY);
            }
            // As elsewhere, alpha is a transparency: 0.25 gives an alpha byte of (int)(255 -
            // 63.75) = 191.
            if(properties.hasAlpha())
                alpha = (int) (255 - (255 * (properties.getAlpha())));
            if(properties.hasLuminance()) {
                PicturePropertiesProtos.PictureProperties.Luminance luminance = properties.getLuminance();
                ColorMatrix contrastColorMatrix = null;
                // Contrast goes into the matrix first and brightness is concatenated after it, so
                // brightness offsets the channels that contrast has already changed.
                if(luminance.hasContrast()) {
                    matrix = new ColorMatrix();
                    contrastColorMatrix = getContrastColorMatrix(luminance.getContrast());
                    matrix.postConcat(contrastColorMatrix);
                }
                if(luminance.hasBrightness()) {
                    if(matrix == null)
                        matrix = new ColorMatrix();
                    // A brightness of 0 would add nothing, so it is skipped, though the matrix is
                    // still created as an identity.
                    if(luminance.getBrightness() != 0) {
                        contrastColorMatrix = getBrightnessColorMatrix(luminance.getBrightness());
                        matrix.postConcat(contrastColorMatrix);
                    }
                }
            }
            if(properties.hasColorMode()) {
                PicturePropertiesProtos.PictureProperties.ColorMode colorMode = properties.getColorMode();
                if(colorMode.hasMode()) {
                    if(matrix == null)
                        matrix = new ColorMatrix();
                    // The colour mode is concatenated after the luminance steps, so grayscale, for
                    // example, averages the channels after contrast and brightness have changed
                    // them. Modes not listed leave the matrix unchanged.
                    switch(colorMode.getMode()) {
                        case GRAYSCALE:
                            matrix.postConcat(getGrayScaleColorMatrix());
                            break;
                        case SEPIA:
                            matrix.postConcat(getSepiaColorMatrix());
                            break;
                        case DUOTONE:
                            matrix.postConcat(getDuoToneColorMatrix(colorMode.getDuotoneList()));
                            break;
                        case BILEVEL:
                            matrix.postConcat(getBilevelColorMatrix());
                            break;

                    }
                }
            }
        }
        // The alpha is set before the per-tweak copies are made, so every copy has the same
        // transparency.
        paint.setAlpha(alpha);
        if(pictureFill.hasType()) {
            PictureFillProtos.PictureFill.PictureFillType pictureFillType = pictureFill.getType();
            if(pictureFillType.hasType()) {
                PictureFillProtos.PictureFill.PictureFillType.FillPictureAs fillPictureAs = pictureFillType.getType();
                if(fillPictureAs.equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME)) {
                    // For a frame fill, the tile offsets, if any, are added to the horizontal and
                    // vertical offsets and translate the whole picture. Without a tile no
                    // translation is applied.
                    if(pictureFillType.hasTile()) {
                        PictureFillProtos.PictureFill.PictureFillType.Tile tile = pictureFillType.getTile();
                        if (tile.hasOffsetX())
                            horizontalDiff += tile.getOffsetX();
                        if (tile.hasOffsetY())
                            verticalDiff += tile.getOffsetY();
                        localMatrix.postTranslate(horizontalDiff,verticalDiff);
                    }
                    paint.setShader(getPictureFrameShader(bitmap, rectF, localMatrix));
                } else if(fillPictureAs.equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.TILE)) {
                    PictureFillProtos.PictureFill.PictureFillType.Tile tile = null;
                    if (pictureFillType.hasTile())
                        tile = pictureFillType.getTile();
                    paint.setShader(getPictureTileShader(bitmap, tile, localMatrix, extraScale));
                }
            }
        }
        if(tweaksList == null) {
            if (matrix != null)
                paint.setColorFilter(new CustomColorMatrixColorFilter(matrix));
            paints.add(paint);
        } else {
            // Each tweak starts from its own copy of the base matrix, or from an identity, so one
            // paint's luminance tweaks do not pile up into the next.
            for (ColorTweaksProtos.ColorTweaks colorTweaks : tweaksList){
                Paint mPaint = new Paint(paint);
                ColorMatrix colorMatrix;
                if (matrix != null)
                    colorMatrix = new ColorMatrix(matrix);
                else
                    colorMatrix = new ColorMatrix();
                // Tweak luminance changes are concatenated after the base picture effects, in list
                // order. MODIFY scales each colour channel by the value, and OFFSET adds the value
                // times 255.
                if (colorTweaks != null) {
                    if (colorTweaks.hasHsl()) {
                        List<TweakProtos.Tweak> lumTweaks = colorTweaks.getHsl().getLuminanceList();
                        if (lumTweaks != null) {
                            if (matrix != null)
                                colorMatrix = new ColorMatrix(matrix);
                            for (TweakProtos.Tweak tweak : lumTweaks) {
                                switch (tweak.getMode()) {
                                    case MODIFY:
                                        float[] mod = {
                                                tweak.getValue(), 0, 0, 0, 0,
                                                0, tweak.getValue(), 0, 0, 0,
                                                0, 0, tweak.getValue(), 0, 0,
                                                0, 0, 0, 1, 0
                                        };
                                        colorMatrix.postConcat(new ColorMatrix(mod));
                                        break;
                                    case OFFSET:
                                        mod = new float[]{
                                                1, 0, 0, 0, tweak.getValue() * 255,
                                                0, 1, 0, 0, tweak.getValue() * 255,
                                                0, 0, 1, 0, tweak.getValue() * 255,
                                                0, 0, 0, 1, 0
                                        };
                                        colorMatrix.postConcat(new ColorMatrix(mod));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                mPaint.setColorFilter(new CustomColorMatrixColorFilter(colorMatrix));
                paints.add(mPaint);
            }
        }
        return paints;
    }

    /**
     * Stretches the bitmap to fill rect exactly, ignoring its aspect ratio, then moves it to
     * rect's top-left and finally applies the caller's matrix. A 600 by 600 bitmap in a 300 by 150
     * rect scales by 0.5 and 0.25. CLAMP repeats the edge pixels beyond the rect.
     */
    private static BitmapShader getPictureFrameShader(Bitmap bitmap, RectF rectF, Matrix paintMatrix) {
        Matrix localMatrix = new Matrix();
        float scaleWidth = (rectF.width()/bitmap.getWidth());
        float scaleHeight = (rectF.height()/bitmap.getHeight());
        localMatrix.postScale(scaleWidth,scaleHeight,0,0);
        localMatrix.postTranslate(rectF.left,rectF.top);
        if(paintMatrix != null)
            localMatrix.postConcat(paintMatrix);
        BitmapShader bitmapShader =  new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(localMatrix);
        return bitmapShader;
    }

    /**
     * Works like getPictureFillPaints but always stretches the bitmap into rectF with the caller's
     * matrix, with no tiling, offsets or rotation. Transparency, contrast, brightness and colour
     * mode are composed the same way into one matrix, and shape tweaks add luminance adjustments
     * for each paint.
     */
    public static ArrayList<Paint> getPicturePaints(RectF rectF, Fields.GeometryField.PresetShapeGeometry presetShapeGeometry, Matrix paintMatrix, PictureProtos.Picture picture, Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setAntiAlias(true);
        ArrayList<Paint> paints = new ArrayList<>();
        int alpha = 255;
        ColorMatrix matrix = null;
        ArrayList<ColorTweaksProtos.ColorTweaks> tweaksList = ShapeUtil.getTweaks(presetShapeGeometry);
        if(picture.hasPictureProps()) {
            PicturePropertiesProtos.PictureProperties picturePropertiesProtos = picture.getPictureProps();
            if(picturePropertiesProtos.hasAlpha())
                alpha = (int) (255 - (255 * (picturePropertiesProtos.getAlpha())));
        }
        if(picture.hasPictureProps()) {
            PicturePropertiesProtos.PictureProperties properties = picture.getPictureProps();
            if(properties.hasLuminance()) {
                PicturePropertiesProtos.PictureProperties.Luminance luminance = properties.getLuminance();
                ColorMatrix contrastColorMatrix = null;
                if(luminance.hasContrast()) {
                    matrix = new ColorMatrix();
                    contrastColorMatrix = getContrastColorMatrix(luminance.getContrast());
                    matrix.postConcat(contrastColorMatrix);
                }
                if(luminance.hasBrightness()) {
                    if(matrix == null)
                        matrix = new ColorMatrix();
                    if(luminance.getBrightness() != 0) {
                        contrastColorMatrix = getBrightnessColorMatrix(luminance.getBrightness());
                        matrix.postConcat(contrastColorMatrix);
                    }
                }
            }
            if(properties.hasColorMode()) {
                PicturePropertiesProtos.PictureProperties.ColorMode colorMode = properties.getColorMode();
                if(colorMode.hasMode()) {
                    if(matrix == null)
                        matrix = new ColorMatrix();
                    switch(colorMode.getMode()) {
                        case GRAYSCALE:
                            matrix.postConcat(getGrayScaleColorMatrix());
                            break;
                        case SEPIA:
                            matrix.postConcat(getSepiaColorMatrix());
                            break;
                        case DUOTONE:
                            matrix.postConcat(getDuoToneColorMatrix(colorMode.getDuotoneList()));
                            break;
                        case BILEVEL:
                            matrix.postConcat(getBilevelColorMatrix());
                            break;

                    }
                }
            }
        }
        // The frame shader gets the caller's matrix directly; no copy is made or changed here.
        paint.setShader(getPictureFrameShader(bitmap, rectF, paintMatrix));
        paint.setAlpha(alpha);
        if(tweaksList == null){
            if(matrix != null) {
                // Bitmap filtering is turned off only on this single-paint path with a colour
                // matrix; the per-tweak paints leave that flag as it was.
                paint.setFilterBitmap(false);
                paint.setColorFilter(new CustomColorMatrixColorFilter(matrix));
            }
            paints.add(paint);
        } else {
            // Each tweak gets a copy of the shared paint and its own matrix copy, so the filters
            // do not build on one another.
            for (ColorTweaksProtos.ColorTweaks colorTweaks : tweaksList){
                Paint mPaint = new Paint(paint);
                ColorMatrix colorMatrix;
                if (matrix != null)
                    colorMatrix = new ColorMatrix(matrix);
                else
                    colorMatrix = new ColorMatrix();
                if (colorTweaks.hasHsl()) {
                    List<TweakProtos.Tweak> lumTweaks = colorTweaks.getHsl().getLuminanceList();
                    if (lumTweaks != null) {
                        if (matrix != null)
                            colorMatrix = new ColorMatrix(matrix);
                        for (TweakProtos.Tweak tweak : lumTweaks) {
                            switch (tweak.getMode()) {
                                case MODIFY:
                                    float[] mod = {
                                            tweak.getValue(), 0, 0, 0, 0,
                                            0, tweak.getValue(), 0, 0, 0,
                                            0, 0, tweak.getValue(), 0, 0,
                                            0, 0, 0, 1, 0
                                    };
                                    colorMatrix.postConcat(new ColorMatrix(mod));
                                    break;
                                case OFFSET:
                                    mod = new float[]{
                                            1, 0, 0, 0, tweak.getValue() * 255,
                                            0, 1, 0, 0, tweak.getValue() * 255,
                                            0, 0, 1, 0, tweak.getValue() * 255,
                                            0, 0, 0, 1, 0
                                    };
                                    colorMatrix.postConcat(new ColorMatrix(mod));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                mPaint.setColorFilter(new CustomColorMatrixColorFilter(colorMatrix));
                paints.add(mPaint);
            }
        }
        return paints;
    }

    /**
     * Scales the bitmap by extraScale times the tile's scale factors, moves it by the tile offsets
     * times extraScale, then applies the caller's matrix, and repeats it in both directions. With
     * extraScale 2, a scale x of 0.5 and an offset x of 10, scaleX is 1 and offsetX is 20. A null
     * tile leaves only the extraScale scaling.
     */
    private static BitmapShader getPictureTileShader(Bitmap bitmap, PictureFillProtos.PictureFill.PictureFillType.Tile tile, Matrix paintMatrix, float extraScale) {
        Matrix localMatrix = new Matrix();
        float scaleX = extraScale;
        float scaleY = extraScale;
        float offsetX = 0f, offsetY = 0f;

        if(tile != null) {
            if (tile.hasOffsetX())
                offsetX = tile.getOffsetX()*extraScale;
            if (tile.hasOffsetY())
                offsetY = tile.getOffsetY()*extraScale;
            if(tile.hasScale()) {
                ScaleProtos.Scale scale = tile.getScale();
                if(scale.hasX())
                    scaleX *= scale.getX();
                if(scale.hasY())
                    scaleY *= scale.getY();
            }
        }
        // Scaling comes before translating, so the offsets, already multiplied by extraScale, are
        // not scaled a second time.
        localMatrix.postScale(scaleX,scaleY);
        localMatrix.postTranslate(offsetX,offsetY);
        if(paintMatrix != null)
            localMatrix.postConcat(paintMatrix);

        BitmapShader bitmapShader =  new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bitmapShader.setLocalMatrix(localMatrix);
        return bitmapShader;
    }

    /**
     * Stretches the bitmap once to width by height, then applies the caller's matrix; REPEAT tiles
     * it again beyond that area. A 50 by 50 bitmap for a 200 by 100 area scales by 4 and 2.
     */
    public static Paint getPlaceHolderPaint(Bitmap bitmap, float width, float height, Matrix paintMatrix) {
        Shader.TileMode TILE_MODE = Shader.TileMode.REPEAT;
        Shader backgroundPattenShader = new BitmapShader(bitmap, TILE_MODE, TILE_MODE);
        Matrix matrix = new Matrix();
        matrix.postScale(width/bitmap.getWidth(), height/bitmap.getHeight());
        matrix.postConcat(paintMatrix);
        backgroundPattenShader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(backgroundPattenShader);
        return paint;
    }

    /**
     * Builds a clamped radial gradient in the frame inset by the corner offset, as a circle whose
     * centre and radius come from getRadialValue. The matrix copy first cancels the path's
     * rotation about the shape centre, then squashes the circle to the inset frame's proportions.
     * When there is no corner offset, it finally turns the ellipse by the radial rotate plus the
     * path rotation about the same centre.
     */
    private static Shader getRadialGradientShader(GradientFillProtos.GradientFill gradientFillProperties, RectF rectF, Pair<int[],float[]> gradientValue,Matrix paintMatrix, int pathRotation, float horizontalDiff, float verticalDiff, PropertiesProtos.Properties properties) {
        Shader shader;
        RectF rect = getFrameWithOffset(rectF,gradientFillProperties.getRadial().getCornerOffset());
        // The centre and radius are measured in the inset frame, not in the original one.
        RadialData radialData = getRadialValue(gradientFillProperties.getRadial(),rect);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;

        Matrix localMatrix = new Matrix(paintMatrix);
        // Undoing the path rotation before the squash keeps the squash aligned with the shape's
        // own axes, and the later rotation adds the path rotation back. With a path rotation of 30
        // and a radial rotate of 0, the net result is a rotate of -30, the squash, then a rotate
        // of +30.
        localMatrix.postRotate(-pathRotation, properties.getTransform().getDim().getWidth()/2 - horizontalDiff, properties.getTransform().getDim().getHeight()/2  - verticalDiff);
        // The squash takes the inset frame's proportions and pivots on the shape centre, not on
        // the gradient centre.
        applyScaleEffectsToRadialGradientMatrix(localMatrix, rect.width(), rect.height(), properties.getTransform().getDim().getWidth()/2 - horizontalDiff, properties.getTransform().getDim().getHeight()/2 - verticalDiff);
        if(!gradientFillProperties.getRadial().hasCornerOffset()){
            localMatrix.postRotate(gradientFillProperties.getRadial().getRotate() + pathRotation, properties.getTransform().getDim().getWidth()/2 - horizontalDiff, properties.getTransform().getDim().getHeight()/2 - verticalDiff);
        }
        shader = new CustomRadialGradient(radialData.getPivoteX(),radialData.getPivoteY(),radialData.getRadius(),gradientValue.first, gradientValue.second,tileMode, localMatrix, gradientFillProperties.getRadial().getRotate());
        return shader;
    }

    /**
     * Computes the centre and radius of a radial gradient in frame. The centre is the frame's
     * top-left plus the fillToRect left and top fractions of its size. The tile rect offsets are
     * negated and added to the frame size, so negative offsets enlarge it. The radius is half the
     * larger resulting side times the square root of two, the half-diagonal of a square with that
     * side. For a 200 by 100 frame with a zero tile rect the radius is sqrt(100^2 + 100^2), about
     * 141.42, and a tile left of -0.5 widens the side to 300.
     */
    public static RadialData getRadialValue(GradientFillProtos.GradientFill.GradientProperties properties,RectF frame) {
        OffsetProtos.Offset fillToRect = properties.getFillToRect();
        OffsetProtos.Offset tileRect = properties.getTileRect();
        float cx = frame.width() * (fillToRect.getLeft()) + frame.left;
        float cy = frame.height() * (fillToRect.getTop()) + frame.top;
        float l = (tileRect.getLeft() * (-1)) * frame.width();
        float t = (tileRect.getTop() * (-1)) * frame.height();
        float r = (tileRect.getRight() * (-1)) * frame.width();
        float b = (tileRect.getBottom() * (-1)) * frame.height();
        float widthLength = Math.abs(frame.width() + l + r);
        float heightLength = Math.abs(frame.height() + t + b);
        float radius = 0f;
        // Equal sides go to the height branch, which then gives the same radius the width branch
        // would.
        if (widthLength > heightLength) {
            float maxRadius = widthLength * 0.5f;
            radius = (float) Math.sqrt(Math.pow(maxRadius, 2) + Math.pow(maxRadius, 2));
        } else {
            float maxRadius = heightLength * 0.5f;
            radius = (float) Math.sqrt(Math.pow(maxRadius, 2) + Math.pow(maxRadius, 2));
        }
        return new RadialData(cx,cy,radius);
    }

    /**
     * Averages the channels to gray as getGrayScaleColorMatrix does, then scales red, green and
     * blue by 0.97, 0.90 and 0.82 for a warm tint. A gray of 200 becomes about (194, 180, 164).
     */
    private static ColorMatrix getSepiaColorMatrix() {
        ColorMatrix matrix = new ColorMatrix(new float[] {
                .33f,.33f,.33f,0,0,
                .33f,.33f,.33f,0,0,
                .33f,.33f,.33f,0,0,
                0,0,0,1,0
        });
        matrix.postConcat(new ColorMatrix(new float[]{
                .97f,0,0,0,0,
                0,.90f,0,0,0,
                0,0,.82f,0,0,
                0,0,0,1,0
        }));
        return matrix;
    }

    /**
     * Applies the colour's tweaks to its RGB list and packs the result as an opaque colour. The
     * tweaks are applied even when none are set, since the protobuf getter then returns a default
     * instance. An alpha tweak does not reach the result, because Color.rgb fixes alpha at 255.
     */
    public static int getShadowColorAsInteger(ColorProtos.Color color) {
        List<Integer> rgbList = color.getRgbList();
        rgbList = ColorUtil.applyTweaks(rgbList,color.getTweaks());
        return Color.rgb(rgbList.get(0),rgbList.get(1),rgbList.get(2));
    }

    /**
     * Returns stroke-style paints for a stroke. Without a fill, the stroke gets the same black,
     * tweak-alpha-1 colour as the default fill, which makes its single paint fully transparent.
     * Its width is the stroke width times extraScale, or 3 unscaled when no width is set. With a
     * fill, the paints come from getFillPaints with no frame, so a gradient stroke becomes a solid
     * stroke in its first stop's colour. Each of those paints then gets the stroke's join, cap,
     * width and dash effect.
     */
    public static ArrayList<Paint> getStrokePaints(StrokeProtos.Stroke stroke, float extraScale) {
        ArrayList<Paint> paints;
        if(!stroke.hasFill()) {
            SolidFillProtos.SolidFill.Builder solidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
            ColorProtos.Color.Builder colorBuilder = ColorProtos.Color.newBuilder();
            colorBuilder.addRgb(0);
            colorBuilder.addRgb(0);
            colorBuilder.addRgb(0);
            ColorTweaksProtos.ColorTweaks.Builder colorTweaks = ColorTweaksProtos.ColorTweaks.newBuilder();
            colorTweaks.setAlpha(1);
            colorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
            colorBuilder.setTweaks(colorTweaks);
            solidFillBuilder.setColor(colorBuilder);
            SolidFillProtos.SolidFill solidFill = solidFillBuilder.build();
            paints = getSolidPaints(solidFill,null);
            for(Paint paint : paints) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((stroke.hasWidth()) ? stroke.getWidth() * extraScale : 3);
            }
        } else {
            FillProtos.Fill fill = stroke.getFill();
            // A null preset geometry is handed to ShapeUtil.getTweaks, so the number of paints
            // depends on what that returns for null.
            paints = getFillPaints(null,null,null, fill, 0, 0, 0, null);
            if(paints == null) {
                return paints;
            }
            for (Paint paint : paints) {
                paint.setStyle(Paint.Style.STROKE);
                if (stroke.hasJointype()) {
                    paint.setStrokeJoin(ShapeUtil.getNativeJoin(stroke.getJointype()));
                }
                if(stroke.hasCaptype()) {
                    paint.setStrokeCap(ShapeUtil.getNativeCap(stroke.getCaptype()));
                }
                // The default width of 1 is scaled too, unlike the 3 used above, so with
                // extraScale 2 a stroke without a width is 2 pixels wide here.
                float strokeWidth = ((stroke.hasWidth()) ? stroke.getWidth() : 1) * extraScale;
                paint.setStrokeWidth(strokeWidth);
                if(stroke.hasType()) {
                    // getPathEffect receives the scaled width, the same value just set on the
                    // paint.
                    paint.setPathEffect(ShapeUtil.getPathEffect(stroke.getType(), strokeWidth));
                }
            }
        }
        return paints;
    }
}
