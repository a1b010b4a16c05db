package app.util3;

import kotlin.jvm.functions.Function0;

public final class InitSessionFunction implements Function0 {
    public InitSessionFunction() {
    }

    @Override
    public final Object invoke() {
        // Returns whatever stopAndReset returns, so callers get that value rather than a fixed
        // result.
        return SessionStarter.stopAndReset();
    }

    // Variant constructor; the argument is not used.
    public InitSessionFunction(int i) {
    }
}
