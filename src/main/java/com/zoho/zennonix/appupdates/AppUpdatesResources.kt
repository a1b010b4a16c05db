package com.zoho.zennonix.appupdates

import com.zoho.meeting.R

/**
 * The update prompt's resources: its layout, the views it fills and the prompt's fallback theme.
 */
internal object AppUpdatesResources {
    object LayoutIds {
        val firstLayout = R.layout.version_alert
    }

    object ViewIds {
        val thirdView = R.id.version_alert_ignore
        val fourthView = R.id.version_alert_remind_later
        val fifthView = R.id.version_alert_update
        val sixthView = R.id.version_alert_message
        val eighthView = R.id.version_alert_title
    }

    object StringIds {
        val firstString = R.style.VersionAlertTheme
    }
}
