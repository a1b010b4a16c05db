package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum RequestType {
    /**
     * Ids are fixed numbers rather than ordinals, so new constants must not reuse 3.
     */
    JoineeRequest(3)
    ;

    private final int id;

    RequestType(int id) {
        this.id = id;
    }

    @l_2
    public static a_2<RequestType> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    public final int getId() {
        return id;
    }

}
