/*
 * Describes a semantics property by name, merge policy and merge flag; values are written through
 * SemanticsPropertyReceiver by property delegation.
 */
package semantics

import kotlin.reflect.KProperty

class AccessibilityKey<T>(
    val name: String,
    val mergePolicy: (T?, T?) -> T? = { a, b -> a ?: b }
) {

    // Stays false from the primary constructor; only the secondary constructors change it.
    var canMerge: Boolean = false
        private set

    constructor(name: String, canMerge: Boolean) : this(name) {
        this.canMerge = canMerge
    }

    constructor(name: String, canMerge: Boolean, mergePolicy: (T?, T?) -> T?) : this(name, mergePolicy) {
        this.canMerge = canMerge
    }

    // With the default policy the parent wins unless null: merge("a", "b") gives "a", merge(null,
    // "b") gives "b".
    fun merge(parentValue: T?, childValue: T): T? {
        return mergePolicy(parentValue, childValue)
    }

    // Reading a semantics property through the receiver is not supported.
    inline operator fun getValue(
        thisRef: SemanticsPropertyReceiver,
        property: KProperty<*>
    ): T {
        throwGetNotSupported()
    }

    inline operator fun setValue(
        thisRef: SemanticsPropertyReceiver,
        property: KProperty<*>,
        value: T
    ) {
        thisRef.set(this, value)
    }

    override fun toString(): String {
        return "AccessibilityKey: $name"
    }
}
