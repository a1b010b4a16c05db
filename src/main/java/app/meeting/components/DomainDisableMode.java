/*
 * Three disable modes, DISABLE_DOMAIN, DISABLE_DC and DISABLE_SERVER, with getEntries exposing an
 * entries list that is created once from values() in that order.
 */
package app.meeting.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@SuppressWarnings("ALL")
public enum DomainDisableMode {
    DISABLE_DOMAIN,
    DISABLE_DC,
    DISABLE_SERVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static EnumEntries<DomainDisableMode> getEntries() {
        return $ENTRIES;
    }

}
