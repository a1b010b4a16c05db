/*
 * Holds a list of ARGB color ints and picks one of them, either from a key's hash or at random.
 * The companion's create factory builds two shared palettes.
 */
package poll.ui2

import java.security.SecureRandom
import kotlin.math.abs

class ColorPalette constructor(val colors: List<Int>) {

    fun colorForKey(key: Any): Int {
        // The remainder of a negative hash is negative, so abs maps it back into 0 until size. For
        // example, a hash of -7 with 9 colors gives -7, so the index is 7. An empty list throws on
        // the modulo.
        val index = abs(key.hashCode() % colors.size)
        return colors[index]
    }

    fun randomColor(): Int {
        return colors[nextRandomIndex(colors.size)]
    }

    /**
     * A new SecureRandom is made on each call and returns a value in 0 until max. nextInt throws
     * if max is not positive, so an empty palette fails here.
     */
    fun nextRandomIndex(max: Int): Int {
        val rng = SecureRandom()
        return rng.nextInt(max)
    }

    companion object {

        fun create(colorList: List<Int>): ColorPalette {
            return ColorPalette(colorList)
        }

        /**
         * Declared var, so callers can swap in a different shared palette at runtime.
         */
        var primaryPalette = create(
            listOf(
                0xFFF16364.toInt(),
                0xFFF58559.toInt(),
                0xFFF9A43E.toInt(),
                0xFFE4C62E.toInt(),
                0xFF67BF74.toInt(),
                0xFF59A2BE.toInt(),
                0xFF2093CD.toInt(),
                0xFFAD62A7.toInt(),
                0xFF805781.toInt(),
            )
        )
        var secondaryPalette = create(
            listOf(
                0xFFE57373.toInt(),
                0xFFF06292.toInt(),
                0xFFBA68C8.toInt(),
                0xFF9575CD.toInt(),
                0xFF7986CB.toInt(),
                0xFF64B5F6.toInt(),
                0xFF4FC3F7.toInt(),
                0xFF4DD0E1.toInt(),
                0xFF4DB6AC.toInt(),
                0xFF81C784.toInt(),
                0xFFAED581.toInt(),
                0xFFFF8A65.toInt(),
                0xFFD4E157.toInt(),
                0xFFFFD54F.toInt(),
                0xFFFFB74D.toInt(),
                0xFFA1887F.toInt(),
                0xFF90A4AE.toInt(),
            )
        )
    }
}
