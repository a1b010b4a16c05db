/*
 * One-argument Kotlin function that casts its input to Exception and returns
 * WebrtcSessionHandler.handleException's result; input of any other type fails the cast.
 */
package app.participants;

import kotlin.jvm.functions.Function1;

public final class ExceptionHandler implements Function1 {
    public ExceptionHandler() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WebrtcSessionHandler.handleException((Exception) obj);
    }

    // The argument is not used.
    public ExceptionHandler(int i) {
    }
}
