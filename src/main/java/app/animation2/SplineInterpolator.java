/*
 * Linearly interpolates between evenly spaced samples in table, and returns exactly 0 or 1 for
 * inputs at or beyond those ends.
 */
package app.animation2;

import android.view.animation.Interpolator;


public abstract class SplineInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public SplineInterpolator(float[] table) {
        this.table = table;
        this.step = 1f / (table.length - 1);
    }

    @Override
    public float getInterpolation(float step) {
        if (step >= 1.0) {
            return 1.0f;
        }
        if (step <= 0.0) {
            return 0.0f;
        }
        float position = step * (table.length - 1);
        // Worked case: with 5 entries, input 0.6 gives position 2.4, index 2 and t 0.4; capping at
        // length minus 2 keeps index + 1 inside the array.
        int index = Math.min((int) position, table.length - 2);
        // Interpolates between the table entries around the input.
        float t = (step - index * this.step) / this.step;
        return (table[index + 1] - table[index]) * t + table[index];
    }
}
