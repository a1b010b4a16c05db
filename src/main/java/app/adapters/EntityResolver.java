/*
 * Casts its argument to Entity and returns SelfMemberType.resolveEntity's result; other types
 * throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.Entity;

import kotlin.jvm.functions.Function1;

public final class EntityResolver implements Function1 {

    public EntityResolver() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.resolveEntity((Entity) obj);
    }

    public EntityResolver(int i) {
    }
}
