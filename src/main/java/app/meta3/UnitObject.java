/*
 * INSTANCE is created once when the class initializes. ENABLED is a false compile-time constant,
 * so its value is copied into callers.
 */
package app.meta3;

import markers.ViewId;
import androidx.annotation.NonNull;

@ViewType
public final class UnitObject {
    @NonNull
    public static final UnitObject INSTANCE = new UnitObject(0);

    @ViewId
    public static final boolean ENABLED = false;

    public UnitObject() {
    }

    @ViewType
    public static void noOp() {
    }

    public UnitObject(int i) {
    }
}
