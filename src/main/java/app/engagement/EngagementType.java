/*
 * Lists engagement kinds, each carrying a fixed lowercase string that getValue returns.
 */
package app.engagement;

import org.jetbrains.annotations.NotNull;

public enum EngagementType {
    /**
     * Several strings differ from the constant names, such as RC mapping to "remoteconfig" and
     * RATE_US to "rateus".
     */
    SESSION("sessions"), EVENT("events"), API("apis"), SCREEN("screens"), APP_UPDATES_POPUP("popup"), RATE_US("rateus"), CROSS_PROMO("crosspromo"), RC("remoteconfig");

    @NotNull
    private final String value;

    EngagementType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
