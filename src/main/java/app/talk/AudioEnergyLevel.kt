/*
 * Defines four energy bands, each with an integer range; neighbouring bands share their boundary
 * values, such as 1000 in both Silent and Low.
 */
package app.talk

sealed class AudioEnergyLevel(val range: IntProgression) {
    object Silent : AudioEnergyLevel(0..1000)
    object Low : AudioEnergyLevel(1000..10000)
    object Medium : AudioEnergyLevel(10000..50000)
    object High : AudioEnergyLevel(50000..Int.MAX_VALUE)
}
