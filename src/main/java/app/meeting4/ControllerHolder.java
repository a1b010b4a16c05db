/*
 * Implements MeetingListener while declaring no methods of its own, holding only the
 * MeetingController passed at construction.
 */
package app.meeting4;

/**
 * MeetingListener bound to a MeetingController.
 */
public final class ControllerHolder implements MeetingListener {

    public final MeetingController controller;

    public ControllerHolder(final MeetingController host) {
        controller = host;
    }

}
