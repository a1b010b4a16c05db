package app.canvas.event;

import com.zoho.shapes.PortionProtos;

import java.io.Serializable;

import pi0.m_2;

/**
 * Serializable holder for a mutable portion reference, which is reachable both through the
 * accessors and through the public field.
 */
public final class PortionHolder
implements Serializable {
    public PortionHolder() {
    }

    @m_2
    public final PortionProtos.Portion getPortion() {
        return this.portion;
    }

    public final void setPortion(@m_2 PortionProtos.Portion portion) {
        this.portion = portion;
    }

    /**
     * The marker argument is ignored; the portion starts out null.
     */
    public PortionHolder(int marker) {
    }

    @m_2
    public PortionProtos.Portion portion;
}
