/*
 * Download callback for a file link preview. Once the file is on disk and the activity is alive,
 * Glide loads it into the row's empty icon, and a FileTouchListener is set on the frame. That
 * listener reads callbacks, holder and messageMap from this binder and acts on the downloaded
 * file.
 */
package app.chat.attach;

import android.app.Activity;

import app.attachments.AttachmentDownloader;
import app.chat.callback.ChatActionCallbacks;
import app.chat.databinding.ChatAttachmentHolder;
import app.chat.sync.ChatUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.zoho.chat.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;

/** Shows a downloaded file link preview in the row and opens it on tap. */
public class FileLinkBinder implements AttachmentDownloader.DownloadCallback {
    public final Activity activity;
    public final ChatAttachmentHolder holder;
    public final ChatActionCallbacks callbacks;
    public final HashMap messageMap;

    public FileLinkBinder(Activity activity, ChatAttachmentHolder holder,
                   ChatActionCallbacks callbacks, HashMap messageMap) {
        this.activity = activity;
        this.holder = holder;
        this.callbacks = callbacks;
        this.messageMap = messageMap;
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloaded(File downloadedFile) {
        // Nothing is loaded or attached once the activity is gone, because Glide.with rejects a
        // destroyed activity.
        if (!ChatUtils.isActivityAlive(activity)) {
            return;
        }
        // The placeholder shows until the file decodes; the memory cache stays on and Glide picks
        // the disk caching.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.ic_file_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        Glide.with(activity)
                .load(downloadedFile)
                .apply(options)
                .into(holder.emptyIcon);
        holder.emptyFrame.setOnTouchListener(new FileTouchListener(this, downloadedFile));
    }
}
