package ixvatra;

import text.DelimiterSplitter;

import androidx.annotation.Nullable;

/**
 * Supplies an optional splitter; callers must handle a null result.
 */
public interface PatternProvider {
    @Nullable public DelimiterSplitter pattern();
}
