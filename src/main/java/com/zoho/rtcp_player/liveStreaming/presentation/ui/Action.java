/*
 * Lists the UI actions, each paired with a lowercase string key that getKey returns; for example,
 * ENTER_PIP gives "enter_pip".
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;
public enum Action {
    ENTER_PIP("enter_pip"),
    JOIN_STREAMING("join_streaming"),
    JOIN_EXTERNAL_STREAMING("join_external_streaming"),
    END_EXTERNAL_STREAMING("end_external_streaming");

    private static final EnumEntries<Action> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The key is fixed per constant, so renaming a constant does not change its key.
     */
    private final @NotNull String key;

    Action(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries<Action> getEntries() {
        return $ENTRIES;
    }

    public final @NotNull String getKey() {
        return this.key;
    }
}
