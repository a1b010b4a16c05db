/*
 * Casts its argument to Resource and returns PathInfoBuilder.adaptResource's result; other types
 * throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import app.res4.Resource;

import kotlin.jvm.functions.Function1;

public final class ResourceAdapter implements Function1 {

    public ResourceAdapter() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PathInfoBuilder.adaptResource((Resource) obj);
    }

    public ResourceAdapter(int i) {
    }
}
