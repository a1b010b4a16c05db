/*
 * Holds a shared composable lambda: a ComposableLambdaImpl with key 1014377163 wrapping a
 * ComposableSingletonLambda, whose body is sessionDetailLambda. That body emits no UI. When the
 * composer lets it run, it only brackets a trace event; otherwise it skips the group. Either way
 * it returns Unit.INSTANCE.
 */
package app.schedule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.annotation.NonNull;

import kotlin.Unit;

public final class ComposableSingletons {
    /**
     * This field is static and not final, and getLambda returns it, so reassigning it changes what
     * every caller gets.
     */
    @NonNull
    public static Function2<Composer, Integer, Unit> lambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(1014377163, false, new ComposableSingletonLambda(0));

    @NonNull
    public static final ComposableSingletons instance = new ComposableSingletons(0);

    public ComposableSingletons() {
    }

    public static Unit invokeLambda(Composer composer, int changed) {
        return sessionDetailLambda(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit sessionDetailLambda(Composer composer, int changed) {
        // Runs the body unless the low two bits of changed equal 2; otherwise the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key 1014377163 matches the key given to ComposableLambdaImpl for the
                // shared lambda.
                ComposerKt.traceEventStart(1014377163, changed, -1, "com.zoho.meeting.sdk.android.schedule.ComposableSingletons$SessionDetailScreenKt.lambda$1014377163.<anonymous> (SessionDetailScreen.kt:370)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping the group keeps the composer's group structure in step when the body does
            // not run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NonNull
    public final Function2<Composer, Integer, Unit> getLambda() {
        return lambda;
    }

    public ComposableSingletons(int i) {
    }
}
