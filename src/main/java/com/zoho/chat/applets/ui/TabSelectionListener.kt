/*
 * Reacts only when a tab is reselected: if the tab's tag is an AppletDetailsFragment, that
 * fragment performs a "refresh" action. Selecting or unselecting a tab does nothing.
 */
package com.zoho.chat.applets.ui

import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.tag?.let { t ->
            if (t is AppletDetailsFragment) {
                t.performAction("refresh")
            }
        }
    }
}
