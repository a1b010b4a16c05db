/*
 * Runs after an image has been downloaded to a temporary file. It reads only the file's pixel
 * dimensions and sends a share request with the url and those dimensions. If the network is
 * unavailable, or the request later fails through ImageSendResultCallback, the message msgId in
 * chat chid is marked failed.
 */
package app.chat.sync;

import android.graphics.BitmapFactory;
import android.util.Log;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.api.ShareGifRequest;

import java.io.File;

public class ImageSendCallback implements AttachmentDownloader.DownloadCallback {
    public final CliqUser cliqUser;
    public final String chid;
    public final String url;
    public final String msgId;

    public ImageSendCallback(CliqUser cliqUser, String chid, String url, String msgId) {
        this.cliqUser = cliqUser;
        this.chid = chid;
        this.url = url;
        this.msgId = msgId;
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloaded(File temp) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
            // the bitmap; for a file that cannot be decoded both are -1 and are sent as such.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(temp.getPath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            if (app.util3.NetworkUtils2.isNetworkAvailable()) {
                ShareGifRequest shareGifRequest = new ShareGifRequest(cliqUser, chid, url, imageWidth, imageHeight, msgId, null);
                shareGifRequest.enqueue(new ImageSendResultCallback(ImageSendCallback.this));
            } else {
                ChatUtils.markMessageFailed(cliqUser, chid, msgId, true);
            }
        } catch (Exception e) {
            // Exceptions are only turned into a string, so a failure here neither sends the image
            // nor marks the message failed.
            Log.getStackTraceString(e);
        }
    }
}
