package ui.customtext;

import pi0.l_2;

import re0.a_2;
import re0.c_2;

public enum Side {
    RIGHT,
    LEFT,
    TOP,
    BOTTOM;
    
    /**
     * Built once from values(), so getEntries returns the same shared object on every call.
     */
    private static final a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<Side> getEntries() {
        return $ENTRIES;
    }
}
