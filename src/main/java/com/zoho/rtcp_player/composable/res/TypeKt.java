package com.zoho.rtcp_player.composable.res;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

import font.FontStyle;
import font.FontWeight;

import androidx.annotation.NonNull;
import unit.SizeUtil;

/**
 * Holds the shared text styles as static finals built once when the class loads. It also holds a
 * Typography that exposes only displayLarge. Each style is a fixed size, weight and line height in
 * sp, and some also set letter spacing. Callers read them through the getters and get the same
 * instance every time.
 */
public final class TypeKt {
   @NonNull
   public static final TextStyle displayLarge;
   @NonNull
   public static final TextStyle displayMedium;
   @NonNull
   public static final TextStyle displaySmall;
   @NonNull
   public static final TextStyle headlineLarge;
   @NonNull
   public static final TextStyle headlineMedium;
   @NonNull
   public static final TextStyle headlineSmall;
   @NonNull
   public static final TextStyle titleLarge;
   @NonNull
   public static final TextStyle titleMedium;
   @NonNull
   public static final TextStyle titleSmall;
   @NonNull
   public static final TextStyle labelLarge;
   @NonNull
   public static final TextStyle labelMedium;
   @NonNull
   public static final TextStyle labelMediumWide;
   @NonNull
   public static final TextStyle bodyLarge;
   @NonNull
   public static final TextStyle subtitleLarge;
   @NonNull
   public static final TextStyle captionLarge;
   @NonNull
   public static final TextStyle labelSmall;
   @NonNull
   public static final TextStyle bodyLargeEmphasis;
   @NonNull
   public static final TextStyle labelLargeAlt;
   @NonNull
   public static final TextStyle bodyMedium;
   @NonNull
   public static final TextStyle bodySmall;
   @NonNull
   public static final TextStyle headlineMediumLight;
   @NonNull
   public static final TextStyle captionSmall;
   @NonNull
   public static final TextStyle bodyLargeWide;
   @NonNull
   public static final TextStyle overline;
   @NonNull
   public static final Typography typography;

   @NonNull
   public static final TextStyle getHeadlineMediumLight() {
      return headlineMediumLight;
   }

   @NonNull
   public static final TextStyle getBodyLargeEmphasis() {
      return bodyLargeEmphasis;
   }

   @NonNull
   public static final TextStyle getBodyMedium() {
      return bodyMedium;
   }

   @NonNull
   public static final TextStyle getBodySmall() {
      return bodySmall;
   }

   @NonNull
   public static final TextStyle getDisplayLarge() {
      return displayLarge;
   }

   @NonNull
   public static final TextStyle getDisplayMedium() {
      return displayMedium;
   }

   @NonNull
   public static final TextStyle getDisplaySmall() {
      return displaySmall;
   }

   @NonNull
   public static final TextStyle getHeadlineLarge() {
      return headlineLarge;
   }

   @NonNull
   public static final TextStyle getHeadlineMedium() {
      return headlineMedium;
   }

   @NonNull
   public static final TextStyle getHeadlineSmall() {
      return headlineSmall;
   }

   @NonNull
   public static final TextStyle getBodyLarge() {
      return bodyLarge;
   }

   @NonNull
   public static final TextStyle getLabelLarge() {
      return labelLarge;
   }

   @NonNull
   public static final TextStyle getLabelMedium() {
      return labelMedium;
   }

   @NonNull
   public static final TextStyle getLabelMediumWide() {
      return labelMediumWide;
   }

   @NonNull
   public static final TextStyle getBodyLargeWide() {
      return bodyLargeWide;
   }

   @NonNull
   public static final TextStyle getLabelSmall() {
      return labelSmall;
   }

   @NonNull
   public static final TextStyle getOverline() {
      return overline;
   }

   @NonNull
   public static final TextStyle getCaptionSmall() {
      return captionSmall;
   }

   @NonNull
   public static final TextStyle getLabelLargeAlt() {
      return labelLargeAlt;
   }

   @NonNull
   public static final TextStyle getTitleLarge() {
      return titleLarge;
   }

   @NonNull
   public static final TextStyle getTitleMedium() {
      return titleMedium;
   }

   @NonNull
   public static final TextStyle getSubtitleLarge() {
      return subtitleLarge;
   }

   @NonNull
   public static final TextStyle getTitleSmall() {
      return titleSmall;
   }

   @NonNull
   public static final TextStyle getCaptionLarge() {
      return captionLarge;
   }

   /**
    * Only displayLarge is set in this Typography. Every other slot keeps the library default
    * rather than the matching field of this class.
    */
   @NonNull
   public static final Typography getTypography() {
      return typography;
   }

   static {
      // One style constant serves every FontStyle below, so no style here is italic.
      int normalStyle = FontStyle.NORMAL;
      // The second-to-last argument is the bit mask of constructor arguments left at their defaults.
      FontWeight fontWeight = FontWeight.normal();
      // The line height is larger than the font size in most styles here. For example, 57 sp text
      // gets a 64 sp line, leaving 7 sp of leading.
      long fontSize = SizeUtil.intToSp(57);
      long lineHeight = SizeUtil.intToSp(64);
      // The mask 16646129 keeps bit 7 set, so the 0L letterSpacing argument is ignored and the
      // default spacing applies. Passing a real spacing value alongside this mask has no effect.
      displayLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(45);
      lineHeight = SizeUtil.intToSp(52);
      displayMedium = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(36);
      lineHeight = SizeUtil.intToSp(44);
      displaySmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(32);
      lineHeight = SizeUtil.intToSp(40);
      headlineLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(28);
      lineHeight = SizeUtil.intToSp(36);
      headlineMedium = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(24);
      lineHeight = SizeUtil.intToSp(32);
      headlineSmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(22);
      lineHeight = SizeUtil.intToSp(28);
      titleLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(16);
      lineHeight = SizeUtil.intToSp(24);
      // Letter spacing comes from a double, so fractional sp values such as 0.15 are kept. The
      // font size and line height use whole numbers through intToSp.
      long letterSpacing = SizeUtil.doubleToSp(0.15D);
      // The mask here is 16646001, which is 128 lower than the 16646129 used for styles without
      // tracking. 128 is 1 << 7, the bit for the eighth argument, so clearing it makes the
      // constructor use the letterSpacing value passed in. Any style that passes a letterSpacing
      // must use 16646001, or the spacing is silently dropped.
      titleMedium = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(14);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.1D);
      titleSmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(14);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.1D);
      // This style has the same medium weight, 14 sp size, 20 sp line height and 0.1 sp spacing as
      // titleSmall and labelLargeAlt. Changing one of them does not change the others.
      labelLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(12);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.5D);
      labelMedium = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(14);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.5D);
      // Uses the same 0.5 sp spacing and 20 sp line height as bodyLarge, but at 14 sp instead of
      // 16 sp.
      labelMediumWide = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(16);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.5D);
      bodyLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(18);
      lineHeight = SizeUtil.intToSp(24);
      letterSpacing = SizeUtil.doubleToSp(0.15D);
      subtitleLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(12);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.1D);
      captionLarge = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(11);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.5D);
      labelSmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(16);
      lineHeight = SizeUtil.intToSp(24);
      letterSpacing = SizeUtil.doubleToSp(0.15D);
      // Despite the name, the weight here is normal, not medium. The size, line height and spacing
      // match titleMedium.
      bodyLargeEmphasis = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(14);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.1D);
      labelLargeAlt = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(14);
      lineHeight = SizeUtil.intToSp(20);
      letterSpacing = SizeUtil.doubleToSp(0.25D);
      bodyMedium = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(12);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.4D);
      bodySmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(18);
      lineHeight = SizeUtil.intToSp(26);
      // Uses the full-default mask, so it has no letter spacing, unlike the other 18 sp style,
      // subtitleLarge.
      headlineMediumLight = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646129, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(12);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.2D);
      captionSmall = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.medium();
      fontSize = SizeUtil.intToSp(16);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.5D);
      // The line height equals the font size, 16 sp on 16 sp, so there is no extra leading. Glyphs
      // with tall ascenders or deep descenders may sit close to neighbouring lines.
      bodyLargeWide = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      fontWeight = FontWeight.normal();
      fontSize = SizeUtil.intToSp(10);
      lineHeight = SizeUtil.intToSp(16);
      letterSpacing = SizeUtil.doubleToSp(0.4D);
      // This is the smallest size in the set at 10 sp. It is paired with a 16 sp line, giving 6 sp
      // of leading.
      overline = new TextStyle(0L, fontSize, fontWeight, new FontStyle(normalStyle), null, null, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646001, null);
      // Only the second typography slot is set; the others keep their defaults.
      typography = new Typography(null, displayLarge, null, null, null, null, null, null, null, null, null, null, null, null, 16381, null);
   }
}
