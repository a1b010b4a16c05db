/*
 * Casts its one argument to f_2 and returns whatever DataHelper.mapDataResult produces for it.
 */
package app.meeting.components;

import e5.f_2;

import kotlin.jvm.functions.Function1;

public final class DataResultMapper implements Function1 {
    public DataResultMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return DataHelper.mapDataResult((f_2) obj);
    }

    public DataResultMapper(int i) {}
}
