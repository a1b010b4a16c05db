package com.zoho.rtcp_core.connection;

import re0.a_2;
import re0.c_2;

public enum FacingMode {
    User,
    Environment;

    /**
     * The entries list is built once from values(), so its order matches declaration order: User,
     * then Environment.
     */
    private static final a_2<FacingMode> entries = c_2.c(FacingMode.values());

    public static a_2<FacingMode> getEntries() {
        return entries;
    }

}
