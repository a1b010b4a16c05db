/*
 * Holds fixed string keys as public constants and has no behavior of its own.
 */
package app.attachments;

public class ParamKeys {
    public static final String FILE_NAME = "fName";
    public static final String SIZE = "size";
    public static final String CONTENT = "content";
    public static final String URL = "url";
    public static final String IMAGE_DATA = "img-data";

    public static final String DIMENSION = "dim";
    public static final String COMMENT = "comment";
    public static final String MODULE = "__module";
    public static final String IS_V1 = "isv1";

    /**
     * EVENT_NAME, LOCATION_NAME and CONTACT_NAME all equal "name". Code that mixes these entries
     * in one map will see them overwrite each other.
     */
    public static final String EVENT_NAME = "name";
    public static final String ALL_DAY = "allday";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";

    public static final String TIMEZONE = "timezone";
    public static final String LOCATION_NAME = "name";
    public static final String LOCATION = "loc";
    public static final String LATITUDE = "lat";

    public static final String LONGITUDE = "lng";
    public static final String CONTACT_NAME = "name";
    public static final String PHOTO = "photo";
    public static final String EXTRAS = "extras";

    public static final String ADD_INFO = "add_info";
    public static final String META = "meta";
    public static final String LINK_DETAILS = "linkdetails";
    /**
     * LINK_URL has the same value as URL, so both constants address one entry.
     */
    public static final String LINK_URL = "url";

    public static final String MIME_TYPE = "mimetype";
    public static final String THUMBNAIL_URL = "thumbnailurl";
    public static final String TITLE = "title";
    public static final String IS_VOICE = "is_voice";
}
