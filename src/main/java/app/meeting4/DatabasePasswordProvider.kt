/*
 * Supplies the raw key bytes for an encrypted database. On the first call it loads the sqlcipher
 * native library. It then reads a Base64 password from encrypted preferences, which are protected
 * by a lazily built AES-256-GCM master key, and it creates and stores a random 256-bit AES key
 * when no password is stored. @Synchronized lets only one thread at a time check for, generate and
 * store the key.
 */
package app.meeting4

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import app.context.AppContextHolder

object DatabasePasswordProvider {
    /**
     * This flag is read and written only inside the synchronized getDatabasePassword. If
     * loadLibrary throws, the flag stays false and the next call tries the load again.
     */
    @Volatile
    private var sqlcipherLoaded = false

    // Static and public: SupplierC is the masterKey lazy's initializer as Java calls it.
    @JvmStatic fun createMasterKey(): MasterKey {
        val builder = MasterKey.Builder(
            AppContextHolder.applicationContext, "_androidx_security_master_key_"
        )
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        builder.setUserAuthenticationRequired(false)
        return builder.build()
    }

    /**
     * The master key is built on first use and then reused by every later call.
     */
    private val masterKey: MasterKey by lazy {
        createMasterKey()
    }

    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getDatabasePassword(): ByteArray {
        if (!sqlcipherLoaded) {
            // Required to load SQLCipher native library
            System.loadLibrary("sqlcipher")
            sqlcipherLoaded = true
        }
        val sharedPreferences = EncryptedSharedPreferences.create(
            AppContextHolder.applicationContext,
            "rtcp_db_secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
        val base64Password: String? = sharedPreferences.getString("db_password", null)

        // A null entry means no key has been stored yet. Reusing the stored string keeps returning
        // the same bytes, so data already encrypted with them stays readable.
        val base64Key: String = if (base64Password == null) {
            // Generate random password using a secure source of randomness
            val random = SecureRandom.getInstanceStrong()
            val keyGen = KeyGenerator.getInstance("AES")
            // 256 bits gives 32 bytes, which NO_WRAP Base64 turns into a 44-character string with
            // no line breaks.
            keyGen.init(256, random)
            val encodeBytes = keyGen.generateKey().encoded

            val newBase64Password =
                android.util.Base64.encodeToString(encodeBytes, android.util.Base64.NO_WRAP)
            sharedPreferences.edit {
                putString("db_password", newBase64Password)
            }
            newBase64Password
        } else {
            base64Password
        }

        // Decoding reverses the encoding above and yields the same 32 bytes.
        return android.util.Base64.decode(base64Key, android.util.Base64.NO_WRAP)
    }
}
