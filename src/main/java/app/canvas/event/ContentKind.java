package app.canvas.event;

import pi0.l_2;

public enum ContentKind {
    SHAPE,
    TEXT;

    /**
     * Returns a constant list of both kinds, in declaration order.
     */
    @l_2
    public static re0.a_2<ContentKind> getEntries() {
        return ENTRIES;
    }

   
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());
}
