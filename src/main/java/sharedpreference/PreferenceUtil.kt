/*
 * Keeps one app-wide set of SharedPreferences stores, one per fixed file name plus one named after
 * the package, and offers typed read and write helpers over any of them. initialize must run
 * first, because each getter throws while its store is still null. It opens each store once,
 * through EncryptedSharedPreferences when asked and as a plain file otherwise, and falls back to a
 * plain file when the encrypted one fails to open. The recent-meetings helpers read the store
 * opened through the encrypted path, and recoverAll clears every opened store or reopens it when
 * clearing fails.
 */
package sharedpreference

import android.content.Context
import app.session.model.RecentMeetingDetails
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Objects

/**
 * Needed for the Set<*> to Set<String> cast in putValue, which the runtime cannot check because of
 * type erasure.
 */
@Suppress("UNCHECKED_CAST")
object PreferenceUtil {
    private const val TAG = "SharedPreferenceUtil"
    private const val ENCRYPTED_PREFS_FILE = "Encrypted_Preference"
    const val RECENT_MEETINGS_KEY = "RECENT_MEETING_LIST"
    private const val DND_PREFS_FILE = "dnd_prefs"
    private const val SDK_PREFS_FILE = "Meeting Android sdk"
    private const val SESSION_PREFS_FILE = "SessionPreference"
    private const val PERMISSION_STATUS_FILE = "permissionStatus"
    private const val MEETING_DATA_FILE = "meeting_data"
    /**
     * Joined to the package name to form the common store's file, e.g. package a.b gives
     * a.b_preferences.
     */
    private const val PREFS_SUFFIX = "_preferences"

    /**
     * Each store starts null and is set only by its init method or by recoverAll.
     */
    private var encryptedPrefs: SharedPreferences? = null
    private var dndPrefs: SharedPreferences? = null
    private var permissionPrefs: SharedPreferences? = null
    private var commonPrefs: SharedPreferences? = null
    private var sdkPrefs: SharedPreferences? = null
    private var sessionPrefs: SharedPreferences? = null
    private var meetingDataPrefs: SharedPreferences? = null

    /**
     * Remembered from initialize so that recoverAll reopens each store in the same mode.
     */
    private var useEncryption: Boolean = false
    /**
     * Stays empty until initCommonPrefs sets it; recoverAll uses it to find the common file.
     */
    private var prefsName: String = ""
    /**
     * Evaluated on the first read of defaultPrefs and then kept. It takes the first non-null store
     * in this order, so after initialize it is the common store. A read before initialize throws,
     * and Kotlin's lazy does not cache a failure, so a later read tries again.
     */
    private val defaultPrefsLazy = lazy {
        commonPrefs ?: encryptedPrefs ?: sdkPrefs ?: sessionPrefs
        ?: permissionPrefs ?: meetingDataPrefs ?: dndPrefs
        ?: throw Exception("No preference store available.")
    }
    val defaultPrefs: SharedPreferences get() = defaultPrefsLazy.value

    /**
     * A second call leaves stores that are already open as they are, but it overwrites
     * useEncryption and recomputes the common file name from the new packageName.
     */
    fun initialize(
        context: Context,
        packageName: String,
        encrypt: Boolean = false
    ) {
        useEncryption = encrypt

        // Goes through the encrypted path whatever encrypt says.
        initEncryptedPrefs(context)
        initDndPrefs(context, encrypt)
        initPermissionPrefs(context, encrypt)
        initSdkPrefs(context, encrypt)
        initSessionPrefs(context, encrypt)
        initCommonPrefs(context, packageName, encrypt)
        initMeetingDataPrefs(context, encrypt)
    }

    private fun initEncryptedPrefs(context: Context) {
        if (encryptedPrefs != null) return
        encryptedPrefs = createPrefs(context, ENCRYPTED_PREFS_FILE)
    }

    private fun initDndPrefs(context: Context, encrypt: Boolean) {
        // The return inside let leaves the whole method, so a store that is already open is never
        // replaced.
        dndPrefs?.let { return }
        dndPrefs = if (encrypt) createPrefs(context, DND_PREFS_FILE)
        else context.getSharedPreferences(DND_PREFS_FILE, Context.MODE_PRIVATE)
    }

    private fun initSdkPrefs(context: Context, encrypt: Boolean) {
        sdkPrefs?.let { return }
        sdkPrefs = if (encrypt) createPrefs(context, SDK_PREFS_FILE)
        else context.getSharedPreferences(SDK_PREFS_FILE, Context.MODE_PRIVATE)
    }

    private fun initSessionPrefs(context: Context, encrypt: Boolean) {
        sessionPrefs?.let { return }
        sessionPrefs = if (encrypt) createPrefs(context, SESSION_PREFS_FILE)
        else context.getSharedPreferences(SESSION_PREFS_FILE, Context.MODE_PRIVATE)
    }

    private fun initPermissionPrefs(context: Context, encrypt: Boolean) {
        permissionPrefs?.let { return }
        permissionPrefs = if (encrypt) createPrefs(context, PERMISSION_STATUS_FILE)
        else context.getSharedPreferences(PERMISSION_STATUS_FILE, Context.MODE_PRIVATE)
    }

    private fun initCommonPrefs(context: Context, packageName: String, encrypt: Boolean) {
        // Set before the early return, so the name follows the latest packageName even when the
        // store is already open.
        prefsName = packageName + PREFS_SUFFIX
        commonPrefs?.let { return }
        commonPrefs = if (encrypt) createPrefs(context, prefsName)
        else context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private fun initMeetingDataPrefs(context: Context, encrypt: Boolean) {
        meetingDataPrefs?.let { return }
        meetingDataPrefs = if (encrypt) createPrefs(context, MEETING_DATA_FILE)
        else context.getSharedPreferences(MEETING_DATA_FILE, Context.MODE_PRIVATE)
    }

    /**
     * AES256-SIV encrypts key names deterministically, so one key name always maps to the same
     * stored entry, and AES256-GCM encrypts the values. Both depend on the key from
     * MasterKeyProvider.createMasterKey.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    private fun createEncryptedPrefs(context: Context, fileName: String): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            MasterKeyProvider.createMasterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // Falls back to a plain preferences file when the encrypted one cannot be opened.
    private fun createPrefs(context: Context, fileName: String): SharedPreferences {
        return try {
            createEncryptedPrefs(context, fileName)
        } catch (e: Exception) {
            e.message
            // The file is deleted before the plain store opens it, so the plain store never sees
            // encrypted entries it cannot read; whatever the file held is lost. A store asked for
            // encryption can therefore end up plain.
            deletePrefsFile(context, fileName)
            getPlainPrefs(context, fileName)
        }
    }

    private fun getPlainPrefs(context: Context, fileName: String): SharedPreferences {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    // Clears the store; if clearing fails, the file is deleted and opened again.
    private fun recoverPreferences(
        context: Context,
        fileName: String,
        encrypt: Boolean,
        prefs: SharedPreferences?
    ): SharedPreferences? {
        // A null store stays null, so this never creates a store that initialize did not open.
        return prefs?.let {
            try {
                // commit returns false when the write fails; throwing here sends that case down
                // the same delete-and-reopen path as a thrown error.
                if (!it.edit().clear().commit()) throw IOException("Could not clear $fileName.")
                it
            } catch (e: SecurityException) {
                e.message
                deletePrefsFile(context, fileName)
                // The store returned here replaces the old one in recoverAll.
                if (encrypt) createPrefs(context, fileName)
                else getPlainPrefs(context, fileName)
            } catch (e: Exception) {
                e.message
                deletePrefsFile(context, fileName)
                if (encrypt) createPrefs(context, fileName)
                else getPlainPrefs(context, fileName)
            }
        }
    }

    // The keyset entries of the encrypted store must never be overwritten.
    private fun isEncryptionKey(preferences: SharedPreferences, key: String): Boolean {
        return getKeysetAlias(preferences) == key || getValueKeysetAlias(preferences) == key
    }

    /**
     * Writes value with the editor method that matches its runtime type, and values of any other
     * type, such as a Double, are not stored. A null value goes through putString, which Android
     * treats as removing the key. Any exception while writing is swallowed, so the caller gets no
     * sign of failure.
     */
    fun putValue(preferences: SharedPreferences, key: String, value: Any?, commit: Boolean = false) {
        try {
            // Leaves the keyset entries untouched, whatever value is passed.
            if (isEncryptionKey(preferences, key)) return

            when (value) {
                // null and String share one branch because the cast to String? accepts both.
                null, is String -> preferences.edit(commit) { putString(key, value as String?) }
                is Int -> preferences.edit(commit) { putInt(key, value) }
                is Boolean -> preferences.edit(commit) { putBoolean(key, value) }
                is Float -> preferences.edit(commit) { putFloat(key, value) }
                is Long -> preferences.edit(commit) { putLong(key, value) }
                is Set<*> -> preferences.edit(commit) { putStringSet(key, value as Set<String>) }
                else -> Objects.toString(value)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike putValue, this writes even to the keyset keys and lets exceptions through; apply
     * queues the disk write instead of waiting for it.
     */
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    fun getBoolean(preferences: SharedPreferences, key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getBooleanOrNull(preferences: SharedPreferences, key: String): Boolean? {
        // contains separates a stored false from a missing key, which getBoolean alone would also
        // report as false.
        return if (preferences.contains(key)) preferences.getBoolean(key, false) else null
    }

    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    fun getInt(preferences: SharedPreferences, key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun putLong(preferences: SharedPreferences, key: String, value: Long) {
        preferences.edit { putLong(key, value) }
    }

    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit { putString(key, value) }
    }

    fun getString(preferences: SharedPreferences, key: String, defaultValue: String = ""): String {
        // defaultValue is returned when the key is missing; the elvis only narrows the nullable
        // result of getString.
        return preferences.getString(key, defaultValue) ?: ""
    }

    fun getStringOrNull(preferences: SharedPreferences, key: String): String? {
        // Returns null only when the key is absent.
        return if (preferences.contains(key)) preferences.getString(key, "") else null
    }

    fun putStringSet(preferences: SharedPreferences, key: String, value: Set<String>, commit: Boolean = false) {
        preferences.edit(commit) { putStringSet(key, value) }
    }

    fun getStringSet(preferences: SharedPreferences, key: String): Set<String>? {
        return preferences.getStringSet(key, null)
    }

    fun getStringSetOrNull(preferences: SharedPreferences, key: String): Set<String>? {
        // Returns null for an absent key, as getStringSet does on its own through its null
        // default.
        return if (preferences.contains(key)) getStringSet(preferences, key) else null
    }

    /**
     * Returns the same fixed name whatever store is passed; isEncryptionKey compares against it to
     * protect the key keyset that EncryptedSharedPreferences keeps inside the store's own file.
     */
    fun getKeysetAlias(preferences: SharedPreferences?): String {
        return "__androidx_security_crypto_encrypted_prefs_key_keyset__"
    }

    fun getValueKeysetAlias(preferences: SharedPreferences?): String {
        return "__androidx_security_crypto_encrypted_prefs_value_keyset__"
    }

    fun remove(preferences: SharedPreferences, key: String) {
        preferences.edit { remove(key) }
    }

    fun putAll(preferences: SharedPreferences, keyValueMap: Map<String, *>) {
        // Each entry goes through putValue, so keyset keys and unsupported types are skipped, and
        // each write gets its own apply.
        for (entry in keyValueMap.entries) {
            putValue(preferences, entry.key, entry.value)
        }
    }

    fun clearAll(preferences: SharedPreferences) {
        preferences.edit { clear() }
    }

    /**
     * Uses the name and mode from the last initialize, except that the encrypted store always goes
     * through the encrypted path again.
     */
    fun recoverAll(context: Context) {
        commonPrefs = recoverPreferences(context, prefsName, useEncryption, commonPrefs)
        encryptedPrefs = recoverPreferences(context, ENCRYPTED_PREFS_FILE, true, encryptedPrefs)
        dndPrefs = recoverPreferences(context, DND_PREFS_FILE, useEncryption, dndPrefs)
        permissionPrefs = recoverPreferences(context, PERMISSION_STATUS_FILE, useEncryption, permissionPrefs)
        sdkPrefs = recoverPreferences(context, SDK_PREFS_FILE, useEncryption, sdkPrefs)
        sessionPrefs = recoverPreferences(context, SESSION_PREFS_FILE, useEncryption, sessionPrefs)
        meetingDataPrefs = recoverPreferences(context, MEETING_DATA_FILE, useEncryption, meetingDataPrefs)
    }

    /**
     * The meetings stored under RECENT_MEETINGS_KEY (a JSON array of {instanceId, meetingKey, meetingTitle,
     * timeInMs}, oldest first) in the encrypted store that initialize(context, ...) set up; none before that.
     */
    fun getRecentMeetings(context: Context): List<RecentMeetingDetails> {
        // A missing key gives an empty list, and a string that is not a JSON array makes JSONArray
        // throw. optString turns a missing field into an empty string, so [{"instanceId":"7"}]
        // yields one entry with "7" and three empty strings.
        val stored = encryptedPrefs?.getString(RECENT_MEETINGS_KEY, null) ?: return emptyList()
        val array = org.json.JSONArray(stored)
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            RecentMeetingDetails(item.optString("instanceId"), item.optString("meetingKey"), item.optString("meetingTitle"), item.optString("timeInMs"))
        }
    }

    fun removeRecentMeetings() {
        // Does nothing before initialize; apply writes asynchronously.
        encryptedPrefs?.let {
            it.edit().remove(RECENT_MEETINGS_KEY).apply()
        }
    }

    /**
     * Runs operation on a single editor so that all of its changes are saved together. With
     * commit=true the write is synchronous and its Boolean result is dropped; otherwise apply
     * queues it. Being inline, the lambda creates no extra object.
     */
    inline fun SharedPreferences.edit(commit: Boolean = false, operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        operation(editor)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    private fun getPrefsName(context: Context): String {
        // For package a.b this gives a.b_preferences__, a different name from the one
        // initCommonPrefs builds.
        return context.packageName + PREFS_SUFFIX + "__"
    }

    /**
     * Both return the same common store and throw before initialize.
     */
    fun commonPreferencesShared(): SharedPreferences = getCommonPrefs()
    fun commonPreferences(): SharedPreferences = getCommonPrefs()

    /**
     * Each getter throws a plain Exception while its store is null, which is the case before
     * initialize.
     */
    fun getEncryptedPrefs(): SharedPreferences = encryptedPrefs ?: throw Exception("Encrypted Preference not instantiated.")
    fun getDndPrefs(): SharedPreferences = dndPrefs ?: throw Exception("DND Preference not instantiated.")
    fun getCommonPrefs(): SharedPreferences = commonPrefs ?: throw Exception("Common Preference not instantiated.")
    fun getSdkPrefs(): SharedPreferences = sdkPrefs ?: throw Exception("Meeting Android Sdk Preference not instantiated.")
    fun getSessionPrefs(): SharedPreferences = sessionPrefs ?: throw Exception("Session Preference not instantiated.")
    fun getPermissionPrefs(): SharedPreferences = permissionPrefs ?: throw Exception("Permission Status Preference not instantiated.")
    fun getMeetingDataPrefs(): SharedPreferences = meetingDataPrefs ?: throw Exception("Meeting Data Preference not instantiated.")

    private fun deletePrefsFile(context: Context, fileName: String) {
        // Failures are caught so that the fallback and recovery paths still go on to reopen the
        // file.
        try {
            context.deleteSharedPreferences(fileName)
        } catch (e: Exception) {
            e.message
        }
    }
}
