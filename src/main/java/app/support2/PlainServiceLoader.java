/*
 * Function handed to ServiceRegistry's Lazy field; each invocation returns the PriorityService
 * list from ServiceRegistry.loadPlainServices.
 */
package app.support2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlainServiceLoader implements Function0<List<? extends PriorityService>> {
    public PlainServiceLoader() {}

    @Override
    public final List<PriorityService> invoke() {
        return ServiceRegistry.loadPlainServices();
    }

    public PlainServiceLoader(int marker) {}
}
