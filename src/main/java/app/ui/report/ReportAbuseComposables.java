/*
 * Holds seven composable lambdas for the report abuse screen, built when the class loads and
 * reused on every later composition. Each static field wraps one static method in a
 * ComposableLambdaImpl whose key is the same number that method passes to traceEventStart. Every
 * method follows one pattern: ask the composer whether to run or skip, open a trace section only
 * while tracing is on, make a single call to IconKt.d or TextKt.c, close the trace section, and
 * return Unit. Two methods use IconKt.d and five use TextKt.c. The getters hand out whatever
 * lambda each field currently holds.
 */
package app.ui.report;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import w3.rb_2;
import w3.tw_2;

import com.zoho.meeting.sdk.android.R2;

/* Composable lambdas of the report abuse screen, created once and shared. */
public final class ReportAbuseComposables {
    /**
     * Shared instance through which callers reach the getters; the lambdas themselves are static,
     * so every instance returns the same ones.
     */
    @NotNull
    public static final ReportAbuseComposables INSTANCE = new ReportAbuseComposables();
    /**
     * Wraps firstContent under key -551048116, the same key firstContent traces with, so the
     * lambda and its trace entries match; the fields are public and not final, so reassigning one
     * changes what its getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> firstLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-551048116, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::firstContent);
    /**
     * Wraps selectedContent under the key that selectedContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> selectedLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-335295796, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::selectedContent);
    /**
     * Wraps secondContent under the key that secondContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> secondLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(560678889, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::secondContent);
    /**
     * Wraps subtitleContent under the key that subtitleContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> subtitleLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-746364320, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::subtitleContent);
    /**
     * Wraps detailContent under the key that detailContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> detailLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-1659855789, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::detailContent);
    /**
     * Wraps historyContent under the key that historyContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> historyLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(1095117224, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::historyContent);
    /**
     * Wraps descriptionContent under the key that descriptionContent traces with.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> descriptionLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(366222922, false, (Function2<Composer, Integer, Unit>) ReportAbuseComposables::descriptionContent);

    public ReportAbuseComposables() {
    }

    /**
     * Emits the image from tw_2.a with the string History and no theme color, or skips when the
     * composer allows it.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit historyContent(Composer composer, int changed) {
        // The low two bits of changed decide skipping: with changed = 2, (2 & 3) is 2, the first
        // argument is false and the composer may choose the else branch; with changed = 0 or 3 the
        // first argument is true and the body runs. Bit 0 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing is checked before both start and end, so a trace section is opened and
            // closed only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1095117224, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$1095117224.<anonymous> (ReportAbuse.kt:362)");
            }
            // The string History goes in the second argument; the trailing numbers are the call's
            // flag arguments.
            IconKt.d(tw_2.a(o3.a_2.c_2.a), "History", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer keeps this group's earlier output rather than running the
            // body again.
            composer.skipToGroupEnd();
        }
        // Returning Unit lets the method reference fit the Function2 type that
        // ComposableLambdaImpl wraps.
        return Unit.INSTANCE;
    }

    /**
     * Shows the report_abuse_description string, looked up through stringResource for the current
     * configuration, at 16 sp.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit descriptionContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(366222922, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$366222922.<anonymous> (ReportAbuse.kt:283)");
            }
            // getSp(16) goes in the fourth argument; the same argument layout recurs in the other
            // 16 sp text methods.
            TextKt.c(StringResources_androidKt.stringResource(R2.String.report_abuse_description, composer, 0), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the report_abuse_second_action string at 16 sp, skipping under the same rule as the
     * others.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit secondContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(560678889, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$560678889.<anonymous> (ReportAbuse.kt:423)");
            }
            TextKt.c(StringResources_androidKt.stringResource(R2.String.report_abuse_second_action, composer, 0), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the report_abuse_detail string at 16 sp, skipping under the same rule as the others.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit detailContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1659855789, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$-1659855789.<anonymous> (ReportAbuse.kt:245)");
            }
            TextKt.c(StringResources_androidKt.stringResource(R2.String.report_abuse_detail, composer, 0), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the image from rb_2.a with the string Selected, tinted with a color taken from the
     * current MaterialTheme color scheme.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit selectedContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-335295796, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$-335295796.<anonymous> (ReportAbuse.kt:465)");
            }
            // The color is read on each run, so a theme change takes effect on the next
            // recomposition.
            IconKt.d(rb_2.a(o3.a_2.c_2.a), "Selected", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).a, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the report_abuse_first_action string at 16 sp, skipping under the same rule as the
     * others.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit firstContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551048116, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$-551048116.<anonymous> (ReportAbuse.kt:375)");
            }
            TextKt.c(StringResources_androidKt.stringResource(R2.String.report_abuse_first_action, composer, 0), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the report_abuse_subtitle string in a theme color, with no explicit size.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit subtitleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-746364320, changed, -1, "com.zoho.meeting.sdk.android.reportAbuse.ComposableSingletons$ReportAbuseKt.lambda$-746364320.<anonymous> (ReportAbuse.kt:301)");
            }
            // Unlike the other text methods, the third argument carries a MaterialTheme color and
            // the fourth stays 0L, so size comes from defaults.
            TextKt.c(StringResources_androidKt.stringResource(R2.String.report_abuse_subtitle, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its static field when called, so it returns the current value rather than
     * a copy taken at construction.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getDetailLambda() {
        return detailLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSelectedLambda() {
        return selectedLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getFirstLambda() {
        return firstLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSubtitleLambda() {
        return subtitleLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getHistoryLambda() {
        return historyLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getDescriptionLambda() {
        return descriptionLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSecondLambda() {
        return secondLambda;
    }
}
