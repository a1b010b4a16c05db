/*
 * Enum of User and Environment; getEntries returns one EnumEntries list, built once from values()
 * when the class loads.
 */
package com.zoho.rtcp_core.connection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FacingMode {
    User,
    Environment;

    private static final EnumEntries<FacingMode> entries = EnumEntriesKt.enumEntries(FacingMode.values());

    public static EnumEntries<FacingMode> getEntries() {
        return entries;
    }

}
