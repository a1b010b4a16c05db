/*
 * Lists four licence kinds, each carrying a display name that matches its constant name exactly,
 * for example PAID yields "PAID".
 */
package app.organization;

import org.jetbrains.annotations.NotNull;

public enum OrganizationLicence {
    PAID("PAID"),
    FREE("FREE"),
    TRIAL("TRIAL"),
    PRIVILEGED("PRIVILEGED");

    /**
     * Built once from values() during class initialization, after the four constants exist;
     * getEntries hands back this same object on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String displayName;

    OrganizationLicence(String displayName) {
        this.displayName = displayName;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<OrganizationLicence> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }
}
