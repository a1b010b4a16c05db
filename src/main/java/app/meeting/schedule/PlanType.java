/*
 * Holds two plan type strings, PAID and FREE, each equal to its constant name, with a shared
 * INSTANCE and a zero VERSION.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PlanType {
    @NotNull
    public static final String PAID = "PAID";
    
    @NotNull
    public static final String FREE = "FREE";
    public static final int VERSION = 0;
    @NotNull
    public static final PlanType INSTANCE = new PlanType(0);

    public PlanType() {}

    public PlanType(int i) {}
}
