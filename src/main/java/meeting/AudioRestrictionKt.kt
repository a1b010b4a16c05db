/*
 * Treats every restriction state other than NOT_RESTRICTED as restricted.
 */
package meeting

fun RestrictionState.isRestricted(): Boolean {
    return this != RestrictionState.NOT_RESTRICTED
}
