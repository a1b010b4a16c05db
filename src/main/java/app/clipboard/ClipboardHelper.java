/*
 * Converts between Compose clipboard entries and text. It checks whether an entry's description
 * lists a text MIME type, reads the first item's text as a String or as an AnnotatedString, and
 * wraps an AnnotatedString in a new plain-text ClipEntry. Every method is static and keeps no
 * state, so the calls may come in any order.
 */
package app.clipboard;

import android.content.ClipData;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.AndroidClipboardManager_androidKt;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Utility helpers for clipboard operations in Compose.
 */
@StabilityInferred(parameters = 1)
public final class ClipboardHelper {

    public static final int $stable = 0;

    /**
     * Shared instance built through the int constructor, which ignores its argument.
     */
    @NotNull
    public static final ClipboardHelper INSTANCE = new ClipboardHelper(0);

    public ClipboardHelper() {
    }

    @JvmStatic
    public static final boolean hasPlainText(@Nullable ClipEntry clipEntry) {
        if (clipEntry == null) return false;
        return clipEntry.getClipData().getDescription().hasMimeType("text/*");
    }

    @JvmStatic
    @Nullable
    public static final AnnotatedString getAnnotatedTextFromClip(@NotNull ClipEntry clipEntry) {
        // Only the first item is read, and any later items in the clip are ignored.
        ClipData.Item item = clipEntry.getClipData().getItemAt(0);
        if (item == null) return null;
        CharSequence text = item.getText();
        if (text == null) return null;
        return AndroidClipboardManager_androidKt.convertToAnnotatedString(text);
    }

    @JvmStatic
    @Nullable
    public static final String getTextFromClip(@NotNull ClipEntry clipEntry) {
        ClipData.Item item = clipEntry.getClipData().getItemAt(0);
        if (item == null) return null;
        CharSequence text = item.getText();
        if (text == null) return null;
        return text.toString();
    }

    @JvmStatic
    @Nullable
    public static final ClipEntry toClipEntry(@Nullable AnnotatedString text) {
        if (text == null) return null;
        // "plain text" becomes the clip description's label. A null argument yields null rather
        // than an empty entry.
        return new ClipEntry(ClipData.newPlainText("plain text", AndroidClipboardManager_androidKt.convertToCharSequence(text)));
    }

    public ClipboardHelper(int i) {
    }
}
