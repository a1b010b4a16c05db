/*
 * Provides two composable search icons as static Function2 lambdas, each wrapping an adapter that
 * casts its arguments and calls renderSearchIcon or renderSearchField. Both renderers ask the
 * composer whether to run, bracket the drawing with trace events only while tracing is on, and
 * emit a material3 Icon with content description "Search". renderSearchIcon draws the
 * ClientStatsResponse vector with Icon's default tint, while renderSearchField draws the
 * AlternateIcon vector tinted from the theme color scheme.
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

public final class IxvaLorDetailComposables {
    /**
     * The ComposableLambdaImpl keys equal the ones the matching render methods pass to
     * traceEventStart.
     */
    @NotNull public static Function2<Composer, Integer, Unit> searchIconLambda = (Function2) new ComposableLambdaImpl(1357400746, false, new DetailSearchIconLambda(0));
    @NotNull public static Function2<Composer, Integer, Unit> searchFieldLambda = (Function2) new ComposableLambdaImpl(949528258, false, new DetailSearchFieldLambda(0));
    @NotNull public static final IxvaLorDetailComposables INSTANCE = new IxvaLorDetailComposables(0);

    public IxvaLorDetailComposables() {}

    public IxvaLorDetailComposables(int marker) {}

    public static Unit invokeSearchField(Composer $composer, int $changed) {
        return renderSearchField($composer, $changed);
    }

    public static Unit invokeSearchIcon(Composer $composer, int $changed) {
        return renderSearchIcon($composer, $changed);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderSearchIcon(Composer $composer, int $changed) {
        // If the low two bits of $changed equal 2, as with 2 or 6, the first argument is false and
        // the composer may skip; skipToGroupEnd then keeps what was composed before.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1357400746, $changed, -1, "com.zoho.meeting.sdk.android.session.view.ixvaLor.ComposableSingletons$IxvaLorDetailKt.lambda$1357400746.<anonymous> (IxvaLorDetail.kt:109)");
            }

            // Mask 12 has bits 2 and 3 set, so Icon falls back to its default modifier and tint
            // instead of the null and 0L passed.
            IconKt.Icon(ClientStatsResponse.getIcon(IconSets.DefaultSet.INSTANCE), "Search", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    @Composable
    public static final Unit renderSearchField(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(949528258, $changed, -1, "com.zoho.meeting.sdk.android.session.view.ixvaLor.ComposableSingletons$IxvaLorDetailKt.lambda$949528258.<anonymous> (IxvaLorDetail.kt:146)");
            }

            // Mask 4 leaves the tint argument in use, taken from the color scheme's s value, while
            // the modifier still defaults.
            IconKt.Icon(AlternateIcon.getIcon(IconSets.DefaultSet.INSTANCE), "Search", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).s, $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSearchIconLambda() {
        return searchIconLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSearchFieldLambda() {
        return searchFieldLambda;
    }
}
