package com.zoho.chat;

import com.zoho.meeting.R;

/**
 * The chat's resources by the names its code uses.
 */
public final class AppResources {

    public static final class ColorIds {
        public static final int defaultPrimary = R.color.chat_default_primary;
        public static final int defaultSecondary = R.color.chat_default_secondary;
        public static final int primaryTheme2 = R.color.chat_primary_theme2;
        public static final int primaryTheme3 = R.color.chat_primary_theme3;
        public static final int primaryTheme4 = R.color.chat_primary_theme4;
        public static final int primaryTheme5 = R.color.chat_primary_theme5;
        public static final int primaryTheme6 = R.color.chat_primary_theme6;
        public static final int secondaryTheme2 = R.color.chat_secondary_theme2;
        public static final int secondaryTheme3 = R.color.chat_secondary_theme3;
        public static final int secondaryTheme4 = R.color.chat_secondary_theme4;
        public static final int secondaryTheme5 = R.color.chat_secondary_theme5;
        public static final int secondaryTheme6 = R.color.chat_secondary_theme6;
        public static final int darkPrimary = R.color.chat_dark_primary;
        public static final int darkSecondary = R.color.chat_dark_secondary;
        public static final int darkAccent = R.color.chat_dark_accent;
        public static final int darkToolbar = R.color.chat_dark_toolbar;
        public static final int accountUnreadBorder = R.color.chat_account_unread_border;
        public static final int mutedUnreadColor = R.color.chat_muted_unread;
        public static final int shortcutBackground = R.color.chat_shortcut_background;
        public static final int shortcutIconTint = R.color.chat_shortcut_icon_tint;
        public static final int inline_code_color = R.color.chat_inline_code_color;
    }

    /** Theme attributes, resolved against the screen's theme. */
    public static final class ColorResources {
        public static final int accountUnreadBackground = R.attr.chatAccountUnreadBackground;
        public static final int addAccountBackground = R.attr.chatAddAccountBackground;
        public static final int addAccountIconTint = R.attr.chatAddAccountIconTint;
        public static final int messageActionBackground = R.attr.chatMessageActionBackground;
        public static final int messageActionIconColor = R.attr.chatMessageActionIconColor;
        public static final int recentSearchBackground = R.attr.chatRecentSearchBackground;
        public static final int smileyBackground = R.attr.chatSmileyBackground;
        public static final int unreadToggleBackground = R.attr.chatUnreadToggleBackground;
        public static final int spanTextColor = R.attr.chatSpanTextColor;
    }

    public static final class DrawableIds {
        public static final int rateUsImage = R.drawable.chat_rate_us_heart;
        public static final int themeSelectedTick = R.drawable.chat_theme_selected_tick;
        public static final int spanStartIcon = R.drawable.chat_span_start;
        public static final int spanFinishIcon = R.drawable.chat_span_finish;
    }

    public static final class StringIds {
        public static final int rateUsText = R.string.chat_rate_us_text;
        public static final int huddle_link_not_supported = R.string.chat_huddle_link_not_supported;
        public static final int primetime_not_allowed = R.string.chat_primetime_not_allowed;
        public static final int primetime_disabled = R.string.chat_primetime_disabled;
        public static final int primetime_inactive = R.string.chat_primetime_inactive;
        public static final int primetime_host_join = R.string.chat_primetime_host_join;
        public static final int primetime_mode_not_supported = R.string.chat_primetime_mode_not_supported;
        public static final int primetime_request_failed = R.string.chat_primetime_request_failed;
        public static final int url_prefix = R.string.chat_url_prefix;
        public static final int domain_name = R.string.chat_domain_name;
        public static final int domain_prefix = R.string.chat_domain_prefix;
    }

    /** The chat's themes and the icons of the themes the user can pick. */
    public static final class ThemeResources {
        public static final int defaultTheme = R.style.ChatTheme;
        public static final int defaultDarkTheme = R.style.ChatTheme_Dark;
        public static final int lightTheme1 = R.drawable.chat_theme_light1;
        public static final int lightTheme2 = R.drawable.chat_theme_light2;
        public static final int lightTheme3 = R.drawable.chat_theme_light3;
        public static final int lightTheme4 = R.drawable.chat_theme_light4;
        public static final int lightTheme5 = R.drawable.chat_theme_light5;
        public static final int lightTheme6 = R.drawable.chat_theme_light6;
        public static final int darkTheme1 = R.drawable.chat_theme_dark1;
        public static final int darkTheme2 = R.drawable.chat_theme_dark2;
        public static final int darkTheme3 = R.drawable.chat_theme_dark3;
        public static final int darkTheme4 = R.drawable.chat_theme_dark4;
        public static final int darkTheme5 = R.drawable.chat_theme_dark5;
        public static final int darkTheme6 = R.drawable.chat_theme_dark6;
    }
}
