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
     * Defaults bridge. Bit 2 of i3 sets z to false, and bit 4 takes i2 from ExtensionsUtil.INSTANCE.getSafeVendorApiLevel().
     */
    public static WindowAreaCapability.Status levelForDefaults(SizeClassPolicy sizeClassPolicy, int i, boolean z, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            z = false;
        }
        if ((i3 & 4) != 0) {
            i2 = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
        }
        return sizeClassPolicy.levelFor(i, z, i2);
    }

    /**
     * Both mappings agree except when i is 1 and z is true (ACTIVE instead of UNAVAILABLE), so z matters only
     * when i2 is at most 3.
     */
    @NotNull
    public final WindowAreaCapability.Status levelFor(int i, boolean z, int i2) {
        // levels up to 3 use the flag-aware mapping
        return i2 <= 3 ? CompactPolicy.INSTANCE.levelFor(i, z) : SimplePolicy.INSTANCE.levelFor(i);
    }

    public SizeClassPolicy(int i) {}
}
