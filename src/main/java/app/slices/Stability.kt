/*
 * Models how stable a type is. A verdict is a definite stable or unstable, a class that is
 * uncertain or checked at runtime, a type parameter, or a combination of these. In combine,
 * unstable absorbs any other verdict and stable acts as identity. Any other pair is wrapped in a
 * two-element Combined. combineAll folds a list from left to right, starting with the receiver.
 */
package app.slices

import org.jetbrains.kotlin.ir.declarations.IrClass
import org.jetbrains.kotlin.ir.declarations.IrTypeParameter

sealed class Stability {
    class Uncertain(val declaration: IrClass): Stability()
    class Runtime(val declaration: IrClass): Stability()
    class Certain(val certain: Boolean): Stability()
    class Parameter(val parameter: IrTypeParameter): Stability()
    class Combined(val elements: List<Stability>): Stability()

    companion object {
        val stable: Stability = Certain(true)
        val unstable: Stability = Certain(false)
    }

    override fun toString(): String = when (this) {
        is Certain -> if (this.certain) "Stable" else "Unstable"
        is Combined -> elements.joinToString(",")
        is Parameter -> "Parameter(${parameter.name.asString()})"
        is Uncertain -> "Uncertain(${declaration.name.asString()})"
        is Runtime -> "Runtime(${declaration.name.asString()})"
    }

    /**
     * For example, stable.combine(Parameter(T)) gives Parameter(T), while
     * Runtime(A).combine(Parameter(T)) gives Combined[Runtime(A), Parameter(T)]. A Combined
     * receiver is nested inside the result, not flattened.
     */
    fun combine(other: Stability): Stability = when (other) {
        is Certain -> when (other.certain) {
            true -> this // other is stable, so the result is decided by this
            false -> other
        }
        else -> when (this) {
            is Combined, is Uncertain, is Runtime, is Parameter ->
                Combined(listOf(this, other))
            is Certain -> when (this.certain) {
                true -> other
                false -> this
            }
        }
    }

    fun combineAll(other: List<Stability>): Stability {
        var result: Stability = this
        other.forEach {
            result = result.combine(it)
        }
        return result
    }
}
