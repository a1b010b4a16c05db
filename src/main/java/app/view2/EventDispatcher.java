package app.view2;

import app.request.f_2;
import app.request.i_2;
import app.request.q_2;

import pi0.l_2;
import pi0.m_2;

/**
 * Passes the drawable of a finished result on to its {@link DrawableView}
 */
public final class EventDispatcher implements Dispatchable {
    @l_2
    public final DrawableView view;
    @l_2
    public final i_2 state;

    public EventDispatcher(@l_2 DrawableView view, @l_2 i_2 state) {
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
        @l_2
        public Dispatchable process(@l_2 DrawableView view, @l_2 i_2 state) {
            return new EventDispatcher(view, state);
        }

        /**
         * Every instance equals every other and hashCode comes from the class, so any two
         * factories are interchangeable as map keys or set members.
         */
        @Override
        public boolean equals(@m_2 Object other) {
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
