/*
 * Function0 that returns Unit.INSTANCE on every call; the MediaListener given to the constructor
 * is kept in the listener field.
 */
package app.meeting4;

import app.meeting3.MediaListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final MediaListener listener;

    public UnitCallback(MediaListener mediaListener) {
        this.listener = mediaListener;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
