/*
 * An Observable subclass with no fields beyond its stability constant; either constructor produces
 * the same empty instance.
 */
package app.meeting.ui;

import java.util.Observable;

import compose.runtime.support.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AppViewModel extends Observable {
    public static final int STABILITY_FLAGS = 8;

    public AppViewModel() {}

    public AppViewModel(int i) {}
}
