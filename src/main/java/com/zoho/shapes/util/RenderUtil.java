/*
 * Detects whether a stylus-type input device is connected, and rewrites fill and stroke builders
 * so a shape can be drawn in its shadow's colour. mergeFillWithShadowColor first turns the shadow
 * colour into an RGB list, using its RGB values or converting its HSB model. It then writes that
 * list, together with the shadow's tweaks, into the caller's fill builder. updateStrokeForShadow
 * flattens a gradient stroke to a solid one. Both methods change the builder they are given and
 * return nothing, and the class keeps no state.
 */
package com.zoho.shapes.util;

import Show.Fields;

import android.content.Context;
import android.graphics.Color;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GradientFillProtos;
import com.zoho.shapes.PicturePropertiesProtos;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.StrokeProtos;

import java.util.ArrayList;
import java.util.List;

public class RenderUtil {

    /**
     * Outside the Samsung flavour this returns false without querying any input device. Otherwise
     * it stops at the first device reporting a stylus, Bluetooth stylus or mouse source, so a
     * plain mouse also makes the result true.
     */
    public static Boolean isDeviceSupportStylus(Context context) {
        Boolean isStyleUsingDevice = false;
        if (Constants.INSTANCE.isSamsungFlavour()) {
            InputManager im = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            int[] inputDeviceIds = im.getInputDeviceIds();
            for (int deviceId : inputDeviceIds) {
                InputDevice device = im.getInputDevice(deviceId);
                if (device.supportsSource(InputDevice.SOURCE_STYLUS) || device.supportsSource(InputDevice.SOURCE_BLUETOOTH_STYLUS) || device.supportsSource(InputDevice.SOURCE_MOUSE)) {
                    isStyleUsingDevice = true;
                    break;
                }
            }
        }
        return isStyleUsingDevice;
    }

    /**
     * Solid fills and gradient stops keep their own alpha. Picture fills take the picture's alpha,
     * pattern fills take the first foreground's solid alpha, and group fills take the shadow's
     * alpha. Picture, pattern and group fills end up as SOLID, and a fill type with no case here
     * is left untouched.
     */
    public static void mergeFillWithShadowColor(FillProtos.Fill.Builder masterFill, ColorProtos.Color shadowColor){
        // The type is read before any case rewrites it, so the switch follows the incoming fill
        // type.
        Fields.FillField.FillType masterFillFieldType = masterFill.getType();
        List<Integer> FromRGB = new ArrayList<>();
        // With no RGB list, HSB is used, but only when the colour model says HSB. Otherwise
        // FromRGB stays empty, and the fill gets a colour with no components.
        if(shadowColor.getRgbCount() == 0){
            if(shadowColor.hasHsb() && shadowColor.getColorModelRep() == ColorProtos.Color.ColorModelRepresentation.HSB){
                ColorProtos.Color.HSBModel shadowHsb = shadowColor.getHsb();
                float shadowHsbHue = shadowHsb.getHue();
                float shadowHsbSaturation = shadowHsb.getSaturation();
                float shadowHsbBrightness = shadowHsb.getBrightness();
                float[] shadowHSBToRgb = PaintUtil.HSVtoRGB(shadowHsbHue, shadowHsbSaturation, shadowHsbBrightness);
                // Each converted component is scaled by 255 and truncated: a component of 0.5
                // gives (int) 127.5, which is 127.
                FromRGB.add((int) (shadowHSBToRgb[0] * 255));
                FromRGB.add((int) (shadowHSBToRgb[1] * 255));
                FromRGB.add((int) (shadowHSBToRgb[2] * 255));
            }
        } else {
            FromRGB = shadowColor.getRgbList();
        }

        // The tweaked and filtered r, g, b feed only the discarded Color.rgb result. The fill
        // branches below copy the untweaked shadow RGB, not these values.
        List<Integer> appliedRGB = ColorUtil.applyTweaks(FromRGB, shadowColor.getTweaks());
        // Indexes 0 to 2 are read, so a non-empty list must hold at least three values.
        if (!appliedRGB.isEmpty()) {
            int r = ColorUtil.getFilteredColorValue(appliedRGB.get(0));
            int g = ColorUtil.getFilteredColorValue(appliedRGB.get(1));
            int b = ColorUtil.getFilteredColorValue(appliedRGB.get(2));
            Color.rgb(r, g, b);
        }
        // A single tweaks builder serves every case: either an empty one or a builder copy of the
        // shadow's tweaks. The picture and pattern cases overwrite its alpha before using it.
        ColorTweaksProtos.ColorTweaks.Builder colorTweaks = ColorTweaksProtos.ColorTweaks.newBuilder();
        if(shadowColor.hasTweaks()){
            colorTweaks = shadowColor.getTweaks().toBuilder();
        }
        switch (masterFillFieldType) {
            case SOLID:
                masterFill.setType(Fields.FillField.FillType.SOLID);
                ColorProtos.Color.Builder solidColorBuilder = masterFill.getSolidBuilder().getColorBuilder();
                // The alpha is saved before clear(), which wipes every colour field including the
                // tweaks, and it is restored after the shadow tweaks are set. For example, a solid
                // at alpha 0.4 given shadow tweaks at alpha 0.8 still ends at 0.4.
                float solidAlpha = solidColorBuilder.getTweaksBuilder().getAlpha();
                solidColorBuilder.clear();
                solidColorBuilder.setTweaks(colorTweaks);
                solidColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
                solidColorBuilder.getTweaksBuilder().setAlpha(solidAlpha);
                // In the HSB-only case the converted RGB components are used.
                solidColorBuilder.addAllRgb(FromRGB);
                break;
            case GRADIENT:
                // The fill stays a gradient. Each stop that has a colour takes the shadow's tweaks
                // and RGB and keeps its own alpha, and stops without a colour are skipped.
                // clearRgb must run first because addAllRgb appends.
                List<GradientFillProtos.GradientFill.Stop.Builder> stopsBuilderList = masterFill.getGradientBuilder().getStopsBuilderList();
                for(GradientFillProtos.GradientFill.Stop.Builder stop : stopsBuilderList){
                    if(stop.hasColor()){
                        ColorProtos.Color.Builder masterGradientColor = stop.getColorBuilder();
                        float alpha = masterGradientColor.getTweaksBuilder().getAlpha();
                        masterGradientColor.setTweaks(colorTweaks);
                        masterGradientColor.getTweaksBuilder().setAlpha(alpha);
                        masterGradientColor.clearRgb();
                        masterGradientColor.addAllRgb(FromRGB);
                    }
                }
                break;
            case PICT:
                // The picture is replaced by a new solid fill whose alpha comes from the picture
                // properties.
                PicturePropertiesProtos.PictureProperties masterPictureFillProps = masterFill.getPict().getProps();
                SolidFillProtos.SolidFill.Builder masterSolidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
                ColorProtos.Color.Builder masterSolidColorBuilder = ColorProtos.Color.newBuilder();
                colorTweaks.setAlpha(masterPictureFillProps.getAlpha());
                masterSolidColorBuilder.setTweaks(colorTweaks);
                masterSolidColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
                masterSolidColorBuilder.addAllRgb(FromRGB);
                masterSolidFillBuilder.setColor(masterSolidColorBuilder);
                masterFill.setType(Fields.FillField.FillType.SOLID);
                masterFill.setSolid(masterSolidFillBuilder);
                break;
            case PATTERN:
                ColorProtos.Color.Builder builder = ColorProtos.Color.newBuilder();
                SolidFillProtos.SolidFill.Builder solidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
                builder.setType(ColorProtos.Color.ColorReference.CUSTOM);
                builder.addAllRgb(FromRGB);
                // getForeground(0) needs at least one foreground entry, because a generated
                // repeated-field getter throws IndexOutOfBoundsException on an empty list.
                colorTweaks.setAlpha(masterFill.getPattern().getForeground(0).getFill().getSolid().getColor().getTweaks().getAlpha());
                builder.setTweaks(colorTweaks);
                solidFillBuilder.setColor(builder);
                masterFill.setType(Fields.FillField.FillType.SOLID);
                masterFill.setSolid(solidFillBuilder);
                break;
            case GRP:
                // Nothing is carried over from the group fill, so the alpha is whatever the
                // shadow's tweaks hold.
                ColorProtos.Color.Builder grpSolidColorBuilder = ColorProtos.Color.newBuilder();
                SolidFillProtos.SolidFill.Builder grpSolidFillBuilder = SolidFillProtos.SolidFill.newBuilder();
                grpSolidColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
                grpSolidColorBuilder.addAllRgb(FromRGB);
                grpSolidColorBuilder.setTweaks(colorTweaks);
                grpSolidFillBuilder.setColor(grpSolidColorBuilder);
                masterFill.setType(Fields.FillField.FillType.SOLID);
                masterFill.setSolid(grpSolidFillBuilder);
                break;
        }
    }

    /**
     * Only a stroke whose fill is a gradient is changed: the fill becomes SOLID with the colour of
     * the first gradient stop, so at least one stop must exist. A stroke with no fill, or with
     * another fill type, is left as it is.
     */
    public static void updateStrokeForShadow(StrokeProtos.Stroke.Builder stroke) {
        if (stroke.hasFill()) {
            FillProtos.Fill.Builder masterStrokeFill = stroke.getFillBuilder();
            if ((masterStrokeFill.getType().equals(Fields.FillField.FillType.GRADIENT))) {
                masterStrokeFill.setType(Fields.FillField.FillType.SOLID);
                SolidFillProtos.SolidFill.Builder updatedFill = SolidFillProtos.SolidFill.newBuilder();
                updatedFill.setColor(masterStrokeFill.getGradientBuilder().getStopsBuilder(0).getColorBuilder());
                masterStrokeFill.setType(Fields.FillField.FillType.SOLID);
                masterStrokeFill.setSolid(updatedFill);
            }
        }
    }
}
