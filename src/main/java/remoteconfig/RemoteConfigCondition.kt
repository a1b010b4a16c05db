/*
 * Mutable condition record. The data-class equals and hashCode compare only conditionID and
 * conditionName, never groups or expression.
 */
package remoteconfig

data class RemoteConfigCondition(var conditionID: String, var conditionName: String) {
    var groups: HashMap<String, List<String>> = hashMapOf()

    var expression: String? = null
}
