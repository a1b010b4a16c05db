/*
 * Declares the actions a chat screen offers its callers: confirming a link or a file send,
 * selecting, deleting and showing messages, starting downloads, scrolling to a message, and
 * reacting to title, time and resume events. It keeps no state and requires no call order, and the
 * message data it passes as raw HashMap or Hashtable values has keys that this interface does not
 * define.
 */
package app.chat.callback;

import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public interface ChatActionCallbacks {
    void confirmOpenUrl(String url);

    void confirmSendFile(File file, String caption, Rect previewBounds);

    void onMessageSelected(String messageId);

    void onDeleteMessages(Hashtable<Long, ArrayList<Long>> deleteDetails, HashMap chat);

    void startMessageDownload(long messageId, View groupId, View chatId);

    void confirmThenStart(String messageKey, Rect index, int groupType);

    void onChatTitleChanged(String chatId, long action, String status);

    void onSingleTapViewEdits(HashMap hashMap);

    void showDeleteMessageDialog(Hashtable hashtable);

    void scrollToMessage(String scrollKey);

    void onMessageAction(HashMap messageMap, View v, boolean visibility, int message, int topReached);

    void onCommandResult(Hashtable hashtable);

    void onTimeUpdated(String type,String chatID);

    void onMessageOpened(String value,String chatID);

    void refreshOnResume();

    void showMessageInfo(HashMap messageMap);
}
