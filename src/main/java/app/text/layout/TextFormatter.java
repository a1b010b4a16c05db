/*
 * Builds StaticLayout instances by packing many text and layout settings into one
 * StaticLayoutParams and handing it to the shared layoutBuilder, which does the construction. A
 * companion helper accepts a bit mask of omitted arguments and fills each omitted one with its
 * default before calling createStaticLayout. setFallbackLineSpacing also delegates to that same
 * builder, so both paths depend on the single static layoutBuilder.
 */
package app.text.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

@InternalTextApi
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class TextFormatter {

    @org.jetbrains.annotations.NotNull
    public static final TextFormatter INSTANCE = new TextFormatter(0);

    /**
     * Created once when the class loads and shared by every caller.
     */
    @org.jetbrains.annotations.NotNull
    public static final StaticLayoutBuilder layoutBuilder = new DefaultStaticLayoutBuilder(0);

    public static final int $stable;

    static {
        $stable = 8;
    }

    public TextFormatter() {
    }

    public static StaticLayout createStaticLayout$default(TextFormatter textFormatter, CharSequence charSequence, TextPaint textPaint, int width, int start, int end, TextDirectionHeuristic textDirectionHeuristic, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int justificationMode, boolean includePadding, boolean fallbackLineSpacing, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency, int[] leftIndents, int[] rightIndents, int mask, Object obj) {
        // Bit values 8 through 1048576 mark start through rightIndents as omitted. The defaults
        // are: start 0, end the text length, maxLines Integer.MAX_VALUE, no truncation,
        // ellipsizedWidth equal to width, multiplier 1, extra 0, padding off, fallback spacing on,
        // the other ints 0 and both indents null. For example, mask 24 (8 + 16) lays out the whole
        // text from 0 to charSequence.length(). Bits 1, 2 and 4 are never tested, so text, paint
        // and width are always taken as given.
        return textFormatter.createStaticLayout(charSequence, textPaint, width, (mask & 8) != 0 ? 0 : start, (mask & 16) != 0 ? charSequence.length() : end, (mask & 32) != 0 ? TextLayoutDefaults.DEFAULT_HEURISTIC : textDirectionHeuristic, (mask & 64) != 0 ? TextLayoutDefaults.DEFAULT_ALIGNMENT : alignment, (mask & 128) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 256) != 0 ? null : truncateAt, (mask & 512) != 0 ? width : ellipsizedWidth, (mask & 1024) != 0 ? 1.0f : lineSpacingMultiplier, (mask & 2048) != 0 ? 0.0f : lineSpacingExtra, (mask & 4096) != 0 ? 0 : justificationMode, (mask & 8192) != 0 ? false : includePadding, (mask & 16384) != 0 ? true : fallbackLineSpacing, (32768 & mask) != 0 ? 0 : breakStrategy, (65536 & mask) != 0 ? 0 : lineBreakStyle, (131072 & mask) != 0 ? 0 : lineBreakWordStyle, (262144 & mask) != 0 ? 0 : hyphenationFrequency, (524288 & mask) != 0 ? null : leftIndents, (mask & 1048576) != 0 ? null : rightIndents);
    }

    /**
     * The parameter object takes start and end before textPaint and width, the reverse of this
     * method's order, so the constructor call reorders them.
     */
    @org.jetbrains.annotations.NotNull
    public final StaticLayout createStaticLayout(@org.jetbrains.annotations.NotNull CharSequence charSequence, @org.jetbrains.annotations.NotNull TextPaint textPaint, int width, int start, int end, @org.jetbrains.annotations.NotNull TextDirectionHeuristic textDirectionHeuristic, @org.jetbrains.annotations.NotNull Layout.Alignment alignment, @n.g0_2(from = 0L) int maxLines, @org.jetbrains.annotations.Nullable TextUtils.TruncateAt truncateAt, @n.g0_2(from = 0L) int ellipsizedWidth, @n.x_2(from = 0.0) float lineSpacingMultiplier, float lineSpacingExtra, int justificationMode, boolean includePadding, boolean fallbackLineSpacing, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency, @org.jetbrains.annotations.Nullable int[] leftIndents, @org.jetbrains.annotations.Nullable int[] rightIndents) {
        return layoutBuilder.buildStaticLayout(new StaticLayoutParams(charSequence, start, end, textPaint, width, textDirectionHeuristic, alignment, maxLines, truncateAt, ellipsizedWidth, lineSpacingMultiplier, lineSpacingExtra, justificationMode, includePadding, fallbackLineSpacing, breakStrategy, lineBreakStyle, lineBreakWordStyle, hyphenationFrequency, leftIndents, rightIndents));
    }

    public final boolean setFallbackLineSpacing(@org.jetbrains.annotations.NotNull StaticLayout staticLayout, boolean useFallbackLineSpacing) {
        // Returns whatever the builder reports; this class adds no logic of its own.
        return layoutBuilder.setFallbackSpacingEnabled(staticLayout, useFallbackLineSpacing);
    }

    public TextFormatter(int i) {
    }
}
