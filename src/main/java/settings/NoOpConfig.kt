/*
 * Implements Config with every member doing nothing. String properties read as empty, lists as
 * empty and version as null. isEnabled and isAllowed are false. Setters, setLabel, setDescription,
 * setupView, reset and clearCache ignore their input. resolveDomain and resolveHost first call a
 * local helper that itself returns null, then return null, so no input ever resolves.
 */
package settings

import android.view.View
import config.Config

object NoOpConfig : Config {
    fun rejectDomain(domain: String) = null
    fun checkDomain(domain: String) = null
    fun skipDomain() = null

    override var serverUrl: String
        get() = ""
        set(value) {}

    override var region: String
        get() = ""
        set(value) {}

    override var token: String
        get() = ""
        set(value) {}

    override val secret: String
        get() = ""

    override val domain: List<String>
        get() = emptyList()

    override var userName: String
        get() = ""
        set(value) {}

    override fun setLabel(value: String?) {}

    override fun resolveDomain(domain: String): String? {
        checkDomain(domain)
        return null
    }

    override var locale: String
        get() = ""
        set(value) {}

    override val version: String?
        get() = null

    override val scopes: List<String>
        get() = emptyList()

    override val isEnabled: Boolean
        get() = false

    override val appId: String
        get() = ""

    override val appName: String
        get() = ""

    override fun setDescription(value: String) {}

    /**
     * Neither callback is ever invoked, so a caller waiting on setupCallback or toastCallback gets
     * no signal.
     */
    override fun setupView(
        view: View,
        setupCallback: (Boolean) -> Unit,
        toastCallback: (String) -> Unit
    ) {
        // No-op implementation
    }

    override fun resolveHost(host: String): String? {
        rejectDomain(host)
        return null
    }

    override fun reset() {}

    override fun clearCache() {}

    override val hosts: List<String>
        get() = emptyList()

    override fun isAllowed(value: String): Boolean = false

}
