package app.meeting4;

import kotlin.jvm.functions.Function1;

import app.cash.sqldelight.db.SqlCursor;

/**
 * Adapter that lets a app.cash.sqldelight.db.SqlCursor value be passed where a Function1 is expected, delegating to
 * ConferenceDao.readFlagEnabled.
 */
public final class ResultMapper3 implements Function1 {
    public ResultMapper3() {
    }

    @Override
    public final Object invoke(Object o) {
        return ConferenceDao.readFlagEnabled((e_2) o);
    }

    public ResultMapper3(int i) {
    }
}
