package chat

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.sync.UserSessionStore
import app.chatsdk.ChatSdk

/**
 * Helpers of the embedded chat. setup runs once at start, after MyApplication filled ChatSdk:
 * it takes the screen density the chat's dp sizes are converted with.
 */
object ChatUtils {
    /** Pixels per dp of the app's display; 1 until setup ran. */
    @JvmStatic
    var density: Float = 1f
        private set

    @JvmStatic
    fun setup() {
        ChatSdk.context?.let { density = it.resources.displayMetrics.density }
    }

    /** dp to whole pixels, rounded to the nearest (as a dimension's pixel size). */
    @JvmStatic
    fun dpToPixels(dp: Float): Int = (dp * density + 0.5f).toInt()

    /** dp to whole pixels, cut toward zero (as a dimension's pixel offset). */
    @JvmStatic
    fun dpToPixelOffset(dp: Float): Int = (dp * density).toInt()

    /** dp to pixels, unrounded (as a stroke width). */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    /** The color a theme attribute of the context's theme stands for. */
    @JvmStatic
    fun getAttributeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** Up to two letters for an avatar: the first letters of the first two words, or of the one word. */
    @JvmStatic
    fun getInitials(name: String?): String? {
        if (name.isNullOrBlank()) return null
        val words = name.trim().split(Regex("\\s+"))
        return if (words.size > 1) "${words[0][0]}${words[1][0]}" else words[0].substring(0, 1)
    }

    @JvmStatic
    fun isImageMime(mime: String?): Boolean = mime != null && mime.startsWith("image/")

    /** Whether the user chose the device's own font over the app's typefaces. */
    @JvmStatic
    fun isSystemFontEnabled(cliqUser: CliqUser): Boolean =
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.id).getBoolean("systemfont", false)

    /** Whether the user picked a color of their own for the chat's theme. */
    @JvmStatic
    fun isCustomThemeEnabled(cliqUser: CliqUser): Boolean =
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.id).getBoolean("iscustomtheme", false)

    /** The user's own theme color as a hex string. */
    @JvmStatic
    fun getCustomColor(cliqUser: CliqUser): String? =
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.id).getString("customcolor", null)

    @JvmStatic
    fun getCustomSecondaryColor(cliqUser: CliqUser): String? =
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.id).getString("customsecondarycolor", null)

    /** Tints an icon with the user's theme color. */
    @JvmStatic
    fun applyIconTint(cliqUser: CliqUser, drawable: Drawable) {
        setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
    }

    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** Another account became the current one: its image keys live in its own preference file. */
    @JvmStatic
    fun onSignedInUserChanged(zuid: String) {
        UserSessionStore.imageKeyPrefs = null
    }
}
