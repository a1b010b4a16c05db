package com.zoho.chat.applets.ui

import com.google.android.material.tabs.TabLayout

/**
 * Reselecting a tab refreshes its fragment, which the adapter tagged onto the tab in renderState.
 */
class TabSelectionListener : TabLayout.f_2 {
    override fun a(tab: TabLayout.Tab) {
    }

    override fun b(tab: TabLayout.Tab) {
    }

    override fun c(tab: TabLayout.Tab) {
        tab.m()?.let { t ->
            if (t is AppletDetailsFragment) {
                t.refresh("refresh")
            }
        }
    }
}
