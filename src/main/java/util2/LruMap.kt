/*
 * Every call goes to map, which was created with accessOrder true. As a result, get and put move a
 * key to the end, and entries() returns the map's live entry view. The copy constructor replays
 * the original's entries through put.
 */
package util2

// Map wrapper kept in access order, least recently used entries first
class LruMap<K : Any, V : Any>(
    initialCapacity: Int = 16,
    loadFactor: Float = 0.75f
) {
    @JvmField
    internal val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    constructor(original: LruMap<out K, V>) : this() {
        for ((key, value) in original.entries()) {
            put(key, value)
        }
    }

    fun get(key: K) = map[key]

    fun entries() = map.entries

    fun isEmpty() = map.isEmpty()

    fun put(key: K, value: V) = map.put(key, value)

    fun remove(key: K) = map.remove(key)
}
