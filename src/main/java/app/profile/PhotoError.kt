/*
 * Lists photo-handling failures, each with a readable description; getName returns the constant's
 * name.
 */
package app.profile

enum class PhotoError private constructor(var description: String?) {
    PHOTO_FETCH_FAILED("Photo fetch failed"), PERMISSION_FAILED_FOR_CAMERA(
        "Permission needed to access camera"
    ),
    PERMISSION_FAILED_FOR_STORAGE("Permission needed to access gallery"),
    PHOTO_URL_FAILED("Required image url is null"), PHOTO_UNSELECTED("Photo not selected");

    /**
     * Each constant is a single shared instance, so a trace set for one failure stays until it is
     * replaced.
     */
    var trace: Throwable = Exception("No Exception")

    fun getName(): String? {
        return name
    }
}
