/*
 * Calls a composable method through reflection, filling in the synthetic parameters it carries
 * after its real ones. The metadata gives the number of real parameters and how many changed and
 * default-mask ints follow, and paramCount, parameterTypes and parameters expose only the real
 * part. invoke lays out the full argument array as the real arguments, the Composer, the changed
 * ints set to zero, and then one default mask per block of 31 real parameters. Two instances are
 * equal when they wrap the same Method, whatever their metadata.
 */
package app.ui.info

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Parameter
import kotlin.math.min

/**
 * Each default mask covers 31 parameters, so real parameter i lands in mask i / 31 at bit i % 31.
 */
private const val BITS_PER_INT = 31

class ComposableMethod(
    val method: Method,
    private val metadata: ComposableInfo
) {
    val paramCount
        get() = metadata.realParamsCount

    /**
     * Trims off the trailing composer, changed and mask parameters; copyOfRange returns a new
     * array on each access.
     */
    val parameterTypes: Array<Class<*>>
        get() = method.parameterTypes.copyOfRange(0, metadata.realParamsCount)

    val parameters: Array<Parameter>
        get() = method.parameters.copyOfRange(0, metadata.realParamsCount)

    /**
     * Missing or null entries in args make the matching parameter fall back to its default, so
     * callers pass only the leading real arguments they want to set.
     */
    operator fun invoke(composer: Composer, instance: Any?, vararg args: Any?): Any? {
        val realParamsCount = metadata.realParamsCount
        val metaChangedParamsCount = metadata.changedParams
        val masks = metadata.defaultParams
        val fnParametersCount = method.parameterTypes.size
        val updatedChangedParamsIndex = realParamsCount + 1
        val changedParamsIndex = realParamsCount + 1
        val defaultsStartIndex = updatedChangedParamsIndex + metaChangedParamsCount
        // Worked example: with 3 real parameters and args (a, null), index 0 is present, index 1
        // is null and index 2 is absent, so the mask is binary 110, that is 6.
        val defaultParameters = Array(masks) { maskIndex ->
            val paramRange = maskIndex * BITS_PER_INT until min((maskIndex * BITS_PER_INT) + BITS_PER_INT, realParamsCount)
            val valueParameterRange = paramRange.map {
                if (it < args.size && args[it] != null) {
                    0
                } else {
                    1
                }
            }
            // bit i is set when the i-th parameter of this range falls back to its default
            valueParameterRange.foldIndexed(0) { i, mask, bit -> mask or (bit shl i) }
        }
        // Continuing the example with one changed int and one mask, the method has 6 parameters:
        // indexes 0 to 2 are real, 3 is the composer, 4 is the changed int and 5 is the mask 6.
        val parameters = Array(fnParametersCount) { index ->
            when {
                index in 0 until realParamsCount -> {
                    // An absent argument becomes the zero value of its type, so primitive
                    // parameters still receive a value; an explicit null is passed through
                    // unchanged.
                    args.getOrElse(index) {
                        method.parameterTypes[index].typeDefaultValue()
                    }
                }
                // composer parameter
                index == realParamsCount -> composer
                // Changed ints are always zero; the first sits at changedParamsIndex and any
                // further ones fill the range up to defaultsStartIndex.
                index == changedParamsIndex -> 0
                index in realParamsCount + 2 until defaultsStartIndex -> 0
                // Masks follow the changed ints in order, so the index minus defaultsStartIndex
                // selects the matching mask block.
                index in defaultsStartIndex until fnParametersCount -> {
                    val realIndex = index - defaultsStartIndex
                    defaultParameters[realIndex]
                }
                else -> error("Unexpected index")
            }
        }
        return method.invoke(instance, *parameters)
    }

    /**
     * Equality and hashCode use only the wrapped Method, so instances that differ only in metadata
     * count as the same in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ComposableMethod) {
            return other.method == method
        }
        return false
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }
}

/**
 * The value a JVM field of this type holds before it is set: zero or false for primitives, null
 * for references.
 */
private fun Class<*>.typeDefaultValue(): Any? = when (this) {
    java.lang.Integer.TYPE -> 0
    java.lang.Short.TYPE -> 0.toShort()
    java.lang.Byte.TYPE -> 0.toByte()
    java.lang.Long.TYPE -> 0L
    java.lang.Double.TYPE -> 0.0
    java.lang.Float.TYPE -> 0f
    java.lang.Boolean.TYPE -> false
    java.lang.Character.TYPE -> 0.toChar()
    else -> null
}
