/*
 * Builds a set of text styles once, in the static initializer, and publishes seven of them as
 * constants. The first group uses the TypeStyle constructor with explicit sp sizes and a weight:
 * REGULAR for the largest sizes and MEDIUM for most smaller ones. The second group starts from
 * TypeScale.BASE_STYLE and uses TypeStyle.copy to override sizes, spacing and weight. Each style
 * in that group, plus displayLarge, is then paired with Families.DEFAULT through
 * TypeScale.withFamily.
 */
package com.zoho.rtcp_player.utils.res;

import fonts.Families;
import fonts.FamilySpec;
import fonts.Slant;
import fonts.Weight;

import styles.TypeStyle;

import typography.TypeScale;

import units.TextUnits;

public final class TypeKt {
    /**
     * Fixed at class load; HeadlineStyle, OverlineStyle and FootnoteStyle use Weight.REGULAR,
     * while TitleStyle, BodyStyle, LabelStyle and CaptionStyle use Weight.MEDIUM.
     */
    public static final TypeStyle HeadlineStyle;
    public static final TypeStyle TitleStyle;
    public static final TypeStyle BodyStyle;
    public static final TypeStyle LabelStyle;
    public static final TypeStyle CaptionStyle;
    public static final TypeStyle OverlineStyle;
    public static final TypeStyle FootnoteStyle;

    static {
        Weight primaryWeight = Weight.REGULAR;
        // Sizes step down from 57 to 24 sp across this group, each paired with a second sp value 7
        // or 8 higher (57/64, 45/52, 36/44, 32/40, 28/36, 24/32).
        TypeStyle displayLarge = new TypeStyle(0L, TextUnits.sp(57), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(64), 16646129);
        new TypeStyle(0L, TextUnits.sp(45), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(52), 16646129);
        new TypeStyle(0L, TextUnits.sp(36), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(44), 16646129);
        new TypeStyle(0L, TextUnits.sp(32), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(40), 16646129);
        new TypeStyle(0L, TextUnits.sp(28), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(36), 16646129);
        HeadlineStyle = new TypeStyle(0L, TextUnits.sp(24), primaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(32), 16646129);
        Weight secondaryWeight = Weight.MEDIUM;
        TitleStyle = new TypeStyle(0L, TextUnits.sp(22), secondaryWeight, new Slant(0), null, null, 0L, 0, TextUnits.sp(28), 16646129);
        // From here the seventh argument becomes a decimal sp value instead of 0L, and the final
        // int becomes 16646001 instead of 16646129; for example, BodyStyle passes 0.15 sp together
        // with 16 sp and 24 sp.
        BodyStyle = new TypeStyle(0L, TextUnits.sp(16), secondaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.15), 0, TextUnits.sp(24), 16646001);
        new TypeStyle(0L, TextUnits.sp(14), secondaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.1), 0, TextUnits.sp(20), 16646001);
        LabelStyle = new TypeStyle(0L, TextUnits.sp(14), secondaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.1), 0, TextUnits.sp(20), 16646001);
        CaptionStyle = new TypeStyle(0L, TextUnits.sp(12), secondaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.5), 0, TextUnits.sp(16), 16646001);
        new TypeStyle(0L, TextUnits.sp(11), secondaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.5), 0, TextUnits.sp(16), 16646001);
        new TypeStyle(0L, TextUnits.sp(16), primaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.15), 0, TextUnits.sp(24), 16646001);
        // OverlineStyle and FootnoteStyle switch back to REGULAR and use different decimal values
        // from the same-size MEDIUM styles: 0.25 instead of 0.1 sp at 14 sp, and 0.4 instead of
        // 0.5 sp at 12 sp.
        OverlineStyle = new TypeStyle(0L, TextUnits.sp(14), primaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.25), 0, TextUnits.sp(20), 16646001);
        FootnoteStyle = new TypeStyle(0L, TextUnits.sp(12), primaryWeight, new Slant(0), null, null, TextUnits.spDecimal(0.4), 0, TextUnits.sp(16), 16646001);
        FamilySpec target = Families.DEFAULT;
        TypeStyle baseStyle = TypeScale.BASE_STYLE;
        Weight displayWeight = Weight.DISPLAY;
        // Each copy takes baseStyle in the eighth position and a weight in the tenth, and
        // overrides one size, a spacing value and a second sp value; only this 60 sp copy uses
        // Weight.DISPLAY and a negative spacing of -0.5 sp.
        TypeStyle scaled60 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(60), TextUnits.spDecimal(-0.5), TextUnits.sp(72), null, baseStyle, null, displayWeight, null);
        TypeStyle scaled48 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(48), TextUnits.sp(0), TextUnits.sp(56), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled34 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(34), TextUnits.spDecimal(0.25), TextUnits.sp(36), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled24 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(24), TextUnits.sp(0), TextUnits.sp(24), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled20 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(20), TextUnits.spDecimal(0.15), TextUnits.sp(24), null, baseStyle, null, secondaryWeight, null);
        TypeStyle scaled16 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(16), TextUnits.spDecimal(0.15), TextUnits.sp(24), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled14 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(14), TextUnits.spDecimal(0.1), TextUnits.sp(24), null, baseStyle, null, secondaryWeight, null);
        TypeStyle scaled16Wide = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(16), TextUnits.spDecimal(0.5), TextUnits.sp(24), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled14Wide = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(14), TextUnits.spDecimal(0.25), TextUnits.sp(20), null, baseStyle, null, primaryWeight, null);
        // Three copies share 14 sp: MEDIUM with 0.1 and 24 sp, REGULAR with 0.25 and 20 sp, and
        // this one, MEDIUM with 1.25 and 16 sp.
        TypeStyle scaled14Spaced = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(14), TextUnits.spDecimal(1.25), TextUnits.sp(16), null, baseStyle, null, secondaryWeight, null);
        TypeStyle scaled12 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(12), TextUnits.spDecimal(0.4), TextUnits.sp(16), null, baseStyle, null, primaryWeight, null);
        TypeStyle scaled10 = TypeStyle.copy(0, 16646009, 0L, TextUnits.sp(10), TextUnits.spDecimal(1.5), TextUnits.sp(16), null, baseStyle, null, primaryWeight, null);
        // displayLarge, from the constructor group, is paired with Families.DEFAULT here too,
        // alongside each of the twelve copies, with one call per style in declaration order.
        TypeScale.withFamily(displayLarge, target);
        TypeScale.withFamily(scaled60, target);
        TypeScale.withFamily(scaled48, target);
        TypeScale.withFamily(scaled34, target);
        TypeScale.withFamily(scaled24, target);
        TypeScale.withFamily(scaled20, target);
        TypeScale.withFamily(scaled16, target);
        TypeScale.withFamily(scaled14, target);
        TypeScale.withFamily(scaled16Wide, target);
        TypeScale.withFamily(scaled14Wide, target);
        TypeScale.withFamily(scaled14Spaced, target);
        TypeScale.withFamily(scaled12, target);
        TypeScale.withFamily(scaled10, target);
    }
}
