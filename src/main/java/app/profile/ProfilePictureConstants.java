/*
 * Static constants for the profile-picture flow: a file name, a capture description, bundle keys,
 * a thumbnail size, four request codes and single-letter coordinate and size keys. INSTANCE is
 * built with the int constructor, which ignores its argument.
 */
package app.profile;

import androidx.annotation.NonNull;

public final class ProfilePictureConstants {

    @NonNull
    public static final ProfilePictureConstants INSTANCE = new ProfilePictureConstants(0);

    public ProfilePictureConstants() {

    }

    public ProfilePictureConstants(int unused) {

    }

    @NonNull
    public static final String PROFILE_PICTURE_FILENAME = "sso-profile-picture.jpg";

    @NonNull
    public static final String CAMERA_CAPTURE_DESCRIPTION = "Image capture by camera";

    @NonNull
    public static final String DATA_KEY = "data";

    @NonNull
    public static final String IMAGE_URL_KEY = "imageUrl";

    public static final int THUMBNAIL_SIZE = 50;

    /**
     * The four request codes are consecutive, 0x1F41 to 0x1F44 (8001 to 8004 in decimal), so a
     * result handler can tell them apart by value.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1F41;

    public static final int REQUEST_CODE_CAMERA = 0x1F42;

    public static final int REQUEST_CODE_CROP = 0x1F43;

    public static final int REQUEST_CODE_PERMISSION = 0x1F44;

    @NonNull
    public static final String X_KEY = "x";

    @NonNull
    public static final String Y_KEY = "y";

    @NonNull
    public static final String X2_KEY = "x2";

    @NonNull
    public static final String Y2_KEY = "y2";

    @NonNull
    public static final String WIDTH_KEY = "w";

    @NonNull
    public static final String HEIGHT_KEY = "h";
}
