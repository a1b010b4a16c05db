/*
 * Gson model for a library image record. Each private field is filled from its upper-case JSON
 * key, a missing key keeps the zero or empty default, and the *Value getters expose the fields
 * read-only.
 */
package v80

import com.google.gson.annotations.SerializedName

data class LibraryImageResponse(

    @SerializedName("WIDTH")
    private val WIDTH: Int = 0,

    @SerializedName("IMAGE_FILE_NAME")
    private val IMAGE_FILE_NAME: String = "",

    @SerializedName("LIBRARY_IMAGE_ID")
    private val LIBRARY_IMAGE_ID: Long = 0L,

    @SerializedName("UNIQUE_KEY_ID")
    private val UNIQUE_KEY_ID: Long = 0L,

    @SerializedName("HEIGHT")
    private val HEIGHT: Int = 0
)
{

    val heightValue: Int get() = HEIGHT
    val imageFileNameValue: String get() = IMAGE_FILE_NAME
    val libraryImageIdValue: Long get() = LIBRARY_IMAGE_ID
    val uniqueKeyIdValue: Long get() = UNIQUE_KEY_ID
    val widthValue: Int get() = WIDTH
}
