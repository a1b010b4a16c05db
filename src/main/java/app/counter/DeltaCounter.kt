/*
 * Keeps a mutable integer total that add moves by each signed delta.
 */
package app.counter

data class DeltaCounter(var count: Int = 0){
    fun add(delta: Int){
        count += delta
    }
}
