package app.chat.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height between two values and requests layout on every frame.
 */
public class HeightAnimation extends Animation {
    public View view;
    public final int targetHeight;
    public int startHeight;

    public HeightAnimation(View v, int targetHeight, int startHeight) {
        view = v;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        int newHeight;
        if (startHeight > targetHeight) {
            // With start 300 and target 100, the height goes from 300 at time 0 down to 100 at
            // time 1.
            newHeight = (int) (startHeight - ((startHeight - targetHeight) * interpolatedTime));
        } else {
            // With start 100 and target 300, the height goes from 100 at time 0 up to 300 at time
            // 1.
            newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returns true because the layout height changes on every frame.
        return true;
    }
}
