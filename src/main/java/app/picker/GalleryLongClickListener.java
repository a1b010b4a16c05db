/*
 * Long-click handler for one gallery item. It keeps the adapter, item and view holder it was built
 * with, and on a long press passes all three plus the pressed view to
 * GalleryAdapter.handleLongPress.
 */
package app.picker;

import android.view.View;

import com.zoho.media.picker.ui.fragments.GalleryFragment;

    public final class GalleryLongClickListener implements View.OnLongClickListener {
        public final GalleryAdapter presenter;
        public final GalleryFragment.GalleryItem item;
        public final GalleryAdapter.ItemViewHolder callback;

        public GalleryLongClickListener(GalleryAdapter presenter, GalleryFragment.GalleryItem item, GalleryAdapter.ItemViewHolder callback) {
            this.presenter = presenter;
            this.item = item;
            this.callback = callback;
        }

        @Override
        public final boolean onLongClick(View v) {
            GalleryAdapter.handleLongPress(this.presenter, this.item, this.callback, v);
            // Returning true marks the long press as consumed, so the view does not also fire an
            // ordinary click when the finger lifts.
            return true;
        }
    }
