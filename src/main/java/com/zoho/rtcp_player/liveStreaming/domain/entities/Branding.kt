/*
 * Subclasses supply the powered-by text and draw the branding content and a footer as composables.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

abstract class Branding(
    internal val poweredByText: String,
) {
    @Composable
    internal abstract fun content(modifier: Modifier)

    @Composable
    internal abstract fun footer(modifier: Modifier)
}
