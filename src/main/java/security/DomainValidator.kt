package security

import ixvatra.StandardProvider

/**
 * Checks a host the server names (a data-centre migration's new domain) before any call is sent
 * there: only the product's own hosts pass.
 */
object DomainValidator {

    fun isValidDomain(domain: String): Boolean = StandardProvider.INSTANCE.hostPattern().matches(domain)
}
