/*
 * Scroller whose startScroll multiplies the animation duration by scrollFactor, where the default
 * of 1 leaves it unchanged; a factor of 2 turns 250 ms into 500 ms. The int cast truncates, so 0.5
 * on 333 ms gives 166 ms.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    public double scrollFactor = 1d;

    public ScaledScroller(Context context) {
        super(context);
    }

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public ScaledScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Scale the duration by scrollFactor
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
