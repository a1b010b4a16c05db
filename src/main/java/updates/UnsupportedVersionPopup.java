package updates;

/**
 * The popup the server asks for when the installed version is no longer supported.
 * alertType 0 shows nothing, 1 can be put off with the "later" button, others cannot be closed.
 */
public final class UnsupportedVersionPopup {
    public final int alertType;
    public final String title;
    public final String description;
    public final String laterButtonText;
    public final String updateId;

    public UnsupportedVersionPopup(int alertType, String title, String description, String laterButtonText, String updateId) {
        this.alertType = alertType;
        this.title = title;
        this.description = description;
        this.laterButtonText = laterButtonText;
        this.updateId = updateId;
    }
}
