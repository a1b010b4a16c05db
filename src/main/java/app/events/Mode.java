/*
 * Mode events: DefaultMode is a plain marker, and CustomMode wraps one DefaultMode instance, which
 * can be read through getTarget.
 */
package app.events;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

public interface Mode extends Event {

  @StabilityInferred(parameters = 1)
  final class DefaultMode implements Mode {
    public static final int VERSION = 0;

    public DefaultMode() {}

    // The int argument is not used.
    public DefaultMode(int i) {}
  }

  @StabilityInferred(parameters = 1)
  final class CustomMode implements Mode{
    public static final int VERSION = 0;
    @NonNull public final DefaultMode target;
    public CustomMode(@NonNull DefaultMode target) {
      this.target = target;
    }
    @NonNull public final DefaultMode getTarget() {
      return this.target;
    }
  }

}
