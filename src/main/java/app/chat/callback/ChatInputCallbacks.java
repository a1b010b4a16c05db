package app.chat.callback;

import app.chat.model.GuestUser2;

/**
 * A chat member's actions, from the member sheet (ParticipantSheet) to the members list
 * (MembersFragment): the member's profile, a chat with them, an invite, removal, a new role, the
 * guest's access.
 */
public interface ChatInputCallbacks {
    void updateInviteStatus(GuestUser2 user);

    void openProfile(String userId, String username, String email);

    void openChat(String userId, String username);

    void onMemberChanged(String userId, String username);

    void onInviteRequested(String userId, boolean invitedUser);

    void onDeleteRequested(String userId, boolean invitedUser);

    void onMemberTapped(String userId, String username);

    void onRoleChanged(String userId, String username, int role);
}
