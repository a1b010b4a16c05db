/*
 * Holds one rating criterion's session, screen and event maps, keyed by name or event group, plus
 * its mutable match flag and position.
 */
package app.rateus

internal data class AndCriteria(val sessionCriteria: HashMap<String, Int>, val screensCriteria: HashMap<String, Int>, val eventsCriteria: HashMap<EventGroupInfo, Int>, val isScoreBased:Boolean){
    var matched = false
    internal var screenNames: ArrayList<String> = arrayListOf()
    internal var screenAliases = hashMapOf<String, String>()
    var position: Int = -1
}
