package app.view2;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes the drawable of a finished result on to its {@link DrawableView}
 */
public final class EventDispatcher implements Dispatchable {
    @NotNull
    public final DrawableView view;
    @NotNull
    public final ImageResult state;

    public EventDispatcher(@NotNull DrawableView view, @NotNull ImageResult state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void process() {
        // Only success and error results reach the view; any other result does nothing. Success is
        // tested first, so a result that is both goes only to onSuccess.
        ImageResult request = this.state;
        if (request instanceof SuccessResult) {
            view.onSuccess(((SuccessResult) request).getDrawable());
            return;
        }
        if (request instanceof ErrorResult) {
            view.onError(((ErrorResult) request).getDrawable());
        }
    }

    /** A default factory */
    public static final class EventDispatcherFactory implements Dispatchable.DispatchableFactory {
        public EventDispatcherFactory() {
        }

        @Override
        @NotNull
        public Dispatchable process(@NotNull DrawableView view, @NotNull ImageResult state) {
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
