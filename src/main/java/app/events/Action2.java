/*
 * Action2 events come in three kinds: a plain EmptyAction marker and two wrappers, WrappedAction
 * and TargetedAction, that each hold one EmptyAction. The two wrappers have the same shape and
 * differ only in type, so consumers tell them apart with instanceof or type checks.
 */
package app.events;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

public interface Action2 extends Event  {

  @StabilityInferred(parameters = 1)
  final class EmptyAction implements Action2 {
    public static final int VERSION = 0;

    public EmptyAction() {}

    // The int argument is not used.
    public EmptyAction(int i) {}
  }

  @StabilityInferred(parameters = 1)
  final class WrappedAction implements Action2 {
    public static final int VERSION = 0;
    @NonNull public final EmptyAction target;
    public WrappedAction(@NonNull EmptyAction target) {
      this.target = target;
    }
    @NonNull public final EmptyAction getTarget() {
      return this.target;
    }
  }

  @StabilityInferred(parameters = 1)
  final class TargetedAction implements Action2 {
    public static final int VERSION = 0;
    /**
     * Assigned only by the constructor and never changed; no equals is defined, so two
     * TargetedAction objects match only by identity.
     */
    @NonNull public final EmptyAction target;
    public TargetedAction(@NonNull EmptyAction target) {
      this.target = target;
    }
    @NonNull public final EmptyAction getTarget() {
      return this.target;
    }
  }

}
