package com.zoho.rtcp_player.recording.ui

import android.content.Context
import jh.g_2

internal suspend fun collectFoldedTableTopMode(context: Context, onChange: (Boolean) -> Unit) {
    // Suspends while collecting; each value reaches onChange through the collector.
    g_2.a_5.e(context).f(context).a(FoldedTableTopModeCollector<Any?>(onChange))
}
