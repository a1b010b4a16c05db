/*
 * Reports through an a6_2<Boolean> whether androidx.emoji2 support is ready. The state is created
 * at construction or on the first getEmojiSupported call once c_2.q() is true, and
 * EmojiInitCallback later replaces it with a fixed true or the shared false state.
 */
package app.text.platform

import g4.a6_2
import g4.p2_2
import g4.q5_2

internal class EmojiCompatSupport : EmojiStatusDelegate {
    private var emojiSupported: a6_2<Boolean>? = if (androidx.emoji2.text.c_2.q()) {
        loadEmojiSupported()
    } else {
        null
    }

    override fun getEmojiSupported(): a6_2<Boolean> {
        val emojiSupported = this.emojiSupported
        if (emojiSupported != null) {
            return emojiSupported
        }
        // While c_2.q() is false nothing is stored, so later calls check again.
        if (!androidx.emoji2.text.c_2.q()) {
            return EmojiStatusDefaults.falseState
        }
        val newState = loadEmojiSupported()
        this.emojiSupported = newState

        return newState
    }

    private fun loadEmojiSupported(): a6_2<Boolean> {
        val emojiCompat = androidx.emoji2.text.c_2.c()
        if (emojiCompat.i() == 1) {
            return ImmutableBoolState(true)
        }
        // Mask 2 keeps the default policy.
        val loadedState: p2_2<Boolean> = q5_2.g(false, null, 2, null)
        emojiCompat.B(EmojiInitCallback(loadedState, this))
        return loadedState
    }

    class EmojiInitCallback(val state: p2_2<Boolean>, val owner: EmojiCompatSupport) : androidx.emoji2.text.c_2.g_2(0) {
        override fun b() {
            this.state.value = true
            this.owner.emojiSupported = ImmutableBoolState(true)
        }

        /**
         * Only the stored field changes here; a loadedState already handed to a caller stays
         * false.
         */
        override fun a(error: Throwable?) {
            this.owner.emojiSupported = EmojiStatusDefaults.falseState
        }
    }
}
