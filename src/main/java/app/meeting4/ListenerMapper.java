/*
 * Casts its argument to Function1 and returns ConferenceDao.wrapMapper applied to it;
 * non-functions throw ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ListenerMapper implements Function1 {
    public ListenerMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return ConferenceDao.wrapMapper((Function1) o);
    }

    public ListenerMapper(int i) {
    }
}
