/*
 * Chat member of kind MemberType.CONTACT, identified by its ordinal, that adds a type, an
 * organisation id, a photo URL and an active flag.
 */
package app.chat.ui;

public class ContactInfo extends ChatMember {

    public int type;
    public String orgId;
    public String photoUrl;
    public boolean active;

    /**
     * This is the only constructor that sets code and photoUrl and marks the contact active.
     */
    public ContactInfo(String zuid, String orgid, String name, String email, int scode, int stype, String photourl, String chid) {
        super(MemberType.CONTACT.ordinal(), zuid, name, email, chid);
        this.code = scode;
        this.orgId = orgid;
        this.type = stype;
        this.photoUrl = photourl;
        active = true;
    }

    public ContactInfo(String zuid, String orgid, String name, String email, String chid) {
        super(MemberType.CONTACT.ordinal(), zuid, name, email, chid);
        // Contacts built without a type get -10, start inactive and keep code and photoUrl at
        // their defaults.
        this.type = -10;
        this.orgId = orgid;
        active = false;
    }

    public ContactInfo(String zuid, String orgid, String name, String chid) {
        super(MemberType.CONTACT.ordinal(), zuid, name, null, chid);
        this.type = -10;
        this.orgId = orgid;
        active = false;
    }

    @Override
    public int getCode() {
        return code;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public int getType() {
        return this.type;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public boolean isActive() {
        return this.active;
    }
}
