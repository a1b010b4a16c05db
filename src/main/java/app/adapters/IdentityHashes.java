/*
 * Returns System.identityHashCode, which ignores any overridden hashCode; a null argument yields
 * 0.
 */
package app.adapters;

import androidx.annotation.Nullable;

public final class IdentityHashes {
    public static final int identityHash(@Nullable Object obj) {
        int identityHashCode;
        identityHashCode = System.identityHashCode(obj);
        return identityHashCode;
    }
}
