package app.canvas.event;

import pi0.l_2;

public enum PictureFormat {
    PICT;

    /**
     * Returns a constant list holding the single format constant.
     */
    @l_2
    public static re0.a_2<PictureFormat> getEntries() {
        return ENTRIES;
    }

   
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());
}
