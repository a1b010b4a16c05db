/*
 * Names the count, index and listtype paging parameters, exposed as constants and as getters on
 * the shared INSTANCE.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class ListPagingKeys {
    @NotNull
    public static final String countParam = "count";
    @NotNull
    public static final ListPagingKeys INSTANCE;
    @NotNull
    public static final String indexParam = "index";
    /**
     * The key is the all-lowercase listtype, and getListType returns this exact string, not the
     * camel case form of the field name.
     */
    @NotNull
    public static final String listTypeParam = "listtype";

    static {
        ListPagingKeys localListPagingKeys = new ListPagingKeys(0);
        INSTANCE = localListPagingKeys;
    }

    public ListPagingKeys() {
    }

    @NotNull
    public String getCount() {
        // this.countParam reads the static constant through the instance, so the receiver has no
        // effect on the result.
        return this.countParam;
    }

    @NotNull
    public String getIndex() {
        return this.indexParam;
    }

    @NotNull
    public String getListType() {
        return this.listTypeParam;
    }

    public ListPagingKeys(int i) {
    }
}
