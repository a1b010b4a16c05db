/*
 * Handles taps on media items for one filter type, after logging a view event labelled by that
 * type. Photo taps, and taps in the "all" view, open the activity's preview panel, converting the
 * tapped item's bounds into the list's coordinates. Other media and file taps are handed to an
 * external viewer through ACTION_VIEW with read access to the URI.
 */
package app.chat.media;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.analytics.Analytics;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatactions.ActionsActivity;

public class MediaActionListener implements MediaAdapter.OnItemClickListener {

    private final ChatMediaFragment fragment;
    private final ChatMediaFragment.MediaType2 mediaType;
    private final ActionsActivity activity;

    public MediaActionListener(final ChatMediaFragment fragment, final ChatMediaFragment.MediaType2 mediaType, final ActionsActivity activity) {
        this.fragment = fragment;
        this.mediaType = mediaType;
        this.activity = activity;
    }

    @Override
    public void onFileClick(Uri uri, String mimeType) {
        // The type code indexes MEDIA_TYPE_LABELS, so it must be within that array's range.
        Analytics.trackViewEvent(fragment.currentUser, "Header actions", "File", "View", Analytics.MEDIA_TYPE_LABELS[mediaType.getType()]);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String type = mimeType == null ? "*/*" : mimeType;
            intent.setDataAndType(uri, type);
            // Failures such as having no app that can open the URI are caught and logged.
            fragment.getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e("MediaActionListener", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onMediaClick(MessageItem item, Rect startBounds, Uri path, String mimeType) {
        Analytics.trackViewEvent(fragment.currentUser, "Header actions", "Media", "View", Analytics.MEDIA_TYPE_LABELS[mediaType.getType()]);
        // Code 0 is the photos filter and 5 is "all". Both use the in-app preview, and every other
        // type falls through to an external viewer.
        if (mediaType.getType() == 0 || mediaType.getType() == 5) {
            Rect finalBounds = new Rect();
            Point globalOffset = new Point();
            // Subtracting the list's global offset makes both rectangles relative to the list. For
            // example, with the list at global y=300 and the item at y=500, startBounds ends at
            // y=200.
            fragment.recyclerView.getGlobalVisibleRect(finalBounds, globalOffset);
            startBounds.offset(-globalOffset.x, -globalOffset.y);
            finalBounds.offset(-globalOffset.x, -globalOffset.y);
            activity.findViewById(AppResources.AppIds.preview_container).setVisibility(View.VISIBLE);
            activity.hideSearchBar();
            // The whole current adapter list is passed, so the preview can page through every item
            // around the tapped one.
            fragment.previewHost.showWithOptions(fragment.adapter.mediaList, fragment.chatId, item.getPkId(), startBounds, finalBounds, true, false);
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String type = mimeType == null ? "*/*" : mimeType;
            intent.setDataAndType(path, type);
            fragment.getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e("MediaActionListener", Log.getStackTraceString(e));
        }
    }
}
