/*
 * Computes horizontal positions for text offsets in a TextLayout and remembers one result in a
 * single-entry cache keyed by offset and query kind. The four public getters fix the flags passed
 * to computeOffset. Only the trailing variants store their result, but every call checks the
 * stored key first.
 */
package app.text.layout;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

public final class TextLayoutMeasurer {

    private float cachedValue;

    @org.jetbrains.annotations.NotNull
    private final TextLayout layoutInfo;

    /**
     * Keys are never negative for offsets of 0 or more, so -1 forces the first call to compute.
     */
    private int cachedKey = -1;

    public TextLayoutMeasurer(@org.jetbrains.annotations.NotNull TextLayout textLayoutInfo) {
        this.layoutInfo = textLayoutInfo;
    }

    public final float computeOffset(int offset, boolean isOffsetFromLeftEdge, boolean cacheResult, boolean isOffsetFromTrailingEdge) {
        boolean z;
        // z is true only when the offset sits exactly at its line's start or end, looked up with
        // the same bias flag; without that flag z stays false.
        if (isOffsetFromLeftEdge) {
            int lineForOffset = LayoutCompat_androidKt.getLineForOffset(this.layoutInfo.getLayout(), offset, isOffsetFromLeftEdge);
            int lineStart = this.layoutInfo.getLayout().getLineStart(lineForOffset);
            int lineEnd = this.layoutInfo.getLineEnd(lineForOffset);
            z = offset == lineStart || offset == lineEnd;
        } else {
            z = false;
        }
        // Cache key: four variants per offset
        int key = (offset * 4) + (isOffsetFromTrailingEdge ? z ? 0 : 1 : z ? 2 : 3);
        // Keys pack four variants per offset. Offset 5 gives 20 for primary with z, 21 for primary
        // without, 22 for secondary with z and 23 for secondary without.
        if (this.cachedKey == key) {
            return this.cachedValue;
        }
        // isOffsetFromTrailingEdge chooses primary versus secondary horizontal, while
        // isOffsetFromLeftEdge is passed through as the bias flag.
        float position = isOffsetFromTrailingEdge ? this.layoutInfo.getPrimaryHorizontal(offset, isOffsetFromLeftEdge) : this.layoutInfo.getSecondaryHorizontal(offset, isOffsetFromLeftEdge);
        // Only callers passing cacheResult overwrite the entry; the others just return the fresh
        // value.
        if (cacheResult) {
            this.cachedKey = key;
            this.cachedValue = position;
        }
        return position;
    }

    @org.jetbrains.annotations.NotNull
    public final TextLayout getLayoutInfo() {
        return this.layoutInfo;
    }

    public final float getLeadingOffset(int offset) {
        return computeOffset(offset, false, false, true);
    }

    public final float getTrailingOffset(int offset) {
        return computeOffset(offset, true, true, true);
    }

    public final float getLeadingEdge(int offset) {
        return computeOffset(offset, false, false, false);
    }

    public final float getTrailingEdge(int offset) {
        return computeOffset(offset, true, true, false);
    }
}
