/*
 * Defines a unit of work that runs once on the main thread, and a factory that builds one from a
 * DrawableView and an ImageResult.
 */
package app.view2;

import kotlin.jvm.JvmField;

import coil.request.ImageResult;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;

public interface Dispatchable {
    /** Dispatches the result to the view */
    @MainThread
    void process();

    interface DispatchableFactory {
        @NotNull
        FactoryHolder HOLDER = FactoryHolder.INSTANCE;
        /**
         * Each call makes a new EventDispatcher, whose process() passes a success or error
         * drawable to the view.
         */
        @JvmField
        @NotNull
        DispatchableFactory DEFAULT_FACTORY = new EventDispatcher.EventDispatcherFactory(0);

        @NotNull
        Dispatchable process(@NotNull DrawableView view, @NotNull ImageResult state);

        final class FactoryHolder {
            public static final FactoryHolder INSTANCE = new FactoryHolder(0);

            public FactoryHolder() {
            }

            public FactoryHolder(int i) {
            }
        }
    }
}
