package app.canvas.event;

import pi0.l_2;

public enum PartyRole {
    PRINCIPAL,
    DEPENDENTS;
 
    /**
     * Returns a constant list of both roles, in declaration order.
     */
    @l_2
    public static re0.a_2<PartyRole> getEntries() {
        return ENTRIES;
    }

   
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());
}
