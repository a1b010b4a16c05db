/*
 * Resolves a default for z, builds change bits for z and function2 from the caller's flags, then
 * either forwards both to n_2.a or calls t(). Afterwards it stores, in the object S() returns, a
 * callback that re-runs it through predictiveBackHandlerImpl with the same arguments.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.h_2;

import g4.o_2;
import g4.p4_2;
import g4.z3_2;

import kotlin.Unit;

import h.e_2;

import ui.launcher.n_2;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

public final class NavComposeUtilsKt {
    public static Unit predictiveBackHandlerWithFlags(boolean z, Function2 function2, int i, int i2, Composer composer, int i3) {
        return predictiveBackHandlerImpl(z, function2, i, i2, composer, i3);
    }

    @o_2
    public static final void PredictiveBackHandler(boolean z, @NotNull Function2<? super Flow<e_2>, ? super Continuation<? super Unit>, ? extends Object> function2, @Nullable Composer composer, final int i, final int i2) {
        Composer restartComposer = composer.Q(1818896922);
        int i3 = i2 & 1;
        // change bits for z and function2, built from the caller's flags
        int dirty = i;
        // Bit 0 of i2 means z was omitted, so its slot gets both bits (6) and z becomes true
        // before use. Bit 1 of i2 does the same for function2 with 48.
        if (i3 != 0) {
            dirty |= 6;
        } else if ((i & 6) == 0) {
            dirty |= ((a_2) restartComposer).F(z) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            dirty |= ((a_2) restartComposer).j0(function2) ? 32 : 16;
        }
        // 19 keeps bits 0, 1 and 4. With i=0, i2=0 and both checks false, dirty is 18, so whether
        // the body runs depends on d(). If F returns true, dirty&19 is 16 and the body runs.
        if ((dirty & 19) != 18 || !((a_2) restartComposer).d()) {
            if (i3 != 0) {
                z = true;
            }
            if (b_2.h0()) {
                b_2.u0(1818896922, dirty, -1, "androidx.navigation.compose.internal.PredictiveBackHandler (NavComposeUtils.android.kt:30)");
            }
            // 126 keeps bits 1 to 6, which hold both parameter slots, and drops bit 0.
            n_2.a(z, function2, restartComposer, dirty & 126, 0);
            if (b_2.h0()) {
                b_2.t0();
            }
        } else {
            ((a_2) restartComposer).t();
        }
        p4_2 scope = ((a_2) restartComposer).S();
        if (scope != null) {
            // Captures z after defaulting, so a re-run sees the resolved value.
            final boolean z2 = z;
            ((h_2) scope).d = new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer composer2, Integer num) {
                    return invoke(composer2, num.intValue());
                }

                public final Unit invoke(Composer composer2, int i4) {
                    return predictiveBackHandlerImpl(z2, function2, i, i2, composer2, i4);
                }
            };
        }
    }

    @NotNull
    public static final String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static final Unit predictiveBackHandlerImpl(boolean z, Function2 function2, int i, int i2, Composer composer, int i3) {
        // Sets bit 0 of i before passing it to z3_2.b; i2 passes through unchanged.
        PredictiveBackHandler(z, function2, composer, z3_2.b(i | 1), i2);
        return Unit.INSTANCE;
    }
}
