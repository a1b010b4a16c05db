/*
 * Serializable mutable box for one nullable PortionProtos.Portion; the field is public, so callers
 * can bypass the getter and setter.
 */
package app.canvas.event;

import com.zoho.shapes.PortionProtos;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PortionHolder
implements Serializable {
    public PortionHolder() {
    }

    @Nullable
    public final PortionProtos.Portion getPortion() {
        return this.portion;
    }

    public final void setPortion(@Nullable PortionProtos.Portion portion) {
        this.portion = portion;
    }

    /**
     * Ignores its argument and leaves portion null, like the no-argument constructor.
     */
    public PortionHolder(int marker) {
    }

    @Nullable
    public PortionProtos.Portion portion;
}
