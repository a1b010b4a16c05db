/*
 * Holds one handout item for kotlinx.serialization decoding; every property has a default, so a
 * missing key becomes null, an empty string, zero or false instead of failing.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class HandoutItemNetworkResponse(
    var fileSize: String? = null,
    var handoutType: Int = 0,
    var materialType: String = "",
    var displayName: String = "",
    var fileExtn: String? = null,
    var handoutId: String = "",
    var isShared: Boolean = false,
    var thumbnailUrl: String? = null,
    var accessType: String = "",
    var zfsMappingId: String? = null,
    var url: String? = null
)
