/*
 * Maps each element to its position; a repeated element keeps its last index.
 */
package app.participants

inline fun <T> Iterable<T>.toIndexedMap(): Map<T, Int> = mapIndexed { index, element -> element to index }.toMap()
