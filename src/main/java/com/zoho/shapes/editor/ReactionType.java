package com.zoho.shapes.editor;

import pi0.l_2;

import re0.a_2;
import re0.c_2;

public enum ReactionType {
    SHAPE,
    FRAME;

    /**
     * Built once from values(), so it stays in declaration order.
     */
    private static final a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<ReactionType> getEntries() {
        return $ENTRIES;
    }
}
