/*
 * Holds an immutable record of whether a function is composable plus three parameter counts.
 * equals and hashCode cover all four fields in the same order, and toString prints them. The
 * componentN methods and the getters both read the same fields. copy$default builds a modified
 * copy, keeping the existing value of each field whose mask bit is set.
 */
package app.ui.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import compose.runtime.support.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposableInfo {
    public static final int stable = 0;
    public final boolean composable;
    public final int realParamsCount;
    public final int changedParams;
    public final int defaultParams;

    public ComposableInfo(boolean composable, int realParamsCount, int changedParams, int defaultParams) {
        this.composable = composable;
        this.realParamsCount = realParamsCount;
        this.changedParams = changedParams;
        this.defaultParams = defaultParams;
    }

    public static /* synthetic */ ComposableInfo copy$default(ComposableInfo composableInfo, boolean composable, int realParamsCount, int changedParams, int defaultParams, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 keep composable, realParamsCount, changedParams and defaultParams:
        // mask 6 keeps the current counts for real and changed params and takes the passed
        // composable and defaultParams; marker is never read.
        if ((mask & 1) != 0) {
            composable = composableInfo.composable;
        }
        if ((mask & 2) != 0) {
            realParamsCount = composableInfo.realParamsCount;
        }
        if ((mask & 4) != 0) {
            changedParams = composableInfo.changedParams;
        }
        if ((mask & 8) != 0) {
            defaultParams = composableInfo.defaultParams;
        }
        // Always returns a new instance, even when every bit is set, so identity differs though
        // equals holds.
        return composableInfo.copy(composable, realParamsCount, changedParams, defaultParams);
    }

    public final boolean component1() {
        return this.composable;
    }

    public final int component2() {
        return this.realParamsCount;
    }

    public final int component3() {
        return this.changedParams;
    }

    public final int component4() {
        return this.defaultParams;
    }

    @NonNull
    public final ComposableInfo copy(boolean composable, int realParamsCount, int changedParams, int defaultParams) {
        return new ComposableInfo(composable, realParamsCount, changedParams, defaultParams);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof ComposableInfo)) {
            return false;
        }
        ComposableInfo composableInfo = (ComposableInfo) obj;
        if (this.composable != composableInfo.composable) {
            return false;
        }
        if (this.realParamsCount != composableInfo.realParamsCount) {
            return false;
        }
        if (this.changedParams != composableInfo.changedParams) {
            return false;
        }
        return this.defaultParams == composableInfo.defaultParams;
    }

    public final int getChangedCount() {
        return this.changedParams;
    }

    public final boolean getComposable() {
        return this.composable;
    }

    public final int getDefaultCount() {
        return this.defaultParams;
    }

    public final int getRealParams() {
        return this.realParamsCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in field order, letting int overflow wrap: (true, 2,
        // 1, 0) gives ((1231 * 31 + 2) * 31 + 1) * 31 + 0 = 36674674, since Boolean.hashCode(true)
        // is 1231.
        return ((Boolean.hashCode(this.composable) * 31 + Integer.hashCode(this.realParamsCount)) * 31 + Integer.hashCode(this.changedParams)) * 31 + Integer.hashCode(this.defaultParams);
    }

    @Override
    @NonNull
    public String toString() {
        // The label reads isComposable although the field is composable: (true, 2, 1, 0) prints
        // ComposableInfo(isComposable=true, realParamsCount=2, changedParams=1, defaultParams=0).
        StringBuilder sb = new StringBuilder("ComposableInfo(isComposable=");
        sb.append(this.composable);
        sb.append(", realParamsCount=");
        sb.append(this.realParamsCount);
        sb.append(", changedParams=");
        sb.append(this.changedParams);
        sb.append(", defaultParams=");
        sb.append(this.defaultParams);
        sb.append(')');
        return sb.toString();
    }
}
