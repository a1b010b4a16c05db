package app.model;

import org.jetbrains.annotations.NotNull;
import re0.a_2;
import re0.c_2;

/**
 * The declaration order fixes both ordinal() and the order of getEntries(). Reordering the
 * constants changes any value that was stored as an ordinal.
 */
public enum ValueType {
    Float,
    Int,
    Color,
    Path;

    /**
     * Built once from values(), so every call to getEntries() returns this same instance.
     */
    private static final a_2<ValueType> ENTRIES = c_2.c(values());

    @NotNull
    public static a_2<ValueType> getEntries() {
        return ENTRIES;
    }
}
