/*
 * Wraps two composable bodies, EmojiTitleText and SearchIcon, in ComposableLambdaImpl objects held
 * in static fields, so callers can pass them around as Function2<Composer, Integer, Unit> values.
 * ReactionTitleLambda and SearchIconLambda are the blocks inside those wrappers, and each calls
 * straight back into its static body. Each wrapper's int key is the same one its body passes to
 * traceEventStart. Both bodies share one shape: a skip check, an optional trace start, the emitted
 * content, then the matching trace end.
 */
package app.meeting.reaction;

import androidx.compose.material3.f8_2;
import androidx.compose.material3.k3_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.zoho.meeting.sdk.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import w3.on0;

public final class EmojiReactionComposables {
    @NotNull
    public static final EmojiReactionComposables INSTANCE = new EmojiReactionComposables(0);
    /**
     * Built once at class load; the ReactionTitleLambda block forwards each invoke to
     * EmojiTitleText.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> emojiTitleLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(1690194460, false, new ReactionTitleLambda(0));

    @NotNull
    public static Function2<Composer, Integer, Unit> searchIconLambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(281983709, false, new SearchIconLambda(0));

    public EmojiReactionComposables() {}

    /**
     * Static bridge that gives the same result as calling EmojiTitleText directly.
     */
    public static Unit callEmojiTitleText(Composer $composer, int $changed) {
        return EmojiTitleText($composer, $changed);
    }

    public static Unit callSearchIcon(Composer $composer, int $changed) {
        return SearchIcon($composer, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit EmojiTitleText(Composer $composer, int $changed) {
        // The first argument is false only when the low two bits of $changed equal 2, e.g. 6 & 3 =
        // 2; when shouldExecute returns false, the else branch skips to the group's end.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1690194460, $changed, -1, "com.zoho.meeting.sdk.android.meeting.presentation.emojiReaction.ComposableSingletons$EmojiReactionBottomSheetKt.lambda$1690194460.<anonymous> (EmojiReactionBottomSheet.kt:153)");
            }

            // The label comes from the emoji_reaction_title string resource, read through the
            // current composer.
            String label = StringResources_androidKt.stringResource(R.string.emoji_reaction_title, $composer, 0);
            TextStyle style = y3_2.a.c($composer, y3_2.b).k;
            int textAlign = k6.j_2.e;
            f8_2.c(label, null, 0L, 0L, null, null, null, 0L, null, new k6.j_2(textAlign), 0L, 0, false, 0, 0, null, style,
                    $composer,
                    0, 0, 65022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps whatever this group emitted last time.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit SearchIcon(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(281983709, $changed, -1, "com.zoho.meeting.sdk.android.meeting.presentation.emojiReaction.ComposableSingletons$EmojiReactionBottomSheetKt.lambda$281983709.<anonymous> (EmojiReactionBottomSheet.kt:160)");
            }

            k3_2.d(on0.a(o3.a_2.c_2.a), "Search", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static field, so every instance hands out the same wrapper.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getEmojiTitleLambda() {
        return emojiTitleLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getSearchIconLambda() {
        return searchIconLambda;
    }

    /**
     * The int argument is ignored; INSTANCE is created through this overload.
     */
    public EmojiReactionComposables(int i) {}
}
