/*
 * Handles gestures on a file attachment row. A long press opens the message action menu at the
 * touch point, given in screen coordinates. A confirmed single tap opens the file: with encryption
 * enabled it goes through the file cache, opening a copy of at least fileSize bytes at once, or
 * else recreating it empty and filling it from the source file through
 * DownloadManager2.processFile behind a cancellable dialog. In that case
 * FileDownloadProgressCallback opens the file on success. With encryption off, the given file
 * opens directly.
 */
package app.chat.attach;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.account.CliqUser;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import coroutine.CoroutineJob;
import ge0.t2_2;
import androidx.annotation.NonNull;
import app.security.DownloadManager2;
import app.security.EncryptedFileStore;
import o00.AttachmentStorage;
import app.chat.ui.LoadingDialog;
import app.chat.databinding.AttachmentMessageHolder;
import views.ViewBounds;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public class FileDownloadTouchListener extends SwipeGestureListener {

    public final CliqUser cliqUser;
    public final String chid;
    public final String fileUrl;
    public final String cachedFileName;
    /**
     * Expected length in bytes, used to judge whether the cached copy is complete.
     */
    public final int fileSize;
    public final Context context;
    public final String attachmentType;
    /**
     * Opened as is when encryption is off; the encrypted path ignores it and works from the cache.
     */
    public final File file;
    public final ChatActionCallbacks itemClickListener;
    /**
     * Raw map passed unchanged to the message action callback.
     */
    public final HashMap messageMap;
    public final AttachmentMessageHolder holder;

    public FileDownloadTouchListener(CliqUser cliqUser, String chid, String fileUrl, String cachedFileName,
                                     int fileSize, Context context, String attachmentType, File file,
                                     ChatActionCallbacks itemClickListener, HashMap messageMap,
                                     AttachmentMessageHolder holder) {
        this.cliqUser = cliqUser;
        this.chid = chid;
        this.fileUrl = fileUrl;
        this.cachedFileName = cachedFileName;
        this.fileSize = fileSize;
        this.context = context;
        this.attachmentType = attachmentType;
        this.file = file;
        this.itemClickListener = itemClickListener;
        this.messageMap = messageMap;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View view, MotionEvent event) {
        // Returns false without acting; the open logic lives in onSingleTapConfirmed instead.
        return false;
    }

    @Override
    public void handleLongPress(View view, MotionEvent event) {
        // Without an action callback a long press is ignored.
        if (itemClickListener != null) {
            Rect viewRect = ViewBounds.getGlobalRect(view);
            // The event is relative to the view, so the view's screen origin is added: a touch at
            // (30, 12) in a view whose global rect starts at (100, 400) gives (130, 412).
            int x = (int) (event.getX() + viewRect.left);
            int y = (int) (event.getY() + viewRect.top);
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), x, y);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        try {
            if (EncryptedFileStore.INSTANCE.isEncryptionEnabled()) {
                AttachmentStorage storage = AttachmentStorage.INSTANCE;
                File cachedFile = storage.fileCache.getCachedFile(cliqUser, chid, fileUrl, cachedFileName);

                // Open the cached copy if complete, otherwise rebuild it from the source file
                if (cachedFile.exists() && cachedFile.length() >= fileSize) {
                    AttachmentViews.openFileAttachment(cliqUser, context, cachedFile, cachedFileName,
                            fileUrl, chid, attachmentType);
                } else {
                    if (cachedFile.exists()) {
                        cachedFile.delete();
                    }
                    // An empty file is left for processFile to fill; with no usable source file it
                    // stays empty and the tap opens nothing.
                    cachedFile.createNewFile();

                    File tempFile = storage.fileCache.getSourceFile(cliqUser, chid, fileUrl, cachedFileName);
                    if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                        LoadingDialog loadingProgressDialog = new LoadingDialog(context, true);
                        // The dialog's cancel operation stops DownloadManager2's static
                        // downloadJob while it is still active.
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
                        manager.processFile(tempFile, cachedFile, new FileDownloadProgressCallback(this, loadingProgressDialog, cachedFile));
                    }
                }
            } else {
                // Without encryption no cache copy is made, and the stored file opens directly.
                AttachmentViews.openFileAttachment(cliqUser, context, file, cachedFileName,
                        fileUrl, chid, attachmentType);
            }
        } catch (Exception e2) {
            // The stack trace string is built and logged.
            Log.e("FileDownloadTouchListener", Log.getStackTraceString(e2));
        }
        // The same false is returned whether the file opened, was rebuilt or an exception was
        // caught.
        return false;
    }
}
