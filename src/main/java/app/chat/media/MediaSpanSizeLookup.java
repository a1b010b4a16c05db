/*
 * Sets grid span sizes for whichever adapter the fragment holds at each call. Date headers fill 4
 * spans in adapter view modes 0 and 1, and every other row takes a single span.
 */
package app.chat.media;

import androidx.recyclerview.widget.GridLayoutManager;

public class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final ChatMediaFragment fragment;

    public MediaSpanSizeLookup(final ChatMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.adapter.getItemViewType(position) == ChatMediaFragment.TYPE_HEADER &&
                (fragment.adapter.viewMode == 0 || fragment.adapter.viewMode == 1)) {
            return 4;
        }
        if (fragment.adapter.viewMode == 0) {
            return 1;
        }
        if (fragment.adapter.viewMode == 1) {
            return 1;
        }
        return 1;
    }
}
