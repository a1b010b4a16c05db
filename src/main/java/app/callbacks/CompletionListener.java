/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface CompletionListener {
    void onComplete();
}
