package app.chat.ui;

/**
 * One member of a chat's member list: a contact (ContactInfo) or a guest (GuestUser2), told apart
 * by memberType, the ordinal of MemberType.
 */
public class ChatMember {

    public enum MemberType { CONTACT, GUEST }

    public int memberType;
    public String userId;
    public String displayName;
    public String email;
    public String chatId;
    public int code;

    public ChatMember(int memberType, String userId, String displayName, String email, String chatId) {
        this.memberType = memberType;
        this.userId = userId;
        this.displayName = displayName;
        this.email = email;
        this.chatId = chatId;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getUserId() {
        return userId;
    }

    public String getZuid() {
        return userId;
    }

    public String getName() {
        return displayName;
    }

    public String getChatId() {
        return chatId;
    }

    public int getCode() {
        return code;
    }
}
