/*
 * Two ItemTouchUi implementations for touch feedback on RecyclerView items. The default one moves
 * the item view by translation and resets it afterwards. The elevating one also lifts the item
 * above every sibling while the touch is active, and restores the item's own elevation when the
 * view is cleared. The original elevation is kept in the view's tag under the
 * item_touch_helper_previous_elevation id, which links onDraw to clearView.
 */
package app.chat.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public interface ItemTouchUiVariants {

    // -------------------- كلاس 1: الافتراضي --------------------
    public static class DefaultItemTouchUi implements ItemTouchUi {
        @Override
        public void onSelected(View itemView) {
            // الافتراضي لا يفعل شيئاً
        }

        /**
         * Moves only the view's drawing by the offsets, so the list's layout is left as it is.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, View itemView,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

        /**
         * Undoes onDraw's translation so that a recycled view comes back in place.
         */
        @Override
        public void clearView(View itemView) {
            itemView.setTranslationX(0);
            itemView.setTranslationY(0);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View itemView,
                               float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }
    }

    // -------------------- كلاس 2: العلو --------------------
    public static class ElevatingItemTouchUi extends DefaultItemTouchUi {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, View itemView,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
                // Only the first active frame stores the elevation. Later frames see the tag and
                // leave it, so the raised value never replaces the saved one.
                if (originalElevation == null) {
                    Float currentElevation = ViewCompat.getElevation(itemView);
                    float maxOtherElevation = findMaxElevation(parent, itemView);
                    // Example: with siblings at 2 and 4, this item is raised to 5.
                    ViewCompat.setElevation(itemView, maxOtherElevation + 1.0f);
                    itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, currentElevation);
                }
            }
            super.onDraw(c, parent, itemView, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(View itemView) {
            Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(itemView, (Float) tag);
            }
            // The tag is cleared so that the next touch saves a fresh elevation.
            itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            super.clearView(itemView);
        }

        /**
         * Returns the highest elevation among the other children. The result is never below 0,
         * even when every sibling is lower or there are none.
         */
        public final float findMaxElevation(RecyclerView recyclerView, View currentItem) {
            final int childCount = recyclerView.getChildCount();
            float max = 0f;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == currentItem) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }
    }
}
