/*
 * Forwards a long press on a media gallery item to MediaUtil.onMediaLongPressFile, passing the
 * stored listener and item data.
 */
package app.chat.sync;

import android.view.View;

import app.chat.gallery.MediaGalleryAdapter;
import app.media4.MediaGalleryData;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaGalleryAdapter.OnMediaSelectedListener holder;
    public final MediaGalleryData clickHandler;

    public ItemLongClickListener(MediaGalleryAdapter.OnMediaSelectedListener holder, MediaGalleryData clickHandler) {
        this.holder = holder;
        this.clickHandler = clickHandler;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaUtil.onMediaLongPressFile(holder, clickHandler, view);
        // Returning true consumes the long press, so Android does not also dispatch a click.
        return true;
    }
}
