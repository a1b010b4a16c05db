/*
 * Handles a click on an audio attachment whose playable copy lives in AttachmentStorage's file
 * cache. A cached copy at least fileSize bytes long is bound and played at once. Otherwise the
 * copy is replaced by an empty file; when a non-empty source file exists,
 * DownloadManager2.processFile fills it while a cancellable loading dialog shows, and
 * FileDownloadCallback does the binding and playback. Exceptions are logged and end the click.
 */
package app.chat.attach;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.account.CliqUser;
import coroutine.CoroutineJob;
import ge0.t2_2;
import app.security.DownloadManager2;
import o00.AttachmentStorage;
import app.chat.ui.LoadingDialog;
import app.chat.databinding.AudioViewHolder;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public class FileDownloadClickListener implements View.OnClickListener {

    public final CliqUser cliqUser;
    public final String chid;
    public final String fileUrl;
    public final String cachedFileName;
    /**
     * Expected byte size; a cached copy shorter than this counts as incomplete.
     */
    public final int fileSize;
    public final AudioViewHolder holder;
    public final String pkid;
    public final Context context;

    public FileDownloadClickListener(CliqUser cliqUser, String chid, String fileUrl, String cachedFileName, int fileSize,
                                     AudioViewHolder holder, String pkid, Context context) {
        this.cliqUser = cliqUser;
        this.chid = chid;
        this.fileUrl = fileUrl;
        this.cachedFileName = cachedFileName;
        this.fileSize = fileSize;
        this.holder = holder;
        this.pkid = pkid;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            AttachmentStorage storage = AttachmentStorage.INSTANCE;
            File cachedFile = storage.fileCache.getCachedFile(cliqUser, chid, fileUrl, cachedFileName);

            // Play the cached copy if complete, otherwise rebuild it from the source file first
            if (cachedFile.exists() && cachedFile.length() >= fileSize) {
                AttachmentViews.bindAudioAttachment(holder, cliqUser, cachedFile, pkid, context);
                AttachmentViews.toggleAudioPlayback(pkid, context, holder, cliqUser, cachedFile);
            } else {
                if (cachedFile.exists()) {
                    cachedFile.delete();
                }
                // Leaves an empty file in place; if no usable source file follows, it stays empty,
                // and for fileSize above 0 the next click takes this branch again.
                cachedFile.createNewFile();

                File tempFile = storage.fileCache.getSourceFile(cliqUser, chid, fileUrl, cachedFileName);
                if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                    LoadingDialog loadingProgressDialog = new LoadingDialog(context, true);
                    // Cancelling the dialog stops DownloadManager2's static downloadJob if it is
                    // active, which is whichever job that field holds at that moment.
                    loadingProgressDialog.operation = new Function0<t2_2>() {
                        @Override
                        public t2_2 invoke() {
                            CoroutineJob job = DownloadManager2.downloadJob;
                            if (job != null && job.isActive()) {
                                job.cancel(new CancellationException("cancelled from dialog!"));
                            }
                            return null;
                        }
                    };
                    loadingProgressDialog.loadingText = "Processing...";

                    DownloadManager2 manager = DownloadManager2.INSTANCE;
                    // The callback carries this listener, the dialog and the cached file, so its
                    // success handler can reach holder, pkid and context.
                    manager.processFile(tempFile, cachedFile, new FileDownloadCallback(this, loadingProgressDialog, cachedFile));
                }
            }
        } catch (Exception e) {
            // Catches the IOException that createNewFile can throw, along with any failure from
            // the storage or manager calls.
            Log.e("FileDownloadClickListener", "Audio attachment click failed", e);
        }
    }
}
