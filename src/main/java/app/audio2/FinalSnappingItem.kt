/*
 * Wraps an Int as an inline value with three named constants: 0, 1, 2.
 */
package app.audio2

import kotlin.jvm.JvmInline

@JvmInline
value class FinalSnappingItem (val value: Int) {
	companion object{
		val START = FinalSnappingItem(0)
		val CENTER = FinalSnappingItem(1)
		val END = FinalSnappingItem(2)
	}
}
