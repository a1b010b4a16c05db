/*
 * Function handed to ServiceRegistry's Lazy field; each invocation returns the TypedService list
 * from ServiceRegistry.loadGenericServices.
 */
package app.support2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class GenericServiceLoader implements Function0<List<? extends TypedService<?>>> {
    public GenericServiceLoader() {}

    @Override
    public final List<TypedService<?>> invoke() {
        return ServiceRegistry.loadGenericServices();
    }

    public GenericServiceLoader(int marker) {}
}
