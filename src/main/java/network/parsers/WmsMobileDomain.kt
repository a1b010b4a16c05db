/*
 * Serializable holder for an optional domain and subdomain, both null by default.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the class name, identifies this type in polymorphic data.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.WmsMobileDomain")
data class WmsMobileDomain(
    var domain: String? = null,
    var subdomain: String? = null
)
