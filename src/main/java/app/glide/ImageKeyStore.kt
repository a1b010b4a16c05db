/*
 * Stores strings in the per-user SharedPreferences that UserSessionStore returns, each under the
 * key zuid, underscore, id. Writes use apply, so they are visible to later reads at once and reach
 * disk later.
 */
package app.glide

import android.content.SharedPreferences
import app.account.ChatApplication
import app.account.CliqUser
import app.chat.sync.UserSessionStore

/**
 * ImageKeyStore — Keeps a per-user last-modified value for each image id in the image key preferences.
 */
object ImageKeyStore {

    private fun getPrefs(context: android.content.Context, zuid: String): SharedPreferences {
        return UserSessionStore.getImageKeyPrefs(context, zuid)
    }

    fun put(cliqUser: CliqUser, id: String, lastmodified: String) {
        val context = ChatApplication.getAppContext()
        // Example: zuid 7 and id abc give the key 7_abc.
        getPrefs(context, cliqUser.zuid).edit().putString(cliqUser.zuid + "_" + id, lastmodified).apply()
    }

    fun get(cliqUser: CliqUser, id: String): String? {
        val context = ChatApplication.getAppContext()
        return getPrefs(context, cliqUser.zuid).getString(cliqUser.zuid + "_" + id, null)
    }

    fun remove(cliqUser: CliqUser, id: String) {
        val context = ChatApplication.getAppContext()
        getPrefs(context, cliqUser.zuid).edit().remove(cliqUser.zuid + "_" + id).apply()
    }

    /**
     * Removes every entry in that user's preferences, not only keys that start with this zuid.
     */
    fun clear(cliqUser: CliqUser) {
        val context = ChatApplication.getAppContext()
        getPrefs(context, cliqUser.zuid).edit().clear().apply()
    }
}
