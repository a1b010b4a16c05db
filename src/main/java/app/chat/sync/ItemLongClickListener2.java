/*
 * Long-press listener for a media gallery item that hands the item, its selection listener and the
 * pressed view to MediaUtil.onMediaLongPressVideo.
 */
package app.chat.sync;

import android.view.View;

import app.chat.gallery.MediaGalleryAdapter;
import app.media4.MediaGalleryData;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final MediaGalleryAdapter.OnMediaSelectedListener holder;
    public final MediaGalleryData item;

    public ItemLongClickListener2(MediaGalleryAdapter.OnMediaSelectedListener holder, MediaGalleryData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MediaUtil.onMediaLongPressVideo(this.holder, this.item, view);
        // Returning true consumes the long press, so the view does not also deliver a click for
        // it.
        return true;
    }
}
