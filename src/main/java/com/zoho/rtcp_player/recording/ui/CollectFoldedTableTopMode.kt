/*
 * Collects window layout updates, each passed to FoldedTableTopModeCollector, which reports
 * table-top posture to onChange.
 */
package com.zoho.rtcp_player.recording.ui

import android.content.Context
import androidx.window.layout.WindowInfoTracker

internal suspend fun collectFoldedTableTopMode(context: Context, onChange: (Boolean) -> Unit) {
    WindowInfoTracker.getOrCreate(context).windowLayoutInfo(context).collect(FoldedTableTopModeCollector<Any?>(onChange))
}
