/*
 * Single-method callback that receives an int progress value, so it can be written as a lambda.
 */
package app.util3;

public interface ProgressListener {
    void onIntValue(int progress);
}
