/*
 * Receives the three load events (cleared, failed and started) on the main thread. Each has a
 * no-op default, so an implementer overrides only the ones it needs.
 */
package app.animation;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawableCallbacks {

    /**
     * The three static notify helpers have empty bodies, so a call to one has no effect on the
     * callbacks passed in.
     */
    final class DrawableCallbacksCompat {
        @Deprecated
        @MainThread
        public static void notifyLoadClearedCompat(@NotNull DrawableCallbacks drawableCallbacks, @Nullable Drawable drawable) {
        }

        @Deprecated
        @MainThread
        public static void notifyLoadFailedCompat(@NotNull DrawableCallbacks drawableCallbacks, @Nullable Drawable drawable) {
        }

        @Deprecated
        @MainThread
        public static void notifyLoadStartedCompat(@NotNull DrawableCallbacks drawableCallbacks, @NotNull Drawable drawable) {
        }
    }

    @MainThread
    default void onLoadCleared(@Nullable Drawable drawable) {
    }

    @MainThread
    default void onLoadFailed(@Nullable Drawable drawable) {
    }

    @MainThread
    default void onLoadStarted(@NotNull Drawable drawable) {
    }
}
