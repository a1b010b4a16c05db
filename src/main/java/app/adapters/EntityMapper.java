/*
 * Casts its argument to Entity and returns SelfMemberType.mapEntity's result; other types throw
 * ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.Entity;

import kotlin.jvm.functions.Function1;

public final class EntityMapper implements Function1 {

    public EntityMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.mapEntity((Entity) obj);
    }

    public EntityMapper(int i) {
    }
}
