/*
 * Tallies values into ranges as JSON counts keyed by range, caching the serialized text until the
 * next increment changes it.
 */
package app.talk

import org.json.JSONObject

class BucketCounter(val ranges: Array<IndexPair>) {
    val json = JSONObject()
    lateinit var jsonString: String
    var jsonDirty = true

    /**
     * A key that was never incremented makes getInt throw, so it reads as 0.
     */
    fun getCount(key: String): Int = try {
        json.getInt(key)
    } catch (e: Exception) {
        0
    }

    fun increment(theValue: Int) {
        if (theValue == 0) return
        var thisKey: IndexPair? = null
        // Takes the first range whose upper bound is at least the value: with bounds 10, 50 and
        // 100, a value of 30 goes to the second range, and a value above 100 is counted nowhere.
        for (key in ranges) {
            if (theValue <= key.second) {
                thisKey = key
                break
            }
        }
        if (thisKey != null) {
            val key = thisKey.key
            json.put(key, getCount(key) + 1)
            jsonDirty = true
        }
    }

    override fun toString(): String {
        if (jsonDirty) {
            jsonString = json.toString()
            jsonDirty = false
        }
        return jsonString
    }

}
