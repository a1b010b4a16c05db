package app.meeting4;

import kotlin.jvm.functions.Function1;

import ji.e_2;

/**
 * Function1 adapter that reads a long from a ji.e_2 value through SessionQueries.readLong.
 */
public final class EventMapper2 implements Function1 {
    public EventMapper2() {
    }

    @Override
    public final Object invoke(Object o) {
        return SessionQueries.readLong((e_2) o);
    }

    public EventMapper2(int i) {
    }
}
