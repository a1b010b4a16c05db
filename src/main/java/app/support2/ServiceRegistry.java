/*
 * Collects PriorityService and TypedService implementations through java.util.ServiceLoader, using
 * each interface's own class loader. They are exposed through two Lazy fields built on the loader
 * functions. Each list passes through BreakOutRoomDetails.toServiceList before it is returned.
 * Runtime registration is not possible, because both register methods throw.
 */
package app.support2;

import androidx.annotation.NonNull;
import app.deprecation.BinaryError;
import app.meta3.Lazy;
import app.meta3.LazyKt;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

@BinaryError
public final class ServiceRegistry {
    static public final @NonNull ServiceRegistry INSTANCE = new ServiceRegistry(0);
    static public final @NonNull Lazy genericServices = LazyKt.lazy(new GenericServiceLoader(0));
    static public final @NonNull Lazy plainServices = LazyKt.lazy(new PlainServiceLoader(0));

    public ServiceRegistry() {}

    public static @NonNull List loadGenericServices() {
        return loadGenericServiceList();
    }

    public static @NonNull List loadPlainServices() {
        return loadPlainServiceList();
    }

    public static final @NonNull List loadPlainServiceList() {
        // The provider iterator is drained into a sequence and then a list, so every provider
        // found is instantiated during this call.
        Iterator<PriorityService> iterator = ServiceLoader.load(PriorityService.class, PriorityService.class.getClassLoader()).iterator();
        return BreakOutRoomDetails.toServiceList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
    }

    public static final @NonNull List loadGenericServiceList() {
        Iterator<TypedService> iterator = ServiceLoader.load(TypedService.class, TypedService.class.getClassLoader()).iterator();
        return BreakOutRoomDetails.toServiceList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
    }

    /**
     * Reads the value of the Lazy built on PlainServiceLoader rather than scanning again here.
     */
    public final @NonNull List<PriorityService> getPlainServices() {
        return (List) plainServices.getValue();
    }

    public final @NonNull List<TypedService<?>> getGenericServices() {
        return (List) genericServices.getValue();
    }

    public final void registerPlainService(final @NonNull PriorityService service) {
        // Always throws UnsupportedOperationException; the service lists come only from
        // ServiceLoader.
        throw new UnsupportedOperationException();
    }

    public final void registerGenericService(final @NonNull TypedService<?> service) {
        throw new UnsupportedOperationException();
    }

    public ServiceRegistry(int marker) {}
}
