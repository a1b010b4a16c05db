/*
 * Follows the rebuild of a non-audio attachment's cached file, started by
 * FileDownloadTouchListener. The loading dialog is shown on start and dismissed on failure or
 * success. Only on success is the rebuilt file opened, with the parent's name, URL, chat id and
 * attachment type.
 */
package app.chat.attach;

import app.security.DownloadListener;
import app.chat.ui.LoadingDialog;

import java.io.File;

public class FileDownloadProgressCallback implements DownloadListener {

    public final FileDownloadTouchListener parent;
    public final LoadingDialog loadingProgressDialog;
    public final File outputFile;

    public FileDownloadProgressCallback(FileDownloadTouchListener parent, LoadingDialog loadingProgressDialog, File outputFile) {
        this.parent = parent;
        this.loadingProgressDialog = loadingProgressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public void onStart() {
        loadingProgressDialog.show();
    }

    @Override
    public void onFailure() {
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        loadingProgressDialog.dismiss();
        AttachmentViews.openFileAttachment(parent.cliqUser, parent.context, outputFile, parent.cachedFileName,
                parent.fileUrl, parent.chid, parent.attachmentType);
    }
}
