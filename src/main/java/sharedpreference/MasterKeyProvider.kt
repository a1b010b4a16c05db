package sharedpreference

import android.content.Context
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Provides the master key used for encrypted preferences.
 */
object MasterKeyProvider {

  private val KEY_ALIAS = "_androidx_security_master_key_"

  /** Cached result of [isMasterKeyCached]; set to true on first query. */
  private var cachedFlag: Boolean? = null

  /**
   * Builds the master key under [KEY_ALIAS] with the AES256-GCM key scheme.
   */
  @Throws(IOException::class, GeneralSecurityException::class)
  fun createMasterKey(mContext: Context): MasterKey {
    return MasterKey.Builder(mContext, KEY_ALIAS)
      .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
      .build()
  }

  /**
   * Always returns true: the flag becomes true on the first call and nothing here resets it.
   */
  fun isMasterKeyCached(mContext: Context): Boolean {
    if (cachedFlag == null) cachedFlag = true
    return cachedFlag!!
  }

    /**
     * Always true; no device or platform check is made here.
     */
    fun isEncryptionSupported(): Boolean = true

}
