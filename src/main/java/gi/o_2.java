/*
 * Defines two suspending transaction entry points that differ in what their block receives.
 * transactionWithResult passes the block a q_2 and resumes with the block's R. transaction passes
 * it an r_2 and resumes with Unit. Both take a readOnly flag, and the nested a_2 helpers let a
 * caller leave that flag out: they reset it to false when the lowest mask bit is set, then forward
 * to the matching interface method.
 */
package gi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface o_2 extends u_2 {

    /**
     * The block gets a q_2 typed to the same R that the Continuation resumes with, so the block's
     * value becomes this call's result.
     */
    @Nullable
    <R> Object transactionWithResult(boolean readOnly,
                                     @NotNull Function2<? super q_2<R>, ? super Continuation<? super R>, ?> block,
                                     @NotNull Continuation<? super R> $completion);

    /**
     * The block gets an r_2 and only Unit comes back, so any data must leave the block by side
     * effect.
     */
    @Nullable
    Object transaction(boolean readOnly,
                       @NotNull Function2<? super r_2, ? super Continuation<? super Unit>, ?> block,
                       @NotNull Continuation<? super Unit> $completion);

    final class a_2 {
        /**
         * Forwards to transaction. A non-null marker throws UnsupportedOperationException before
         * anything runs. With mask 1, a caller's readOnly of true is replaced by false; with mask
         * 0, it passes through unchanged.
         */
        public static Object a(o_2 transactionScope,
                               boolean readOnly,
                               Function2 block,
                               Continuation $completion,
                               int $mask,
                               Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: transaction");
            } else {
                // Only bit 0 is tested, so mask 3 also resets readOnly to false, while mask 2
                // keeps the value as given.
                if ((($mask & 1) != 0))
                    readOnly = false;
                return transactionScope.transaction(readOnly, block, $completion);
            }
        }

        /**
         * Follows the same marker and mask rules as a, but forwards to transactionWithResult, so
         * the block receives a q_2 and the result is R, not Unit.
         */
        public static Object b(o_2 txScope,
                               boolean readOnly,
                               Function2 block,
                               Continuation $completion,
                               int $mask,
                               Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: transactionWithResult");
            } else {
                if ((($mask & 1) != 0))
                    readOnly = false;
                return txScope.transactionWithResult(readOnly, block, $completion);
            }
        }
    }
}
