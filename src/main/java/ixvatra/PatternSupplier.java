/*
 * Exposes a nullable regex, so callers need to check for null.
 */
package ixvatra;

import kotlin.text.Regex;

import androidx.annotation.Nullable;

public interface PatternSupplier {
    @Nullable public Regex pattern();
}
