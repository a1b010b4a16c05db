package com.zoho.rtcp_player.composable.res

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * The player's colours. The player draws light content over dark video, so text and icons are
 * white or light grey; the accent and the red of destructive actions are those of the streaming
 * screen's palette (utils/res).
 */
private val White = Color(0xFFFFFFFF)
private val LightGray = Color(0xFFC2C7CE)
private val DarkGray = Color(0xFF41474D)
private val Accent = Color(0xFF009DEB)
private val Red = Color(0xFFF14848)

val MMain = Accent
val AudioBarColor = White
val SliderActiveTrackColor = White
val SliderInactiveTrackColor = LightGray

// The recording's seek bar: its thumb and played part in the player's default theme yellow, the
// rest of the track light.
val darkYellow = Color(0xFFFFB923)
val seekBarActiveColor = darkYellow
val seekBarInactiveColor = White
val seekBarTrackColor = LightGray.copy(alpha = 0.4f)

// The live stream's display-only seek bar: its thumb and played part in the accent, the rest of
// the track as the recording's.
val seekBarActiveTrackColor = Accent
val seekBarInactiveTrackColor = seekBarTrackColor

@Composable
fun seekBarAccentColor(): Color = Accent

// The dark pill behind the recording's tap-to-unlock icon and label.
val ColorInverseSurface = DarkGray

// The loading spinner over the video and the text under it.
val LoaderColor = Accent
val LoaderTextColor = White

val accentColor = Accent
val iconTintColor = White
val primaryTextColor = White
val secondaryTextColor = LightGray
val tooltipBackgroundColor = DarkGray

// The live stream's top bar: its icons and title, and the viewer count under the title.
val TopBarContentColor = White
val ViewerCountColor = White

// The leave dialog: the message in grey, "stay" in the accent, "leave" in red.
val bodyColor = LightGray
val cancelColor = Accent
val confirmColor = Red

/** Surfaces and their content that follow the app's Material theme. */
@Composable
fun containerColor(): Color = MaterialTheme.colorScheme.surfaceContainerHigh

@Composable
fun titleColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun menuBackgroundColor(): Color = MaterialTheme.colorScheme.surfaceContainer

// The recording's more-options menu on that surface: its icons follow the theme, its labels are dark grey.
@Composable
fun popUpContentColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

val popUpTextColor = DarkGray

@Composable
fun iconTintColor(): Color = LocalContentColor.current

// The recording's playback speed picker: the floating button of the current speed, and the chosen entry in its row.
val SpeedButtonColor = DarkGray
val SelectedSpeedButtonColor = Accent
