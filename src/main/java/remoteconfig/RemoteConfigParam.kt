/*
 * Mutable parameter record. The data-class equals and hashCode cover only the ID, the name and
 * defaultValue, not the values map.
 */
package remoteconfig

data class RemoteConfigParam(
    var paramID: String,
    var paramName: String,
    var defaultValue: String
) {
    var values: HashMap<String, String> = hashMapOf()
}
