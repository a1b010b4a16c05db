/*
 * Follows the same flow as the plain image send, but passes the caller's meta map into the share
 * request instead of null. After the download, the file's bounds are decoded to get width and
 * height. The request is queued when the network is up; otherwise the message is marked failed at
 * once.
 */
package app.chat.sync;

import android.graphics.BitmapFactory;
import android.util.Log;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.api.ShareGifRequest;

import java.io.File;
import java.util.HashMap;

public class ImageSendWithMetaCallback implements AttachmentDownloader.DownloadCallback {
    public final CliqUser cliqUser;
    public final String chid;
    public final String url;
    public final String msgId;
    /**
     * Raw map forwarded unchanged to ShareGifRequest; the constructor accepts whatever the caller
     * supplies, including null.
     */
    public final HashMap meta;

    public ImageSendWithMetaCallback(CliqUser cliqUser, String chid, String url, String msgId, HashMap meta) {
        this.cliqUser = cliqUser;
        this.chid = chid;
        this.url = url;
        this.msgId = msgId;
        this.meta = meta;
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloaded(File temp) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(temp.getPath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            if (app.util3.NetworkUtils2.isNetworkAvailable()) {
                ShareGifRequest shareGifRequest = new ShareGifRequest(cliqUser, chid, url, imageWidth, imageHeight, msgId, meta);
                // Failures of the request come back through ImageSendWithMetaResultCallback, which
                // reads chid and msgId from this instance.
                shareGifRequest.enqueue(new ImageSendWithMetaResultCallback(ImageSendWithMetaCallback.this));
            } else {
                ChatUtils.markMessageFailed(cliqUser, chid, msgId, true);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
