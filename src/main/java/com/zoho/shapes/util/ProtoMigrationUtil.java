/*
 * Static predicates that report whether a field is set on the protobuf messages for text portions,
 * paragraphs, text boxes, fills, strokes, effects, pictures, animations and chart styles. Most
 * forward to a single generated has-method. Others walk a chain of sub-messages and answer false
 * as soon as an outer level is absent, and a few also test a value, such as a bullet type other
 * than NONE or a SOLID highlight. Many names are overloaded, so the method that runs is chosen at
 * compile time by the argument's declared type. The class holds no state, and no method changes
 * its argument.
 */
package com.zoho.shapes.util;

import Show.Fields;

import com.zoho.chart.ChartStyleProtos;
import com.zoho.common.SpacingProtos;
import com.zoho.shapes.AnimationDetailProtos;
import com.zoho.shapes.AnimationProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GradientFillProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.ParaStyleProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PicturePropertiesProtos;
import com.zoho.shapes.PortionPropsProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.StyleAnimationProtos;
import com.zoho.shapes.TableCellStyleProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TextBoxPropsProtos;

public class ProtoMigrationUtil {

    /**
     * True only when the portion has a fill, that fill has a solid part and the solid part has a
     * colour; a gap at any level gives false.
     */
    public static boolean hasColor(PortionPropsProtos.PortionProps portionProps){
        if(hasFill(portionProps) && hasSolid(portionProps)){
            return portionProps.getFill().getSolid().hasColor();
        }
        return false;
    }

    public static boolean hasEffects(StyleAnimationProtos.StyleAnimationOrBuilder styleAnimation){
        return styleAnimation.hasEffects();
    }

    /**
     * A PortionProps argument binds to this overload rather than the PortionPropsOrBuilder one
     * below, because this one is more specific; both read the same flag.
     */
    public static boolean hasFill(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasFill();
    }

    public static boolean hasFont(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasFont();
    }

    public static boolean hasGradient(PortionPropsProtos.PortionProps portionProps){
        if(hasFill(portionProps)){
            return portionProps.getFill().hasGradient();
        }
        return false;
    }

    public static boolean hasProps(StyleAnimationProtos.StyleAnimationOrBuilder styleAnimation){
        return styleAnimation.hasProps();
    }

    /**
     * The list style is read without a presence check; for an unset message protobuf returns the
     * default instance, so a paragraph with no list style gives false.
     */
    public static boolean hasSize(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getListStyle().hasSize();
    }

    public static boolean hasSolid(PortionPropsProtos.PortionProps portionProps){
        if(hasFill(portionProps)){
            return portionProps.getFill().hasSolid();
        }
        return false;
    }

    public static boolean hasStroke(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasStroke();
    }

    public static boolean hasTextboxProps(TextBoxPropsProtos.TextBoxProps textBoxProps){
        return textBoxProps.hasTextStyle();
    }

    /**
     * Looks at the type of the portion's click action; a portion with no click yields the default
     * click message, so the answer is false.
     */
    public static boolean hasType(PortionPropsProtos.PortionProps portionProps){
        return portionProps.getClick().hasType();
    }

    public static boolean hasEffects(TextBoxPropsProtos.TextBoxProps.TextStyleProps.TextPropertiesOrBuilder textProperties){
        return textProperties.hasEffects();
    }

    public static boolean hasFill(PropertiesProtos.PropertiesOrBuilder properties){
        return properties.hasFill();
    }

    public static boolean hasFont(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getListStyle().hasFont();
    }

    public static boolean hasProps(PictureFillProtos.PictureFillOrBuilder photoFill){
        return photoFill.hasProps();
    }

    public static boolean hasSize(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasSize();
    }

    public static boolean hasStroke(ChartStyleProtos.ChartStyle.StyleDataOrBuilder styleData){
        return styleData.hasStroke();
    }

    public static boolean hasTextboxProps(TextBodyProtos.TextBodyOrBuilder textbody){
        return textbody.hasProps();
    }

    /**
     * Only asks whether the bullet's type is set, unlike hasBullet below, which also needs a type
     * other than NONE; a bullet set to NONE passes here but fails there.
     */
    public static boolean hasType(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getListStyle().getBullet().hasType();
    }

    public static boolean hasFill(ChartStyleProtos.ChartStyle.StyleDataOrBuilder styleData){
        return styleData.hasFill();
    }

    public static boolean hasGradient(FillProtos.FillOrBuilder fill){
        return fill.hasGradient();
    }

    public static boolean hasProps(TextBoxPropsProtos.TextBoxProps.TextStyleProps textStyleProps){
        return textStyleProps.hasProps();
    }

    public static boolean hasSolid(FillProtos.FillOrBuilder fill){
        return fill.hasSolid();
    }

    public static boolean hasStroke(PropertiesProtos.PropertiesOrBuilder properties){
        return properties.hasStroke();
    }

    /**
     * Looks two levels down, at the paragraph's spacing and then its line entry, and reports
     * whether that line spacing has a type.
     */
    public static boolean hasType(ParaStyleProtos.ParaStyle paraStyle, SpacingProtos.Spacing.SpacingValue spacingValue){
        return paraStyle.getSpacing().getLine().hasType();
    }

    public static boolean hasColor(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getListStyle().hasColor();
    }

    /**
     * Same test as the PortionProps overload, but it also accepts a builder, so it can be asked
     * while a portion is still being built.
     */
    public static boolean hasFill(PortionPropsProtos.PortionPropsOrBuilder portionProps){
        return portionProps.hasFill();
    }

    public static boolean hasProps(TextBoxPropsProtos.TextBoxProps.TextStylePropsOrBuilder textStyleProps){
        return textStyleProps.hasProps();
    }

    public static boolean hasStroke(StyleAnimationProtos.StyleAnimationOrBuilder styleAnimation){
        return styleAnimation.hasStroke();
    }

    public static boolean hasType(FillProtos.FillOrBuilder fill){
        return fill.hasType();
    }

    public static boolean hasColor(EffectsProtos.Effects.ShadowOrBuilder shadow){
        return shadow.hasColor();
    }

    public static boolean hasFill(StyleAnimationProtos.StyleAnimationOrBuilder styleAnimation){
        return styleAnimation.hasFill();
    }

    /**
     * Accepts only the builder form, so a built TextProperties cannot be passed here.
     */
    public static boolean hasStroke(TextBoxPropsProtos.TextBoxProps.TextStyleProps.TextProperties.Builder textProperties){
        return textProperties.hasStroke();
    }

    public static boolean hasColor(GradientFillProtos.GradientFill.StopOrBuilder stop){
        return stop.hasColor();
    }

    public static boolean hasFill(StrokeProtos.StrokeOrBuilder stroke){
        return stroke.hasFill();
    }

    public static boolean hasColor(SolidFillProtos.SolidFillOrBuilder solidFill) {
        return solidFill.hasColor();
    }

    public static boolean hasFill(TableCellStyleProtos.TableCellStyleOrBuilder tableCellStyle){
        return tableCellStyle.hasFill();
    }

    /**
     * A built TextProperties binds to this overload, and a builder or OrBuilder-typed reference
     * binds to the next one; both read the same flag.
     */
    public static boolean hasFill(TextBoxPropsProtos.TextBoxProps.TextStyleProps.TextProperties textProperties){
        return textProperties.hasFill();
    }

    public static boolean hasFill(TextBoxPropsProtos.TextBoxProps.TextStyleProps.TextPropertiesOrBuilder textProperties){
        return textProperties.hasFill();
    }

    /**
     * Reads spacing without checking hasSpacing; an unset spacing is the default message, so
     * before and after both report false.
     */
    public static boolean hasAfter(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getSpacing().hasAfter();
    }

    public static boolean hasAutoFit(TextBoxPropsProtos.TextBoxProps textBoxProps){
        return textBoxProps.hasAutoFit();
    }

    public static boolean hasBaseline(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasBaseline();
    }

    public static boolean hasBefore(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getSpacing().hasBefore();
    }

    public static boolean hasBullet(ParaStyleProtos.ParaStyle paraStyle){
        // The && short-circuits, so the bullet type is compared with NONE only when a bullet is
        // present. A list style whose bullet is explicitly NONE counts as having no bullet.
        return paraStyle.getListStyle().hasBullet() && paraStyle.getListStyle().getBullet().getType() != ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE;
    }

    public static boolean hasCap(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasCap();
    }

    public static boolean hasChk(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasChk();
    }

    public static boolean hasClick(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasClick();
    }

    /**
     * Takes only the builder form, while hasColorMode below accepts any
     * PicturePropertiesOrBuilder.
     */
    public static boolean hasColorChange(PicturePropertiesProtos.PictureProperties.Builder pictProperty){
        return pictProperty.hasColorChange();
    }

    public static boolean hasColorMode(PicturePropertiesProtos.PicturePropertiesOrBuilder pictProperty){
        return pictProperty.hasColorMode();
    }

    public static boolean hasColumn(TextBoxPropsProtos.TextBoxProps textBoxProps){
        return textBoxProps.hasColumn();
    }

    public static boolean hasData(AnimationProtos.Animation animation){
        return animation.hasData();
    }

    public static boolean hasDefPrProps(ParaStyleProtos.ParaStyleOrBuilder paraStyle){
        return paraStyle.hasDefPrProps();
    }

    public static boolean hasDelay(AnimationDetailProtos.AnimationDetail animationDetail){
        return animationDetail.hasDelay();
    }

    public static boolean hasDir(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasDir();
    }

    public static boolean hasDuration(AnimationDetailProtos.AnimationDetail animationDetail){
        return animationDetail.hasDuration();
    }

    public static boolean hasFontFamily(PortionPropsProtos.PortionProps portionProps){
        // Returns false when the portion has no font; otherwise it reports whether that font names
        // a font family.
        if(hasFont(portionProps)){
            return portionProps.getFont().hasFontFamily();
        }
        return false;
    }

    public static boolean hasFontweight(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasFontweight();
    }

    public static boolean hasFrom(PicturePropertiesProtos.PictureProperties.ColorChangeOrBuilder colorChange){
        return colorChange.hasFrom();
    }

    /**
     * Reports whether the shape object's group-shape field is set.
     */
    public static boolean hasGroupshapeObject(ShapeObjectProtos.ShapeObject shapeObject){
        return shapeObject.hasGroupshape();
    }

    public static boolean hasHalign(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasHalign();
    }

    public static boolean hasHighLight(PortionPropsProtos.PortionPropsOrBuilder portionProps){
        // All three must hold: a highlight is present, its type is set and that type is SOLID. A
        // highlight whose type is GRADIENT, for example, gives false, the same as having no
        // highlight.
        return portionProps.hasHighlight() && portionProps.getHighlight().hasType()
                && portionProps.getHighlight().getType() == Fields.FillField.FillType.SOLID;
    }

    public static boolean hasHover(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasHover();
    }

    public static boolean hasIndent(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasIndent();
    }

    public static boolean hasInset(TextBoxPropsProtos.TextBoxProps textBoxProps){
        return textBoxProps.hasInset();
    }

    public static boolean hasItalic(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasItalic();
    }

    public static boolean hasLevel(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasLevel();
    }

    public static boolean hasLine(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.getSpacing().hasLine();
    }

    public static boolean hasListStyle(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasListStyle();
    }

    public static boolean hasMargin(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasMargin();
    }

    public static boolean hasMarginLeft(MarginProtos.Margin margin){
        return margin.hasLeft();
    }

    public static boolean hasName(PortionPropsProtos.PortionProps portionProps){
        // Three levels are checked in order: font, font family, then name. hasFontFamily repeats
        // the font check itself, so a portion with no font stops at the first test.
        if(hasFont(portionProps) && hasFontFamily(portionProps)){
            return portionProps.getFont().getFontFamily().hasName();
        }
        return false;
    }

    public static boolean hasPict(FillProtos.FillOrBuilder fill){
        return fill.hasPict();
    }

    public static boolean hasPreset(PortionPropsProtos.PortionProps portionProps){
        // A portion without a fill gives false before the preset is read.
        if(hasFill(portionProps)){
            return portionProps.getFill().hasPreset();
        }
        return false;
    }

    public static boolean hasShadow(EffectsProtos.EffectsOrBuilder effects){
        return effects.hasShadow();
    }

    public static boolean hasSpace(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasSpace();
    }

    public static boolean hasSpacing(ParaStyleProtos.ParaStyle paraStyle){
        return paraStyle.hasSpacing();
    }

    public static boolean hasState(PortionPropsProtos.PortionProps portionProps){
        // Reads the state of the portion's chk message; when chk is unset the default message is
        // used, so the result is false.
        return portionProps.getChk().hasState();
    }

    public static boolean hasStrike(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasStrike();
    }

    public static boolean hasSymbol(PortionPropsProtos.PortionProps portionProps){
        // A portion without a font gives false before the symbol flag is read.
        if(hasFont(portionProps)){
            return portionProps.getFont().hasSymbol();
        }
        return false;
    }

    public static boolean hasTextStyle(TextBoxPropsProtos.TextBoxPropsOrBuilder textBoxProps){
        return textBoxProps.hasTextStyle();
    }

    public static boolean hasTo(PicturePropertiesProtos.PictureProperties.ColorChangeOrBuilder colorChange){
        return colorChange.hasTo();
    }

    public static boolean hasTweaks(ParaStyleProtos.ParaStyle paraStyle){
        // Goes from list style to its colour to that colour's tweaks with no presence checks in
        // between; an unset level at any point yields default messages and false.
        return paraStyle.getListStyle().getColor().hasTweaks();
    }

    public static boolean hasUnderline(PortionPropsProtos.PortionProps portionProps){
        return portionProps.hasUnderline();
    }

    public static boolean hasVAlign(TextBoxPropsProtos.TextBoxProps textBoxProps){
        // The generated accessor is hasValign, although this method spells it VAlign.
        return textBoxProps.hasValign();
    }

    public static boolean hasWrap(TextBoxPropsProtos.TextBoxProps textBoxProps){
        return textBoxProps.hasWrap();
    }
}
