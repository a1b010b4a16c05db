package app.chat.media;

import android.view.View;

/**
 * Long-click helper forwarding to the adapter's document long-click handler.
 */
public final class CopyLongClickListener implements View.OnLongClickListener {
    /**
     * The position is fixed at construction, not re-read when the press occurs.
     */
    public final MediaAdapter helper;
    public final MessageItem message;
    public final int position;

    /**
     * Instantiate holding the long-click context.
     *
     * @param helper owning adapter
     * @param message the message attached to the view
     * @param position adapter position
     */
    public CopyLongClickListener(MediaAdapter helper, MessageItem message, int position) {
        this.helper = helper;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        MediaAdapter.onDocLongClick(helper, message, position, v);
        // Always consumes the long press so the click handler is not also triggered.
        return true;
    }
}
