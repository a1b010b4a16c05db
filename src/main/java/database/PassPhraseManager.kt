/*
 * Supplies a passphrase kept in UserSessionStore's permanent preferences. getPassPhrase returns
 * the stored value, or on the first call generates one, stores it and reads it back. @Synchronized
 * stops concurrent first calls from storing two different values.
 */
package database

import android.content.Context
import android.util.Base64
import app.chat.sync.UserSessionStore
import java.security.SecureRandom
import javax.crypto.KeyGenerator

object PassPhraseManager {
    @JvmStatic
    fun generatePassPhrase(): String {
        val secureRandom = SecureRandom.getInstanceStrong()
        val keyGenerator = KeyGenerator.getInstance("AES")
        // 256 bits gives 32 key bytes, which encode to 44 Base64 characters with NO_WRAP.
        keyGenerator.init(256, secureRandom)
        val key = keyGenerator.generateKey()
        val encodedKey = key.encoded

        return Base64.encodeToString(encodedKey, Base64.NO_WRAP)
    }

    @JvmStatic
    @Synchronized
    fun getPassPhrase(context: Context): String {
        val pref = UserSessionStore.getPermanentPrefs(context)
        var key = pref.getString(PASS_PHRASE_KEY, null)

        if (key == null) {
            key = generatePassPhrase()
            pref.edit().putString(PASS_PHRASE_KEY, key).apply()
            key = pref.getString(PASS_PHRASE_KEY, "")
        }

        return key!!
    }

    const val PASS_PHRASE_KEY = "PASS_PHRASE"
}
