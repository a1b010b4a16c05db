package app.support

import auth.ChatServiceProvider
import of0.U5
import of0.x4
import store.StoreUrls

/** [StoreUrls] with fixed links; the store host is taken from the domain of [ChatServiceProvider]. */
object StoreUrlProvider : StoreUrls {
    override val serviceId: String get() = "wms"

    /**
     * Ends with "id=", so callers append the package name.
     */
    override val playStoreUrl: String get() = "https://play.google.com/store/apps/details?id="

    override val websiteUrl: String get() = "https://www.vendor.example"

    /**
     * Both transforms read the same base domain; the org name passes through U5 first, then x4.
     */
    override fun getStoreUrl(orgName: String): String =
        "https://store.${ChatServiceProvider.baseDomain().x4(ChatServiceProvider.baseDomain().U5(orgName))}"
}
