package app.accessibility;

import android.text.style.TtsSpan;

import androidx.compose.ui.text.TtsAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class AccessibilityTtsKt {
    // Only verbatim annotations can be turned into a span.
    @NotNull
    public static final TtsSpan toTtsSpan(@NotNull final TtsAnnotation text) {
        // Any other annotation subtype fails with NoWhenBranchMatchedException rather than giving a fallback span.
        if (!(text instanceof VerbatimTtsAnnotation)) {
            throw new NoWhenBranchMatchedException();
        }
        return toVerbatimTtsSpan((VerbatimTtsAnnotation) text);
    }

    @NotNull
    public static final TtsSpan toVerbatimTtsSpan(@NotNull final VerbatimTtsAnnotation text) {
        // The annotation's verbatim string is read as the verbatim text for the builder.
        return new TtsSpan.VerbatimBuilder(text.getVerbatim()).build();
    }
}
