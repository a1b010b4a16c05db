/*
 * Adds a view binding to the drawable load callbacks: implementers supply through getView the
 * non-null view these callbacks are tied to. Its static helpers have empty bodies, like those on
 * the parent interface.
 */
package app.animation;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewDrawableCallbacks<T extends View> extends DrawableCallbacks {

    final class ViewDrawableCallbacksCompat {
        @Deprecated
        @MainThread
        public static <T extends View> void notifyViewLoadClearedCompat(@NotNull ViewDrawableCallbacks<T> viewDrawableCallbacks, @Nullable Drawable drawable) {
        }

        @Deprecated
        @MainThread
        public static <T extends View> void notifyViewLoadFailedCompat(@NotNull ViewDrawableCallbacks<T> viewDrawableCallbacks, @Nullable Drawable drawable) {
        }

        @Deprecated
        @MainThread
        public static <T extends View> void notifyViewLoadStartedCompat(@NotNull ViewDrawableCallbacks<T> viewDrawableCallbacks, @NotNull Drawable drawable) {
        }
    }

    /**
     * AnimatableDrawableTarget leaves this unimplemented, so each concrete subclass must return
     * its View of type T.
     */
    @NotNull
    T getView();
}
