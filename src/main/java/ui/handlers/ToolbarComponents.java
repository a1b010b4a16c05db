/*
 * Holds one shared static composable for a toolbar back icon. backIconLambda wraps a
 * BackIconContent, whose invoke calls drawBackIcon, and getBackIconLambda returns that same static
 * field.
 */
package ui.handlers;

import androidx.compose.material3.k3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import ge0.t2_2;

import kotlin.jvm.functions.Function2;

import o3.a_2;

import pi0.l_2;

/* compiled from: QAWrapperActivity.kt */
public final class ToolbarComponents {
    @l_2
    public static final ToolbarComponents INSTANCE = new ToolbarComponents(0);
    /**
     * Key 780581843 is the one drawBackIcon passes to traceEventStart; keep the two in step.
     */
    @l_2
    public static Function2<Composer, Integer, t2_2> backIconLambda = (Function2<Composer, Integer, t2_2>) (Function2) new r4.d_2(780581843, false, new BackIconContent(0));

    public ToolbarComponents() {
    }

    public static t2_2 renderBackIcon(Composer composer, int i) {
        return drawBackIcon(composer, i);
    }

    @g4.o_2
    @g4.t_2(applier = "androidx.compose.ui.UiComposable")
    public static final t2_2 drawBackIcon(Composer composer, int i) {
        // When the low two bits of i equal 2 the composer may skip; for example, i = 2 skips,
        // while i = 0 or 3 forces the body to run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(780581843, i, -1, "com.zoho.meeting.view.activity.ComposableSingletons$QAWrapperActivityKt.lambda$780581843.<anonymous> (QAWrapperActivity.kt:225)");
            }
            // Passes the label "Back", the composer and the fixed flags 48 and 12 to k3_2.d.
            k3_2.d(p3.p0_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return t2_2.a;
    }

    @l_2
    public final Function2<Composer, Integer, t2_2> getBackIconLambda() {
        return backIconLambda;
    }

    public ToolbarComponents(int i) {
    }
}
