/*
 * Download callback for a link preview image. When the activity is alive, Glide loads the file
 * into the row's state icon. Links of type image then get a MediaTouchListener on the top layout.
 * Any other type has the layout's touch listener cleared, so no earlier listener stays bound
 * there.
 */
package app.chat.attach;

import android.app.Activity;

import app.attachments.AttachmentDownloader;
import app.chat.callback.ChatActionCallbacks;
import app.chat.databinding.GroupedListViewHolder;
import app.chat.sync.ChatUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;

/** Shows a downloaded link image in the row; image links then open on tap. */
public class ImageLinkBinder implements AttachmentDownloader.DownloadCallback {
    public final Activity activity;
    public final GroupedListViewHolder holder;
    /**
     * Compared with "image" by equals when a download completes, so it must be non-null by then.
     */
    public final String linkType;
    public final ChatActionCallbacks callbacks;
    public final HashMap messageMap;

    public ImageLinkBinder(Activity activity, GroupedListViewHolder holder, String linkType,
                    ChatActionCallbacks callbacks, HashMap messageMap) {
        this.activity = activity;
        this.holder = holder;
        this.linkType = linkType;
        this.callbacks = callbacks;
        this.messageMap = messageMap;
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloaded(File downloadedFile) {
        if (!ChatUtils.isActivityAlive(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        // thumbnail(0.1f) first shows a copy at a tenth of the size, e.g. 100 by 80 for a 1000 by
        // 800 image, while the full image loads.
        Glide.with(activity)
                .load(downloadedFile)
                .apply(options)
                .thumbnail(0.1f)
                .into(holder.stateIcon);
        if (linkType.equals("image")) {
            holder.topLayout.setOnTouchListener(new MediaTouchListener(this, downloadedFile));
        } else {
            holder.topLayout.setOnTouchListener(null);
        }
    }
}
