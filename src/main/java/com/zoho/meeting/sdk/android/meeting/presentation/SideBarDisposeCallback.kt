/*
 * Compose dispose result that reports an empty list through onListChanged when the effect is
 * disposed.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.runtime.DisposableEffectResult

class SideBarDisposeCallback(
    private val onListChanged: (List<Any>) -> Unit
) : DisposableEffectResult {

    override fun dispose(): Unit = onListChanged(emptyList())

}
