/*
 * Names the count, index, getTotalCount and zuid paging keys as constants only. Unlike
 * ListPagingKeys it has no getters, so callers read the fields directly.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class PagingKeys {
    @NotNull
    public static final PagingKeys INSTANCE;
    @NotNull
    public static final String countParam = "count";
    @NotNull
    public static final String indexParam = "index";
    @NotNull
    public static final String totalCountParam = "getTotalCount";
    @NotNull
    public static final String zuidParam = "zuid";

    static {
        PagingKeys localPagingKeys = new PagingKeys(0);
        INSTANCE = localPagingKeys;
    }

    public PagingKeys() {
    }

    public PagingKeys(int i) {
    }
}
