package app.glide

import android.graphics.Color
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils

/**
 * AvatarDrawableFactory — Builds round letter avatars showing the initial of a name.
 */
object AvatarDrawableFactory {

    /**
     * Creates a round avatar with the given display name, size and color.
     */
    fun createAvatar(displayName: String?, avatarSize: Int, textColor: Int, darkMode: Boolean): wk.b_2 {
        val builder = wk.b_2.a() as wk.b_2.a_2
        if (darkMode) {
            builder.h(Color.WHITE)
        } else {
            builder.h(ThemeColors.withAlpha(Color.WHITE, 97))
        }
        builder.b()
        builder.e(ChatUtils.dpToPx(avatarSize))
        builder.g(ChatUtils.dpToPx(avatarSize))
        // Text size is an integer 40% of the side in pixels: 80 px gives 32, 85 px gives 34.
        builder.c(ChatUtils.dpToPx(avatarSize) * 40 / 100)

        val avatar = builder.i()
        val initial = ChatUtils.getCharforPhoto(displayName)
        return avatar.o(
            ChatHelper.toStringOrDefault(initial.uppercase(), ""),
            textColor
        )
    }

    /**
     * Creates an avatar with a color given as a color string.
     */
    fun createAvatarWithColor(displayName: String?, avatarSize: Int, shapeColor: String): wk.b_2 {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; the parsed
        // color is passed as the text color, with darkMode true.
        return createAvatar(displayName, avatarSize, Color.parseColor(shapeColor), true)
    }
}
