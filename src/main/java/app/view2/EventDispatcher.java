package app.view2;

import app.request.f_2;
import app.request.i_2;
import app.request.q_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes the drawable of a finished result on to its {@link DrawableView}
 */
public final class EventDispatcher implements Dispatchable {
    @NotNull
    public final DrawableView view;
    @NotNull
    public final i_2 state;

    public EventDispatcher(@NotNull DrawableView view, @NotNull i_2 state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void process() {
        // Only q_2 and f_2 states reach the view; any other i_2 does nothing. q_2 is tested first,
        // so a state that is both goes only to d.
        i_2 request = this.state;
        if (request instanceof q_2) {
            view.d(((q_2) request).a);
            return;
        }
        if (request instanceof f_2) {
            view.i(((f_2) request).a);
        }
    }

    /** A default factory */
    public static final class EventDispatcherFactory implements Dispatchable.DispatchableFactory {
        public EventDispatcherFactory() {
        }

        @Override
        @NotNull
        public Dispatchable process(@NotNull DrawableView view, @NotNull i_2 state) {
            return new EventDispatcher(view, state);
        }

        /**
         * Every instance equals every other and hashCode comes from the class, so any two
         * factories are interchangeable as map keys or set members.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return other instanceof EventDispatcherFactory;
        }

        @Override
        public int hashCode() {
            return EventDispatcherFactory.class.hashCode();
        }

        /**
         * The int argument is ignored; this builds the same object as the no-arg constructor.
         */
        public EventDispatcherFactory(int i) {
        }
    }
}
