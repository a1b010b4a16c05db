/*
 * Serializable resource label that maps the snake_case JSON keys resource_key, name and
 * collective_name onto nullable properties.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ResourceLabel(
    @SerialName(value = "resource_key")
    public val resourceKey: String?,
    @SerialName(value = "name")
    public val name: String?,
    @SerialName(value = "collective_name")
    public val collectiveName: String?
) {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {

    return "{" +
"resourceKey=" + resourceKey +", "+
"name=" + name +", "+
"collectiveName=" + collectiveName +
"}"
}
}
