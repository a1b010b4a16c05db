package app.view2;

import bf0.g_2;

import app.request.i_2;

import n.l0_2;

import pi0.l_2;

public interface Dispatchable {
    /** Dispatches the result to the view */
    @l0_2
    void process();

    interface DispatchableFactory {
        @l_2
        FactoryHolder HOLDER = FactoryHolder.INSTANCE;
        /**
         * Shared default built through the ignored-int constructor; since equality is by type, any
         * new EventDispatcherFactory equals it.
         */
        @g_2
        @l_2
        DispatchableFactory DEFAULT_FACTORY = new EventDispatcher.EventDispatcherFactory(0);

        @l_2
        Dispatchable process(@l_2 DrawableView view, @l_2 i_2 state);

        final class FactoryHolder {
            /**
             * Single shared instance; the int argument of its constructor is ignored.
             */
            public static final FactoryHolder INSTANCE = new FactoryHolder(0);

            public FactoryHolder() {
            }

            public FactoryHolder(int i) {
            }
        }
    }
}
