package app.sizing;

import gh.f_2;
import gh.h_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Callers share INSTANCE, and the int constructor ignores its argument.
 */
@f_2
public final class SizeClassPolicy {
    @NotNull
    public static final SizeClassPolicy INSTANCE = new SizeClassPolicy(0);

    public SizeClassPolicy() {}

    /**
     * Defaults bridge. Bit 2 of i3 sets z to false, and bit 4 takes i2 from h_2.a.a().
     */
    public static ch.f_2.b_2 levelForDefaults(SizeClassPolicy sizeClassPolicy, int i, boolean z, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            z = false;
        }
        if ((i3 & 4) != 0) {
            i2 = h_2.a.a();
        }
        return sizeClassPolicy.levelFor(i, z, i2);
    }

    /**
     * Both mappings agree except when i is 1 and z is true (g instead of e), so z matters only
     * when i2 is at most 3.
     */
    @NotNull
    public final ch.f_2.b_2 levelFor(int i, boolean z, int i2) {
        // levels up to 3 use the flag-aware mapping
        return i2 <= 3 ? CompactPolicy.INSTANCE.levelFor(i, z) : SimplePolicy.INSTANCE.levelFor(i);
    }

    public SizeClassPolicy(int i) {}
}
