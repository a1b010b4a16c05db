package app.chat.callback;

import app.chat.model.GuestUser2;

/**
 * Chat input events such as mentions, drafts, typing and attachments.
 */
public interface ChatInputCallbacks {
    void onUserSelected(GuestUser2 selectedMember);

    void onMentionSelected(String groupData, String message, String guestData);

    void onDraftSaved(String type, String draft);

    void onTypingChanged(String displayPath, boolean isGroup);

    void onAttachmentAdded(String status, String emptyState, int anchor);

    void onReactionSelected(String rect, String mentionSend);

    void onFocusChanged(String value, boolean groupData);

    void onSearchQuery(String value, String scopeMember);
}
