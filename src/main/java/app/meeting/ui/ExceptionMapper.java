/*
 * Casts its argument to Exception and returns whatever MainViewModel.handleException produces for
 * it.
 */
package app.meeting.ui;

import kotlin.jvm.functions.Function1;

public final class ExceptionMapper implements Function1 {
    public ExceptionMapper() {}

    @Override
    public final Object invoke(Object arg) {
        Exception exception = (Exception) arg;
        return MainViewModel.handleException(exception);
    }

    public ExceptionMapper(int i) {}
}
