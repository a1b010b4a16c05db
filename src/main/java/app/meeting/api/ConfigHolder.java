/*
 * Keeps one MeetingConfig created when the class loads. Every call to getDefaultConfig returns
 * that same instance rather than a new one.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {
    @NotNull
    public static final MeetingConfig DEFAULT_CONFIG;
    @NotNull
    public static final ConfigHolder INSTANCE;

    static {
        ConfigHolder localConfigHolder = new ConfigHolder(0);
        INSTANCE = localConfigHolder;
        // Built with the default header names.
        DEFAULT_CONFIG = new MeetingConfig();
    }

    public ConfigHolder() {
    }

    @NotNull
    public MeetingConfig getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    public ConfigHolder(int i) {
    }
}
