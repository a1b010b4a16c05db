/*
 * Keeps an Animatable drawable shown in a view running only between the lifecycle's onStart and
 * onStop. Each load callback goes through setDrawable, which stops the outgoing drawable, lets the
 * subclass show the new one through showDrawable, and then applies the started flag again through
 * updateAnimation.
 */
package app.animation;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.view2.DrawableView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnimatableDrawableTarget<T extends View> implements ViewDrawableCallbacks<T>, DrawableView, DefaultLifecycleObserver {
    /**
     * Stays false until onStart, so a drawable loaded before then is left stopped; updateAnimation
     * reads it to choose start or stop.
     */
    public boolean started;

    public AnimatableDrawableTarget() {
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public AnimatableDrawableTarget(int i) {
    }

    @Override
    @Nullable
    public abstract Drawable getDrawable();

    // Runs an animatable drawable while started, stops it otherwise
    public final void updateAnimation() {
        Drawable drawable = getDrawable();
        Animatable animatable = null;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        // Covers both a null drawable and one that is not Animatable, since neither has anything
        // to start or stop.
        if (animatable == null) {
            return;
        }
        if (this.started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void onLoadStarted(@NotNull Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        this.started = true;
        updateAnimation();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        this.started = false;
        updateAnimation();
    }

    public abstract void showDrawable(@Nullable Drawable drawable);

    public final void setDrawable(@Nullable Drawable drawable) {
        Drawable currentDrawable = getDrawable();
        Animatable animatable = null;
        if (currentDrawable instanceof Animatable) {
            animatable = (Animatable) currentDrawable;
        }
        // The outgoing drawable has to be stopped here, because updateAnimation afterwards only
        // reaches whatever getDrawable returns once showDrawable has run.
        if (animatable != null) {
            animatable.stop();
        }
        showDrawable(drawable);
        // Starts the new drawable when started is true, for example when a load finishes while the
        // owner is already started.
        updateAnimation();
    }
}
