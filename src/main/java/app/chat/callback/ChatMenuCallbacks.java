/*
 * Declares one entry point for each message action from menus and gestures, such as long tap, read
 * receipts, starring, quoting, translating, opening files, replying, forwarding, copying and
 * deleting. Every method takes the message as a raw HashMap, and showReplyMessage also takes a
 * cached flag. No shared state or call order is fixed.
 */
package app.chat.callback;

import java.util.HashMap;

public interface ChatMenuCallbacks {
    void onMessageLongTap(HashMap message);

    void openReadReceipts(HashMap message);

    void onStarToggled(HashMap message);

    void quoteMessage(HashMap message);

    void translateMessage(HashMap message);

    void bindMessageStatus(HashMap message);

    void openFile(HashMap message);

    void onMessageUpdated(HashMap messageEntity);

    void onMessageMenu(HashMap message);

    void openPrivateChat(HashMap message);

    void deleteMessage(HashMap message);

    void copyMessage(HashMap message);

    void onLongTapViewEdits(HashMap message);

    void forwardMessage(HashMap message);

    void onMessageReply(HashMap chat);

    void copyMessageLink(HashMap message);

    void showReplyMessage(HashMap message, boolean cached);

    void confirmMessageAction(HashMap message);

    void onMessageUpdated2(HashMap chat);

    void onMessageAction(HashMap chat);
}
