package app.util3;

import pi0.l_2;

/**
 * Theme colour choices; the declaration order sets each constant's ordinal.
 */
public enum ThemeColor {
    DARK_BLUE,
    BLACK;

    /**
     * Built once from values(), so the entries list follows declaration order.
     */
    private static final re0.a_2 $ENTRIES = re0.c_2.c(values());

    @l_2
    public static re0.a_2<ThemeColor> getEntries() {
        return $ENTRIES;
    }
}
