/*
 * Supplies an optional regular expression, so callers must handle a null result.
 */
package ixvatra;

import kotlin.text.Regex;

import androidx.annotation.Nullable;

public interface PatternProvider {
    @Nullable public Regex pattern();
}
