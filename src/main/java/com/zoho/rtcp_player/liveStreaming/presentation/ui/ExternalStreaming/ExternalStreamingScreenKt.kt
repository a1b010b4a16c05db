/*
 * Holds three fixed composable bodies for a RowScope, each an icon followed by a label. They keep
 * no state of their own and are created once with the object. Each reads its image, text and
 * colors only when composed, so changing a resource or color value changes every caller. Two use
 * the plain icon and label colors, and one uses accent colors.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.accentIconTintColor
import com.zoho.rtcp_player.composable.res.accentLabelTextColor
import com.zoho.rtcp_player.composable.res.iconTintColor
import com.zoho.rtcp_player.composable.res.labelTextColor
import com.zoho.rtcp_player.composable.res.labelTextStyle

import o3.a_2

import x3.at_2

// Row contents pairing a 20dp icon with a label, 12dp apart.
internal object `ComposableSingletons$ExternalStreamingScreenKt` {
  /**
   * The icon comes from an image vector built by at_2.a, not from a drawable painter, and the
   * label uses the material3 Text rather than the material Text used by the other two.
   */
  val `lambda$232037321`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = at_2.a(a_2.d_2.a),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = iconTintColor
    )
    Spacer(Modifier.width(12.dp))
    androidx.compose.material3.Text(
        text = stringResource(R.string.primary_action_label),
        color = labelTextColor,
        style = labelTextStyle
    )
  }

  /**
   * Same plain icon tint and label color as the first body, but the icon is loaded from a drawable
   * resource.
   */
  val `lambda$-99348498`: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_secondary_action),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = iconTintColor
    )
    Spacer(Modifier.width(12.dp))
    Text(
        text = stringResource(R.string.secondary_action_label),
        color = labelTextColor,
        style = labelTextStyle
    )
  }

  /**
   * Only the icon tint and label color change to accent values; the size, spacing and text style
   * match the other two bodies.
   */
  val `lambda$2104457125`: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_accent_action),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = accentIconTintColor
    )
    Spacer(Modifier.width(12.dp))
    Text(
        text = stringResource(R.string.accent_action_label),
        color = accentLabelTextColor,
        style = labelTextStyle
    )
  }
}
