/*
 * Represents a guest chat member, built either directly or from a cursor row with the CHATID,
 * USERID, PHOTOID, DNAME, STATUS and EMAILID columns. It registers with the base member under the
 * GUEST type's ordinal and keeps its own photo id and status.
 */
package app.chat.model;

import android.database.Cursor;

import app.chat.ui.ChatMember;

public class GuestUser2 extends ChatMember {
    public String photoId;
    public int status;

    public GuestUser2(String chid, String photoId, String userid, String dname, int status, String emailid) {
        super(MemberType.GUEST.ordinal(), userid, dname, emailid, chid);
        // A photo id that begins with a dash is treated as absent and stored as null.
        photoId = photoId.startsWith("-") ? null : photoId;
        this.photoId = photoId;
        this.status = status;
    }

    /**
     * Reads the columns by name, so the cursor must already sit on a row that includes all six of
     * them.
     */
    public static GuestUser2 fromCursor(Cursor cs) {
        String chatid = cs.getString(cs.getColumnIndex("CHATID"));
        String userid = cs.getString(cs.getColumnIndex("USERID"));
        String photoId = cs.getString(cs.getColumnIndex("PHOTOID"));
        String dname = cs.getString(cs.getColumnIndex("DNAME"));
        int status = cs.getInt(cs.getColumnIndex("STATUS"));
        String emailid = cs.getString(cs.getColumnIndex("EMAILID"));
        return new GuestUser2(chatid, photoId, userid, dname, status, emailid);
    }


    @Override
    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPhotoIdValue() {
        return photoId;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
