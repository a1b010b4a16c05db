package app.sizing;

import androidx.window.area.WindowAreaCapability;
import androidx.window.core.ExperimentalWindowApi;
import androidx.window.core.ExtensionsUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Callers share INSTANCE, and the int constructor ignores its argument.
 */
@ExperimentalWindowApi
public final class SizeClassPolicy {
    @NotNull
    public static final SizeClassPolicy INSTANCE = new SizeClassPolicy(0);

    public SizeClassPolicy() {}

    /**
     * Defaults bridge. Bit 2 of mask sets sessionActive to false, and bit 4 takes vendorApiLevel from ExtensionsUtil.INSTANCE.getSafeVendorApiLevel().
     */
    public static WindowAreaCapability.Status levelForDefaults(SizeClassPolicy sizeClassPolicy, int status, boolean sessionActive, int vendorApiLevel, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sessionActive = false;
        }
        if ((mask & 4) != 0) {
            vendorApiLevel = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
        }
        return sizeClassPolicy.levelFor(status, sessionActive, vendorApiLevel);
    }

    /**
     * Both mappings agree except when status is 1 and sessionActive is true (ACTIVE instead of UNAVAILABLE), so sessionActive matters only
     * when vendorApiLevel is at most 3.
     */
    @NotNull
    public final WindowAreaCapability.Status levelFor(int status, boolean sessionActive, int vendorApiLevel) {
        // levels up to 3 use the flag-aware mapping
        return vendorApiLevel <= 3 ? CompactPolicy.INSTANCE.levelFor(status, sessionActive) : SimplePolicy.INSTANCE.levelFor(status);
    }

    public SizeClassPolicy(int unused) {}
}
