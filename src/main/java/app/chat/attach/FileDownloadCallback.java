/*
 * Follows the rebuild of an audio message's cached file, started by FileDownloadClickListener. The
 * loading dialog is shown on start and dismissed on failure or success. On success the rebuilt
 * file goes through the same bind-and-toggle calls used for a cache hit, so the audio plays
 * without a second click.
 */
package app.chat.attach;

import app.security.DownloadListener;
import app.chat.ui.LoadingDialog;

import java.io.File;

public class FileDownloadCallback implements DownloadListener {

    public final FileDownloadClickListener parent;
    public final LoadingDialog loadingProgressDialog;
    /**
     * The cached file being written, and the file handed to the player on success.
     */
    public final File outputFile;

    public FileDownloadCallback(FileDownloadClickListener parent, LoadingDialog loadingProgressDialog, File outputFile) {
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
        AttachmentViews.bindAudioAttachment(parent.holder, parent.cliqUser, outputFile, parent.pkid, parent.context);
        AttachmentViews.toggleAudioPlayback(parent.pkid, parent.context, parent.holder, parent.cliqUser, outputFile);
    }
}
