/*
 * Declares the built-in analytics events as enum families that implement EventDefinition, with one
 * family per group string. A case-insensitive lookup maps an event name and a group name back to
 * the matching constant. Every event and group string begins with "ap_", so
 * EventTracker.isReservedName rejects them as custom events and they are sent through trackEvent
 * instead. Each event string is the lowercase form of its constant's name.
 */
package app.analytics

class PredefinedEvents {
    companion object EventLookup {
        /**
         * Chooses the family by comparing the lowercased group with the group of one
         * representative constant from each family, then searches that family's events ignoring
         * case. For example, ("AP_User_Login", "AP_USER_LIFE_CYCLE") lowercases the group to
         * "ap_user_life_cycle", selects UserEvent and returns AP_USER_LOGIN. The result is null
         * for an unknown group, for an event outside the chosen family such as ("ap_app_open",
         * "ap_os"), and for any exception thrown during the lookup.
         */
        fun findDefinition(eventName: String, groupName: String): EventDefinition? {
            return try {
                val lowerGroup = groupName.lowercase()
                // Comparing against one representative works only because every constant in a
                // family carries the same group string; a constant given another group could not
                // be found here.
                if(lowerGroup == AppLifecycleEvent.AP_APP_INSTALL.group.lowercase()) {
                    AppLifecycleEvent.values().find { it.event.equals(eventName, ignoreCase = true) }
                } else if(lowerGroup == UserEvent.AP_USER_SIGNUP.group.lowercase()) {
                    UserEvent.values().find { it.event.equals(eventName, ignoreCase = true) }
                } else if(lowerGroup == ApplicationEvent.AP_DEEP_LINK_OPEN.group.lowercase()) {
                    ApplicationEvent.values().find { it.event.equals(eventName, ignoreCase = true) }
                } else if(lowerGroup == MiscEvent.AP_SWITCH_THEME_DARK.group.lowercase()) {
                    MiscEvent.values().find { it.event.equals(eventName, ignoreCase = true) }
                } else if(lowerGroup == OsEvent.AP_OS_UPDATE.group.lowercase()) {
                    OsEvent.values().find { it.event.equals(eventName, ignoreCase = true) }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Every constant passes a group equal to this default, which findDefinition relies on.
     */
    enum class AppLifecycleEvent(
        override val group: String = "ap_app_life_cycle",
        override val event: String
    ) : EventDefinition {
        /**
         * A new lifecycle constant must keep "ap_app_life_cycle" as its group, or findDefinition
         * will not return it.
         */
        AP_APP_INSTALL(group = "ap_app_life_cycle", event = "ap_app_install"),
        AP_APP_UNINSTALL(group = "ap_app_life_cycle", event = "ap_app_uninstall"),
        AP_APP_UPDATE(group = "ap_app_life_cycle", event = "ap_app_update"),
        AP_APP_CRACKED(group = "ap_app_life_cycle", event = "ap_app_cracked"),
        AP_APP_OPEN(group = "ap_app_life_cycle", event = "ap_app_open"),
        AP_APP_CLEAR_DATA(group = "ap_app_life_cycle", event = "ap_app_clear_data"),
        AP_APP_FOREGROUND(group = "ap_app_life_cycle", event = "ap_app_foreground"),
        AP_APP_BACKGROUND(group = "ap_app_life_cycle", event = "ap_app_background"),
        AP_APP_TERMINATE(group = "ap_app_life_cycle", event = "ap_app_terminate"),
        AP_APP_OUT_OF_MEMORY(group = "ap_app_life_cycle", event = "ap_app_out_of_memory"),
        AP_APP_FIRST_OPEN(group = "ap_app_life_cycle", event = "ap_app_first_open"),
        AP_APP_LAUNCHING(group = "ap_app_life_cycle", event = "ap_app_launching"),
        AP_APP_RESIGN_ACTIVE(group = "ap_app_life_cycle", event = "ap_app_resign_active"),
        AP_APP_WILL_CONNECT(group = "ap_app_life_cycle", event = "ap_app_will_connect")
    }

    /**
     * All three constants share "ap_user_life_cycle", the group findDefinition matches through
     * AP_USER_SIGNUP.
     */
    enum class UserEvent(override val group: String = "ap_user_life_cycle", override val event: String) : EventDefinition {
        AP_USER_SIGNUP(group = "ap_user_life_cycle", event = "ap_user_signup"),
        AP_USER_LOGIN(group = "ap_user_life_cycle", event = "ap_user_login"),
        AP_USER_LOGOUT(group = "ap_user_life_cycle", event = "ap_user_logout")
    }

    /**
     * Every constant uses "ap_application", the group findDefinition matches through
     * AP_DEEP_LINK_OPEN.
     */
    enum class ApplicationEvent(override val group: String = "ap_application", override val event: String) :
        EventDefinition {
        AP_DEEP_LINK_OPEN(group = "ap_application", event = "ap_deep_link_open"),
        AP_DEEP_LINK_UPDATE(group = "ap_application", event = "ap_deep_link_update"),
        AP_DEEP_LINK_FIRST_OPEN(group = "ap_application", event = "ap_deep_link_first_open"),
        AP_IN_APP_PURCHASE(group = "ap_application", event = "ap_in_app_purchase"),
        AP_NOTIFICATION_RECEIVE(group = "ap_application", event = "ap_notification_receive"),
        AP_NOTIFICATION_OPEN(group = "ap_application", event = "ap_notification_open"),
        AP_NOTIFICATION_DISMISS(group = "ap_application", event = "ap_notification_dismiss"),
        AP_NOTIFICATION_FOREGROUND(group = "ap_application", event = "ap_notification_foreground"),
        AP_SEARCH(group = "ap_application", event = "ap_search"),
        AP_SHARE(group = "ap_application", event = "ap_share"),
        AP_BATTERY_LOW(group = "ap_application", event = "ap_battery_low"),
        AP_BATTERY_FULL(group = "ap_application", event = "ap_battery_full"),
        AP_LOW_POWER_MODE_ON(group = "ap_application", event = "ap_low_power_mode_on"),
        AP_LOW_POWER_MODE_OFF(group = "ap_application", event = "ap_low_power_mode_off")
    }

    /**
     * Every constant uses "ap_others", the group findDefinition matches through
     * AP_SWITCH_THEME_DARK.
     */
    enum class MiscEvent(override val group: String = "ap_others", override val event: String) :
        EventDefinition {
        AP_NETWORK_REACHABILITY_CHANGE(group = "ap_others", event = "ap_network_reachability_change"),
        AP_SWITCH_THEME_LIGHT(group = "ap_others", event = "ap_switch_theme_light"),
        AP_SWITCH_THEME_DARK(group = "ap_others", event = "ap_switch_theme_dark"),
        AP_SWITCH_THEME_CUSTOM(group = "ap_others", event = "ap_switch_theme_custom"),
        AP_SWITCH_ORIENTATION_LANDSCAPE(group = "ap_others", event = "ap_switch_orientation_landscape"),
        AP_SWITCH_ORIENTATION_PORTRAIT(group = "ap_others", event = "ap_switch_orientation_portrait")
    }

    /**
     * Both constants use "ap_os", the group findDefinition matches through AP_OS_UPDATE.
     */
    enum class OsEvent(override val group: String = "ap_os", override val event: String) : EventDefinition {
        AP_OS_UPDATE(group = "ap_os", event = "ap_os_update"),
        AP_OS_UNSUPPORTED(group = "ap_os", event = "ap_os_unsupported")
    }
}
