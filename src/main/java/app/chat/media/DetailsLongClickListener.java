package app.chat.media;

import android.view.View;

/**
 * Long-click helper forwarding to the adapter's link long-click handler.
 */
public final class DetailsLongClickListener implements View.OnLongClickListener {
    /**
     * The position is fixed when the listener is created and may be out of date if the list
     * changes afterwards.
     */
    public final MediaAdapter helper;
    public final MessageItem message;
    public final int position;

    /**
     * Instantiate with the long-click context.
     *
     * @param helper owning adapter
     * @param message the message attached to the view
     * @param position adapter position
     */
    public DetailsLongClickListener(MediaAdapter helper, MessageItem message, int position) {
        this.helper = helper;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        MediaAdapter.onLinkLongClick(helper, message, position, v);
        // Always consumes the long press, so a normal click does not also fire.
        return true;
    }
}
