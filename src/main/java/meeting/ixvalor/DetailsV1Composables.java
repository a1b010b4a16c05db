/*
 * Draws two search icons with material3 Icon and exposes each one as a static Function2 lambda.
 * Each lambda wraps an adapter whose invoke casts its arguments and calls renderFirstSearch or
 * renderSecondSearch. Those renderers let the composer decide whether to draw, bracket the work
 * with trace events while tracing is on, and emit an Icon described as "Search". They differ in
 * the vector drawn and in whether a tint from the theme color scheme is passed.
 */
package meeting.ixvalor;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import runtime.Composable;
import runtime.ComposableTarget;

import lang.Unit;

import icons.IconSets;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

import vectors.AlternateIcon;
import vectors.ClientStatsResponse;

public final class DetailsV1Composables {
    /**
     * Each lambda uses the same key that its render method passes to traceEventStart, so the
     * lambda and its trace events share one key.
     */
    @NotNull public static Function2<Composer, Integer, Unit> firstSearchLambda = (Function2) new ComposableLambdaImpl(2039177947, false, new DetailsV1FirstSearchLambda(0));
    @NotNull public static Function2<Composer, Integer, Unit> secondSearchLambda = (Function2) new ComposableLambdaImpl(111728067, false, new DetailsV1SecondSearchLambda(0));
    @NotNull public static final DetailsV1Composables INSTANCE = new DetailsV1Composables(0);

    public DetailsV1Composables() {}

    public DetailsV1Composables(int marker) {}

    public static Unit invokeFirstSearch(Composer $composer, int $changed) {
        return renderFirstSearch($composer, $changed);
    }

    public static Unit invokeSecondSearch(Composer $composer, int $changed) {
        return renderSecondSearch($composer, $changed);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderFirstSearch(Composer $composer, int $changed) {
        // With $changed = 2 the low two bits equal 2 and the first argument is false, so the
        // composer may skip; $changed = 0 gives true. When shouldExecute returns false,
        // skipToGroupEnd leaves the previously composed content in place.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039177947, $changed, -1, "com.zoho.meeting.sdk.android.session.view.ixvaLor.ComposableSingletons$IxvaLorDetailsV1Kt.lambda$2039177947.<anonymous> (IxvaLorDetailsV1.kt:105)");
            }

            // Defaults mask 12 sets bits 2 and 3, so the null modifier and the 0L tint are
            // replaced by Icon's defaults.
            IconKt.Icon(ClientStatsResponse.getIcon(IconSets.DefaultSet.INSTANCE), "Search", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderSecondSearch(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(111728067, $changed, -1, "com.zoho.meeting.sdk.android.session.view.ixvaLor.ComposableSingletons$IxvaLorDetailsV1Kt.lambda$111728067.<anonymous> (IxvaLorDetailsV1.kt:142)");
            }

            // Mask 4 defaults only the modifier, so the color scheme's s value is used as the
            // tint.
            IconKt.Icon(AlternateIcon.getIcon(IconSets.DefaultSet.INSTANCE), "Search", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).s, $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getFirstSearchLambda() {
        return firstSearchLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSecondSearchLambda() {
        return secondSearchLambda;
    }
}
