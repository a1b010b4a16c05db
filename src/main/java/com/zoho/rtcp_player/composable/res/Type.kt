package com.zoho.rtcp_player.composable.res

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/*
 * The shared text styles, built once when the file's class (TypeKt) loads. Each style is a fixed
 * size, weight and line height in sp, and some also set letter spacing. No style here is italic.
 * The line height is larger than the font size in most styles: 57 sp text gets a 64 sp line.
 */
private fun style(weight: FontWeight, size: Int, lineHeight: Int, letterSpacing: Double? = null) = TextStyle(
    fontSize = size.sp,
    fontWeight = weight,
    fontStyle = FontStyle.Normal,
    lineHeight = lineHeight.sp,
    letterSpacing = letterSpacing?.sp ?: TextStyle.Default.letterSpacing
)

val displayLarge = style(FontWeight.Normal, 57, 64)
val displayMedium = style(FontWeight.Normal, 45, 52)
val displaySmall = style(FontWeight.Normal, 36, 44)
val headlineLarge = style(FontWeight.Normal, 32, 40)
val headlineMedium = style(FontWeight.Normal, 28, 36)
val headlineSmall = style(FontWeight.Normal, 24, 32)
val titleLarge = style(FontWeight.Medium, 22, 28)
val titleMedium = style(FontWeight.Medium, 16, 24, 0.15)
val titleSmall = style(FontWeight.Medium, 14, 20, 0.1)
val labelLarge = style(FontWeight.Medium, 14, 20, 0.1)
val labelMedium = style(FontWeight.Medium, 12, 16, 0.5)
val labelMediumWide = style(FontWeight.Medium, 14, 20, 0.5)
val bodyLarge = style(FontWeight.Medium, 16, 20, 0.5)
val subtitleLarge = style(FontWeight.Medium, 18, 24, 0.15)
val captionLarge = style(FontWeight.Medium, 12, 16, 0.1)
val labelSmall = style(FontWeight.Medium, 11, 16, 0.5)
val bodyLargeEmphasis = style(FontWeight.Normal, 16, 24, 0.15)
val labelLargeAlt = style(FontWeight.Medium, 14, 20, 0.1)
val bodyMedium = style(FontWeight.Normal, 14, 20, 0.25)
val bodySmall = style(FontWeight.Normal, 12, 16, 0.4)
val headlineMediumLight = style(FontWeight.Normal, 18, 26)
val captionSmall = style(FontWeight.Normal, 12, 16, 0.2)
val bodyLargeWide = style(FontWeight.Medium, 16, 16, 0.5)

// This is the smallest size in the set at 10 sp, paired with a 16 sp line.
val overline = style(FontWeight.Normal, 10, 16, 0.4)

/**
 * Only the first heading (h1) is set from this file, to displayLarge. Every other slot keeps the
 * library default rather than the matching style above.
 */
val typography = Typography(h1 = displayLarge)

// The viewer count under the live stream's title.
val ViewerCountTextStyle = captionLarge
