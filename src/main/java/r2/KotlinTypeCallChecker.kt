/*
 * Call checker bound to a single KotlinType: it is never applicable to a descriptor, and its check
 * returns the type check result for that type.
 */
package r2

import org.jetbrains.kotlin.descriptors.CallableDescriptor
import org.jetbrains.kotlin.resolve.calls.checkers.CallCheckerContext
import org.jetbrains.kotlin.types.KotlinType
import t2.CheckResult

class KotlinTypeCallChecker(val type: KotlinType) : CallChecker() {
    override fun isApplicable(descriptor: CallableDescriptor): Boolean = false

    override fun check(callContext: CallCheckerContext): CheckResult = TypeCheckResults.of(type)

    /**
     * Equality and hash both depend only on the wrapped type, so they stay consistent.
     */
    override fun equals(other: Any?) = other is KotlinTypeCallChecker && other.type == type

    override fun hashCode() = type.hashCode() * 31
}
