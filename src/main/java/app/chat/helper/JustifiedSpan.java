/*
 * Justifies a TextView by rebuilding its text line by line and wrapping each line in a span that
 * stretches it to the view's content width. justifyOnGlobalLayout waits for the first layout pass,
 * since line breaks and width are only known then. It then calls justifyNow, which reads the
 * layout's lines and replaces the view's text. At draw time each span measures its line and
 * spreads the leftover width either after whitespace only or over every character, weighted by
 * whitespaceWeight.
 */
package app.chat.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class JustifiedSpan extends ReplacementSpan {
    public final float lineWidth;
    /**
     * A positive value selects weighted spacing over all characters, with each whitespace counting
     * as this many characters. The one-argument constructor sets -1, which adds extra space after
     * whitespace only.
     */
    public final float whitespaceWeight;

    public enum JustifyMode {
        WHITESPACE_ONLY, // extra space is added only after whitespace
        ALL_CHARACTERS   // extra space is spread over all characters
    }

    public JustifiedSpan(float lineWidth) {
        this(lineWidth, -1);
    }

    public JustifiedSpan(float lineWidth, float whitespaceWeight) {
        this.lineWidth = lineWidth;
        this.whitespaceWeight = whitespaceWeight;
    }

    public static void justifyNow(TextView textView, boolean justifyLastLine, float whitespaceWeight, JustifyMode mode) {
        justifyLines(textView, justifyLastLine, whitespaceWeight, mode);
    }

    public static void justifyLines(TextView textView, boolean justifyLastLine, float whitespaceWeight, JustifyMode mode) {
        Layout layout = textView.getLayout();
        // With no layout yet, as before the view is measured, there are no lines to split, so the
        // text is left unchanged.
        if (layout == null) return;

        int lines = layout.getLineCount();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < lines; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            CharSequence line = layout.getText().subSequence(lineStart, lineEnd);
            // The last line of a multi-line text stays ragged unless justifyLastLine is set; a
            // single line is always justified.
            if (lines > 1 && i == lines - 1 && !justifyLastLine) {
                sb.append(line);
            } else {
                SpannableString spannableLine = new SpannableString(line);
                // The span fills the view's width minus its left and right padding.
                int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // WHITESPACE_ONLY ignores whitespaceWeight and uses the -1 default, so draw takes
                // the even-spacing path.
                JustifiedSpan span = mode==JustifyMode.WHITESPACE_ONLY?new JustifiedSpan(availableWidth):new JustifiedSpan(availableWidth, whitespaceWeight);
                spannableLine.setSpan(span, 0, spannableLine.length(), 0);
                sb.append(spannableLine);
            }
            // Lines broken by wrapping have no newline in the text, so one is added to keep each
            // justified line on its own row; lines that end in their own newline already keep it.
            if (i != lines - 1 && (line.length() == 0 || line.charAt(line.length() - 1) != '\n')) sb.append("\n");
            else sb.append("");
        }
        textView.setText(sb.subSequence(0, sb.length()));
    }

    // Convenience methods
    public static void justifyAfterLayout(final TextView textView, final boolean justifyLastLine) {
        justifyOnGlobalLayout(textView, justifyLastLine, 1f, JustifyMode.ALL_CHARACTERS);
    }

    public static void justifyAfterLayoutWeighted(final TextView textView, final boolean justifyLastLine, final float whitespaceWeight) {
        justifyOnGlobalLayout(textView, justifyLastLine, whitespaceWeight, JustifyMode.ALL_CHARACTERS);
    }

    public static void justifyOnGlobalLayout(final TextView textView, final boolean justifyLastLine, final float whitespaceWeight, final JustifyMode mode) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before justifying, so the layout pass caused by the new text does not
                // justify the already justified lines again.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                justifyNow(textView, justifyLastLine, whitespaceWeight, mode);
            }
        });
    }

    public final void drawWeightedSpacing(Canvas canvas, CharSequence text, int start, int end,
                                     float x, int y, Paint paint, CharSequence actualText,
                                     float availableSpace, int spaces) {
        int characters = actualText.length() - spaces;
        // Whitespace counts as whitespaceWeight characters. Example: 8 letters and 2 spaces with
        // weight 2 give 12 units; 24 px of spare width gives 2 px per unit. Half of that, 1 px,
        // goes on each side of every letter, and 2 px goes on each side of a space.
        float totalWeightedCount = characters + (spaces * whitespaceWeight);
        float halfSpacePerChar = (availableSpace / totalWeightedCount) / 2;

        float offset = x;
        for (int i = 0; i < actualText.length(); i++) {
            float width = paint.measureText(actualText, i, i + 1);

            float beforeOffset = Character.isWhitespace(actualText.charAt(i)) ?
                    halfSpacePerChar * whitespaceWeight :
                    halfSpacePerChar;
            offset += beforeOffset;
            canvas.drawText(actualText, i, i + 1, offset, y, paint);
            offset += width + beforeOffset;
        }
    }

    public final void drawEvenSpacing(Canvas canvas, CharSequence text, int start, int end,
                                 float x, int y, Paint paint, CharSequence actualText,
                                 float availableSpace, int spaces) {
        ((TextPaint) paint).bgColor = Color.RED;
        // All spare width is split equally among the whitespace characters. Example: 30 px spare
        // and 3 spaces add 10 px after each space.
        float additionalSpaceWidth = availableSpace / spaces;
        float offset = x;

        // Draw characters with calculated spacing
        for (int i = 0; i < actualText.length(); i++) {
            float width = paint.measureText(actualText, i, i + 1);
            canvas.drawText(actualText, i, i + 1, offset, y, paint);
            offset += width;

            // Add extra space after whitespace characters
            if (Character.isWhitespace(actualText.charAt(i))) {
                offset += additionalSpaceWidth;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence subs = text.subSequence(start, end);
        // A trailing whitespace character, as at a wrap point, is dropped so it neither counts as
        // a gap nor takes width at the line end.
        boolean endsWithSpace = Character.isWhitespace(subs.charAt(subs.length() - 1));
        CharSequence actualText = endsWithSpace ? subs.subSequence(0, subs.length() - 1) : subs;

        float width = paint.measureText(actualText, 0, actualText.length());
        float availableSpace = lineWidth - width;

        // A line already as wide as the target is drawn unchanged, including any trailing
        // whitespace.
        if (availableSpace <= 0) {
            canvas.drawText(text, start, end, x, y, paint);
            return;
        }

        int spaces = 0;
        for (int i = 0; i < actualText.length(); i++) {
            if (Character.isWhitespace(actualText.charAt(i))) {
                spaces++;
            }
        }

        if (whitespaceWeight > 0) {
            drawWeightedSpacing(canvas, text, start, end, x, y, paint, actualText, availableSpace, spaces);
        } else {
            drawEvenSpacing(canvas, text, start, end, x, y, paint, actualText, availableSpace, spaces);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports the full target width so layout gives each justified line the whole row.
        return (int) lineWidth;
    }
}
