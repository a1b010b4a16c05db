package app.chat.media;

/**
 * Listener for long-press actions on media items (star/forward/copy context menu).
 * Tracks the position for star callbacks that update the UI.
 *
 * @see MediaActionListener for regular click actions
 */
public class MediaItemClickListener implements MediaAdapter.OnItemLongClickListener {

    private final ChatMediaFragment fragment;

    public MediaItemClickListener(final ChatMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(MessageItem item, int position) {
        // The position is stored before the sheet opens; the star callbacks later refresh that row
        // and then reset the position to -1.
        fragment.pendingPosition = position;
        fragment.showMediaOptions(item);
    }
}
