package app.chat.media;

import android.view.View;

/**
 * Lambda-equivalent helper invoked for long-clicks on media items.
 */
public final class MenuLongClickListener implements View.OnLongClickListener {
    /**
     * Captured at bind time, so position is the adapter position when the listener was created,
     * not when the press happens.
     */
    public final MediaAdapter helper;
    public final MediaAdapter.MediaViewHolder item;
    public final MessageItem message;
    public final int position;

    /**
     * Instantiate with capture references for the target item.
     *
     * @param helper owning adapter
     * @param item view holder under long press
     * @param message message payload
     * @param position adapter position
     */
    public MenuLongClickListener(MediaAdapter helper, MediaAdapter.MediaViewHolder item, MessageItem message, int position) {
        this.helper = helper;
        this.item = item;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        MediaAdapter.onMediaLongClick(helper, item, message, position, v);
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}
