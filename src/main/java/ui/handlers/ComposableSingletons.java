/*
 * Provides three shared composable lambdas that show the excellent, good and poor feedback emoji.
 * Each static field wraps a content object in a ComposableLambdaImpl under a fixed key.
 * PoorEmojiContent, for example, calls drawPoorEmoji, which shows EmojiReaction.POOR_EMOJI through
 * FeedbackComponents.showEmoji. The fields are static and non-final, so the getters on INSTANCE
 * and any direct reader see the same values, including any reassignment.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/* compiled from: FeedbackActivityV2.kt */
public final class ComposableSingletons {
    @NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons(0);
    /**
     * Each key here (15684843, -643381238, -1302447319) is the one its draw method passes to
     * traceEventStart, so change both together.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> excellentEmojiLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(15684843, false, new ExcellentEmojiContent(0));
    @NotNull
    public static Function2<Composer, Integer, Unit> goodEmojiLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-643381238, false, new GoodEmojiContent(0));
    @NotNull
    public static Function2<Composer, Integer, Unit> poorEmojiLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-1302447319, false, new PoorEmojiContent(0));

    public ComposableSingletons() {
    }

    /**
     * The render methods only delegate to the draw method for the same emoji and return its Unit.
     */
    public static Unit renderExcellentEmoji(Composer composer, int i) {
        return drawExcellentEmoji(composer, i);
    }

    public static Unit renderPoorEmoji(Composer composer, int i) {
        return drawPoorEmoji(composer, i);
    }

    public static Unit renderGoodEmoji(Composer composer, int i) {
        return drawGoodEmoji(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit drawExcellentEmoji(Composer composer, int i) {
        // The low two bits of the changed mask decide skipping: i = 2 gives (2 & 3) == 2, so the
        // first argument is false and the composer may skip; i = 0, 1 or 3 makes it true and
        // forces the body to run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so they
            // stay paired around the showEmoji call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(15684843, i, -1, "com.zoho.meeting.view.activity.ComposableSingletons$FeedbackActivityV2Kt.lambda$15684843.<anonymous> (FeedbackActivityV2.kt:92)");
            }
            FeedbackComponents.showEmoji(EmojiReaction.EXCELLENT_EMOJI, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path skipToGroupEnd moves the composer past this group without emitting
            // the emoji again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit drawPoorEmoji(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1302447319, i, -1, "com.zoho.meeting.view.activity.ComposableSingletons$FeedbackActivityV2Kt.lambda$-1302447319.<anonymous> (FeedbackActivityV2.kt:94)");
            }
            FeedbackComponents.showEmoji(EmojiReaction.POOR_EMOJI, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit drawGoodEmoji(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-643381238, i, -1, "com.zoho.meeting.view.activity.ComposableSingletons$FeedbackActivityV2Kt.lambda$-643381238.<anonymous> (FeedbackActivityV2.kt:93)");
            }
            FeedbackComponents.showEmoji(EmojiReaction.GOOD_EMOJI, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the static fields directly, so a reassigned field shows through them.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getPoorEmojiLambda() {
        return poorEmojiLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getGoodEmojiLambda() {
        return goodEmojiLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getExcellentEmojiLambda() {
        return excellentEmojiLambda;
    }

    /**
     * The int constructor ignores its value; INSTANCE is built with it.
     */
    public ComposableSingletons(int i) {
    }
}
