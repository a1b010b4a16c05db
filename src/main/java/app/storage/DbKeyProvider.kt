/*
 * Supplies a base64 form of a 256-bit AES key, made once with a strong random source, then reused
 * from the preferences.
 */
package app.storage

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import java.security.SecureRandom
import javax.crypto.KeyGenerator

class DbKeyProvider(private val preferences: SharedPreferences) {

	fun createKey(): String {
		val random = SecureRandom.getInstanceStrong()
		val keyGenerator = KeyGenerator.getInstance("AES")
		keyGenerator.init(256, random)

		val key = keyGenerator.generateKey()

		return Base64.encodeToString(key.encoded, Base64.NO_WRAP)
	}

	fun getOrCreateKey(): String {
		var key = preferences.getString("key", null)
		// Only a missing entry creates and stores a key; later calls reuse it.
		if (key == null) {
			key = createKey()
			preferences.edit {
				putString("key", key)
			}
		}
		return key
	}

}
