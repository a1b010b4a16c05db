/*
 * Acts as the positive button of VideoTouchListener's dialog. After clearing the chat activity's
 * reply state it previews the parent's file without a path; the cast holds because the dialog
 * appears only inside ChatViewActivity.
 */
package app.chat.attach;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.ChatViewActivity;

public class VideoDownloadConfirmClickListener implements DialogInterface.OnClickListener {

    public final VideoTouchListener parent;

    public VideoDownloadConfirmClickListener(VideoTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ChatViewActivity) parent.context).clearReplyState();
        AttachmentViews.previewVideo(parent.cliqUser, parent.context, parent.file);
    }
}
