/*
 * Downloads one smiley image with Volley on its own thread and saves it as a PNG. run builds the
 * URL from url, subfolder and fileName, then blocks on a RequestFuture until the bitmap arrives.
 * It writes the bitmap into the matching smileys subfolder and gives up silently on any failure.
 */
package app.brisalix;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.account.CliqUser;
import o00.AttachmentStorage;
import app.chat.sync.RequestManager;

public class SmileyImageDownloader extends Thread {

    public String subfolder = null;

    public String fileName = null;

    public String url = null;

    public CliqUser cliqUser = null;

    public SmileyImageDownloader(CliqUser cliqUser,String subfolder,String filename,String url){
        this.fileName=filename;
        this.cliqUser = cliqUser;
        this.subfolder = subfolder;
        this.url = url;
    }

    @Override
    public void run() {
        RequestFuture<Bitmap> future = RequestFuture.newFuture();
        // Width and height 0 leave the image unscaled. The future acts as both the success and the
        // error listener, so get() either returns the bitmap or throws.
        ImageRequest request = new ImageRequest(url + subfolder + "/" + fileName, future, 0, 0, ImageView.ScaleType.CENTER, null, future);
        // This sets timeout 0 and max retries -1. DefaultRetryPolicy retries only while its count
        // is at most the max, so the first failure is final.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1,
                1f);
        request.setRetryPolicy(retryPolicy);
        RequestManager.getInstance().addToRequestQueue(request);

        Bitmap bitmap = null;
        try {
            // Blocks this thread until the request completes. A failed download or an interruption
            // ends run with nothing written.
            bitmap = future.get();
        } catch (Exception e) {
            return;
        }

        try {
            FileOutputStream out = null;
            // The smileys are shared by all accounts: written under the files dir itself, where
            // BrisalixManager looks them up and counts them.
            String dir = AttachmentStorage.INSTANCE.fileCache.getUserDir(null) + "/smileys/" + subfolder;
            File emojidir = new File(dir);
            if (!emojidir.exists()) {
                emojidir.mkdirs();
            }
            File backgroundemoji = new File(emojidir, fileName);
            String emojidirPath = emojidir.getCanonicalPath() + File.separator;
            // Comparing canonical paths stops a fileName containing .. or separators from landing
            // outside the subfolder. Such names are skipped.
            if (!backgroundemoji.getCanonicalPath().startsWith(emojidirPath)) {
                return;
            }
            backgroundemoji.createNewFile();
            try {
                String emojidirtext = AttachmentStorage.INSTANCE.fileCache.getUserDir(null) + "/smileys/" + subfolder + "/" + fileName;
                out = new FileOutputStream(emojidirtext);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // A failed write removes the empty or partly written file, so the next existence
                // check sees it as missing and fetches it again.
                backgroundemoji.delete();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
