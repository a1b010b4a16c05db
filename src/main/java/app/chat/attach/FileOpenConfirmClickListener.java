/*
 * Acts as the positive button of the confirmation dialog from FileOpenTouchListener. It clears the
 * chat screen's reply state and then opens the video attachment with the parent's stored file and
 * message data; its ChatViewActivity cast holds because the dialog is built only after an
 * instanceof check.
 */
package app.chat.attach;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.ChatViewActivity;

public class FileOpenConfirmClickListener implements DialogInterface.OnClickListener {

    public final FileOpenTouchListener parent;

    public FileOpenConfirmClickListener(FileOpenTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ChatViewActivity) parent.context).clearReplyState();
        // The reply state is cleared first, so the opened video does not carry a pending reply.
        AttachmentViews.openVideoAttachment(parent.cliqUser, parent.context, parent.storedFile, parent.chid,
                parent.msgUid, parent.messageMap, parent.finalComment, parent.fileUrl, parent.fileName);
    }
}
