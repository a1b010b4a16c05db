package ui.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import ge0.t2_2;

import kotlin.jvm.functions.Function2;

import pi0.l_2;

/* compiled from: FeedbackActivityV2.kt */
public final class ComposableSingletons {
    @l_2
    public static final ComposableSingletons INSTANCE = new ComposableSingletons(0);
    /**
     * Each lambda is created once and reused, so recomposition sees the same instance. The first
     * number is the group key and matches the key passed to traceEventStart in the matching draw
     * method. Keep both in step.
     */
    @l_2
    public static Function2<Composer, Integer, t2_2> excellentEmojiLambda = (Function2<Composer, Integer, t2_2>) (Function2) new r4.d_2(15684843, false, new ExcellentEmojiContent(0));
    @l_2
    public static Function2<Composer, Integer, t2_2> goodEmojiLambda = (Function2<Composer, Integer, t2_2>) (Function2) new r4.d_2(-643381238, false, new GoodEmojiContent(0));
    @l_2
    public static Function2<Composer, Integer, t2_2> poorEmojiLambda = (Function2<Composer, Integer, t2_2>) (Function2) new r4.d_2(-1302447319, false, new PoorEmojiContent(0));

    public ComposableSingletons() {
    }

    /**
     * Plain static entry point; behaves exactly like drawExcellentEmoji.
     */
    public static t2_2 renderExcellentEmoji(Composer composer, int i) {
        return drawExcellentEmoji(composer, i);
    }

    public static t2_2 renderPoorEmoji(Composer composer, int i) {
        return drawPoorEmoji(composer, i);
    }

    public static t2_2 renderGoodEmoji(Composer composer, int i) {
        return drawGoodEmoji(composer, i);
    }

    @g4.o_2
    @g4.t_2(applier = "androidx.compose.ui.UiComposable")
    public static final t2_2 drawExcellentEmoji(Composer composer, int i) {
        // Low two bits of the flags: the value 2 means the inputs are unchanged. The body then
        // skips, unless bit 0 forces execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing happens only while a trace is active, and every start is paired with
                // traceEventEnd below.
                ComposerKt.traceEventStart(15684843, i, -1, "com.zoho.meeting.view.activity.ComposableSingletons$FeedbackActivityV2Kt.lambda$15684843.<anonymous> (FeedbackActivityV2.kt:92)");
            }
            // The last argument, 6, is the change-flag value handed on to showEmoji.
            FeedbackComponents.showEmoji(EmojiReaction.EXCELLENT_EMOJI, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped groups must still close, or the composer's slot table gets out of sync.
            composer.skipToGroupEnd();
        }
        return t2_2.a;
    }

    @g4.o_2
    @g4.t_2(applier = "androidx.compose.ui.UiComposable")
    public static final t2_2 drawPoorEmoji(Composer composer, int i) {
        // Same skip rule as drawExcellentEmoji, with the poor-rating key.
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
        return t2_2.a;
    }

    @g4.o_2
    @g4.t_2(applier = "androidx.compose.ui.UiComposable")
    public static final t2_2 drawGoodEmoji(Composer composer, int i) {
        // Same skip rule as drawExcellentEmoji, with the good-rating key.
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
        return t2_2.a;
    }

    @l_2
    public final Function2<Composer, Integer, t2_2> getPoorEmojiLambda() {
        return poorEmojiLambda;
    }

    @l_2
    public final Function2<Composer, Integer, t2_2> getGoodEmojiLambda() {
        return goodEmojiLambda;
    }

    @l_2
    public final Function2<Composer, Integer, t2_2> getExcellentEmojiLambda() {
        return excellentEmojiLambda;
    }

    /**
     * The int argument is ignored; INSTANCE is built through this constructor.
     */
    public ComposableSingletons(int i) {
    }
}
