package app.animation;

import android.graphics.drawable.Drawable;

import n.l0_2;

import pi0.l_2;
import pi0.m_2;

/**
 * Every callback defaults to a no-op, so implementers override only the ones they need.
 */
public interface DrawableCallbacks {

    /**
     * Each helper here has an empty body, so calling one has no effect on the given callbacks.
     */
    final class DrawableCallbacksCompat {
        @Deprecated
        @l0_2
        public static void notifyLoadClearedCompat(@l_2 DrawableCallbacks drawableCallbacks, @m_2 Drawable drawable) {
        }

        @Deprecated
        @l0_2
        public static void notifyLoadFailedCompat(@l_2 DrawableCallbacks drawableCallbacks, @m_2 Drawable drawable) {
        }

        @Deprecated
        @l0_2
        public static void notifyLoadStartedCompat(@l_2 DrawableCallbacks drawableCallbacks, @l_2 Drawable drawable) {
        }
    }

    @l0_2
    default void onLoadCleared(@m_2 Drawable drawable) {
    }

    @l0_2
    default void onLoadFailed(@m_2 Drawable drawable) {
    }

    @l0_2
    default void onLoadStarted(@l_2 Drawable drawable) {
    }
}
