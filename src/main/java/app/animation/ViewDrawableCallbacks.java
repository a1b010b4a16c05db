package app.animation;

import android.graphics.drawable.Drawable;
import android.view.View;

import n.l0_2;

import pi0.l_2;
import pi0.m_2;

/**
 * Drawable callbacks tied to a view of type T, which is exposed through getView.
 */
public interface ViewDrawableCallbacks<T extends View> extends DrawableCallbacks {

    /**
     * Same empty-bodied helpers as in DrawableCallbacks, made generic over the view type.
     */
    final class ViewDrawableCallbacksCompat {
        @Deprecated
        @l0_2
        public static <T extends View> void notifyViewLoadClearedCompat(@l_2 ViewDrawableCallbacks<T> viewDrawableCallbacks, @m_2 Drawable drawable) {
        }

        @Deprecated
        @l0_2
        public static <T extends View> void notifyViewLoadFailedCompat(@l_2 ViewDrawableCallbacks<T> viewDrawableCallbacks, @m_2 Drawable drawable) {
        }

        @Deprecated
        @l0_2
        public static <T extends View> void notifyViewLoadStartedCompat(@l_2 ViewDrawableCallbacks<T> viewDrawableCallbacks, @l_2 Drawable drawable) {
        }
    }

    @l_2
    T getView();
}
