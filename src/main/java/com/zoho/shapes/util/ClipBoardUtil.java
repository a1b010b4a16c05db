/*
 * Reports, through one shared instance, whether the Android system clipboard currently holds a
 * clip with any items.
 */
package com.zoho.shapes.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClipBoardUtil {

    @NotNull
    public static final ClipBoardUtil INSTANCE = new ClipBoardUtil();

    private ClipBoardUtil(){

    }

    /**
     * Returns false only when a context is given, the clipboard service exists and its primary
     * clip has at least one item; a null context, a missing service or clip, an empty clip, or any
     * exception thrown while checking all count as empty.
     */
    public final boolean isClipBoardEmpty(@Nullable Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) (context != null ? context.getSystemService(Context.CLIPBOARD_SERVICE) : null);
            if (clipboard != null && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                return false;
            }
            return true;

        } catch (Exception ignored) {
        }
        return true;
    }
}
