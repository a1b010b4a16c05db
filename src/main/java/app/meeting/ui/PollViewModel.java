/*
 * Observable subclass with no members besides its stability constant.
 */
package app.meeting.ui;

import java.util.Observable;

import compose.runtime.support.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PollViewModel extends Observable { public static final int STABILITY_FLAGS = 8; }
