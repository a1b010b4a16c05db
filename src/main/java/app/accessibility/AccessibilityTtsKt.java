package app.accessibility;

import android.text.style.TtsSpan;

import androidx.compose.ui.text.TtsAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;

import ge0.q0_2;

import org.jetbrains.annotations.NotNull;

public final class AccessibilityTtsKt {
    // Only verbatim annotations can be turned into a span.
    @NotNull
    public static final TtsSpan toTtsSpan(@NotNull final TtsAnnotation text) {
        // Any other annotation subtype fails with q0_2 rather than giving a fallback span.
        if (!(text instanceof VerbatimTtsAnnotation)) {
            throw new q0_2(0);
        }
        return toVerbatimTtsSpan((VerbatimTtsAnnotation) text);
    }

    @NotNull
    public static final TtsSpan toVerbatimTtsSpan(@NotNull final VerbatimTtsAnnotation text) {
        // Field b of the annotation is read as the verbatim text for the builder.
        return new TtsSpan.VerbatimBuilder(text.b).build();
    }
}
