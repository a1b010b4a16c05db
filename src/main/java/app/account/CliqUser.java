package app.account;

/**
 * The signed-in chat user: the account's zuid, which also keys the user's own preferences and
 * files, and the org id the meeting preferences hold for that user.
 */
public class CliqUser {

    private final String zuid;
    private final String orgId;

    public CliqUser(String zuid, String orgId) {
        this.zuid = zuid;
        this.orgId = orgId;
    }

    /** The user's id, the zuid. */
    public String getId() {
        return zuid;
    }
}
