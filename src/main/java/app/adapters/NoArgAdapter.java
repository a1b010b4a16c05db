/*
 * Each invoke calls PathInfoBuilder.create() again and returns its result; the int constructor
 * ignores its argument.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapter implements Function0 {

    public NoArgAdapter() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PathInfoBuilder.create();
    }

    public NoArgAdapter(int i) {
    }
}
