package ixvatra;

import text.DelimiterSplitter;

import annotations.Nullable;

/**
 * Same contract as PatternProvider: pattern may return null.
 */
public interface PatternSupplier {
    @Nullable public DelimiterSplitter pattern();
}
