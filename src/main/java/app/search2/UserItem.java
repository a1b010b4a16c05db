/*
 * Holds one user search result: id, display name, status code and type, email and photo id, with
 * the row kind passed to SearchItem. The status message is not a constructor argument; it is
 * attached afterwards through setStatusMsg.
 */
package app.search2;

public class UserItem extends SearchItem {

    /**
     * Null until setStatusMsg is called, because the constructor leaves it unset.
     */
    public String statusMsg;
    public String userId;
    public String displayName;
    public int statusCode;
    public int statusType;
    public String email;
    public String photoId;


    public UserItem(String userId, String displayName, int statusCode, int statusType, String email, String photoId, int type) {
        super(type);

        this.userId = userId;
        this.displayName = displayName;
        this.statusCode = statusCode;
        this.statusType = statusType;
        this.email = email;
        this.photoId = photoId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoId() {
        return photoId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getUserId() {
        return userId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

}
