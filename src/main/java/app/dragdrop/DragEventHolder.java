package app.dragdrop;

import android.view.DragEvent;

import r4.c0_2;

@c0_2(parameters = 0)
public final class DragEventHolder {
    public static final int STABLE = 8;
    @pi0.l_2
    public final DragEvent event;

    public DragEventHolder(@pi0.l_2 DragEvent event) {
        this.event = event;
    }

    @pi0.l_2
    public final DragEvent getEvent() {
        return this.event;
    }
}
