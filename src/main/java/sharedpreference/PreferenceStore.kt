package sharedpreference

import android.content.SharedPreferences

/**
 * Convenience accessors over the common preferences from [PreferenceUtil.getCommonPrefs].
 */
object PreferenceStore {

  /**
   * A missing key reads as false.
   */
  fun getBoolean(key: String): Boolean =
    getBoolean2(key, false)

  fun getBoolean2(key: String, defaultValue: Boolean): Boolean =
    PreferenceUtil.getCommonPrefs().getBoolean(key, defaultValue)

  /** Returns the stored string, or an empty string when missing. */
  fun getString(key: String): String =
    getStringOrDefault(key, "")

  /** Returns the stored string or [defaultValue]; never null. */
  fun getStringOrDefault(key: String, defaultValue: String): String =
    PreferenceUtil.getCommonPrefs().getString(key, defaultValue) ?: ""

  /** Returns the stored string or [defaultValue], which may be null. */
  fun getNullableString(key: String, defaultValue: String?): String? =
    PreferenceUtil.getCommonPrefs().getString(key, defaultValue)

  /**
   * Throws ClassCastException if the key holds a value of another type; the default only covers a
   * missing key.
   */
  fun getInt(key: String, defaultValue: Int): Int =
    PreferenceUtil.getCommonPrefs().getInt(key, defaultValue)

  fun getLong(key: String, defaultValue: Long): Long =
    PreferenceUtil.getCommonPrefs().getLong(key, defaultValue)

  /**
   * Returns the stored string set, or an empty set when both the stored value and [defaultValue] are null.
   */
  fun getStringSet(key: String?, defaultValue: Set<String>?): Set<String> =
    PreferenceUtil.getCommonPrefs().getStringSet(key, defaultValue) ?: HashSet()

  fun putBoolean(key: String, value: Boolean) =
    PreferenceUtil.putBoolean(PreferenceUtil.getCommonPrefs(), key, value)

  fun putInt(key: String, value: Int) =
    PreferenceUtil.putInt(PreferenceUtil.getCommonPrefs(), key, value)

  fun putLong(key: String, value: Long) =
    PreferenceUtil.putLong(PreferenceUtil.getCommonPrefs(), key, value)

  fun putString(key: String, value: String?) =
    PreferenceUtil.putString(PreferenceUtil.getCommonPrefs(), key, value)

  fun putStringSet(key: String, value: Set<String>) =
    PreferenceUtil.putStringSet(PreferenceUtil.getCommonPrefs(), key, value)

   fun remove(key: String) {
    // apply updates memory at once and writes to disk in the background, so a crash right
    // afterwards may lose the removal.
    PreferenceUtil.getCommonPrefs().edit().remove(key).apply()
  }


  fun getPreferences() = PreferenceUtil.getCommonPrefs()

  fun clearAll() {
    // commit writes synchronously and blocks the calling thread; its success result is discarded
    // here.
    PreferenceUtil.getCommonPrefs().edit().clear().commit()
  }

}
