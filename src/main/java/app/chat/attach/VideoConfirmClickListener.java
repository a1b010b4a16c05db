/*
 * Acts as the positive button of VideoAttachmentTouchListener's dialog. It clears the chat
 * activity's reply state and previews the parent's file with its path; the cast holds because the
 * dialog is shown only from a ChatViewActivity.
 */
package app.chat.attach;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.ChatViewActivity;

public class VideoConfirmClickListener implements DialogInterface.OnClickListener {

    public final VideoAttachmentTouchListener parent;

    public VideoConfirmClickListener(VideoAttachmentTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ChatViewActivity) parent.context).clearReplyState();
        AttachmentViews.previewVideoWithPath(parent.cliqUser, parent.context, parent.file, parent.filePath);
    }
}
