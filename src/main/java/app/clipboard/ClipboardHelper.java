package app.clipboard;

import android.content.ClipData;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.n1_2;
import androidx.compose.ui.text.e_2;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Utility helpers for clipboard operations in Compose.
 */
@StabilityInferred(parameters = 1)
public final class ClipboardHelper {

    public static final int $stable = 0;

    @NotNull
    public static final ClipboardHelper INSTANCE = new ClipboardHelper(0);

    public ClipboardHelper() {
    }

    @JvmStatic
    public static final boolean hasPlainText(@Nullable n1_2 clipEntry) {
        if (clipEntry == null) return false;
        // Any text subtype counts, so HTML clips report true as well as plain text; a null entry
        // always reports false.
        return clipEntry.a.getDescription().hasMimeType("text/*");
    }

    @JvmStatic
    @Nullable
    public static final e_2 getAnnotatedTextFromClip(@NotNull n1_2 clipEntry) {
        // Only the first item is read; further items in a multi-item clip are ignored.
        ClipData.Item item = clipEntry.a.getItemAt(0);
        if (item == null) return null;
        CharSequence text = item.getText();
        // Non-text items such as URIs or intents have no text, so null is returned rather than an
        // empty string.
        if (text == null) return null;
        return TextConversions.toAnnotatedText(text);
    }

    @JvmStatic
    @Nullable
    public static final String getTextFromClip(@NotNull n1_2 clipEntry) {
        ClipData.Item item = clipEntry.a.getItemAt(0);
        if (item == null) return null;
        CharSequence text = item.getText();
        if (text == null) return null;
        return text.toString();
    }

    @JvmStatic
    @Nullable
    public static final n1_2 toClipEntry(@Nullable e_2 text) {
        if (text == null) return null;
        // The label is a description for the clip only; the content comes from the converted text.
        return new n1_2(ClipData.newPlainText("plain text", TextConversions.toCharSequence(text)));
    }

    public ClipboardHelper(int i) {
    }
}
