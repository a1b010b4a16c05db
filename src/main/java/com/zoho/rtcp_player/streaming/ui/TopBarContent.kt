/*
 * Captures a title, two State values, a Modifier, two optional click handlers and two flag Ints in
 * a (Composer, Int) -> Unit callable. When invoked, the callable replays TopBar with the composer
 * it is given.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposes [TopBar] with the captured arguments.
 */
private class TopBarContent(
    private val title: String,
    private val leading: State<*>,
    private val trailing: State<*>,
    private val subtitle: Modifier,
    private val onLeadingClick: (() -> Unit)?,
    private val onTrailingClick: (() -> Unit)?,
    private val changed: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored, and bit 0 is set on changed before updateChangedFlags, while
     * changedFlags passes through unchanged; for example, changed 4 becomes 5.
     */
    override fun invoke(composer: Composer, unused: Int) =
        TopBar(
            title,
            leading,
            trailing,
            subtitle,
            onLeadingClick,
            onTrailingClick,
            composer,
            updateChangedFlags(changed or 0x1),
            changedFlags
        )

}
