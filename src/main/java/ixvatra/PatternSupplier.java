package ixvatra;

import text.DelimiterSplitter;

import androidx.annotation.Nullable;

/**
 * Same contract as PatternProvider: pattern may return null.
 */
public interface PatternSupplier {
    @Nullable public DelimiterSplitter pattern();
}
