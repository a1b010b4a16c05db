/*
 * Holds one shared composable lambda for the bottom toolbar. bottomToolBarLambda wraps
 * ToolBarSingletonAdapter, which calls bottomToolBarContent. That method passes an icon value and
 * the localized toolbar description text to k3_2.d, or skips when its inputs are unchanged.
 * bottomToolBarEntry and getBottomToolBarLambda reach the same content.
 */
package app.meeting.toolbar;

import androidx.compose.material3.k3_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o3.a_2;

import org.jetbrains.annotations.NotNull;

import w3.n9_2;

public final class MeetingBottomToolBarSingletons {

    @NotNull
    public static final MeetingBottomToolBarSingletons instance = new MeetingBottomToolBarSingletons(0);

    /**
     * Created once at class load, so all callers share one lambda. Its key equals the trace key
     * below, and false marks it as not tracked.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> bottomToolBarLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-88743169, false, new ToolBarSingletonAdapter(0));

    public MeetingBottomToolBarSingletons() {
    }

    public static Unit bottomToolBarEntry(Composer composer, int i) {
        return bottomToolBarContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit bottomToolBarContent(Composer composer, int i) {
        // If the low two bits of i equal 2, nothing changed and shouldExecute may skip. For
        // example, i=2 gives false, while i=0 or i=1 gives true and the body runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Start and end are guarded by the same check, so trace events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-88743169, i, -1, "com.zoho.meeting.sdk.android.meeting.presentation.toolbar.bottomToolBar.ComposableSingletons$MeetingBottomToolBarKt.lambda$-88743169.<anonymous> (MeetingBottomToolBar.kt:186)");
            }
            k3_2.d(n9_2.a(a_2.c_2.a), StringResources_androidKt.stringResource(com.zoho.meeting.sdk.android.R.string.toolbar_icon_description, composer, 0), null, y3_2.a.a(composer, y3_2.b).q, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the group's earlier content instead of rebuilding it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getBottomToolBarLambda() {
        return bottomToolBarLambda;
    }

    public MeetingBottomToolBarSingletons(int i) {
    }
}
