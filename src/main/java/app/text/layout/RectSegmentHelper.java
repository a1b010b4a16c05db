/*
 * Finds the character range of a text layout that falls inside a rectangle, using
 * Layout.getRangeForRect from API 34. The caller picks the granularity and a predicate that
 * decides whether a segment's bounds count as inside the area. That predicate is wrapped in a
 * lambda so the platform can call it per segment.
 */
package app.text.layout;

import android.graphics.RectF;
import android.text.SegmentFinder;

import kotlin.jvm.functions.Function2;

import segment.SegmentFinderFactory;
import segment.WordSegmentFinder;

@androidx.annotation.RequiresApi(34)
@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class RectSegmentHelper {
    public static final int $stable = 0;

    @org.jetbrains.annotations.NotNull
    public static final RectSegmentHelper INSTANCE = new RectSegmentHelper(0);

    public RectSegmentHelper() {
    }

    public static boolean compareRects(Function2 function2, RectF rectF, RectF rectF2) {
        return invokeRectComparator(function2, rectF, rectF2);
    }

    public static final boolean invokeRectComparator(Function2 function2, RectF rectF, RectF rectF2) {
        // The function must return a Boolean, since its result is cast and unboxed here.
        return (Boolean) function2.invoke(rectF, rectF2);
    }

    @org.jetbrains.annotations.Nullable
    public final int[] getRangeForRect(@org.jetbrains.annotations.NotNull TextLayoutInfo textLayoutInfo, @org.jetbrains.annotations.NotNull RectF rectF, int granularity, @org.jetbrains.annotations.NotNull Function2<? super RectF, ? super RectF, Boolean> function2) {
        SegmentFinder segmentFinder;
        // Granularity 1 splits by words using the layout's word iterator; any other value falls
        // back to grapheme clusters measured with the layout's text paint.
        if (granularity == 1) {
            segmentFinder = SegmentFinderFactory.INSTANCE.toSegmentFinder(new WordSegmentFinder(textLayoutInfo.layout.getText(), textLayoutInfo.getWordIterator()));
        } else {
            NoOpHelper.noOp();
            segmentFinder = SegmentFinderHelper.asSegmentFinder(GraphemeSegmentFinderHelper.createGraphemeClusterSegmentFinder(textLayoutInfo.layout.getText(), textLayoutInfo.textPaint));
        }
        // The platform returns null when no segment matches, otherwise a start/end pair.
        return textLayoutInfo.layout.getRangeForRect(rectF, segmentFinder, (segmentBounds, area) -> invokeRectComparator(function2, segmentBounds, area));
    }

    public RectSegmentHelper(int i) {
    }
}
