/*
 * Names mute states, each carrying the string used for it in API calls, plus predicates over them.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MuteAction {
    /**
     * Every apiName matches its constant's own name; for example, MUTE maps to "MUTE", so name()
     * and getApiName() agree for all four.
     */
    MUTE("MUTE"),
    UNMUTE("UNMUTE"),
    IN_PROGRESS("IN_PROGRESS"),
    NONE("NONE"),
    ;

    MuteAction(String apiName) {
        this.apiName = apiName;
    }

    @NotNull
    public static EnumEntries<MuteAction> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String apiName;

    /**
     * Only the two concrete actions return true. IN_PROGRESS and NONE both return false.
     */
    public final boolean enabled() {
        return this == MUTE || this == UNMUTE;
    }

    @NotNull
    public final String getApiName() {
        return apiName;
    }

    public final boolean isMute() {
        return this == MUTE;
    }

    public final boolean isUnMute() {
        return this == UNMUTE;
    }
}
