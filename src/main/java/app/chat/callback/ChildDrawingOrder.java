/*
 * Makes a RecyclerView draw the reaction binder's anchor view last, on top of its siblings, while
 * the others keep their order. The anchor's index is looked up once and cached in anchorIndex,
 * where -1 means it has not been looked up yet.
 */
package app.chat.callback;

import androidx.recyclerview.widget.RecyclerView;

public class ChildDrawingOrder implements RecyclerView.ChildDrawingOrderCallback {
    public final ReactionBinder reactionBinder;

    public ChildDrawingOrder(final ReactionBinder reactionBinder) {
        this.reactionBinder = reactionBinder;
    }

    @Override
    public int onGetChildDrawingOrder(int childCount, int i) {
        if (reactionBinder.anchorView != null) {
            if (reactionBinder.anchorIndex == -1) {
                reactionBinder.anchorIndex = reactionBinder.container.indexOfChild(reactionBinder.anchorView);
            }
            int i2 = reactionBinder.anchorIndex;
            // Example: with 5 children and the anchor at 1, the drawing order is 0, 2, 3, 4, 1.
            if (i == childCount - 1) {
                return i2;
            }
            return i >= i2 ? i + 1 : i;
        }
        return i;
    }
}
