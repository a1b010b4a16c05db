/*
 * Receives scroll-state changes and vertical scroll deltas from ChatScrollListener.
 */
package app.chat.callback;

public interface ScrollStateCallback {
    void onScrollStateChange(int newState);

    void onScrolledBy(int i);
}
