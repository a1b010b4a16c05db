/*
 * Each invoke builds and returns a new x1_2, so callers never share an instance; the int
 * constructor ignores its argument.
 */
package app.adapters;

import androidx.lifecycle.x1_2;

import kotlin.jvm.functions.Function0;

public final class ContextFactory implements Function0 {

    public ContextFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new x1_2();
    }

    public ContextFactory(int i) {
    }
}
