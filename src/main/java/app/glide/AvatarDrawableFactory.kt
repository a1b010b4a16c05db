package app.glide

import android.graphics.Color
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import poll.ui2.LetterTileDrawable

/**
 * AvatarDrawableFactory — Builds round letter avatars showing the initial of a name.
 */
object AvatarDrawableFactory {

    /**
     * Creates a round avatar with the given display name, size and color.
     */
    fun createAvatar(displayName: String?, avatarSize: Int, textColor: Int, darkMode: Boolean): LetterTileDrawable? {
        val builder = LetterTileDrawable.create() as LetterTileDrawable.Builder
        if (darkMode) {
            builder.textColor(Color.WHITE)
        } else {
            builder.textColor(ThemeColors.withAlpha(Color.WHITE, 97))
        }
        builder.bold()
        builder.width(ChatUtils.dpToPx(avatarSize))
        builder.height(ChatUtils.dpToPx(avatarSize))
        // Text size is an integer 40% of the side in pixels: 80 px gives 32, 85 px gives 34.
        builder.textSize(ChatUtils.dpToPx(avatarSize) * 40 / 100)

        val avatar = builder.shapeSelector()
        val initial = ChatUtils.getCharforPhoto(displayName)
        return avatar.buildOval(
            ChatHelper.toStringOrDefault(initial.uppercase(), ""),
            textColor
        )
    }

    /**
     * Creates an avatar with a color given as a color string.
     */
    fun createAvatarWithColor(displayName: String?, avatarSize: Int, shapeColor: String): LetterTileDrawable? {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; the parsed
        // color is passed as the text color, with darkMode true.
        return createAvatar(displayName, avatarSize, Color.parseColor(shapeColor), true)
    }
}
