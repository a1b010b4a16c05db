/*
 * Holds one request kind, JoineeRequest, tied to the integer id 3 that getId returns. getEntries
 * lists just this constant.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestType {
    JoineeRequest(3)
    ;

    private final int id;

    RequestType(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<RequestType> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getId() {
        return id;
    }

}
