/*
 * Mutable domain and subdomain pair; both start null.
 */
package session.signaling

data class WmsMobileDomain(
    var domain: String? = null,
    var subdomain: String? = null
) {
}
