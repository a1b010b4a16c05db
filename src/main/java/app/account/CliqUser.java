package app.account;

/**
 * The signed-in chat user: the account's zuid, which also keys the user's own preferences and
 * files, and the org id the meeting preferences hold for that user (filled in later when the
 * user was cached before they had one).
 */
public class CliqUser {

    private final String zuid;
    private String orgId;

    public CliqUser(String zuid, String orgId) {
        this.zuid = zuid;
        this.orgId = orgId;
    }

    /** The user's id, the zuid. */
    public String getId() {
        return zuid;
    }

    public String getZuid() {
        return zuid;
    }

    public String getOrgId() {
        return orgId;
    }

    /** Set once the meeting preferences hold an org id for a user cached without one. */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
